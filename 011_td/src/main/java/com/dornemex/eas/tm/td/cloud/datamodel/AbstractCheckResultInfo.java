/*
 * Holds one check result as named entries in the inherited key-value store, with each getter and
 * setter reading or writing one fixed key such as "company" or "lValue". References to other
 * records are stored as objects and cast back on read. Enum-valued properties are stored as their
 * code: check type and risk level as strings, state and range type as ints. Each enum's getEnum
 * turns the code back into a constant. Comparison values, period fields, dates, handler and text
 * notes all sit side by side in the same store, and no method here derives one from another.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.ObjectBaseInfo;

import java.io.Serializable;
import java.math.BigDecimal;

public class AbstractCheckResultInfo extends ObjectBaseInfo implements Serializable 
{
    /**
     * The no-argument constructor names "id" as the primary-key field and passes it on, so both
     * constructors end in the same superclass setup.
     */
    public AbstractCheckResultInfo()
    {
        this("id");
    }
    /**
     * Subclasses can pass a different key field name here; this constructor adds nothing beyond
     * handing it to the superclass.
     */
    protected AbstractCheckResultInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Get:公司
     */
    public com.dornemex.eas.basedata.org.CompanyOrgUnitInfo getCompany()
    {
        // The stored object is cast to CompanyOrgUnitInfo. If any other type is put under
        // "company" through the inherited put, this getter throws ClassCastException; the same
        // holds for every reference getter in this class.
        return (com.dornemex.eas.basedata.org.CompanyOrgUnitInfo)get("company");
    }
    public void setCompany(com.dornemex.eas.basedata.org.CompanyOrgUnitInfo item)
    {
        put("company", item);
    }
    /**
     * Get:税种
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
     * Get:会计期间
     */
    public com.dornemex.eas.basedata.assistant.PeriodInfo getPeriod()
    {
        return (com.dornemex.eas.basedata.assistant.PeriodInfo)get("period");
    }
    public void setPeriod(com.dornemex.eas.basedata.assistant.PeriodInfo item)
    {
        put("period", item);
    }
    /**
     * Get:校验类型
     */
    public CheckTypeEnum getCheckType()
    {
        // Check type is kept as a string code, so it is read with getString. Mapping it back
        // depends on CheckTypeEnum.getEnum recognising that code.
        return CheckTypeEnum.getEnum(getString("checkType"));
    }
    public void setCheckType(CheckTypeEnum item)
    {
		// A null argument is ignored rather than stored, so setCheckType(null) leaves any earlier
		// check type in place. The same guard sits on every enum setter in these classes, so none
		// of them can clear a value by passing null.
		if (item != null) {
        setString("checkType", item.getValue());
		}
    }
    /**
     * Get:校验项目
     */
    public com.dornemex.eas.tm.td.cloud.datamodel.CheckItemInfo getItem()
    {
        return (com.dornemex.eas.tm.td.cloud.datamodel.CheckItemInfo)get("item");
    }
    public void setItem(com.dornemex.eas.tm.td.cloud.datamodel.CheckItemInfo item)
    {
        put("item", item);
    }
    /**
     * Get:校验指标
     */
    public com.dornemex.eas.tm.td.cloud.datamodel.CheckIndexInfo getIndex()
    {
        return (com.dornemex.eas.tm.td.cloud.datamodel.CheckIndexInfo)get("index");
    }
    public void setIndex(com.dornemex.eas.tm.td.cloud.datamodel.CheckIndexInfo item)
    {
        put("index", item);
    }
    /**
     * Get:处理状态
     */
    public CheckResultStateEnum getState()
    {
        // State is stored as an int, unlike check type and risk level, so it is read with getInt
        // and the int code is what CheckResultStateEnum.getEnum receives.
        return CheckResultStateEnum.getEnum(getInt("state"));
    }
    public void setState(CheckResultStateEnum item)
    {
		if (item != null) {
        setInt("state", item.getValue());
		}
    }
    /**
     * Get:风险等级
     */
    public RiskLevelEnum getRiskLevel()
    {
        // Risk level goes back to string storage like check type; reading it with getInt instead
        // would not match how setRiskLevel writes it.
        return RiskLevelEnum.getEnum(getString("riskLevel"));
    }
    public void setRiskLevel(RiskLevelEnum item)
    {
		if (item != null) {
        setString("riskLevel", item.getValue());
		}
    }
    /**
     * Get:左边值
     */
    public BigDecimal getLValue()
    {
        // Left value, right value and range are three independent BigDecimal entries. This class
        // stores whatever the caller sets and never compares them.
        return getBigDecimal("lValue");
    }
    public void setLValue(BigDecimal item)
    {
        setBigDecimal("lValue", item);
    }
    /**
     * Get:右边值
     */
    public BigDecimal getRValue()
    {
        return getBigDecimal("rValue");
    }
    public void setRValue(BigDecimal item)
    {
        setBigDecimal("rValue", item);
    }
    /**
     * Get:偏差范围
     */
    public BigDecimal getRange()
    {
        return getBigDecimal("range");
    }
    public void setRange(BigDecimal item)
    {
        setBigDecimal("range", item);
    }
    /**
     * Get:对应申报表
     */
    public com.dornemex.eas.tm.td.TaxDraftRecordInfo getReport()
    {
        return (com.dornemex.eas.tm.td.TaxDraftRecordInfo)get("report");
    }
    public void setReport(com.dornemex.eas.tm.td.TaxDraftRecordInfo item)
    {
        put("report", item);
    }
    /**
     * Get:处理人
     */
    public com.dornemex.eas.base.permission.UserInfo getHandler()
    {
        return (com.dornemex.eas.base.permission.UserInfo)get("handler");
    }
    public void setHandler(com.dornemex.eas.base.permission.UserInfo item)
    {
        put("handler", item);
    }
    /**
     * Get:提示
     */
    public String getPrompt()
    {
        return getString("prompt");
    }
    public void setPrompt(String item)
    {
        setString("prompt", item);
    }
    /**
     * Get:年
     */
    public int getYear()
    {
        // Year and month are plain ints held apart from the period reference and the start and end
        // dates; nothing here keeps these four in step with each other.
        return getInt("year");
    }
    public void setYear(int item)
    {
        setInt("year", item);
    }
    /**
     * Get:月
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
     * Get:起始日期
     */
    public java.util.Date getStartDate()
    {
        return getDate("startDate");
    }
    public void setStartDate(java.util.Date item)
    {
        setDate("startDate", item);
    }
    /**
     * Get:结束日期
     */
    public java.util.Date getEndDate()
    {
        return getDate("endDate");
    }
    public void setEndDate(java.util.Date item)
    {
        setDate("endDate", item);
    }
    /**
     * Get:校验结果说明
     */
    public String getDescription()
    {
        return getString("description");
    }
    public void setDescription(String item)
    {
        setString("description", item);
    }
    /**
     * Get:已修正
     */
    public boolean isIsConfirm()
    {
        // Because the flag's own name starts with "is", the accessors read isIsConfirm and
        // setIsConfirm while the key stays "isConfirm".
        return getBoolean("isConfirm");
    }
    public void setIsConfirm(boolean item)
    {
        setBoolean("isConfirm", item);
    }
    /**
     * Get:详情
     */
    public String getContent()
    {
        return getString("content");
    }
    public void setContent(String item)
    {
        setString("content", item);
    }
    /**
     * Get:差异类型
     */
    public DiffTypeEnum getRangeType()
    {
        // The key is "rangeType" but the value is an int code mapped through DiffTypeEnum, so
        // callers must use this accessor pair rather than treating the entry as a range amount.
        return DiffTypeEnum.getEnum(getInt("rangeType"));
    }
    public void setRangeType(DiffTypeEnum item)
    {
		if (item != null) {
        setInt("rangeType", item.getValue());
		}
    }
    /**
     * Get:左值描述
     */
    public String getLValueDesc()
    {
        return getString("lValueDesc");
    }
    public void setLValueDesc(String item)
    {
        setString("lValueDesc", item);
    }
    /**
     * Get:右值描述
     */
    public String getRValueDesc()
    {
        return getString("rValueDesc");
    }
    public void setRValueDesc(String item)
    {
        setString("rValueDesc", item);
    }    /**
     * Get:校验结果
     */
    public BOSObjectType getBOSType()
    {
        // Each call builds a new BOSObjectType from the same fixed code string, so two calls never
        // return the same instance.
        return new BOSObjectType("086D8622");
    }
}
