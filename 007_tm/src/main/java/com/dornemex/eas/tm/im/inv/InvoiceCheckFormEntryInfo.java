/*
 * Serializable entry row type that adds nothing to AbstractInvoiceCheckFormEntryInfo; both
 * constructors pass straight through.
 */
package com.dornemex.eas.tm.im.inv;

import java.io.Serializable;

public class InvoiceCheckFormEntryInfo extends AbstractInvoiceCheckFormEntryInfo implements Serializable 
{
    public InvoiceCheckFormEntryInfo()
    {
        super();
    }
    protected InvoiceCheckFormEntryInfo(String pkField)
    {
        super(pkField);
    }
}
