/*
 * Serializable value object for a financial invoice; all fields and behaviour come from
 * AbstractFinancialInvoiceInfo.
 */
package com.dornemex.eas.tm.common.invoicePool;

import java.io.Serializable;

public class FinancialInvoiceInfo extends AbstractFinancialInvoiceInfo implements Serializable 
{
    public FinancialInvoiceInfo()
    {
        super();
    }
    protected FinancialInvoiceInfo(String pkField)
    {
        super(pkField);
    }
}
