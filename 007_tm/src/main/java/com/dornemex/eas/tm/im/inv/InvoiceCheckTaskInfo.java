/*
 * Serializable task value object whose only addition is a log label.
 */
package com.dornemex.eas.tm.im.inv;

import java.io.Serializable;

public class InvoiceCheckTaskInfo extends AbstractInvoiceCheckTaskInfo implements Serializable 
{
    public InvoiceCheckTaskInfo()
    {
        super();
    }
    protected InvoiceCheckTaskInfo(String pkField)
    {
        super(pkField);
    }
    public String getLogInfo() {
        // Requires the number to be set, since a null number throws NullPointerException here.
        return getNumber().toString();
    }
}
