/*
 * Links two items as a pair, storing a target item and a source item as ItemInfo objects under the
 * "targetItem" and "sourceItem" keys of the property map inherited from CoreBaseInfo.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.CoreBaseInfo;

import java.io.Serializable;

public class AbstractItemMappingInfo extends CoreBaseInfo implements Serializable 
{
    public AbstractItemMappingInfo()
    {
        this("id");
    }
    protected AbstractItemMappingInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object: 汇总指标 's 目标指标 property 
     */
    public ItemInfo getTargetItem()
    {
        return (ItemInfo)get("targetItem");
    }
    public void setTargetItem(ItemInfo item)
    {
        put("targetItem", item);
    }
    /**
     * Object: 汇总指标 's 源指标 property 
     */
    public ItemInfo getSourceItem()
    {
        return (ItemInfo)get("sourceItem");
    }
    public void setSourceItem(ItemInfo item)
    {
        put("sourceItem", item);
    }
    public BOSObjectType getBOSType()
    {
        // Creates a fresh BOSObjectType from a fixed literal on every call.
        return new BOSObjectType("EF3DFD18");
    }
}
