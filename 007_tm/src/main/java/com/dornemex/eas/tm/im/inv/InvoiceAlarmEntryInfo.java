/*
 * Concrete, serializable data object for alarm entry rows; it adds nothing to its abstract base.
 */
package com.dornemex.eas.tm.im.inv;

import java.io.Serializable;

public class InvoiceAlarmEntryInfo extends AbstractInvoiceAlarmEntryInfo implements Serializable 
{
    public InvoiceAlarmEntryInfo()
    {
        super();
    }
    protected InvoiceAlarmEntryInfo(String pkField)
    {
        super(pkField);
    }
}
