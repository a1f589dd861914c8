/*
 * Serializable value object for an extended invoice type; all fields and behaviour come from
 * AbstractExtendTMInvoiceTypeInfo.
 */
package com.dornemex.eas.tm.common.invoicePool;

import java.io.Serializable;

public class ExtendTMInvoiceTypeInfo extends AbstractExtendTMInvoiceTypeInfo implements Serializable 
{
    public ExtendTMInvoiceTypeInfo()
    {
        super();
    }
    protected ExtendTMInvoiceTypeInfo(String pkField)
    {
        super(pkField);
    }
}
