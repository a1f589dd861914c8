/*
 * Base data object for one parameter, storing key, value and description as strings in the
 * inherited property map, with id as its default primary-key field and a fixed BOS type.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractTDParamInfo extends com.dornemex.eas.framework.CoreBaseInfo implements Serializable
{
    public AbstractTDParamInfo()
    {
        this("id");
    }
    /**
     * Lets a subclass choose a primary-key field other than id.
     */
    protected AbstractTDParamInfo(String pkField)
    {
        super(pkField);

    }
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
    public String getDescription()
    {
        return getString("description");
    }
    public void setDescription(String item)
    {
        setString("description", item);
    }

    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("9F5E7269");
    }
}
