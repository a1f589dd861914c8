/*
 * Holds one user's customized web menu entry as a DataBaseInfo value object. It links a
 * TMWEBMenuInfo and a UserInfo and adds a url and an int sequence. Every property lives in the
 * inherited map under a fixed key.
 */
package com.dornemex.eas.tm.td.cloud.common;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractTMCustomizedWEBMenuInfo extends com.dornemex.eas.framework.DataBaseInfo implements Serializable
{
    public AbstractTMCustomizedWEBMenuInfo()
    {
        // Without an argument, id is the primary key field.
        this("id");
    }
    protected AbstractTMCustomizedWEBMenuInfo(String pkField)
    {
        super(pkField);

    }
    public com.dornemex.eas.tm.td.cloud.common.TMWEBMenuInfo getWebMenu()
    {
        // The cast means a non-menu value stored under webMenu fails here, not when it is put.
        return (com.dornemex.eas.tm.td.cloud.common.TMWEBMenuInfo)get("webMenu");
    }
    public void setWebMenu(com.dornemex.eas.tm.td.cloud.common.TMWEBMenuInfo item)
    {
        put("webMenu", item);
    }
    public com.dornemex.eas.base.permission.UserInfo getUser()
    {
        return (com.dornemex.eas.base.permission.UserInfo)get("user");
    }
    public void setUser(com.dornemex.eas.base.permission.UserInfo item)
    {
        put("user", item);
    }
    public String getUrl()
    {
        return getString("url");
    }
    public void setUrl(String item)
    {
        setString("url", item);
    }
    public int getSeq()
    {
        return getInt("seq");
    }
    public void setSeq(int item)
    {
        setInt("seq", item);
    }

    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("05B3ED9F");
    }
}
