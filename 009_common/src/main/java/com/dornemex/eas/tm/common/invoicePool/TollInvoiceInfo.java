/*
 * Toll invoice head value object; both constructors defer to AbstractTollInvoiceInfo.
 */
package com.dornemex.eas.tm.common.invoicePool;

import java.io.Serializable;

public class TollInvoiceInfo extends AbstractTollInvoiceInfo implements Serializable 
{
    public TollInvoiceInfo()
    {
        super();
    }
    protected TollInvoiceInfo(String pkField)
    {
        super(pkField);
    }
}
