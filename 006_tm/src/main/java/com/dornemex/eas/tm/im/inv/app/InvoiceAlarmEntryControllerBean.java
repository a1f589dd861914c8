/*
 * Declares only a class logger on top of its inherited entry behaviour.
 */
package com.dornemex.eas.tm.im.inv.app;

import org.apache.log4j.Logger;

public class InvoiceAlarmEntryControllerBean extends AbstractInvoiceAlarmEntryControllerBean
{

    private static Logger logger =
        Logger.getLogger("com.dornemex.eas.tm.im.inv.app.InvoiceAlarmEntryControllerBean");
}
