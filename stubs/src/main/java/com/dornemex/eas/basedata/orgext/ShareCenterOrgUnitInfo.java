// Stand-in for the platform's com.dornemex.eas.basedata.orgext.ShareCenterOrgUnitInfo.
package com.dornemex.eas.basedata.orgext;

public class ShareCenterOrgUnitInfo extends com.dornemex.eas.basedata.org.OrgUnitInfo
{
    public ShareCenterOrgUnitInfo() { super(); }
    public com.dornemex.bos.util.BOSObjectType getBOSType() { return new com.dornemex.bos.util.BOSObjectType("F1A0C1A1"); }
}
