/*
 * Holds the fields of one alert item as named slots in the inherited value store: identifying
 * number and name, current, maximum, minimum and source values, a status, a response text, a
 * linked quota record and a processing status. Enum fields are stored as their string values and
 * converted back on read.
 */
package com.dornemex.eas.tm.td;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractTaxAlertItemInfo extends com.dornemex.eas.tm.td.TaxBaseBillInfo implements Serializable
{
    public AbstractTaxAlertItemInfo()
    {
        // The no-argument constructor names "id" as the primary key field.
        this("id");
    }
    protected AbstractTaxAlertItemInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Get:监控项编码
     */
    public String getItemNumber()
    {
        return getString("itemNumber");
    }
    /**
     * Set:监控项编码
     */
    public void setItemNumber(String item)
    {
        setString("itemNumber", item);
    }
    /**
     * Get:监控项名称
     */
    public String getItemName()
    {
        return getString("itemName");
    }
    /**
     * Set:监控项名称
     */
    public void setItemName(String item)
    {
        setString("itemName", item);
    }
    /**
     * Get:当前值
     */
    public java.math.BigDecimal getValue()
    {
        // All four numeric values are BigDecimal, so comparisons such as 10.0 against 10.00 depend
        // on how callers compare them, not on this accessor.
        return getBigDecimal("value");
    }
    /**
     * Set:当前值
     */
    public void setValue(java.math.BigDecimal item)
    {
        setBigDecimal("value", item);
    }
    /**
     * Get:最大值
     */
    public java.math.BigDecimal getMaxValue()
    {
        return getBigDecimal("maxValue");
    }
    /**
     * Set:最大值
     */
    public void setMaxValue(java.math.BigDecimal item)
    {
        setBigDecimal("maxValue", item);
    }
    /**
     * Get:最小值
     */
    public java.math.BigDecimal getMinValue()
    {
        return getBigDecimal("minValue");
    }
    /**
     * Set:最小值
     */
    public void setMinValue(java.math.BigDecimal item)
    {
        setBigDecimal("minValue", item);
    }
    /**
     * Get:数据源值
     */
    public java.math.BigDecimal getSourceValue()
    {
        return getBigDecimal("sourceValue");
    }
    /**
     * Set:数据源值
     */
    public void setSourceValue(java.math.BigDecimal item)
    {
        setBigDecimal("sourceValue", item);
    }
    /**
     * Get:监控状态
     */
    public TaxAlertItemStatusEnum getStatus()
    {
        // The status is kept as a string and mapped back through getEnum on each read.
        return TaxAlertItemStatusEnum.getEnum(getString("status"));
    }
    /**
     * Set:监控状态
     */
    public void setStatus(TaxAlertItemStatusEnum item)
    {
		// A null argument is ignored, so the previously stored status stays; this setter cannot
		// clear the field.
		if (item != null) {
        setString("status", item.getValue());
		}
    }
    /**
     * Get:反馈
     */
    public String getResponse()
    {
        return getString("response");
    }
    /**
     * Set:反馈
     */
    public void setResponse(String item)
    {
        setString("response", item);
    }
    /**
     * Get:指标
     */
    public com.dornemex.eas.tm.td.cloud.TaxQuotaRecordInfo getQuota()
    {
        // The quota is stored as an object reference under "quota" and cast on read; a value of
        // another type would raise ClassCastException.
        return (com.dornemex.eas.tm.td.cloud.TaxQuotaRecordInfo)get("quota");
    }
    /**
     * Set:指标
     */
    public void setQuota(com.dornemex.eas.tm.td.cloud.TaxQuotaRecordInfo item)
    {
        put("quota", item);
    }
    /**
     * Get:处理状态
     */
    public ProcessStatusEnum getProcessStatus()
    {
        return ProcessStatusEnum.getEnum(getString("processStatus"));
    }
    /**
     * Set:处理状态
     */
    public void setProcessStatus(ProcessStatusEnum item)
    {
		if (item != null) {
        // Like setStatus, a null argument leaves the stored processing status untouched.
        setString("processStatus", item.getValue());
		}
    }
    public BOSObjectType getBOSType()
    {
        // Returns a fixed type code of its own, overriding the one inherited from the base bill
        // class.
        return new BOSObjectType("3ED1F354");
    }
}
