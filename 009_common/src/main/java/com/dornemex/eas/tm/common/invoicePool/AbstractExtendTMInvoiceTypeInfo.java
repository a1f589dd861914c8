/*
 * Holds an extended invoice type record as a DataBaseInfo property container, which uses "id" as
 * its default primary-key field and reports its own fixed BOS object type.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.DataBaseInfo;

import java.io.Serializable;

public class AbstractExtendTMInvoiceTypeInfo extends DataBaseInfo implements Serializable 
{
    public AbstractExtendTMInvoiceTypeInfo()
    {
        this("id");
    }
    protected AbstractExtendTMInvoiceTypeInfo(String pkField)
    {
        super(pkField);
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("7A9CFA6F");
    }
}
