// Stand-in for the platform's com.dornemex.eas.basedata.org.OrgUnitRelationInfo.
package com.dornemex.eas.basedata.org;

/** A delegation between two units (from a unit to the unit acting for it), of a relation type. */
public class OrgUnitRelationInfo extends com.dornemex.eas.framework.CoreBaseInfo
{
    public OrgUnitInfo getFromUnit() { return (OrgUnitInfo) get("fromUnit"); }
    public void setFromUnit(OrgUnitInfo item) { put("fromUnit", item); }
    public OrgUnitInfo getToUnit() { return (OrgUnitInfo) get("toUnit"); }
    public void setToUnit(OrgUnitInfo item) { put("toUnit", item); }
    public com.dornemex.eas.framework.CoreBaseInfo getTypeRelation() { return (com.dornemex.eas.framework.CoreBaseInfo) get("typeRelation"); }
    public void setTypeRelation(com.dornemex.eas.framework.CoreBaseInfo item) { put("typeRelation", item); }
    public com.dornemex.bos.util.BOSObjectType getBOSType() { return new com.dornemex.bos.util.BOSObjectType("F1A0C1B2"); }
}
