/*
 * Describes a settlement item as a tree node with a preset flag, a status, a tax item type and a
 * parent item of the same kind. The status is a DraftItemStatus stored as its string value under
 * the key "isAwaken" and converted back through getEnum on each read. Its setter ignores null, and
 * getBOSType returns a fixed type code.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractDraftItemInfo extends com.dornemex.eas.framework.TreeBaseInfo implements Serializable 
{
    public AbstractDraftItemInfo()
    {
        this("id");
    }
    protected AbstractDraftItemInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object:汇算清缴事项基础资料's 是否预设property 
     */
    public boolean isIsPreSetting()
    {
        // The preset flag is a plain boolean; nothing here stops a preset item from being changed.
        return getBoolean("isPreSetting");
    }
    public void setIsPreSetting(boolean item)
    {
        setBoolean("isPreSetting", item);
    }
    /**
     * Object:汇算清缴事项基础资料's 状态property 
     */
    public com.dornemex.eas.tm.td.basedata.DraftItemStatus getIsAwaken()
    {
        // The property is a DraftItemStatus, not a boolean, even though its key and the accessor
        // names read "isAwaken".
        return DraftItemStatus.getEnum(getString("isAwaken"));
    }
    public void setIsAwaken(DraftItemStatus item)
    {
		// A null status is ignored, so the previous status stays in place.
		if (item != null) {
        setString("isAwaken", item.getValue());
		}
    }
    /**
     * Object: 汇算清缴事项基础资料 's 税金项目类型 property 
     */
    public com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo getTaxItemType()
    {
        return (com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo)get("taxItemType");
    }
    public void setTaxItemType(com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo item)
    {
        put("taxItemType", item);
    }
    /**
     * Object: 汇算清缴事项基础资料 's 父节点 property 
     */
    public com.dornemex.eas.tm.td.basedata.DraftItemInfo getParent()
    {
        // The parent is typed as DraftItemInfo, so the tree only joins settlement items to each
        // other.
        return (com.dornemex.eas.tm.td.basedata.DraftItemInfo)get("parent");
    }
    public void setParent(com.dornemex.eas.tm.td.basedata.DraftItemInfo item)
    {
        put("parent", item);
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("3A5945C2");
    }
}
