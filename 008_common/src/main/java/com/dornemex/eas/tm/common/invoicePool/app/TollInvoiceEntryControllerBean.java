/*
 * Server bean for toll invoice entries that adds nothing to its abstract parent except a logger.
 */
package com.dornemex.eas.tm.common.invoicePool.app;

import org.apache.log4j.Logger;

public class TollInvoiceEntryControllerBean extends AbstractTollInvoiceEntryControllerBean
{
    private static Logger logger =
        Logger.getLogger("com.dornemex.eas.tm.common.invoicePool.app.TollInvoiceEntryControllerBean");
}
