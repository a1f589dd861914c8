// Stand-in for the platform's com.dornemex.eas.basedata.org.CostCenterOrgUnitCollection.
package com.dornemex.eas.basedata.org;

public class CostCenterOrgUnitCollection extends com.dornemex.eas.framework.CoreBaseCollection
{
    public CostCenterOrgUnitCollection() { super(); }
    public boolean add(CostCenterOrgUnitInfo item) { return addObject(item); }
    public CostCenterOrgUnitInfo get(int index) { return (CostCenterOrgUnitInfo) getObject(index); }
}
