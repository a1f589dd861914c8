/*
 * Holds the company base-information record as a set of named properties kept by the inherited
 * bill base class. Each accessor reads or writes one key. Enum-typed properties are stored as
 * their raw int or string code and turned back into enum constants on read, and getBOSType reports
 * the record's object type.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.CoreBillBaseInfo;

import java.io.Serializable;

public class AbstractCompanyBaseInfoInfo extends CoreBillBaseInfo implements Serializable 
{
    public AbstractCompanyBaseInfoInfo()
    {
        // The no-argument constructor passes "id" up to the base class as the primary-key field
        // name.
        this("id");
    }
    protected AbstractCompanyBaseInfoInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object:涉税企业基础信息's 所属公司property 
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
     * Object: 涉税企业基础信息 's 业务状态 property 
     */
    public com.dornemex.eas.tm.td.cloud.EnableStateEnum getStatus()
    {
        return com.dornemex.eas.tm.td.cloud.EnableStateEnum.getEnum(getInt("status"));
    }
    public void setStatus(com.dornemex.eas.tm.td.cloud.EnableStateEnum item)
    {
		// A null status is ignored rather than stored, so the previous code stays in place.
		if (item != null) {
        setInt("status", item.getValue());
		}
    }
    /**
     * Object:涉税企业基础信息's 档案类型property 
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
        return new BOSObjectType("30C6BD08");
    }
}
