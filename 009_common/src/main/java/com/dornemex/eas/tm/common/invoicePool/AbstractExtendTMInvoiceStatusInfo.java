/*
 * Holds an extended invoice status record as a keyed property container inherited from
 * DataBaseInfo, which uses "id" as its default primary-key field and reports a fixed BOS object
 * type.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.DataBaseInfo;

import java.io.Serializable;

public class AbstractExtendTMInvoiceStatusInfo extends DataBaseInfo implements Serializable 
{
    public AbstractExtendTMInvoiceStatusInfo()
    {
        this("id");
    }
    protected AbstractExtendTMInvoiceStatusInfo(String pkField)
    {
        super(pkField);
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("454641E7");
    }
}
