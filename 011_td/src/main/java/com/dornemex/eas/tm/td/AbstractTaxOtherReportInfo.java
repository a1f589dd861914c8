/*
 * Data object for other tax reports whose fields all live in the inherited keyed store. Linked
 * objects such as the company, report type, periods, bill range and template are kept with put and
 * read back with a cast. Plain voucher values use typed setters. The enum fields subPeriodType and
 * state are stored as a String and an int respectively and rebuilt with getEnum. The default
 * constructor names "id" as the primary-key field.
 */
package com.dornemex.eas.tm.td;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.fi.rpt.ReportBaseInfo;
import com.dornemex.eas.tm.td.basedata.RptBillRangeInfo;
import com.dornemex.eas.tm.td.basedata.TaxReportTypeInfo;
import com.dornemex.eas.tm.td.structure.TaxOtherReportTemplateInfo;

import java.io.Serializable;

public class AbstractTaxOtherReportInfo extends ReportBaseInfo implements Serializable 
{
    public AbstractTaxOtherReportInfo()
    {
        this("id");
    }
    protected AbstractTaxOtherReportInfo(String pkField)
    {
        super(pkField);
    }
    public com.dornemex.eas.basedata.org.CompanyOrgUnitInfo getCompanyOrgUnit()
    {
        return (com.dornemex.eas.basedata.org.CompanyOrgUnitInfo)get("companyOrgUnit");
    }
    public void setCompanyOrgUnit(com.dornemex.eas.basedata.org.CompanyOrgUnitInfo item)
    {
        put("companyOrgUnit", item);
    }
    public TaxReportTypeInfo getReportType()
    {
        // The cast assumes a TaxReportTypeInfo was put under reportType; any other type stored
        // there fails on read.
        return (TaxReportTypeInfo)get("reportType");
    }
    public void setReportType(TaxReportTypeInfo item)
    {
        put("reportType", item);
    }
    public PeriodTypeEnum getSubPeriodType()
    {
        return PeriodTypeEnum.getEnum(getString("subPeriodType"));
    }
    public void setSubPeriodType(PeriodTypeEnum item)
    {
		// A null argument is ignored, so the previously stored subPeriodType value stays in place.
		if (item != null) {
        setString("subPeriodType", item.getValue());
		}
    }
    public com.dornemex.eas.basedata.assistant.PeriodInfo getRptPeriod()
    {
        return (com.dornemex.eas.basedata.assistant.PeriodInfo)get("rptPeriod");
    }
    public void setRptPeriod(com.dornemex.eas.basedata.assistant.PeriodInfo item)
    {
        put("rptPeriod", item);
    }
    public com.dornemex.eas.basedata.assistant.PeriodInfo getRptPeriodFrom()
    {
        return (com.dornemex.eas.basedata.assistant.PeriodInfo)get("rptPeriodFrom");
    }
    public void setRptPeriodFrom(com.dornemex.eas.basedata.assistant.PeriodInfo item)
    {
        put("rptPeriodFrom", item);
    }
    public com.dornemex.eas.basedata.assistant.PeriodInfo getRptPeriodTo()
    {
        return (com.dornemex.eas.basedata.assistant.PeriodInfo)get("rptPeriodTo");
    }
    public void setRptPeriodTo(com.dornemex.eas.basedata.assistant.PeriodInfo item)
    {
        put("rptPeriodTo", item);
    }
    public String getVoucherNumber()
    {
        return getString("voucherNumber");
    }
    public void setVoucherNumber(String item)
    {
        setString("voucherNumber", item);
    }
    public String getVoucherID()
    {
        return getString("voucherID");
    }
    public void setVoucherID(String item)
    {
        setString("voucherID", item);
    }
    public boolean isIsVoucher()
    {
        // Reads the isVoucher key; the doubled prefix is part of the method name, so callers use
        // isIsVoucher.
        return getBoolean("isVoucher");
    }
    public void setIsVoucher(boolean item)
    {
        setBoolean("isVoucher", item);
    }
    public String getVoucherType()
    {
        return getString("voucherType");
    }
    public void setVoucherType(String item)
    {
        setString("voucherType", item);
    }
    public RptBillRangeInfo getBillRange()
    {
        return (RptBillRangeInfo)get("billRange");
    }
    public void setBillRange(RptBillRangeInfo item)
    {
        put("billRange", item);
    }
    public TaxOtherReportTemplateInfo getReportTemplate()
    {
        // The template here is a TaxOtherReportTemplateInfo under the key reportTemplate, a
        // different key and type from the draft record's templetReport.
        return (TaxOtherReportTemplateInfo)get("reportTemplate");
    }
    public void setReportTemplate(TaxOtherReportTemplateInfo item)
    {
        put("reportTemplate", item);
    }
    public TaxReportStatusEnum getState()
    {
        // state is stored as TaxReportStatusEnum's int value and converted back through getEnum on
        // each read.
        return TaxReportStatusEnum.getEnum(getInt("state"));
    }
    public void setState(TaxReportStatusEnum item)
    {
		// Passing null leaves the stored state unchanged instead of clearing it.
		if (item != null) {
        setInt("state", item.getValue());
		}
    }
    public BOSObjectType getBOSType()
    {
        // Returns this report's fixed type code, creating a new BOSObjectType on each call.
        return new BOSObjectType("B4FE5E14");
    }
}
