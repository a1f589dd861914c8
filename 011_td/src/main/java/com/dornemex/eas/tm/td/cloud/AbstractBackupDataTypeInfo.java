/*
 * Data object for a backup data type that keeps a tax item type reference, an enable state and a
 * preinstalled flag under named keys in the store inherited from DataBaseInfo, with getBOSType
 * reporting its metadata object type.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

/**
 * 数据留存类型对象层
 */
public class AbstractBackupDataTypeInfo extends com.dornemex.eas.framework.DataBaseInfo implements Serializable 
{
    public AbstractBackupDataTypeInfo()
    {
        // Uses "id" as the primary key field.
        this("id");
    }
    protected AbstractBackupDataTypeInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * 获取税种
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
     * 获取状态
     */
    public com.dornemex.eas.tm.td.cloud.EnableStateEnum getState()
    {
        // The state is stored as an int and mapped back through EnableStateEnum.getEnum.
        return com.dornemex.eas.tm.td.cloud.EnableStateEnum.getEnum(getInt("state"));
    }
    public void setState(com.dornemex.eas.tm.td.cloud.EnableStateEnum item)
    {
		// A null argument leaves the stored state unchanged instead of clearing it.
		if (item != null) {
        setInt("state", item.getValue());
		}
    }
    /**
     * 获取是否预置
     */
    public boolean isIsPreinstall()
    {
        return getBoolean("isPreinstall");
    }
    public void setIsPreinstall(boolean item)
    {
        setBoolean("isPreinstall", item);
    }
    /**
     * 获取元数据对象类型
     */
    public BOSObjectType getBOSType()
    {
        // Builds a new BOSObjectType on every call from a fixed type string.
        return new BOSObjectType("2312B21A");
    }
}
