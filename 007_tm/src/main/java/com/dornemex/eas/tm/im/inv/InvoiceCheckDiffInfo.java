/*
 * Concrete, serializable data object for check difference records; it adds nothing to its abstract
 * base.
 */
package com.dornemex.eas.tm.im.inv;

import java.io.Serializable;

public class InvoiceCheckDiffInfo extends AbstractInvoiceCheckDiffInfo implements Serializable 
{
    public InvoiceCheckDiffInfo()
    {
        super();
    }
    protected InvoiceCheckDiffInfo(String pkField)
    {
        super(pkField);
    }
}
