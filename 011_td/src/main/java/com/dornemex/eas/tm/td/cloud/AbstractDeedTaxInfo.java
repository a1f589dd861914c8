/*
 * Holds a deed-tax record in the inherited property store: a company reference, a status kept as
 * an int code and an archive type kept as a string code. Each getter decodes the stored code
 * through the enum's getEnum, and each enum setter writes the code only for a non-null value.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.CoreBillBaseInfo;

import java.io.Serializable;

public class AbstractDeedTaxInfo extends CoreBillBaseInfo implements Serializable 
{
    public AbstractDeedTaxInfo()
    {
        this("id");
    }
    protected AbstractDeedTaxInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object:契税(模块)'s 所属公司property 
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
     * Object: 契税（模块） 's 业务状态 property 
     */
    public com.dornemex.eas.tm.td.cloud.EnableStateEnum getStatus()
    {
        return com.dornemex.eas.tm.td.cloud.EnableStateEnum.getEnum(getInt("status"));
    }
    public void setStatus(com.dornemex.eas.tm.td.cloud.EnableStateEnum item)
    {
		// Passing null leaves the stored status untouched.
		if (item != null) {
        setInt("status", item.getValue());
		}
    }
    /**
     * Object:契税(模块)'s 档案类型property 
     */
    public com.dornemex.eas.tm.td.cloud.TaxArchiveType getArchiveType()
    {
        return com.dornemex.eas.tm.td.cloud.TaxArchiveType.getEnum(getString("archiveType"));
    }
    public void setArchiveType(com.dornemex.eas.tm.td.cloud.TaxArchiveType item)
    {
		if (item != null) {
        setString("archiveType", item.getValue());
		}
    }
    public BOSObjectType getBOSType()
    {
        // Each call returns a fresh BOSObjectType instance built from the same fixed string.
        return new BOSObjectType("8A7384F7");
    }
}
