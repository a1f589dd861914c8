/*
 * Server-side bean for non-compliant invoice entries that adds only a logger to its inherited
 * behaviour.
 */
package com.dornemex.eas.tm.common.invoicePool.app;

import org.apache.log4j.Logger;

public class NonCompliantInvoiceEntryControllerBean extends AbstractNonCompliantInvoiceEntryControllerBean
{
    private static Logger logger =Logger.getLogger("com.dornemex.eas.tm.common.invoicePool.app.NonCompliantInvoiceEntryControllerBean");
	
}
