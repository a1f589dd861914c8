// Stand-in for the platform's com.dornemex.eas.fi.rpt.ReportBase.
package com.dornemex.eas.fi.rpt;

/** A report bill (a filled book for an organisation and period). */
public abstract class ReportBase extends VirtualSheetParam implements IReportBase
{
    public ReportBase() { super(); }
    public ReportBase(com.dornemex.bos.Context ctx) { super(ctx); }
}
