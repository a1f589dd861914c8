/*
 * Describes a report sheet: the tax item type it belongs to, how its data is recorded, its status
 * and a scheduled flag. TaxReportItemInfo, DetailItemDataInfo and StructDynTblMapInfo each point
 * to a sheet of this type, so it is the shared anchor for declaration items, filled data tables
 * and physical table mappings.
 */
package com.dornemex.eas.tm.td.structure;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractTaxReportSheetInfo extends com.dornemex.eas.framework.DataBaseInfo implements Serializable 
{
    public AbstractTaxReportSheetInfo()
    {
        this("id");
    }
    protected AbstractTaxReportSheetInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object:基本信息's 所属税种property 
     */
    public com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo getTaxType()
    {
        return (com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo)get("taxType");
    }
    public void setTaxType(com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo item)
    {
        put("taxType", item);
    }
    /**
     * Object: 基本信息 's 数据类型 property 
     */
    public com.dornemex.eas.tm.td.RecordTypeEnum getRecordType()
    {
        // recordType is held as an int and turned back into RecordTypeEnum via getEnum(int),
        // whereas status is held as a string.
        return com.dornemex.eas.tm.td.RecordTypeEnum.getEnum(getInt("recordType"));
    }
    public void setRecordType(com.dornemex.eas.tm.td.RecordTypeEnum item)
    {
		// Null is ignored here and in setState, so neither field can be cleared through its
		// setter.
		if (item != null) {
        setInt("recordType", item.getValue());
		}
    }
    /**
     * Object: 基本信息 's 状态 property 
     */
    public com.dornemex.eas.tm.td.StatusEnum getState()
    {
        return com.dornemex.eas.tm.td.StatusEnum.getEnum(getString("state"));
    }
    public void setState(com.dornemex.eas.tm.td.StatusEnum item)
    {
		if (item != null) {
        setString("state", item.getValue());
		}
    }
    /**
     * Object:基本信息's 定期定额/一定期property 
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
        // Each call returns a new BOSObjectType built from this fixed type string.
        return new BOSObjectType("24944916");
    }
}
