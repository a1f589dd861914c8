/*
 * Serializable data holder for one invoice book. It declares no fields beyond
 * AbstractInvoiceBookInfo.
 */
package com.dornemex.eas.tm.im;

import java.io.Serializable;

public class InvoiceBookInfo extends AbstractInvoiceBookInfo
    implements Serializable
{

    public InvoiceBookInfo()
    {
    }

    protected InvoiceBookInfo(String pkField)
    {
        super(pkField);
    }
}
