// Stand-in for the platform's com.dornemex.eas.basedata.org.CostCenterOrgUnitFactory.
package com.dornemex.eas.basedata.org;

public class CostCenterOrgUnitFactory
{
}
