// Stand-in for the platform's com.dornemex.eas.basedata.org.PurchaseOrgUnitInfo: an organisation unit.
package com.dornemex.eas.basedata.org;

public class PurchaseOrgUnitInfo extends OrgUnitInfo
{
    public PurchaseOrgUnitInfo() { super(); }
    public com.dornemex.bos.util.BOSObjectType getBOSType() { return new com.dornemex.bos.util.BOSObjectType("F1A0C106"); }
}
