/*
 * Serializable QuotaInvoiceInfo value type; fields are inherited, and the protected constructor
 * forwards pkField.
 */
package com.dornemex.eas.tm.common.invoicePool;

import java.io.Serializable;

public class QuotaInvoiceInfo extends AbstractQuotaInvoiceInfo implements Serializable 
{
    public QuotaInvoiceInfo()
    {
        super();
    }
    protected QuotaInvoiceInfo(String pkField)
    {
        super(pkField);
    }
}
