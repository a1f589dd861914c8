// Stand-in for the platform's com.dornemex.eas.fi.rpt.IReportType.
package com.dornemex.eas.fi.rpt;

/** The tree of report types. */
public interface IReportType extends com.dornemex.eas.framework.ITreeBase
{
}
