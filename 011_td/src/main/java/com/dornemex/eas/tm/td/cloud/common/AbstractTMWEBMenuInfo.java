/*
 * Describes one node of the web menu tree on top of TreeBaseInfo. Beyond url, sequence, order
 * number, icon link and permission id, it keeps a parent of type TMWEBMenuInfo so menus nest. It
 * also keeps a dep-menu flag with two extra string fields. Each getter and setter pair must use
 * the same map key.
 */
package com.dornemex.eas.tm.td.cloud.common;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractTMWEBMenuInfo extends com.dornemex.eas.framework.TreeBaseInfo implements Serializable
{
    public AbstractTMWEBMenuInfo()
    {
        // Without an argument, id is the primary key field.
        this("id");
    }
    protected AbstractTMWEBMenuInfo(String pkField)
    {
        super(pkField);

    }
    public String getUrl()
    {
        return getString("url");
    }
    public void setUrl(String item)
    {
        setString("url", item);
    }
    public String getDepField1()
    {
        return getString("depField1");
    }
    public void setDepField1(String item)
    {
        setString("depField1", item);
    }
    public String getDepField2()
    {
        return getString("depField2");
    }
    public void setDepField2(String item)
    {
        setString("depField2", item);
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
        return new BOSObjectType("50FB91A0");
    }
    /**
     * Typed as TMWEBMenuInfo rather than this abstract class, so a stored parent must be the
     * concrete menu type or the cast fails.
     */
    public TMWEBMenuInfo getParent()
    {
        return (TMWEBMenuInfo)get("parent");
    }
    public void setParent(TMWEBMenuInfo item)
    {
        put("parent", item);
    }
    public String getPermissionID()
    {
        return getString("permissionID");
    }
    public void setPermissionID(String item)
    {
        setString("permissionID", item);
    }
    public String getIconURL()
    {
        return getString("iconURL");
    }
    public void setIconURL(String item)
    {
        setString("iconURL", item);
    }
    public int getOrderNumber()
    {
        return getInt("orderNumber");
    }
    public void setOrderNumber(int item)
    {
        setInt("orderNumber", item);
    }
    /**
     * The accessor name keeps the Is prefix of the isDepMenu key as it stands.
     */
    public boolean isIsDepMenu()
    {
        return getBoolean("isDepMenu");
    }
    public void setIsDepMenu(boolean item)
    {
        setBoolean("isDepMenu", item);
    }
}
