/*
 * Data object for a CSF record that refers to a BSC, may have a CSF parent, and holds a company
 * org unit, all kept in the inherited field map.
 */
package com.dornemex.eas.sem.mp;

import java.io.Serializable;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.framework.DataBaseInfo;

public class AbstractCSFInfo extends DataBaseInfo implements Serializable
{
    public AbstractCSFInfo()
    {
        this("id");
    }
    protected AbstractCSFInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * The map key is "BSC" in upper case, so generic code that reads this field by name must use
     * that exact spelling.
     */
    public BSCInfo getBSC()
    {
        return (BSCInfo)get("BSC");
    }
    public void setBSC(BSCInfo item)
    {
        put("BSC", item);
    }
    public CSFInfo getParent()
    {
        return (CSFInfo)get("parent");
    }
    public void setParent(CSFInfo item)
    {
        put("parent", item);
    }
    /**
     * The key here is "partFi" with a lowercase i, unlike "partFI" on the BSC and KPI objects.
     */
    public CompanyOrgUnitInfo getPartFi()
    {
        return (CompanyOrgUnitInfo)get("partFi");
    }
    public void setPartFi(CompanyOrgUnitInfo item)
    {
        put("partFi", item);
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("8A82DD36");
    }
}
