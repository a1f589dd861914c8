/*
 * Concrete controller bean for invoice receive entries that adds only a named log4j logger to its
 * abstract base.
 */
package com.dornemex.eas.tm.im.inv.app;

import org.apache.log4j.Logger;

public class InvoiceReceiveEntryControllerBean extends AbstractInvoiceReceiveEntryControllerBean
{
    private static Logger logger =Logger.getLogger("com.dornemex.eas.tm.im.inv.app.InvoiceReceiveEntryControllerBean");
}
