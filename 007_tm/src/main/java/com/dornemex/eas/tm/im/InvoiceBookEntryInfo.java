/*
 * Serializable data holder for one invoice book entry. It adds no fields of its own beyond
 * AbstractInvoiceBookEntryInfo.
 */
package com.dornemex.eas.tm.im;

import java.io.Serializable;

public class InvoiceBookEntryInfo extends AbstractInvoiceBookEntryInfo
    implements Serializable
{

    public InvoiceBookEntryInfo()
    {
    }

    /**
     * Passes a primary-key field name up to the base class.
     */
    protected InvoiceBookEntryInfo(String pkField)
    {
        super(pkField);
    }
}
