// Stand-in for the platform's com.dornemex.eas.basedata.org.CostCenterOrgUnitCollection.
package com.dornemex.eas.basedata.org;

public class CostCenterOrgUnitCollection extends com.dornemex.bos.dao.AbstractObjectCollection
{
    public CostCenterOrgUnitCollection() { super(CostCenterOrgUnitInfo.class); }
    public boolean add(CostCenterOrgUnitInfo item) { return addObject(item); }
    public CostCenterOrgUnitInfo get(int index) { return (CostCenterOrgUnitInfo) getObject(index); }
}
