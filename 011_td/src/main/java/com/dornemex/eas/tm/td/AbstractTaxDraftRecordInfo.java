/*
 * Report record data object that keeps every field in the inherited keyed store. Plain values go
 * through typed getters and setters, and linked objects go through get and put with a cast. Enum
 * fields are stored as their int or String value and rebuilt with getEnum on each read. The
 * default constructor names "id" as the primary-key field, and getBOSType returns this record's
 * fixed type code.
 */
package com.dornemex.eas.tm.td;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.fi.rpt.ReportBaseInfo;
import com.dornemex.eas.tm.td.basedata.AccountConfigInfo;
import com.dornemex.eas.tm.td.basedata.RptBillRangeInfo;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.tm.td.est.RealEstateGroupInfo;
import com.dornemex.eas.tm.td.structure.TaxReportTemplateInfo;

import java.io.Serializable;

public class AbstractTaxDraftRecordInfo extends ReportBaseInfo implements Serializable 
{
    public AbstractTaxDraftRecordInfo()
    {
        // Delegates to the protected constructor, so every record built with the no-argument
        // constructor uses "id" as its key field name.
        this("id");
    }
    protected AbstractTaxDraftRecordInfo(String pkField)
    {
        super(pkField);
    }
    public DraftStatusEnum getDraftStatus()
    {
        // Reads the stored int and maps it back through DraftStatusEnum.getEnum; the constant
        // returned depends on that enum's lookup.
        return DraftStatusEnum.getEnum(getInt("draftStatus"));
    }
    public void setDraftStatus(DraftStatusEnum item)
    {
		// A null argument is ignored rather than clearing the field, so setDraftStatus(null)
		// leaves any earlier status in place.
		if (item != null) {
        setInt("draftStatus", item.getValue());
		}
    }
    public PeriodTypeEnum getSubPeriodType()
    {
        // The sub-period type is stored as the enum's String value, not an int, and is rebuilt
        // from that text on read.
        return PeriodTypeEnum.getEnum(getString("subPeriodType"));
    }
    public void setSubPeriodType(PeriodTypeEnum item)
    {
		if (item != null) {
        setString("subPeriodType", item.getValue());
		}
    }
    public com.dornemex.eas.basedata.org.CompanyOrgUnitInfo getCompanyOrgUnit()
    {
        // The cast assumes a CompanyOrgUnitInfo was put under this key; any other type stored
        // there fails with ClassCastException here.
        return (com.dornemex.eas.basedata.org.CompanyOrgUnitInfo)get("companyOrgUnit");
    }
    public void setCompanyOrgUnit(com.dornemex.eas.basedata.org.CompanyOrgUnitInfo item)
    {
        put("companyOrgUnit", item);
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
    /**
     * Reads the isVoucher key; the doubled prefix is part of the method name, so callers must use
     * isIsVoucher.
     */
    public boolean isIsVoucher()
    {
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
    public com.dornemex.eas.basedata.assistant.PeriodInfo getRptPeriod()
    {
        return (com.dornemex.eas.basedata.assistant.PeriodInfo)get("rptPeriod");
    }
    public void setRptPeriod(com.dornemex.eas.basedata.assistant.PeriodInfo item)
    {
        put("rptPeriod", item);
    }
    /**
     * The period range bounds are separate keys from rptPeriod and are set and read independently
     * of it.
     */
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
    public DraftRecordTypeEnum getDraftRecordType()
    {
        return DraftRecordTypeEnum.getEnum(getString("draftRecordType"));
    }
    public void setDraftRecordType(DraftRecordTypeEnum item)
    {
		if (item != null) {
        setString("draftRecordType", item.getValue());
		}
    }
    /**
     * Links to another TaxDraftRecordInfo, so records can reference one another;
     * relateRecordAccount below is a second, separate link of the same type.
     */
    public TaxDraftRecordInfo getRelateRecord()
    {
        return (TaxDraftRecordInfo)get("relateRecord");
    }
    public void setRelateRecord(TaxDraftRecordInfo item)
    {
        put("relateRecord", item);
    }
    public TaxItemTypeInfo getTaxType()
    {
        return (TaxItemTypeInfo)get("taxType");
    }
    public void setTaxType(TaxItemTypeInfo item)
    {
        put("taxType", item);
    }
    /**
     * recordType is an int-valued enum, while draftRecordType above is String-valued; each setter
     * writes the matching primitive kind.
     */
    public RecordTypeEnum getRecordType()
    {
        return RecordTypeEnum.getEnum(getInt("recordType"));
    }
    public void setRecordType(RecordTypeEnum item)
    {
		// As with the other enum setters, null leaves the stored recordType unchanged.
		if (item != null) {
        setInt("recordType", item.getValue());
		}
    }
    public AccountConfigInfo getRelateAccount()
    {
        return (AccountConfigInfo)get("relateAccount");
    }
    public void setRelateAccount(AccountConfigInfo item)
    {
        put("relateAccount", item);
    }
    public TaxDraftRecordInfo getRelateRecordAccount()
    {
        return (TaxDraftRecordInfo)get("relateRecordAccount");
    }
    public void setRelateRecordAccount(TaxDraftRecordInfo item)
    {
        put("relateRecordAccount", item);
    }
    public OwnerMenuEnum getOwnerMenu()
    {
        return OwnerMenuEnum.getEnum(getString("ownerMenu"));
    }
    public void setOwnerMenu(OwnerMenuEnum item)
    {
		if (item != null) {
        setString("ownerMenu", item.getValue());
		}
    }
    public RptBillRangeInfo getBillRange()
    {
        return (RptBillRangeInfo)get("billRange");
    }
    public void setBillRange(RptBillRangeInfo item)
    {
        put("billRange", item);
    }
    public RealEstateGroupInfo getBuildingTaxesGroup()
    {
        return (RealEstateGroupInfo)get("buildingTaxesGroup");
    }
    public void setBuildingTaxesGroup(RealEstateGroupInfo item)
    {
        put("buildingTaxesGroup", item);
    }
    public DeclaredTypeEnum getDeclaredType()
    {
        // The declared type is kept as an int and converted back through DeclaredTypeEnum.getEnum
        // on every read.
        return DeclaredTypeEnum.getEnum(getInt("declaredType"));
    }
    public void setDeclaredType(DeclaredTypeEnum item)
    {
		if (item != null) {
        setInt("declaredType", item.getValue());
		}
    }
    public java.math.BigDecimal getPayAmount()
    {
        return getBigDecimal("payAmount");
    }
    public void setPayAmount(java.math.BigDecimal item)
    {
        setBigDecimal("payAmount", item);
    }
    public TaxReportTemplateInfo getTempletReport()
    {
        return (TaxReportTemplateInfo)get("templetReport");
    }
    public void setTempletReport(TaxReportTemplateInfo item)
    {
        put("templetReport", item);
    }
    public java.util.Date getDraftDate()
    {
        return getDate("draftDate");
    }
    public void setDraftDate(java.util.Date item)
    {
        setDate("draftDate", item);
    }
    public String getDraftUser()
    {
        return getString("draftUser");
    }
    public void setDraftUser(String item)
    {
        setString("draftUser", item);
    }
    public ReportSrcSystem getSrcSystem()
    {
        // srcSystem stores the int value of ReportSrcSystem and is rebuilt on read in the same way
        // as draftStatus.
        return ReportSrcSystem.getEnum(getInt("srcSystem"));
    }
    public void setSrcSystem(ReportSrcSystem item)
    {
		if (item != null) {
        setInt("srcSystem", item.getValue());
		}
    }
    /**
     * Returns this record's fixed type code as a new BOSObjectType on every call.
     */
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("2A607F02");
    }
}
