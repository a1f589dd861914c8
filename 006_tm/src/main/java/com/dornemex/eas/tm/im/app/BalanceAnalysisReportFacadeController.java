/*
 * Report controller interface adding no members to the common report base.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.eas.framework.report.app.CommRptBaseController;

public interface BalanceAnalysisReportFacadeController extends CommRptBaseController
{

}
