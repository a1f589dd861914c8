/*
 * Defines a data record linking a CompanyOrgUnitInfo to a GroupInfo through the keys company and
 * group in the property store inherited from DataBaseInfo. Both accessors are plain get/put pairs
 * with a cast on read, and getBOSType supplies the record's fixed code.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractOrgGroupInfo extends com.dornemex.eas.framework.DataBaseInfo implements Serializable 
{
    public AbstractOrgGroupInfo()
    {
        this("id");
    }
    protected AbstractOrgGroupInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object:机构集团所属表's 所属公司 property 
     */
    public com.dornemex.eas.basedata.org.CompanyOrgUnitInfo getCompany()
    {
        // The cast fails with ClassCastException if something other than a CompanyOrgUnitInfo was
        // stored under "company".
        return (com.dornemex.eas.basedata.org.CompanyOrgUnitInfo)get("company");
    }
    public void setCompany(com.dornemex.eas.basedata.org.CompanyOrgUnitInfo item)
    {
        put("company", item);
    }
    /**
     * Object:机构集团所属表's 所属集团 property 
     */
    public com.dornemex.eas.tm.td.cloud.GroupInfo getGroup()
    {
        return (com.dornemex.eas.tm.td.cloud.GroupInfo)get("group");
    }
    public void setGroup(com.dornemex.eas.tm.td.cloud.GroupInfo item)
    {
        put("group", item);
    }
    /**
     * Object:该类的类型
     */
    @Override
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("EC39E92F");
    }
}
