// Stand-in for the platform's com.dornemex.eas.framework.report.app.CommRptBaseController.
package com.dornemex.eas.framework.report.app;

public interface CommRptBaseController extends com.dornemex.bos.framework.ejb.BizController
{
}
