/*
 * Serializable concrete class over AbstractMakeInvoiceEntryInfo; both constructors forward to the
 * base unchanged.
 */
package com.dornemex.eas.sscbusiness.contract;

import java.io.Serializable;

public class MakeInvoiceEntryInfo extends AbstractMakeInvoiceEntryInfo implements Serializable 
{
    public MakeInvoiceEntryInfo()
    {
        super();
    }
    protected MakeInvoiceEntryInfo(String pkField)
    {
        super(pkField);
    }
}
