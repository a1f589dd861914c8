/*
 * Serializable value class for invoice entries; it declares no fields and hands both constructors
 * straight to its abstract parent.
 */
package com.dornemex.eas.tm.td.basedata;

import java.io.Serializable;

public class TaxBaseInvoiceEntryInfo extends AbstractTaxBaseInvoiceEntryInfo implements Serializable 
{
    public TaxBaseInvoiceEntryInfo()
    {
        super();
    }
    protected TaxBaseInvoiceEntryInfo(String pkField)
    {
        super(pkField);
    }
}
