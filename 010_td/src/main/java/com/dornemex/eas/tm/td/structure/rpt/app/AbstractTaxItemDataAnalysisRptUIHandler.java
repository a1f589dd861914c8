/*
 * Marks the base UI handler for the tax item data analysis report view.
 */
package com.dornemex.eas.tm.td.structure.rpt.app;

public abstract class AbstractTaxItemDataAnalysisRptUIHandler extends com.dornemex.eas.framework.report.app.CommRptBaseUIHandler
{
    public AbstractTaxItemDataAnalysisRptUIHandler()
    {
    }

}
