/*
 * Holds a report bill-range record as named properties in the inherited base-info store, where
 * each getter reads a key and each setter writes it. The key strings must match wherever these
 * fields are read elsewhere. Enumerated fields are kept as raw codes: a string for status and
 * integers for recordType and state. Each is rebuilt through its enum's getEnum on read.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractRptBillRangeInfo extends com.dornemex.eas.framework.CoreBillBaseInfo implements Serializable 
{
    public AbstractRptBillRangeInfo()
    {
        // Uses "id" as the primary-key field name for every instance made without arguments.
        this("id");
    }
    protected AbstractRptBillRangeInfo(String pkField)
    {
        super(pkField);
        // Seeding an empty collection here lets getEntrys return a list that callers can add to at
        // once on a new object, with no null check.
        put("entrys", new com.dornemex.eas.tm.td.basedata.RptBillRangeEntryCollection());
    }
    /**
     * 获取分录信息
     */
    public com.dornemex.eas.tm.td.basedata.RptBillRangeEntryCollection getEntrys()
    {
        return (com.dornemex.eas.tm.td.basedata.RptBillRangeEntryCollection)get("entrys");
    }
    /**
     * 取得  状态
     */
    public com.dornemex.eas.tm.td.basedata.DraftItemStatus getStatus()
    {
        return com.dornemex.eas.tm.td.basedata.DraftItemStatus.getEnum(getString("status"));
    }
    /**
     * 设置  状态
     * @param item 待赋值的对象
     */
    public void setStatus(com.dornemex.eas.tm.td.basedata.DraftItemStatus item)
    {
        // A null argument is skipped, so the earlier status code stays stored rather than being
        // cleared; setRecordType and setState behave the same way.
        if(item != null) {
        setString("status", item.getValue());
		}
    }
    /**
     * 取得  税种
     */
    public com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo getTaxType()
    {
        return (com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo)get("taxType");
    }
    /**
     * 设置  税种
     * @param item 待赋值的对象
     */
    public void setTaxType(com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo item)
    {
        put("taxType", item);
    }
    /**
     * 取得  税表类型
     */
    public com.dornemex.eas.tm.td.RecordTypeEnum getRecordType()
    {
        return com.dornemex.eas.tm.td.RecordTypeEnum.getEnum(getInt("recordType"));
    }
    /**
     * 设置  税表类型
     * @param item 待赋值的对象
     */
    public void setRecordType(com.dornemex.eas.tm.td.RecordTypeEnum item)
    {
        if(item != null) {
        setInt("recordType", item.getValue());
		}
    }
    /**
     * 取得  状态
     */
    public com.dornemex.eas.tm.td.cloud.EnableStateEnum getState()
    {
        return com.dornemex.eas.tm.td.cloud.EnableStateEnum.getEnum(getInt("state"));
    }
    /**
     * 设置  状态
     * @param item 待赋值的对象
     */
    public void setState(com.dornemex.eas.tm.td.cloud.EnableStateEnum item)
    {
        if(item != null) {
        setInt("state", item.getValue());
		}
    }
    /**
     * 取得  名称
     */
    public String getName()
    {
        return getString("name");
    }
    /**
     * 设置  名称
     * @param item 待赋值的对象
     */
    public void setName(String item)
    {
        setString("name", item);
    }
    /**
     * 取得  是否预置
     */
    public boolean isIsPreseted()
    {
        return getBoolean("isPreseted");
    }
    /**
     * 设置  是否预置
     * @param item 待赋值的对象
     */
    public void setIsPreseted(boolean item)
    {
        setBoolean("isPreseted", item);
    }
    public BOSObjectType getBOSType()
    {
        // Builds a new type object on every call from the fixed code for this entity type.
        return new BOSObjectType("5A9517F2");
    }
}
