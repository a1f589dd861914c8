// Stand-in for the platform's com.dornemex.eas.fi.newrpt.formula.ICalculateContextProvider.
package com.dornemex.eas.fi.newrpt.formula;

/** What a book's formulas are calculated with: the server context, the report properties and variables. */
public interface ICalculateContextProvider
{
    com.dornemex.bos.Context getServerContext();
    IReportPropertyAdapter getReportAdapter();
    com.dornemex.eas.fi.rpt.util.ReportVariables getReportVariables();
    com.dornemex.bos.ctrl.excel.model.expr.IErrorProvider getErrorProvider();
    com.dornemex.bos.ctrl.excel.model.expr.IErrorResultProvider getErrorResultProvider();
}
