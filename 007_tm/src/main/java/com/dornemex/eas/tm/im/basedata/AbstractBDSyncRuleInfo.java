/*
 * Defines a base-data sync rule: a mapping, an int-coded state, a data filter with its mask, a
 * schedule flag and an owned collection of rule segments. The segment collection is created in the
 * constructor and has only a getter, so callers change segments through the returned collection.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractBDSyncRuleInfo extends com.dornemex.eas.framework.DataBaseInfo implements Serializable 
{
    public AbstractBDSyncRuleInfo()
    {
        this("id");
    }
    protected AbstractBDSyncRuleInfo(String pkField)
    {
        super(pkField);
        // Both constructors reach this line, so each instance starts with its own empty
        // BDSyncRuleSegmentCollection, and a freshly built rule never returns null from
        // getRuleSegments.
        put("ruleSegments", new BDSyncRuleSegmentCollection());
    }
    /**
     * Object: 基础资料同步规则 's 分录 property 
     */
    public BDSyncRuleSegmentCollection getRuleSegments()
    {
        return (BDSyncRuleSegmentCollection)get("ruleSegments");
    }
    /**
     * Object: 基础资料同步规则 's 对应关系 property 
     */
    public com.dornemex.eas.tm.im.basedata.BDSyncMappingInfo getMapping()
    {
        // The mapping info object is put whole under "mapping" and cast back on read.
        return (com.dornemex.eas.tm.im.basedata.BDSyncMappingInfo)get("mapping");
    }
    public void setMapping(com.dornemex.eas.tm.im.basedata.BDSyncMappingInfo item)
    {
        put("mapping", item);
    }
    /**
     * Object: 基础资料同步规则 's 状态 property 
     */
    public BaseDataStatusEnum getState()
    {
        // State is kept as an int code through getInt and setInt, unlike the string-coded enums in
        // the other infos; BaseDataStatusEnum.getEnum turns it back into a constant.
        return BaseDataStatusEnum.getEnum(getInt("state"));
    }
    public void setState(BaseDataStatusEnum item)
    {
		// A null state is skipped, so the earlier int code remains.
		if (item != null) {
        setInt("state", item.getValue());
		}
    }
    /**
     * Object:基础资料同步规则's 数据过滤条件 property 
     */
    public String getDataFilter()
    {
        return getString("dataFilter");
    }
    public void setDataFilter(String item)
    {
        setString("dataFilter", item);
    }
    /**
     * Object:基础资料同步规则's 数据过滤条件掩码 property 
     */
    public String getDataFilterMask()
    {
        // The mask is a separate key from dataFilter; setting one does not update the other.
        return getString("dataFilterMask");
    }
    public void setDataFilterMask(String item)
    {
        setString("dataFilterMask", item);
    }
    /**
     * Object:基础资料同步规则's 定时执行 property 
     */
    public boolean isIsScheduled()
    {
        return getBoolean("isScheduled");
    }
    public void setIsScheduled(boolean item)
    {
        setBoolean("isScheduled", item);
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("4B34C97F");
    }
}
