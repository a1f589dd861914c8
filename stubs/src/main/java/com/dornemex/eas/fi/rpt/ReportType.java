// Stand-in for the platform's com.dornemex.eas.fi.rpt.ReportType.
package com.dornemex.eas.fi.rpt;

/** The report type tree through its controller bean. */
public class ReportType extends com.dornemex.eas.framework.TreeBase implements IReportType
{
    public ReportType() { super(); }
    public ReportType(com.dornemex.bos.Context ctx) { super(ctx); }
    public com.dornemex.bos.util.BOSObjectType getType() { return new com.dornemex.bos.util.BOSObjectType("8A5C4E3B"); }
}
