/*
 * Serializable value object for one income invoice entry; everything beyond constructors comes
 * from AbstractIncomeInvoiceEntryInfo.
 */
package com.dornemex.eas.tm.im;

import java.io.Serializable;

public class IncomeInvoiceEntryInfo extends AbstractIncomeInvoiceEntryInfo implements Serializable 
{
    public IncomeInvoiceEntryInfo()
    {
        super();
    }
    protected IncomeInvoiceEntryInfo(String pkField)
    {
        super(pkField);
    }
}
