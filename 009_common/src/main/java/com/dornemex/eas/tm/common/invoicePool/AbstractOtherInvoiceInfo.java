/*
 * Adds no properties to InvoiceBaseInfo; it only fixes the default primary-key field name to "id"
 * and reports its own BOS type code.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractOtherInvoiceInfo extends com.dornemex.eas.tm.common.invoicePool.InvoiceBaseInfo implements Serializable 
{
    public AbstractOtherInvoiceInfo()
    {
        this("id");
    }
    protected AbstractOtherInvoiceInfo(String pkField)
    {
        super(pkField);
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("358D70FD");
    }
}
