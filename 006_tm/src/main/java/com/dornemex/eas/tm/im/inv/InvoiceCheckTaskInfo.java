/*
 * Serializable subclass of AbstractInvoiceCheckTaskInfo that adds constructors and getLogInfo,
 * which returns the record number as text.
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
    	// A null number makes this throw NullPointerException.
    	return getNumber().toString();
    }
}
