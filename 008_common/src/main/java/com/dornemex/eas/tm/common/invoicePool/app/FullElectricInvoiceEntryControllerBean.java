/*
 * Server-side bean for full electric invoice entry lines, adding only a named logger to its
 * parent's behaviour.
 */
package com.dornemex.eas.tm.common.invoicePool.app;

import org.apache.log4j.Logger;

public class FullElectricInvoiceEntryControllerBean extends AbstractFullElectricInvoiceEntryControllerBean
{
    private static Logger logger =
            Logger.getLogger("com.dornemex.eas.tm.common.invoicePool.app.FullElectricInvoiceEntryControllerBean");

}
