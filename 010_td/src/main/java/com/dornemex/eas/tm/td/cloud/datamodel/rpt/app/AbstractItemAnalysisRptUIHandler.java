/*
 * Adds no members; all report-screen behaviour comes from CommRptBaseUIHandler.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.rpt.app;

import com.dornemex.eas.framework.report.app.CommRptBaseUIHandler;

public abstract class AbstractItemAnalysisRptUIHandler extends CommRptBaseUIHandler
{
}
