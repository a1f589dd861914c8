// Stand-in for the platform's com.dornemex.eas.framework.report.app.CommRptBaseUIHandler.
package com.dornemex.eas.framework.report.app;

public class CommRptBaseUIHandler extends com.dornemex.eas.framework.app.CoreUIHandler
{
}
