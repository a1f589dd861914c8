/*
 * Marks the base condition-panel UI handler for the tax item data analysis report.
 */
package com.dornemex.eas.tm.td.structure.rpt.app;

public abstract class AbstractTaxItemDataAnalysisConditionUIHandler extends com.dornemex.eas.framework.report.app.CommRptBaseConditionUIHandler
{
    public AbstractTaxItemDataAnalysisConditionUIHandler()
    {
    }

}
