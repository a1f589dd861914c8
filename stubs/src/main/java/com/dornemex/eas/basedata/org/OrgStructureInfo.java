// Stand-in for the platform's com.dornemex.eas.basedata.org.OrgStructureInfo.
package com.dornemex.eas.basedata.org;

/** A unit's place in an organisation tree (long number and level of the unit there). */
public class OrgStructureInfo extends com.dornemex.eas.framework.TreeBaseInfo
{
    public OrgUnitInfo getUnit() { return (OrgUnitInfo) get("unit"); }
    public void setUnit(OrgUnitInfo item) { put("unit", item); }
    public com.dornemex.bos.util.BOSObjectType getBOSType() { return new com.dornemex.bos.util.BOSObjectType("F1A0C1B1"); }
}
