// Stand-in for the platform's com.dornemex.eas.basedata.org.app.OrgUnitRelationControllerBean.
package com.dornemex.eas.basedata.org.app;

/** Stores OrgUnitRelation objects with the generic CoreBase controller. */
public class OrgUnitRelationControllerBean extends com.dornemex.eas.framework.app.CoreBaseControllerBean
{
    protected com.dornemex.bos.util.BOSObjectType getBOSType() { return new com.dornemex.bos.util.BOSObjectType("F1A0C1B2"); }
}
