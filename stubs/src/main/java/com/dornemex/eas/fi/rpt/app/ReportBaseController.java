// Stand-in for the platform's com.dornemex.eas.fi.rpt.app.ReportBaseController.
package com.dornemex.eas.fi.rpt.app;

public interface ReportBaseController extends VirtualSheetParamController
{
}
