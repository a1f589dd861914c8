/*
 * Describes a node in a tree of tool solutions on top of TreeBaseInfo, keeping the database table
 * name and the chosen separator as named string properties. The parent link is stored as a whole
 * DEtoolSolutionInfo under the key parent, which is how nodes form the tree. Every instance
 * reports the same fixed BOS type.
 */
package com.dornemex.eas.tools.datatask;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractDEtoolSolutionInfo extends com.dornemex.eas.framework.TreeBaseInfo implements Serializable 
{
    public AbstractDEtoolSolutionInfo()
    {
        this("id");
    }
    protected AbstractDEtoolSolutionInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object: 工具方案 's 数据库表 property 
     */
    public String getTable()
    {
        return getString("table");
    }
    public void setTable(String item)
    {
        setString("table", item);
    }
    /**
     * Object: 工具方案 's 选择的分隔符 property 
     */
    public String getCompartChar()
    {
        return getString("compartChar");
    }
    public void setCompartChar(String item)
    {
        setString("compartChar", item);
    }
    /**
     * Object: 工具方案 's 父节点 property 
     */
    public DEtoolSolutionInfo getParent()
    {
        return (DEtoolSolutionInfo)get("parent");
    }
    public void setParent(DEtoolSolutionInfo item)
    {
        put("parent", item);
    }

    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("E120B586");
    }
}
