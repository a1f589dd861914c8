/*
 * Defines a quota indicator in the keyed store inherited from DataBaseInfo. Most fields are plain
 * strings: value type, unit, reference value, formula, source, risk hint and solution. A
 * TaxItemTypeInfo is stored by reference, and the quota type and status are stored as the string
 * values of their enums. TaxQuotaRecordInfo objects refer to an object of this kind through their
 * taxQuota key.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractTaxQuotaInfo extends com.dornemex.eas.framework.DataBaseInfo implements Serializable 
{
    public AbstractTaxQuotaInfo()
    {
        this("id");
    }
    protected AbstractTaxQuotaInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object:税务限额's 指标类型(quotaType)property 
     */
    public com.dornemex.eas.tm.td.cloud.QuotaTypeEnum getQuotaType()
    {
        // Converts the text stored under "quotaType" back to an enum with QuotaTypeEnum.getEnum.
        return com.dornemex.eas.tm.td.cloud.QuotaTypeEnum.getEnum(getString("quotaType"));
    }
    public void setQuotaType(com.dornemex.eas.tm.td.cloud.QuotaTypeEnum item)
    {
		// Only non-null enums are written. For example, after setQuotaType(A) and then
		// setQuotaType(null), getQuotaType still returns A.
		if (item != null) {
        setString("quotaType", item.getValue());
		}
    }
    /**
     * Object:税务限额's 取值类型(valueType)property 
     */
    public String getValueType()
    {
        return getString("valueType");
    }
    public void setValueType(String item)
    {
        setString("valueType", item);
    }
    /**
     * Object:税务限额's 取值单位(valueUnit)property 
     */
    public String getValueUnit()
    {
        return getString("valueUnit");
    }
    public void setValueUnit(String item)
    {
        setString("valueUnit", item);
    }
    /**
     * Object:税务限额's 设定值(referenceValue)property 
     */
    public String getReferenceValue()
    {
        // The reference value is held as text, not as a number, so any numeric comparison needs
        // the caller to parse it first.
        return getString("referenceValue");
    }
    public void setReferenceValue(String item)
    {
        setString("referenceValue", item);
    }
    /**
     * Object:税务限额's 取值公式(valueFormula)property 
     */
    public String getValueFormula()
    {
        // The formula is stored only as a string. Nothing in this class evaluates it.
        return getString("valueFormula");
    }
    public void setValueFormula(String item)
    {
        setString("valueFormula", item);
    }
    /**
     * Object:税务限额's 取值来源(valueSource)property 
     */
    public String getValueSource()
    {
        return getString("valueSource");
    }
    public void setValueSource(String item)
    {
        setString("valueSource", item);
    }
    /**
     * Object:税务限额's 风险提示(riskHints)property 
     */
    public String getRiskHints()
    {
        return getString("riskHints");
    }
    public void setRiskHints(String item)
    {
        setString("riskHints", item);
    }
    /**
     * Object:税务限额's 解决方案(solutions)property 
     */
    public String getSolutions()
    {
        return getString("solutions");
    }
    public void setSolutions(String item)
    {
        setString("solutions", item);
    }
    /**
     * Object: 税务限额 's 税种 property 
     */
    public com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo getTaxType()
    {
        // The TaxItemTypeInfo is stored whole under "taxType", and the cast back fails if another
        // type has been put there.
        return (com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo)get("taxType");
    }
    public void setTaxType(com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo item)
    {
        put("taxType", item);
    }
    /**
     * Object:税务限额's 状态(status)property 
     */
    public com.dornemex.eas.tm.td.cloud.QuotaStatusEnum getStatus()
    {
        return com.dornemex.eas.tm.td.cloud.QuotaStatusEnum.getEnum(getString("status"));
    }
    public void setStatus(com.dornemex.eas.tm.td.cloud.QuotaStatusEnum item)
    {
		if (item != null) {
        setString("status", item.getValue());
		}
    }
    @Override
    public BOSObjectType getBOSType()
    {
        // Returns a new BOSObjectType on every call, built from this class's fixed code.
        return new BOSObjectType("8DE684C1");
    }
}
