// Stand-in for the platform's com.dornemex.eas.basedata.org.app.OrgTreeControllerBean: generic CRUD of an organisation tree.
package com.dornemex.eas.basedata.org.app;

public class OrgTreeControllerBean extends com.dornemex.eas.framework.app.DataBaseControllerBean
{
    protected com.dornemex.bos.util.BOSObjectType getBOSType() { return new com.dornemex.bos.util.BOSObjectType("F1A0C1A0"); }
}
