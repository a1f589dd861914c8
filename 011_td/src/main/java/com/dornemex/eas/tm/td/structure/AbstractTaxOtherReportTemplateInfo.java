/*
 * Extends TaxReportTemplateBaseInfo with settings for a template of other reports: a statePeriod
 * period type, a scheduled flag, a status, a bill range and a report type. Enum properties are
 * stored as their string value and rebuilt with getEnum on read, while reference properties store
 * the info object itself under its key.
 */
package com.dornemex.eas.tm.td.structure;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractTaxOtherReportTemplateInfo extends com.dornemex.eas.tm.td.structure.TaxReportTemplateBaseInfo implements Serializable 
{
    public AbstractTaxOtherReportTemplateInfo()
    {
        this("id");
    }
    protected AbstractTaxOtherReportTemplateInfo(String pkField)
    {
        // Passes the key field up through TaxReportTemplateBaseInfo; no collection or default
        // value is set here.
        super(pkField);
    }
    /**
     * Object: 基本信息 's 统筹期间 property 
     */
    public com.dornemex.eas.tm.td.PeriodTypeEnum getStatePeriod()
    {
        // Stored as the PeriodTypeEnum string value and converted back with PeriodTypeEnum.getEnum
        // on each read.
        return com.dornemex.eas.tm.td.PeriodTypeEnum.getEnum(getString("statePeriod"));
    }
    public void setStatePeriod(com.dornemex.eas.tm.td.PeriodTypeEnum item)
    {
		// Null is ignored, so once a period is set it cannot be cleared through this setter;
		// setState follows the same rule.
		if (item != null) {
        setString("statePeriod", item.getValue());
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
     * Object:基本信息's 账表范围property 
     */
    public com.dornemex.eas.tm.td.basedata.RptBillRangeInfo getBillRange()
    {
        // Reference properties are kept as whole info objects, so this returns the
        // RptBillRangeInfo instance held under "billRange" rather than an id.
        return (com.dornemex.eas.tm.td.basedata.RptBillRangeInfo)get("billRange");
    }
    public void setBillRange(com.dornemex.eas.tm.td.basedata.RptBillRangeInfo item)
    {
        put("billRange", item);
    }
    /**
     * Object:基本信息's 申报类型property 
     */
    public com.dornemex.eas.tm.td.basedata.TaxReportTypeInfo getReportType()
    {
        return (com.dornemex.eas.tm.td.basedata.TaxReportTypeInfo)get("reportType");
    }
    public void setReportType(com.dornemex.eas.tm.td.basedata.TaxReportTypeInfo item)
    {
        put("reportType", item);
    }
    public BOSObjectType getBOSType()
    {
        // Gives this subtype its own type string, different from the one the base template class
        // returns.
        return new BOSObjectType("49B61689");
    }
}
