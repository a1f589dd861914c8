/*
 * Relates a business organization and a financial organization to an account configuration and an
 * account type, with a cross-organization flag and a state. The organizations are stored as
 * CtrlUnitInfo and CompanyOrgUnitInfo objects rather than ID strings. The state uses the same
 * AccountConfigStatusEnum as AccountConfigInfo and is stored as its string value. The account type
 * is kept separately from the configuration's own account type.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractOrgToAccountRelationInfo extends com.dornemex.eas.framework.CoreBaseInfo implements Serializable 
{
    public AbstractOrgToAccountRelationInfo()
    {
        this("id");
    }
    protected AbstractOrgToAccountRelationInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object: 业务组织到核算项目关系 's 核算项目 property 
     */
    public com.dornemex.eas.tm.td.basedata.AccountConfigInfo getAccount()
    {
        // The account is an AccountConfigInfo, cast back from the "account" key on read.
        return (com.dornemex.eas.tm.td.basedata.AccountConfigInfo)get("account");
    }
    public void setAccount(com.dornemex.eas.tm.td.basedata.AccountConfigInfo item)
    {
        put("account", item);
    }
    /**
     * Object: 业务组织到核算项目关系 's 财务组织 property 
     */
    public com.dornemex.eas.basedata.org.CompanyOrgUnitInfo getCompanyOrgUnit()
    {
        return (com.dornemex.eas.basedata.org.CompanyOrgUnitInfo)get("companyOrgUnit");
    }
    public void setCompanyOrgUnit(com.dornemex.eas.basedata.org.CompanyOrgUnitInfo item)
    {
        put("companyOrgUnit", item);
    }
    /**
     * Object: 业务组织到核算项目关系 's 业务组织 property 
     */
    public com.dornemex.eas.basedata.org.CtrlUnitInfo getOrgUnit()
    {
        // The business organization is typed as CtrlUnitInfo here, unlike the FullOrgUnitInfo used
        // under the same key in OrgToAccountInfo.
        return (com.dornemex.eas.basedata.org.CtrlUnitInfo)get("orgUnit");
    }
    public void setOrgUnit(com.dornemex.eas.basedata.org.CtrlUnitInfo item)
    {
        put("orgUnit", item);
    }
    /**
     * Object: 业务组织到核算项目关系 's 核算项目类型 property 
     */
    public com.dornemex.eas.tm.td.basedata.AccountTypeInfo getAccountType()
    {
        // This account type is stored separately from the one held in the linked configuration,
        // and nothing here keeps the two equal.
        return (com.dornemex.eas.tm.td.basedata.AccountTypeInfo)get("accountType");
    }
    public void setAccountType(com.dornemex.eas.tm.td.basedata.AccountTypeInfo item)
    {
        put("accountType", item);
    }
    /**
     * Object:业务组织到核算项目关系's 是否跨组织生成property 
     */
    public boolean isIsCompanyAdd()
    {
        return getBoolean("isCompanyAdd");
    }
    public void setIsCompanyAdd(boolean item)
    {
        setBoolean("isCompanyAdd", item);
    }
    /**
     * Object:业务组织到核算项目关系's 状态property 
     */
    public com.dornemex.eas.tm.td.basedata.AccountConfigStatusEnum getState()
    {
        // The stored string goes back through AccountConfigStatusEnum.getEnum on every read.
        return AccountConfigStatusEnum.getEnum(getString("state"));
    }
    public void setState(AccountConfigStatusEnum item)
    {
		// A null state is skipped, so the earlier state stays stored.
		if (item != null) {
        setString("state", item.getValue());
		}
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("AF79FE9C");
    }
}
