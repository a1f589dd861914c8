/*
 * Marker interface that adds nothing to CommRptBaseController; the controller beans implement it.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.rpt.app;

import com.dornemex.eas.framework.report.app.CommRptBaseController;

public abstract interface DataFetchAnalysisFacadeController extends CommRptBaseController
{
}
