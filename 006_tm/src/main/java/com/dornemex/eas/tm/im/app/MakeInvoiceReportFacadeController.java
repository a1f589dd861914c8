/*
 * Report facade contract that declares nothing beyond CommRptBaseController.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.eas.framework.report.app.CommRptBaseController;

public interface MakeInvoiceReportFacadeController extends CommRptBaseController
{
}
