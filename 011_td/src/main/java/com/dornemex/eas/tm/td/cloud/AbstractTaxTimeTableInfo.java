/*
 * Keeps a filing-schedule row in the keyed store inherited from DataBaseInfo. A row links a
 * province and a TaxNotesInfo to a due date, a period string and an enable state. The references
 * are stored with put, the date with setDate, and the state as its enum's int value.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractTaxTimeTableInfo extends com.dornemex.eas.framework.DataBaseInfo implements Serializable 
{
    public AbstractTaxTimeTableInfo()
    {
        this("id");
    }
    protected AbstractTaxTimeTableInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object: 纳税申报时间表 's 省级 property 
     */
    public com.dornemex.eas.basedata.assistant.ProvinceInfo getProvince()
    {
        return (com.dornemex.eas.basedata.assistant.ProvinceInfo)get("province");
    }
    public void setProvince(com.dornemex.eas.basedata.assistant.ProvinceInfo item)
    {
        put("province", item);
    }
    /**
     * Object: 纳税申报时间表 's 事项 property 
     */
    public com.dornemex.eas.tm.td.cloud.TaxNotesInfo getTaxNotes()
    {
        return (com.dornemex.eas.tm.td.cloud.TaxNotesInfo)get("taxNotes");
    }
    public void setTaxNotes(com.dornemex.eas.tm.td.cloud.TaxNotesInfo item)
    {
        put("taxNotes", item);
    }
    /**
     * Object:纳税申报时间表's 征期(taxDate)property 
     */
    public java.util.Date getTaxDate()
    {
        return getDate("taxDate");
    }
    public void setTaxDate(java.util.Date item)
    {
        // The due date uses the java.util.Date accessors.
        setDate("taxDate", item);
    }
    /**
     * Object:纳税申报时间表's 状态(state)property 
     */
    public com.dornemex.eas.tm.td.cloud.EnableStateEnum getState()
    {
        return com.dornemex.eas.tm.td.cloud.EnableStateEnum.getEnum(getInt("state"));
    }
    public void setState(com.dornemex.eas.tm.td.cloud.EnableStateEnum item)
    {
		// The state is stored as an int from item.getValue(), and a null argument leaves the
		// existing state as it is.
		if (item != null) {
        setInt("state", item.getValue());
		}
    }
    /**
     * Object:纳税申报时间表's 申报周期(rptPeriod)property 
     */
    public String getRptPeriod()
    {
        // The reporting period is free text, not an enum, so nothing here limits which values are
        // stored.
        return getString("rptPeriod");
    }
    public void setRptPeriod(String item)
    {
        setString("rptPeriod", item);
    }
    @Override
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("1797CD68");
    }
}
