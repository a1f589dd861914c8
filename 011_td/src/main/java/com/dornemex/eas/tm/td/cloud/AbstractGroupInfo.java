/*
 * Represents a node in a tree of data-sharing groups. It extends the tree base class, links to its
 * parent group and carries a flag marking preset data.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.TreeBaseInfo;

import java.io.Serializable;

public class AbstractGroupInfo extends TreeBaseInfo implements Serializable 
{
    public AbstractGroupInfo()
    {
        this("id");
    }
    protected AbstractGroupInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object: 数据共享组 's 上级组 property 
     */
    public com.dornemex.eas.tm.td.cloud.GroupInfo getParent()
    {
        // Each group points up to its parent group, and following these links leads toward the top
        // of the tree.
        return (com.dornemex.eas.tm.td.cloud.GroupInfo)get("parent");
    }
    public void setParent(com.dornemex.eas.tm.td.cloud.GroupInfo item)
    {
        put("parent", item);
    }
    /**
     * Object:数据共享组's 是否预置数据property 
     */
    public boolean isIsPreinstall()
    {
        return getBoolean("isPreinstall");
    }
    public void setIsPreinstall(boolean item)
    {
        setBoolean("isPreinstall", item);
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("3EAAFFCB");
    }
}
