/*
 * Extends TaxReportTemplateBaseInfo with the settings of a tax report template: tax item type,
 * record type, sub-period type, account configuration, bill range, status, template type and a
 * scheduled flag. Enums with int codes (recordType, templateType) go through getInt and setInt,
 * enums with string codes (subPeriodType, state) through getString and setString, and reference
 * data is stored as info objects. Every enum setter here skips null, so a stored code survives a
 * null assignment.
 */
package com.dornemex.eas.tm.td.structure;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractTaxReportTemplateInfo extends com.dornemex.eas.tm.td.structure.TaxReportTemplateBaseInfo implements Serializable 
{
    public AbstractTaxReportTemplateInfo()
    {
        this("id");
    }
    protected AbstractTaxReportTemplateInfo(String pkField)
    {
        // Leaves the template content and the other base values to the superclasses.
        super(pkField);
    }
    /**
     * Object: 基本信息 's 所属税种 property 
     */
    public com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo getTaxType()
    {
        // TaxReportSheetInfo also has a taxType; the two are separate properties on separate
        // objects and nothing here keeps them equal.
        return (com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo)get("taxType");
    }
    public void setTaxType(com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo item)
    {
        put("taxType", item);
    }
    /**
     * Object: 基本信息 's 记录方式 property 
     */
    public com.dornemex.eas.tm.td.RecordTypeEnum getRecordType()
    {
        // Converted from the stored int code on each read through RecordTypeEnum.getEnum(int).
        return com.dornemex.eas.tm.td.RecordTypeEnum.getEnum(getInt("recordType"));
    }
    public void setRecordType(com.dornemex.eas.tm.td.RecordTypeEnum item)
    {
		if (item != null) {
        setInt("recordType", item.getValue());
		}
    }
    /**
     * Object: 基本信息 's 子期间类型 property 
     */
    public com.dornemex.eas.tm.td.PeriodTypeEnum getSubPeriodType()
    {
        // Parsed from its stored string code on each read through PeriodTypeEnum.getEnum.
        return com.dornemex.eas.tm.td.PeriodTypeEnum.getEnum(getString("subPeriodType"));
    }
    public void setSubPeriodType(com.dornemex.eas.tm.td.PeriodTypeEnum item)
    {
		// A null sub-period type is skipped, leaving any earlier code in place.
		if (item != null) {
        setString("subPeriodType", item.getValue());
		}
    }
    /**
     * Object:基本信息's 会计科目配置property 
     */
    public com.dornemex.eas.tm.td.basedata.AccountConfigInfo getAccountConfig()
    {
        // Holds the AccountConfigInfo object itself under "accountConfig" rather than an id.
        return (com.dornemex.eas.tm.td.basedata.AccountConfigInfo)get("accountConfig");
    }
    public void setAccountConfig(com.dornemex.eas.tm.td.basedata.AccountConfigInfo item)
    {
        put("accountConfig", item);
    }
    /**
     * Object:基本信息's 账表范围property 
     */
    public com.dornemex.eas.tm.td.basedata.RptBillRangeInfo getBillRange()
    {
        return (com.dornemex.eas.tm.td.basedata.RptBillRangeInfo)get("billRange");
    }
    public void setBillRange(com.dornemex.eas.tm.td.basedata.RptBillRangeInfo item)
    {
        put("billRange", item);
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
     * Object: 基本信息 's 模板类型 property 
     */
    public com.dornemex.eas.tm.td.structure.TaxTemplateTypeEnum getTemplateType()
    {
        // Template type is kept as an int code, which getEnum(int) converts back on each read.
        return com.dornemex.eas.tm.td.structure.TaxTemplateTypeEnum.getEnum(getInt("templateType"));
    }
    public void setTemplateType(com.dornemex.eas.tm.td.structure.TaxTemplateTypeEnum item)
    {
		// Skips null like the other enum setters in this class.
		if (item != null) {
        setInt("templateType", item.getValue());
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
        // Type string for this template entity, separate from the one the base template class
        // returns.
        return new BOSObjectType("9B933163");
    }
}
