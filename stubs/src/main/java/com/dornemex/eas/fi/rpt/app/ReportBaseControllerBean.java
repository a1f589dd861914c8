// Stand-in for the platform's com.dornemex.eas.fi.rpt.app.ReportBaseControllerBean.
package com.dornemex.eas.fi.rpt.app;

/** Server side of report bills: the generic bill save and submit. */
public abstract class ReportBaseControllerBean extends VirtualSheetParamControllerBean implements ReportBaseController
{
}
