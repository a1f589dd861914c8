/*
 * Entry bean adding nothing to its abstract superclass except a named log4j logger.
 */
package com.dornemex.eas.tm.im.inv.app;

import org.apache.log4j.Logger;

public class InvoiceCheckFormEntryControllerBean extends AbstractInvoiceCheckFormEntryControllerBean
{
    private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.im.inv.app.InvoiceCheckFormEntryControllerBean");
    
}
