// Stand-in for the platform's com.dornemex.eas.fi.rpt.util.ReportVariables.
package com.dornemex.eas.fi.rpt.util;

public class ReportVariables implements java.io.Serializable
{
    /** The report's variables, kept on the book as its "VARIABLES" user object. */
    public static ReportVariables loadFromBook(com.dornemex.bos.ctrl.excel.model.struct.Book book)
    {
        Object o = book == null ? null : book.getUserObject("VARIABLES");
        return o instanceof ReportVariables ? (ReportVariables) o : null;
    }
    private final java.util.List<Object> vars = new java.util.ArrayList<Object>();
    public java.util.List<Object> getVariables() { return vars; }
    public void add(Object var) { vars.add(var); }
    /** Adds the other's variables; with replace, a variable already here is taken again. */
    public void addAll(ReportVariables other, boolean replace) { for (Object v : other.vars) if (replace || !vars.contains(v)) vars.add(v); }
}
