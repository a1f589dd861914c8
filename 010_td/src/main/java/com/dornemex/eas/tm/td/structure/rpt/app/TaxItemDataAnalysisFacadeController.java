/*
 * Declares the report facade contract with no members beyond the base controller.
 */
package com.dornemex.eas.tm.td.structure.rpt.app;

public interface TaxItemDataAnalysisFacadeController extends com.dornemex.eas.framework.report.app.CommRptBaseController
{
}
