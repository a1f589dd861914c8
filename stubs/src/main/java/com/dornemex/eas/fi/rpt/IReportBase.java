// Stand-in for the platform's com.dornemex.eas.fi.rpt.IReportBase.
package com.dornemex.eas.fi.rpt;

public interface IReportBase extends IVirtualSheetParam
{
}
