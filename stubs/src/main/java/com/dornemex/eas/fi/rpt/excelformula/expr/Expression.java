// Stand-in for the platform's com.dornemex.eas.fi.rpt.excelformula.expr.Expression.
package com.dornemex.eas.fi.rpt.excelformula.expr;

/** A node of a parsed spreadsheet formula; toString gives the formula text back. */
public abstract class Expression implements java.io.Serializable
{
    /** Appends the formula text of this node. */
    public void output(StringBuffer buffer) { buffer.append(toString()); }
}
