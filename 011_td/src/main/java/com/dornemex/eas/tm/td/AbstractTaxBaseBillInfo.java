/*
 * Holds fields shared by tax bills as named slots in the inherited value store: a report ID string
 * and references to a tax item type, the declaring company, a draft report and another report.
 * Each getter casts the stored object to its declared type.
 */
package com.dornemex.eas.tm.td;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractTaxBaseBillInfo extends com.dornemex.eas.framework.CoreBillBaseInfo implements Serializable
{
    public AbstractTaxBaseBillInfo()
    {
        // Delegates with "id" as the primary key field name.
        this("id");
    }
    protected AbstractTaxBaseBillInfo(String pkField)
    {
        super(pkField);
    }
    public String getRptId()
    {
        return getString("rptId");
    }
    public void setRptId(String item)
    {
        // The report ID is a plain string, separate from the report object held under "report".
        setString("rptId", item);
    }
    /**
     * Get:税种
     */
    public com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo getTaxItemType()
    {
        // Object-valued fields are stored by reference with put and cast on read, so a wrongly
        // typed value fails only when read.
        return (com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo)get("taxItemType");
    }
    /**
     * Set:税种
     */
    public void setTaxItemType(com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo item)
    {
        put("taxItemType", item);
    }
    /**
     * Get:申报组织
     */
    public com.dornemex.eas.basedata.org.CompanyOrgUnitInfo getCompanyOrgUnit()
    {
        return (com.dornemex.eas.basedata.org.CompanyOrgUnitInfo)get("companyOrgUnit");
    }
    /**
     * Set:申报组织
     */
    public void setCompanyOrgUnit(com.dornemex.eas.basedata.org.CompanyOrgUnitInfo item)
    {
        put("companyOrgUnit", item);
    }
    /**
     * Get:申报单
     */
    public com.dornemex.eas.tm.td.TaxDraftRecordInfo getReport()
    {
        return (com.dornemex.eas.tm.td.TaxDraftRecordInfo)get("report");
    }
    /**
     * Set:申报单
     */
    public void setReport(com.dornemex.eas.tm.td.TaxDraftRecordInfo item)
    {
        put("report", item);
    }
    public com.dornemex.eas.tm.td.TaxOtherReportInfo getOtherReport()
    {
        return (com.dornemex.eas.tm.td.TaxOtherReportInfo)get("otherReport");
    }
    public void setOtherReport(com.dornemex.eas.tm.td.TaxOtherReportInfo item)
    {
        put("otherReport", item);
    }
    public BOSObjectType getBOSType()
    {
        // Returns this class's fixed type code, built anew on each call.
        return new BOSObjectType("408182C8");
    }
}
