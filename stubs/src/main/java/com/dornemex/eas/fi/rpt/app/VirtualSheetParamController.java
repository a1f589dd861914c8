// Stand-in for the platform's com.dornemex.eas.fi.rpt.app.VirtualSheetParamController.
package com.dornemex.eas.fi.rpt.app;

public interface VirtualSheetParamController extends com.dornemex.eas.framework.app.CoreBillBaseController
{
}
