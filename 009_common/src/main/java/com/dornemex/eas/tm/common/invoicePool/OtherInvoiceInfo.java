/*
 * Serializable concrete form of AbstractOtherInvoiceInfo; it adds no fields of its own.
 */
package com.dornemex.eas.tm.common.invoicePool;

import java.io.Serializable;

public class OtherInvoiceInfo extends AbstractOtherInvoiceInfo implements Serializable 
{
    public OtherInvoiceInfo()
    {
        super();
    }
    protected OtherInvoiceInfo(String pkField)
    {
        super(pkField);
    }
}
