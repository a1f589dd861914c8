// Stand-in for the platform's com.dornemex.eas.fi.rpt.IReport.
package com.dornemex.eas.fi.rpt;

public interface IReport
{
    /** Calculates the formulas (texts such as "=1+2*3") with the context completed by the handler; one result each, in order. */
    com.dornemex.bos.ctrl.common.variant.Variant[] calcFormulas(java.util.Map context, java.util.List formulas, IContextHandler handler) throws com.dornemex.bos.BOSException;
    com.dornemex.bos.ctrl.common.variant.Variant[] calcFormulas(java.util.Map context, java.util.List formulas) throws com.dornemex.bos.BOSException;
    /** Calculates one formula for the report's company and period; null when it gives no number. */
    java.math.BigDecimal calcFomula(ReportInfo reportInfo, String formula) throws com.dornemex.bos.BOSException;
}
