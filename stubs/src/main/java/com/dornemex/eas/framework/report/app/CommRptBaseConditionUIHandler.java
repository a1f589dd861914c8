// Stand-in for the platform's com.dornemex.eas.framework.report.app.CommRptBaseConditionUIHandler.
package com.dornemex.eas.framework.report.app;

public class CommRptBaseConditionUIHandler extends com.dornemex.eas.framework.app.CoreUIHandler
{
}
