// Stand-in for the platform's com.dornemex.eas.basedata.org.app.OrgStructureControllerBean.
package com.dornemex.eas.basedata.org.app;

/** Stores OrgStructure objects with the generic TreeBase controller. */
public class OrgStructureControllerBean extends com.dornemex.eas.framework.app.TreeBaseControllerBean
{
    protected com.dornemex.bos.util.BOSObjectType getBOSType() { return new com.dornemex.bos.util.BOSObjectType("F1A0C1B1"); }
}
