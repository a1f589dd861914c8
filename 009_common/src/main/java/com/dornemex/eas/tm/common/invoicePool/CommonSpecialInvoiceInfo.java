/*
 * Serializable concrete form of AbstractCommonSpecialInvoiceInfo with two constructors that simply
 * forward to the parent, one passing a pkField string.
 */
package com.dornemex.eas.tm.common.invoicePool;

import java.io.Serializable;

public class CommonSpecialInvoiceInfo extends AbstractCommonSpecialInvoiceInfo implements Serializable 
{
    public CommonSpecialInvoiceInfo()
    {
        super();
    }
    protected CommonSpecialInvoiceInfo(String pkField)
    {
        super(pkField);
    }
}
