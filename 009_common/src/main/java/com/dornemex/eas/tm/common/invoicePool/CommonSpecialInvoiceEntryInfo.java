/*
 * Serializable concrete form of AbstractCommonSpecialInvoiceEntryInfo; both constructors only
 * forward to the parent, one passing a pkField string.
 */
package com.dornemex.eas.tm.common.invoicePool;

import java.io.Serializable;

public class CommonSpecialInvoiceEntryInfo extends AbstractCommonSpecialInvoiceEntryInfo implements Serializable 
{
    public CommonSpecialInvoiceEntryInfo()
    {
        super();
    }
    protected CommonSpecialInvoiceEntryInfo(String pkField)
    {
        super(pkField);
    }
}
