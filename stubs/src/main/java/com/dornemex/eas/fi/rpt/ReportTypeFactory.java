// Stand-in for the platform's com.dornemex.eas.fi.rpt.ReportTypeFactory.
package com.dornemex.eas.fi.rpt;

public class ReportTypeFactory
{
    public static IReportType getRemoteInstance() throws com.dornemex.bos.BOSException { return (IReportType) com.dornemex.bos.BOSObjectFactory.createRemoteBOSObject(new com.dornemex.bos.util.BOSObjectType("8A5C4E3B"), IReportType.class); }
}
