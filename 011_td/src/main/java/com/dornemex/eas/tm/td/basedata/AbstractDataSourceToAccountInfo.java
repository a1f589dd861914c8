/*
 * Links a data source to an account configuration for one business organization and one financial
 * organization. The organizations are held only as ID strings, while the configuration and data
 * source are stored as objects and cast back on read. The isCompanyAdd flag sits beside them as a
 * plain boolean.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractDataSourceToAccountInfo extends com.dornemex.eas.framework.CoreBaseInfo implements Serializable 
{
    public AbstractDataSourceToAccountInfo()
    {
        this("id");
    }
    protected AbstractDataSourceToAccountInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object: 数据源到核算项目 's 核算项目配置 property 
     */
    public com.dornemex.eas.tm.td.basedata.AccountConfigInfo getAccountConfig()
    {
        // The value under "accountConfig" is cast to AccountConfigInfo, so a different type stored
        // there fails only at this read.
        return (com.dornemex.eas.tm.td.basedata.AccountConfigInfo)get("accountConfig");
    }
    public void setAccountConfig(com.dornemex.eas.tm.td.basedata.AccountConfigInfo item)
    {
        put("accountConfig", item);
    }
    /**
     * Object: 数据源到核算项目 's 数据源 property 
     */
    public com.dornemex.eas.tm.td.basedata.DataSourceInfo getDataSource()
    {
        return (com.dornemex.eas.tm.td.basedata.DataSourceInfo)get("dataSource");
    }
    public void setDataSource(com.dornemex.eas.tm.td.basedata.DataSourceInfo item)
    {
        put("dataSource", item);
    }
    /**
     * Object:数据源到核算项目's 业务组织ID property 
     */
    public String getOrgUnitID()
    {
        // Only the ID string is kept, so a caller that needs the organization itself must load it
        // separately.
        return getString("orgUnitID");
    }
    public void setOrgUnitID(String item)
    {
        setString("orgUnitID", item);
    }
    /**
     * Object:数据源到核算项目's 财务组织ID property 
     */
    public String getCompanyOrgUnitID()
    {
        // The financial organization ID is independent of orgUnitID; nothing here checks that the
        // two belong together.
        return getString("companyOrgUnitID");
    }
    public void setCompanyOrgUnitID(String item)
    {
        setString("companyOrgUnitID", item);
    }
    /**
     * Object:数据源到核算项目's 是否跨组织生成property 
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
     * The type code is fixed and does not depend on which data source or configuration is linked.
     */
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("8201EC3B");
    }
}
