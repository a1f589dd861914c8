// Stand-in for the platform's com.dornemex.eas.basedata.org.FullOrgUnitInfo: an organisation unit.
package com.dornemex.eas.basedata.org;

public class FullOrgUnitInfo extends OrgUnitInfo
{
    public FullOrgUnitInfo() { super(); }
    public com.dornemex.bos.util.BOSObjectType getBOSType() { return new com.dornemex.bos.util.BOSObjectType("F1A0C103"); }
}
