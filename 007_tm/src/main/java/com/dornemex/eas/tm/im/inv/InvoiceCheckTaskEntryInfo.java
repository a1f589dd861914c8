/*
 * Concrete entry value object that adds only Serializable and two constructors to its abstract
 * base.
 */
package com.dornemex.eas.tm.im.inv;

import java.io.Serializable;

public class InvoiceCheckTaskEntryInfo extends AbstractInvoiceCheckTaskEntryInfo implements Serializable 
{
    public InvoiceCheckTaskEntryInfo()
    {
        super();
    }
    protected InvoiceCheckTaskEntryInfo(String pkField)
    {
        super(pkField);
    }
}
