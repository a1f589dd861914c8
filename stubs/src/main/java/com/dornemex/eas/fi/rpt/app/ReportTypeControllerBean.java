// Stand-in for the platform's com.dornemex.eas.fi.rpt.app.ReportTypeControllerBean: generic CRUD of the report type tree.
package com.dornemex.eas.fi.rpt.app;

public class ReportTypeControllerBean extends com.dornemex.eas.framework.app.TreeBaseControllerBean
{
    protected com.dornemex.bos.util.BOSObjectType getBOSType() { return new com.dornemex.bos.util.BOSObjectType("8A5C4E3B"); }
}
