/*
 * Serializable concrete form of AbstractExtendTMInvoiceStatusInfo; both constructors just forward
 * to the parent, one passing a pkField string.
 */
package com.dornemex.eas.tm.common.invoicePool;

import java.io.Serializable;

public class ExtendTMInvoiceStatusInfo extends AbstractExtendTMInvoiceStatusInfo implements Serializable 
{
    public ExtendTMInvoiceStatusInfo()
    {
        super();
    }
    protected ExtendTMInvoiceStatusInfo(String pkField)
    {
        super(pkField);
    }
}
