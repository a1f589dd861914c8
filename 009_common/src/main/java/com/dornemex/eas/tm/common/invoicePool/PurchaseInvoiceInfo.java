/*
 * Serializable PurchaseInvoiceInfo value type; fields are inherited, and the protected constructor
 * forwards pkField to the superclass.
 */
package com.dornemex.eas.tm.common.invoicePool;

import java.io.Serializable;

public class PurchaseInvoiceInfo extends AbstractPurchaseInvoiceInfo implements Serializable 
{
    public PurchaseInvoiceInfo()
    {
        super();
    }
    protected PurchaseInvoiceInfo(String pkField)
    {
        super(pkField);
    }
}
