// Stand-in for the platform's com.dornemex.eas.fi.newrpt.app.designer.ReportDesignerUIHandler.
package com.dornemex.eas.fi.newrpt.app.designer;

public class ReportDesignerUIHandler extends com.dornemex.eas.framework.app.CoreUIHandler
{
}
