/*
 * Tree node data object built on TreeBaseInfo that adds a layout entry, a business-leaf flag and a
 * parent typed as the concrete BussAnalysisThemeInfo.
 */
package com.dornemex.eas.sem.mp;

import java.io.Serializable;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.TreeBaseInfo;

public class AbstractBussAnalysisThemeInfo extends TreeBaseInfo implements Serializable
{
    public AbstractBussAnalysisThemeInfo()
    {
        this("id");
    }
    protected AbstractBussAnalysisThemeInfo(String pkField)
    {
        super(pkField);
    }
    public BussLayoutInfo getEntry()
    {
        return (BussLayoutInfo)get("entry");
    }
    public void setEntry(BussLayoutInfo item)
    {
        put("entry", item);
    }
    /**
     * isBusiLeaf is kept under its own key, and setting it changes nothing else in the node.
     */
    public boolean isIsBusiLeaf()
    {
        return getBoolean("isBusiLeaf");
    }
    public void setIsBusiLeaf(boolean item)
    {
        setBoolean("isBusiLeaf", item);
    }
    /**
     * The value under "parent" is cast to BussAnalysisThemeInfo, so a node of another type stored
     * there fails on read.
     */
    public BussAnalysisThemeInfo getParent()
    {
        return (BussAnalysisThemeInfo)get("parent");
    }
    public void setParent(BussAnalysisThemeInfo item)
    {
        put("parent", item);
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("D6DC78DF");
    }
}
