// Stand-in for the platform's com.dornemex.eas.basedata.org.CtrlUnitInfo: an organisation unit.
package com.dornemex.eas.basedata.org;

public class CtrlUnitInfo extends OrgUnitInfo
{
    public CtrlUnitInfo() { super(); }
    public com.dornemex.bos.util.BOSObjectType getBOSType() { return new com.dornemex.bos.util.BOSObjectType("F1A0C104"); }
}
