// Stand-in for the platform's com.dornemex.eas.basedata.org.CostCenterOrgUnitCollection.
package com.dornemex.eas.basedata.org;

public class CostCenterOrgUnitCollection
{
}
