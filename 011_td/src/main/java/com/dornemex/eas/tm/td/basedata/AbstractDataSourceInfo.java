/*
 * Describes a data source with its state, filter string, business object type, data direction,
 * type and a collection of entry rows. The protected constructor seeds "entry" with an empty
 * DataSourceEntryCollection that getEntry hands back for callers to fill. State and data direction
 * are stored as enum string values while type is stored as an int, so each getter converts back
 * through the matching getEnum call. Every enum setter ignores null, keeping the earlier value.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractDataSourceInfo extends com.dornemex.eas.framework.DataBaseInfo implements Serializable 
{
    public AbstractDataSourceInfo()
    {
        this("id");
    }
    protected AbstractDataSourceInfo(String pkField)
    {
        super(pkField);
        // Seeding the collection here lets callers add rows through getEntry without first
        // creating one, since no setter exists for "entry".
        put("entry", new com.dornemex.eas.tm.td.basedata.DataSourceEntryCollection());
    }
    /**
     * Object:数据源's 状态property 
     */
    public com.dornemex.eas.tm.td.basedata.DataSourceStastusEnum getState()
    {
        return DataSourceStastusEnum.getEnum(getString("state"));
    }
    public void setState(DataSourceStastusEnum item)
    {
		if (item != null) {
        setString("state", item.getValue());
		}
    }
    /**
     * Object:数据源's 是否参与排序property 
     */
    public boolean isIsScheduled()
    {
        return getBoolean("isScheduled");
    }
    public void setIsScheduled(boolean item)
    {
        setBoolean("isScheduled", item);
    }
    /**
     * Object:数据源's 过滤条件property 
     */
    public String getFilterString()
    {
        // The filter is kept as a raw string; nothing here parses or checks it.
        return getString("filterString");
    }
    public void setFilterString(String item)
    {
        setString("filterString", item);
    }
    /**
     * Object:数据源's 业务对象类型property 
     */
    public String getBillBosType()
    {
        // The key is "BillBosType" with a capital B, unlike the lowercase keys elsewhere, so code
        // reading the raw property store must use this exact spelling.
        return getString("BillBosType");
    }
    public void setBillBosType(String item)
    {
        setString("BillBosType", item);
    }
    /**
     * Object: 数据源 's 属性 property 
     */
    public com.dornemex.eas.tm.td.basedata.DataSourceEntryCollection getEntry()
    {
        return (com.dornemex.eas.tm.td.basedata.DataSourceEntryCollection)get("entry");
    }
    /**
     * Object:数据源's 获取凭证方式property 
     */
    public com.dornemex.eas.tm.td.basedata.TakeDataDirectionEnum getDataDirection()
    {
        return TakeDataDirectionEnum.getEnum(getString("dataDirection"));
    }
    public void setDataDirection(TakeDataDirectionEnum item)
    {
		if (item != null) {
        setString("dataDirection", item.getValue());
		}
    }
    /**
     * Object:数据源's 类型property 
     */
    public com.dornemex.eas.tm.td.basedata.DSTypeEnum getType()
    {
        // Unlike the other enums here, type is stored with setInt and read with getInt, so
        // DSTypeEnum.getEnum receives an int.
        return DSTypeEnum.getEnum(getInt("type"));
    }
    public void setType(DSTypeEnum item)
    {
		// A null type is skipped, so the stored int stays as it was.
		if (item != null) {
        setInt("type", item.getValue());
		}
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("AF4374B7");
    }
}
