/*
 * Entry row of a CarContarchiveInfo bill. It keeps its parent bill and a description in the
 * inherited property map under the keys parent and description, with id as primary key and a fixed
 * BOS type.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractCarContarchiveEntryInfo extends com.dornemex.eas.framework.CoreBillEntryBaseInfo implements Serializable
{
    public AbstractCarContarchiveEntryInfo()
    {
        this("id");
    }
    protected AbstractCarContarchiveEntryInfo(String pkField)
    {
        super(pkField);

    }
    public com.dornemex.eas.tm.td.cloud.CarContarchiveInfo getParent()
    {
        // Cast on read, so anything other than a CarContarchiveInfo stored under parent fails here
        // with ClassCastException.
        return (com.dornemex.eas.tm.td.cloud.CarContarchiveInfo)get("parent");
    }
    public void setParent(com.dornemex.eas.tm.td.cloud.CarContarchiveInfo item)
    {
        put("parent", item);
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
        return new BOSObjectType("1D244542");
    }
}
