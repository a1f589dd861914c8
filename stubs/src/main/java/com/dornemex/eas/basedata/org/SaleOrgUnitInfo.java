// Stand-in for the platform's com.dornemex.eas.basedata.org.SaleOrgUnitInfo: an organisation unit.
package com.dornemex.eas.basedata.org;

public class SaleOrgUnitInfo extends OrgUnitInfo
{
    public SaleOrgUnitInfo() { super(); }
    public com.dornemex.bos.util.BOSObjectType getBOSType() { return new com.dornemex.bos.util.BOSObjectType("F1A0C105"); }
}
