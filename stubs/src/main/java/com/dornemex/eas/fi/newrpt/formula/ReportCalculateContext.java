// Stand-in for the platform's com.dornemex.eas.fi.newrpt.formula.ReportCalculateContext.
package com.dornemex.eas.fi.newrpt.formula;

/** A calculation context holding its parts. */
public class ReportCalculateContext implements ICalculateContextProvider
{
    private com.dornemex.bos.Context ctx;
    private IReportPropertyAdapter reportAdapter;
    private com.dornemex.eas.fi.rpt.util.ReportVariables variables;
    private com.dornemex.bos.ctrl.excel.model.expr.IErrorProvider errorProvider;
    private com.dornemex.bos.ctrl.excel.model.expr.IErrorResultProvider errorResultProvider;
    public ReportCalculateContext(com.dornemex.bos.Context ctx) { this.ctx = ctx; }
    public ReportCalculateContext(com.dornemex.bos.Context ctx, IReportPropertyAdapter adapter, com.dornemex.eas.fi.rpt.util.ReportVariables variables,
            com.dornemex.bos.ctrl.excel.model.expr.IErrorProvider errorProvider, com.dornemex.bos.ctrl.excel.model.expr.IErrorResultProvider errorResultProvider)
    { this.ctx = ctx; this.reportAdapter = adapter; this.variables = variables; this.errorProvider = errorProvider; this.errorResultProvider = errorResultProvider; }
    public com.dornemex.bos.Context getServerContext() { return ctx; }
    public IReportPropertyAdapter getReportAdapter() { return reportAdapter; }
    public void setReportAdapter(IReportPropertyAdapter a) { reportAdapter = a; }
    public com.dornemex.eas.fi.rpt.util.ReportVariables getReportVariables() { return variables; }
    public void setReportVariables(com.dornemex.eas.fi.rpt.util.ReportVariables v) { variables = v; }
    public com.dornemex.bos.ctrl.excel.model.expr.IErrorProvider getErrorProvider() { return errorProvider; }
    public com.dornemex.bos.ctrl.excel.model.expr.IErrorResultProvider getErrorResultProvider() { return errorResultProvider; }
}
