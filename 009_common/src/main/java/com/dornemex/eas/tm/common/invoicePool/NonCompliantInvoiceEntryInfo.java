/*
 * Serializable concrete form of AbstractNonCompliantInvoiceEntryInfo; both constructors only call
 * the parent, one passing a key field name.
 */
package com.dornemex.eas.tm.common.invoicePool;

import java.io.Serializable;

public class NonCompliantInvoiceEntryInfo extends AbstractNonCompliantInvoiceEntryInfo implements Serializable 
{
    public NonCompliantInvoiceEntryInfo()
    {
        super();
    }
    protected NonCompliantInvoiceEntryInfo(String pkField)
    {
        super(pkField);
    }
}
