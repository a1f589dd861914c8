// Stand-in for the platform's com.dornemex.eas.basedata.org.OrgUnitRelation.
package com.dornemex.eas.basedata.org;

/** Unit delegations, stored through the generic controller (OrgUnitRelationControllerBean). */
public class OrgUnitRelation extends com.dornemex.eas.framework.CoreBase implements IOrgUnitRelation
{
    public OrgUnitRelation() { super(); registerInterface(IOrgUnitRelation.class, this); }
    public OrgUnitRelation(com.dornemex.bos.Context ctx) { super(ctx); registerInterface(IOrgUnitRelation.class, this); }
    public com.dornemex.bos.util.BOSObjectType getType() { return new com.dornemex.bos.util.BOSObjectType("F1A0C1B2"); }
}
