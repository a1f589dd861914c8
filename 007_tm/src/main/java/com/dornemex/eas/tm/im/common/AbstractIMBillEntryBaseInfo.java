/*
 * Bill entry base type that fixes the key field name as "id" and reports a constant type code from
 * getBOSType. It holds no properties of its own.
 */
package com.dornemex.eas.tm.im.common;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.CoreBillEntryBaseInfo;

import java.io.Serializable;

public class AbstractIMBillEntryBaseInfo extends CoreBillEntryBaseInfo implements Serializable 
{
    public AbstractIMBillEntryBaseInfo()
    {
        this("id");
    }
    protected AbstractIMBillEntryBaseInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * A new BOSObjectType is built on each call, so compare results with equals rather than ==.
     */
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("71A85AA2");
    }
}
