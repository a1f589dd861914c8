// Stand-in for the platform's com.dornemex.eas.basedata.org.CostCenterOrgUnitInfo: an organisation unit.
package com.dornemex.eas.basedata.org;

public class CostCenterOrgUnitInfo extends OrgUnitInfo
{
    public CostCenterOrgUnitInfo() { super(); }
}
