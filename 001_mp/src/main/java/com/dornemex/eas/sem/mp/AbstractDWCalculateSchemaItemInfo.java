/*
 * Child row of a calculation schema that points at one AnalysisItemInfo under the key "item". The
 * schema object uses the same key for its list of these rows, so "item" holds a single analysis
 * item here but a collection one level up.
 */
package com.dornemex.eas.sem.mp;

import java.io.Serializable;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.DataBaseInfo;

public class AbstractDWCalculateSchemaItemInfo extends DataBaseInfo implements Serializable
{
    public AbstractDWCalculateSchemaItemInfo()
    {
        this("id");
    }
    protected AbstractDWCalculateSchemaItemInfo(String pkField)
    {
        super(pkField);
    }
    public AnalysisItemInfo getItem()
    {
        return (AnalysisItemInfo)get("item");
    }
    public void setItem(AnalysisItemInfo item)
    {
        put("item", item);
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("284B489B");
    }
}
