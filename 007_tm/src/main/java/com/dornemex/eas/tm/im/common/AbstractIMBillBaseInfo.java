/*
 * Base value object for invoice bill heads, keyed by id, that reports a fixed business object type
 * code.
 */
package com.dornemex.eas.tm.im.common;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.CoreBillBaseInfo;

import java.io.Serializable;

/** Common head of the invoice bills; the bill types add their own properties. */
public class AbstractIMBillBaseInfo extends CoreBillBaseInfo implements Serializable
{
    public AbstractIMBillBaseInfo()
    {
        // The default key field is id; a subclass with another key uses the protected constructor.
        this("id");
    }
    protected AbstractIMBillBaseInfo(String pkField)
    {
        super(pkField);
    }
    public BOSObjectType getBOSType()
    {
        // A new type object is built from the fixed code on every call.
        return new BOSObjectType("11513B32");
    }
}
