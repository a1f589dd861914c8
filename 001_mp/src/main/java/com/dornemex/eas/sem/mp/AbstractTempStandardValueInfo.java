/*
 * Pairs a standard type, identified only by an id string, with a BigDecimal standard value; both
 * are kept by key in the inherited CoreBaseInfo store.
 */
package com.dornemex.eas.sem.mp;

import java.io.Serializable;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.CoreBaseInfo;
import java.math.BigDecimal;

public class AbstractTempStandardValueInfo extends CoreBaseInfo implements Serializable
{
    public AbstractTempStandardValueInfo()
    {
        this("id");
    }
    protected AbstractTempStandardValueInfo(String pkField)
    {
        super(pkField);
    }
    public String getStandardTypeId()
    {
        // The standard type is held as a plain id string, not an object reference, so no cast or
        // lookup happens on read.
        return getString("standardTypeId");
    }
    public void setStandardTypeId(String item)
    {
        setString("standardTypeId", item);
    }
    public BigDecimal getStandardValue()
    {
        return getBigDecimal("standardValue");
    }
    public void setStandardValue(BigDecimal item)
    {
        setBigDecimal("standardValue", item);
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("9C259A14");
    }
}
