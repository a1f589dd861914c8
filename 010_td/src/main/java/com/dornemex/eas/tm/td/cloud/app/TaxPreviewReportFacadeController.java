/*
 * Remote contract for the tax preview report; it adds nothing to the base.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.eas.framework.report.app.CommRptBaseController;

public interface TaxPreviewReportFacadeController extends CommRptBaseController
{
}
