/*
 * Declares the concrete, serializable taxi invoice value object, which adds only constructors to
 * its abstract base.
 */
package com.dornemex.eas.tm.common.invoicePool;

import java.io.Serializable;

public class TaxiInvoiceInfo extends AbstractTaxiInvoiceInfo implements Serializable 
{
    public TaxiInvoiceInfo()
    {
        super();
    }
    protected TaxiInvoiceInfo(String pkField)
    {
        super(pkField);
    }
}
