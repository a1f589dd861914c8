// Stand-in for the platform's com.dornemex.eas.basedata.org.ICostCenterOrgUnit.
package com.dornemex.eas.basedata.org;

public class ICostCenterOrgUnit
{
}
