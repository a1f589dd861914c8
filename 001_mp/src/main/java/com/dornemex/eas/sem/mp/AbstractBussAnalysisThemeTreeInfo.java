/*
 * Tree node data object for a theme tree that stores a parent of its own concrete type plus a sub
 * name and a sub path as plain strings in the inherited field map.
 */
package com.dornemex.eas.sem.mp;

import java.io.Serializable;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.TreeBaseInfo;

public class AbstractBussAnalysisThemeTreeInfo extends TreeBaseInfo implements Serializable
{
    public AbstractBussAnalysisThemeTreeInfo()
    {
        this("id");
    }
    protected AbstractBussAnalysisThemeTreeInfo(String pkField)
    {
        super(pkField);
    }
    public BussAnalysisThemeTreeInfo getParent()
    {
        return (BussAnalysisThemeTreeInfo)get("parent");
    }
    public void setParent(BussAnalysisThemeTreeInfo item)
    {
        put("parent", item);
    }
    /**
     * subName and subPath are separate keys; nothing here builds the path from the name or from
     * the parent chain, so callers set each one.
     */
    public String getSubName()
    {
        return getString("subName");
    }
    public void setSubName(String item)
    {
        setString("subName", item);
    }
    public String getSubPath()
    {
        return getString("subPath");
    }
    public void setSubPath(String item)
    {
        setString("subPath", item);
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("909821AF");
    }
}
