/*
 * Adds no members; all condition-screen behaviour comes from CommRptBaseConditionUIHandler.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.rpt.app;

import com.dornemex.eas.framework.report.app.CommRptBaseConditionUIHandler;

public abstract class AbstractDataFetchAnalysisConditionUIHandler extends CommRptBaseConditionUIHandler
{
}
