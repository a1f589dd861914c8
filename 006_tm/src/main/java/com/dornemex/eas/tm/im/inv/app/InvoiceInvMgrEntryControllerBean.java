/*
 * Entry controller bean that only adds a logger to its inherited behaviour.
 */
package com.dornemex.eas.tm.im.inv.app;

import org.apache.log4j.Logger;

public class InvoiceInvMgrEntryControllerBean extends AbstractInvoiceInvMgrEntryControllerBean
{
    private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.im.inv.app.InvoiceInvMgrEntryControllerBean");
}
