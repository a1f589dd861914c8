/*
 * Keeps per-company lead-time settings in the keyed store inherited from DataBaseInfo. Each record
 * links a TaxNotesInfo and a company to two day counts and an enable state. References are stored
 * whole with put, the counts as ints, and the state as its enum's int value.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractTaxLeadTimeInfo extends com.dornemex.eas.framework.DataBaseInfo implements Serializable 
{
    public AbstractTaxLeadTimeInfo()
    {
        this("id");
    }
    protected AbstractTaxLeadTimeInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object: 纳税提前期 's 事项 property 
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
     * Object: 纳税提前期 's 公司 property 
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
     * Object:纳税提前期's 报送时限(reportDays)property 
     */
    public int getReportDays()
    {
        // Returns a primitive int, so a caller cannot use a null check to tell an unset count from
        // a stored one. The same holds for getAuditDays.
        return getInt("reportDays");
    }
    public void setReportDays(int item)
    {
        setInt("reportDays", item);
    }
    /**
     * Object:纳税提前期's 计算审核时限(auditDays)property 
     */
    public int getAuditDays()
    {
        return getInt("auditDays");
    }
    public void setAuditDays(int item)
    {
        setInt("auditDays", item);
    }
    /**
     * Object:纳税提前期's 状态(state)property 
     */
    public com.dornemex.eas.tm.td.cloud.EnableStateEnum getState()
    {
        return com.dornemex.eas.tm.td.cloud.EnableStateEnum.getEnum(getInt("state"));
    }
    public void setState(com.dornemex.eas.tm.td.cloud.EnableStateEnum item)
    {
		// Null is skipped, so an existing state cannot be cleared here. State is stored as the
		// enum's int value, unlike the string-valued status fields of the bill classes.
		if (item != null) {
        setInt("state", item.getValue());
		}
    }
    @Override
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("F25E9302");
    }
}
