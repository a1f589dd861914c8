// Stand-in for the platform's com.dornemex.bos.ctrl.excel.model.struct.Parameter.
package com.dornemex.bos.ctrl.excel.model.struct;

/** One call of a spreadsheet function: its arguments and where its result goes. */
public class Parameter implements java.io.Serializable
{
    private Object[] args;
    private transient com.dornemex.eas.fi.rpt.IBackfillHandler backFiller;
    public Parameter() { this(new Object[0]); }
    public Parameter(Object[] args) { this.args = args; }
    public Object[] getArgs() { return args; }
    public void setArgs(Object[] args) { this.args = args; }
    private Object value;
    /** The function's result for this call (written back to the calling cell by the back filler, if any). */
    public Object getValue() { return value; }
    public void setValue(Object value) { this.value = value; }
    public com.dornemex.eas.fi.rpt.IBackfillHandler getBackFiller() { return backFiller; }
    public void setBackFiller(com.dornemex.eas.fi.rpt.IBackfillHandler backFiller) { this.backFiller = backFiller; }
}
