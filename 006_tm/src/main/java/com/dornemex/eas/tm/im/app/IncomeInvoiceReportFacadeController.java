/*
 * Report facade contract that adds nothing to the common report controller.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.eas.framework.report.app.CommRptBaseController;

public interface IncomeInvoiceReportFacadeController extends CommRptBaseController
{
}
