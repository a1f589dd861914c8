/*
 * Data object for a backup item, holding a tax item type, a backup data type, several policy text
 * fields, a remark, a description and an enable state, plus a collection of entry rows. Every
 * value lives in the key-value store inherited from DataBaseInfo, and each accessor reads or
 * writes one key. The entry collection is created once in the constructor and reached only through
 * getEntrys, so rows are added and removed on that same collection.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

/**
 * 需要定基资料对象层
 */
public class AbstractBackupItemInfo extends com.dornemex.eas.framework.DataBaseInfo implements Serializable 
{
    public AbstractBackupItemInfo()
    {
        this("id");
    }
    protected AbstractBackupItemInfo(String pkField)
    {
        super(pkField);
        // Creates the entrys collection up front so a new object starts with an empty collection
        // rather than none; there is no setter for it, so entries change only through the
        // collection getEntrys returns.
        put("entrys", new BackupItemEntryCollection());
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
     * 获取数据类型
     */
    public com.dornemex.eas.tm.td.cloud.BackupDataTypeInfo getBackupDataType()
    {
        // The data type is kept as a BackupDataTypeInfo reference, not as an id.
        return (com.dornemex.eas.tm.td.cloud.BackupDataTypeInfo)get("backupDataType");
    }
    public void setBackupDataType(com.dornemex.eas.tm.td.cloud.BackupDataTypeInfo item)
    {
        put("backupDataType", item);
    }
    /**
     * 获取备注
     */
    public String getRemark()
    {
        return getString("remark");
    }
    public void setRemark(String item)
    {
        setString("remark", item);
    }
    /**
     * 获取政策概述
     */
    public String getPolicySummarize()
    {
        return getString("policySummarize");
    }
    public void setPolicySummarize(String item)
    {
        setString("policySummarize", item);
    }
    /**
     * 获取享受优惠政策条件
     */
    public String getPolicyGist()
    {
        return getString("policyGist");
    }
    public void setPolicyGist(String item)
    {
        setString("policyGist", item);
    }
    /**
     * 获取优惠政策享受期限
     */
    public String getHasPreferentialTime()
    {
        return getString("hasPreferentialTime");
    }
    public void setHasPreferentialTime(String item)
    {
        setString("hasPreferentialTime", item);
    }
    /**
     * 获取适用条件
     */
    public String getApplyCondition()
    {
        return getString("applyCondition");
    }
    public void setApplyCondition(String item)
    {
        setString("applyCondition", item);
    }
    /**
     * 获取状态
     */
    public com.dornemex.eas.tm.td.cloud.EnableStateEnum getState()
    {
        // The state is stored as an int and converted back through EnableStateEnum.getEnum.
        return com.dornemex.eas.tm.td.cloud.EnableStateEnum.getEnum(getInt("state"));
    }
    public void setState(com.dornemex.eas.tm.td.cloud.EnableStateEnum item)
    {
		// A null argument is ignored and the previous state is kept.
		if (item != null) {
        setInt("state", item.getValue());
		}
    }
    /**
     * 获取描述
     */
    public String getDesc()
    {
        return getString("desc");
    }
    public void setDesc(String item)
    {
        setString("desc", item);
    }
    /**
     * 获取需要定基条目
     */
    public BackupItemEntryCollection getEntrys()
    {
        return (BackupItemEntryCollection)get("entrys");
    }
    /**
     * 获取元数据对象类型
     */
    public BOSObjectType getBOSType()
    {
        // Builds a new BOSObjectType on every call from a fixed type string.
        return new BOSObjectType("5B129A29");
    }
}
