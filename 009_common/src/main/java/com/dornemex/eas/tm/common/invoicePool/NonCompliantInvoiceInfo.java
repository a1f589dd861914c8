/*
 * Serializable concrete form of AbstractNonCompliantInvoiceInfo; it adds no fields, and its
 * pkField constructor is reachable only from this package and subclasses.
 */
package com.dornemex.eas.tm.common.invoicePool;

import java.io.Serializable;

public class NonCompliantInvoiceInfo extends AbstractNonCompliantInvoiceInfo implements Serializable 
{
    public NonCompliantInvoiceInfo()
    {
        super();
    }
    protected NonCompliantInvoiceInfo(String pkField)
    {
        super(pkField);
    }
}
