/*
 * Minimal value object that keeps only an id, stored as a BOSUuid under the "id" key of the store
 * inherited from AbstractObjectValue, and reports a fixed object type.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.bos.util.BOSUuid;

import java.io.Serializable;

public class AbstractInvoiceActionInfo extends com.dornemex.bos.dao.AbstractObjectValue implements Serializable 
{
    public AbstractInvoiceActionInfo()
    {
        this("id");
    }
    protected AbstractInvoiceActionInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * ID
     */
    @Override
    public BOSUuid getId()
    {
        return getBOSUuid("id");
    }
    @Override
    public void setId(BOSUuid item)
    {
        setBOSUuid("id", item);
    }
    @Override
    public BOSObjectType getBOSType()
    {
        // A fresh type object is built on each call.
        return new BOSObjectType("7AC3AFBC");
    }
}
