/*
 * Data object for a BSC record holding two org unit references, a reference flag and two links to
 * other BSCInfo objects, all kept in the inherited field map. Through "parent" records form a
 * tree, and through "refBSC" one record can point at another; isRef is stored as its own flag.
 */
package com.dornemex.eas.sem.mp;

import java.io.Serializable;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.basedata.org.AdminOrgUnitInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.framework.DataBaseInfo;

public class AbstractBSCInfo extends DataBaseInfo implements Serializable
{
    public AbstractBSCInfo()
    {
        this("id");
    }
    protected AbstractBSCInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * company is typed AdminOrgUnitInfo while partFI is CompanyOrgUnitInfo, so the two fields take
     * different org unit types and cannot be swapped.
     */
    public AdminOrgUnitInfo getCompany()
    {
        return (AdminOrgUnitInfo)get("company");
    }
    public void setCompany(AdminOrgUnitInfo item)
    {
        put("company", item);
    }
    public boolean isIsRef()
    {
        return getBoolean("isRef");
    }
    public void setIsRef(boolean item)
    {
        setBoolean("isRef", item);
    }
    public BSCInfo getParent()
    {
        return (BSCInfo)get("parent");
    }
    public void setParent(BSCInfo item)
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
    /**
     * Nothing here ties refBSC to isRef: setting a reference leaves the flag unchanged and setting
     * the flag leaves the reference unchanged.
     */
    public BSCInfo getRefBSC()
    {
        return (BSCInfo)get("refBSC");
    }
    public void setRefBSC(BSCInfo item)
    {
        put("refBSC", item);
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("8A82D972");
    }
}
