/*
 * Stores one web parameter as a key/value pair of strings on DataBaseInfo, kept in the inherited
 * map under key and value, with id as the default primary key field.
 */
package com.dornemex.eas.tm.td.cloud.common;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractTMWEBParamInfo extends com.dornemex.eas.framework.DataBaseInfo implements Serializable
{
    public AbstractTMWEBParamInfo()
    {
        this("id");
    }
    protected AbstractTMWEBParamInfo(String pkField)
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

    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("CE9F246C");
    }
}
