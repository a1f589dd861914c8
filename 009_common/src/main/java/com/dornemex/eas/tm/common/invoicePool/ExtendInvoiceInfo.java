/*
 * Serializable concrete form of AbstractExtendInvoiceInfo whose two constructors only forward to
 * the parent.
 */
package com.dornemex.eas.tm.common.invoicePool;

import java.io.Serializable;

public class ExtendInvoiceInfo extends AbstractExtendInvoiceInfo implements Serializable 
{
    public ExtendInvoiceInfo()
    {
        super();
    }
    protected ExtendInvoiceInfo(String pkField)
    {
        super(pkField);
    }
}
