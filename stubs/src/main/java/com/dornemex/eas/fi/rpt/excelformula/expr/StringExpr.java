// Stand-in for the platform's com.dornemex.eas.fi.rpt.excelformula.expr.StringExpr.
package com.dornemex.eas.fi.rpt.excelformula.expr;

/** A text constant; toString quotes it. */
public class StringExpr extends Expression
{
    public String value;
    public StringExpr(String value) { this.value = value; }
    public String toString() { return "\"" + (value == null ? "" : value.replace("\"", "\"\"")) + "\""; }
}
