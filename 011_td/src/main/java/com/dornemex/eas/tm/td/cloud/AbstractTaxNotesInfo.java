/*
 * Keeps a tax item's settings in the keyed store inherited from DataBaseInfo. It holds a link to a
 * TaxItemTypeInfo, a free-text remark and three enum fields. All three enums are stored as int
 * values and rebuilt with getEnum(int) when read. TaxLeadTime and TaxTimeTable records point to
 * objects of this kind through their taxNotes key.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractTaxNotesInfo extends com.dornemex.eas.framework.DataBaseInfo implements Serializable 
{
    public AbstractTaxNotesInfo()
    {
        this("id");
    }
    protected AbstractTaxNotesInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object: 税务事项 's 税种 property 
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
     * Object:税务事项's 发布备注(remark)property 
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
     * Object:税务事项's 纳税记录类型(recordType)property 
     */
    public com.dornemex.eas.tm.td.RecordTypeEnum getRecordType()
    {
        // RecordTypeEnum comes from the parent td package, not cloud, so a change to that enum
        // reaches beyond this package.
        return com.dornemex.eas.tm.td.RecordTypeEnum.getEnum(getInt("recordType"));
    }
    public void setRecordType(com.dornemex.eas.tm.td.RecordTypeEnum item)
    {
		// Only a non-null enum is stored, so passing null leaves the old recordType in place.
		// setState and setTaxReturnType below follow the same rule.
		if (item != null) {
        setInt("recordType", item.getValue());
		}
    }
    /**
     * Object:税务事项's 状态(state)property 
     */
    public com.dornemex.eas.tm.td.cloud.EnableStateEnum getState()
    {
        return com.dornemex.eas.tm.td.cloud.EnableStateEnum.getEnum(getInt("state"));
    }
    public void setState(com.dornemex.eas.tm.td.cloud.EnableStateEnum item)
    {
		if (item != null) {
        setInt("state", item.getValue());
		}
    }
    /**
     * Object:税务事项's 申报表类型(taxReturnType)property 
     */
    public com.dornemex.eas.tm.td.cloud.taxReturnTypeEnum getTaxReturnType()
    {
        // Reads the int stored under "taxReturnType" and converts it with
        // taxReturnTypeEnum.getEnum. The enum's class name begins with a lowercase letter, and the
        // code must use it exactly as it is spelled.
        return com.dornemex.eas.tm.td.cloud.taxReturnTypeEnum.getEnum(getInt("taxReturnType"));
    }
    public void setTaxReturnType(com.dornemex.eas.tm.td.cloud.taxReturnTypeEnum item)
    {
		if (item != null) {
        setInt("taxReturnType", item.getValue());
		}
    }
    @Override
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("5422B6A8");
    }
}
