/*
 * Holds a pair of strings kept in the inherited CoreBaseInfo store under the property names "key"
 * and "value", with a fixed type key identifying the record.
 */
package com.dornemex.eas.sem.mp;

import java.io.Serializable;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.CoreBaseInfo;

public class AbstractTimeDimensionInfo extends CoreBaseInfo implements Serializable
{
    public AbstractTimeDimensionInfo()
    {
        this("id");
    }
    protected AbstractTimeDimensionInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Both accessors read and write raw strings without any validation or conversion.
     */
    public String getKey()
    {
        return getString("key");
    }
    public void setKey(String item)
    {
        setString("key", item);
    }
    public String getValue()
    {
        return getString("value");
    }
    public void setValue(String item)
    {
        setString("value", item);
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("88765F44");
    }
}
