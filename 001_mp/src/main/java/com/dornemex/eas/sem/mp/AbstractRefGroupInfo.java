/*
 * Describes a group that can point to a parent group of the same type, forming a tree. Each group
 * carries two organisation references and a deleted-status string, all kept by key in the
 * inherited DataBaseInfo store.
 */
package com.dornemex.eas.sem.mp;

import java.io.Serializable;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.basedata.org.AdminOrgUnitInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.framework.DataBaseInfo;

public class AbstractRefGroupInfo extends DataBaseInfo implements Serializable
{
    public AbstractRefGroupInfo()
    {
        this("id");
    }
    protected AbstractRefGroupInfo(String pkField)
    {
        super(pkField);
    }
    public AdminOrgUnitInfo getCompany()
    {
        // The "company" key holds an AdminOrgUnitInfo while "partFI" holds a CompanyOrgUnitInfo,
        // so callers must store the matching type under each key or the cast on read throws.
        return (AdminOrgUnitInfo)get("company");
    }
    public void setCompany(AdminOrgUnitInfo item)
    {
        put("company", item);
    }
    public String getDeletedStatus()
    {
        return getString("deletedStatus");
    }
    public void setDeletedStatus(String item)
    {
        setString("deletedStatus", item);
    }
    public RefGroupInfo getParent()
    {
        return (RefGroupInfo)get("parent");
    }
    public void setParent(RefGroupInfo item)
    {
        put("parent", item);
    }
    public CompanyOrgUnitInfo getPartFI()
    {
        return (CompanyOrgUnitInfo)get("partFI");
    }
    public void setPartFI(CompanyOrgUnitInfo item)
    {
        put("partFI", item);
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("3AFFDA6C");
    }
}
