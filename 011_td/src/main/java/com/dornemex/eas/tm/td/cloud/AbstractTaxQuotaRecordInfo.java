/*
 * Keeps one measured quota result as a bill in the keyed store inherited from CoreBillBaseInfo. A
 * record links a company and a TaxQuotaInfo and holds a period type plus year, quarter and month
 * as ints. The measured value and its reference value are both strings. Period type and status are
 * stored as the string values of their enums. Unlike the other bill classes here, it places no
 * child collection.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractTaxQuotaRecordInfo extends com.dornemex.eas.framework.CoreBillBaseInfo implements Serializable 
{
    public AbstractTaxQuotaRecordInfo()
    {
        this("id");
    }
    protected AbstractTaxQuotaRecordInfo(String pkField)
    {
        // Only sets the primary-key field name. No entry collection is created, because this
        // record has no child lines.
        super(pkField);
    }
    /**
     * Object: 税务限额记录 's 公司 property 
     */
    public com.dornemex.eas.basedata.org.CompanyOrgUnitInfo getCompany()
    {
        return (com.dornemex.eas.basedata.org.CompanyOrgUnitInfo)get("company");
    }
    public void setCompany(com.dornemex.eas.basedata.org.CompanyOrgUnitInfo item)
    {
        put("company", item);
    }
    /**
     * Object: 税务限额记录 's 税务指标 property 
     */
    public com.dornemex.eas.tm.td.cloud.TaxQuotaInfo getTaxQuota()
    {
        // The TaxQuotaInfo is stored whole under "taxQuota". Storing a value of another type there
        // makes this cast throw ClassCastException.
        return (com.dornemex.eas.tm.td.cloud.TaxQuotaInfo)get("taxQuota");
    }
    public void setTaxQuota(com.dornemex.eas.tm.td.cloud.TaxQuotaInfo item)
    {
        put("taxQuota", item);
    }
    /**
     * Object:税务限额记录's 期间类型(periodType)property 
     */
    public com.dornemex.eas.tm.td.cloud.PeriodType getPeriodType()
    {
        return com.dornemex.eas.tm.td.cloud.PeriodType.getEnum(getString("periodType"));
    }
    public void setPeriodType(com.dornemex.eas.tm.td.cloud.PeriodType item)
    {
		if (item != null) {
        setString("periodType", item.getValue());
		}
    }
    /**
     * Object:税务限额记录's 年份(year)property 
     */
    public int getYear()
    {
        // Year, quarter and month are independent int fields. Nothing here checks that they are
        // consistent with each other or with the period type.
        return getInt("year");
    }
    public void setYear(int item)
    {
        setInt("year", item);
    }
    /**
     * Object:税务限额记录's 季度(quarter)property 
     */
    public int getQuarter()
    {
        return getInt("quarter");
    }
    public void setQuarter(int item)
    {
        setInt("quarter", item);
    }
    /**
     * Object:税务限额记录's 月份(month)property 
     */
    public int getMonth()
    {
        return getInt("month");
    }
    public void setMonth(int item)
    {
        setInt("month", item);
    }
    /**
     * Object:税务限额记录's 取值(value)property 
     */
    public String getValue()
    {
        // The measured value is stored as a String, like referenceValue, so comparing the two
        // numerically needs parsing outside this class.
        return getString("value");
    }
    public void setValue(String item)
    {
        setString("value", item);
    }
    /**
     * Object:税务限额记录's 设定值(referenceValue)property 
     */
    public String getReferenceValue()
    {
        return getString("referenceValue");
    }
    public void setReferenceValue(String item)
    {
        setString("referenceValue", item);
    }
    /**
     * Object:税务限额记录's 状态(status)property 
     */
    public com.dornemex.eas.tm.td.cloud.QuotaRecordStatusEnum getStatus()
    {
        return com.dornemex.eas.tm.td.cloud.QuotaRecordStatusEnum.getEnum(getString("status"));
    }
    public void setStatus(com.dornemex.eas.tm.td.cloud.QuotaRecordStatusEnum item)
    {
		// The null guard means a stored status can be replaced by another non-null value but never
		// cleared.
		if (item != null) {
        setString("status", item.getValue());
		}
    }
    @Override
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("33318872");
    }
}
