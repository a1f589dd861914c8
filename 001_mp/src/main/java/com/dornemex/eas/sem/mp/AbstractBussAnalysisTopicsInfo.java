/*
 * Tree node data object whose only own property is a parent of the same concrete type, so topics
 * nest into a hierarchy through TreeBaseInfo.
 */
package com.dornemex.eas.sem.mp;

import java.io.Serializable;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.TreeBaseInfo;

public class AbstractBussAnalysisTopicsInfo extends TreeBaseInfo implements Serializable
{
    public AbstractBussAnalysisTopicsInfo()
    {
        this("id");
    }
    protected AbstractBussAnalysisTopicsInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * The cast to BussAnalysisTopicsInfo fails if a node of another type was stored under
     * "parent".
     */
    public BussAnalysisTopicsInfo getParent()
    {
        return (BussAnalysisTopicsInfo)get("parent");
    }
    public void setParent(BussAnalysisTopicsInfo item)
    {
        put("parent", item);
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("002490DE");
    }
}
