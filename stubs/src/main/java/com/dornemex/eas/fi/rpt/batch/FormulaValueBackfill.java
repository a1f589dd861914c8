// Stand-in for the platform's com.dornemex.eas.fi.rpt.batch.FormulaValueBackfill.
package com.dornemex.eas.fi.rpt.batch;

/** Keeps the value (or exception) a batch calculator gives back for one formula call. */
public class FormulaValueBackfill implements com.dornemex.eas.fi.rpt.IBackfillHandler
{
    private final com.dornemex.bos.ctrl.excel.model.struct.Parameter param;
    private Object value;
    private Exception exception;
    public FormulaValueBackfill(com.dornemex.bos.ctrl.excel.model.struct.Parameter param) { this.param = param; }
    public com.dornemex.bos.ctrl.excel.model.struct.Parameter getParameter() { return param; }
    /** Keeps the value and fills it into the formula call it answers. */
    public void setValue(Object value) { this.value = value; this.exception = null; if (param != null) param.setValue(value); }
    public void setException(Exception e) { this.exception = e; }
    public Object getValue() { return value; }
    public Exception getException() { return exception; }
    /** Sets the exception on the parameter's back-filler. */
    public static void setException(com.dornemex.bos.ctrl.excel.model.struct.Parameter param, Exception e) { if (param != null && param.getBackFiller() != null) param.getBackFiller().setException(e); }
}
