// Stand-in for the platform's com.dornemex.eas.basedata.org.TransportOrgUnitInfo: an organisation unit.
package com.dornemex.eas.basedata.org;

public class TransportOrgUnitInfo extends OrgUnitInfo
{
    public TransportOrgUnitInfo() { super(); }
    public com.dornemex.bos.util.BOSObjectType getBOSType() { return new com.dornemex.bos.util.BOSObjectType("F1A0C108"); }
}
