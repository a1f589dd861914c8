/*
 * Serializable concrete entry value object that adds nothing beyond passing both constructors to
 * AbstractFullElectricInvoiceEntryInfo.
 */
package com.dornemex.eas.tm.common.invoicePool;

import java.io.Serializable;

public class FullElectricInvoiceEntryInfo extends AbstractFullElectricInvoiceEntryInfo implements Serializable 
{
    public FullElectricInvoiceEntryInfo()
    {
        super();
    }
    protected FullElectricInvoiceEntryInfo(String pkField)
    {
        super(pkField);
    }
}
