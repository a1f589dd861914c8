// Stand-in for the platform's com.dornemex.eas.fi.rpt.excelformula.expr.BoolExpr.
package com.dornemex.eas.fi.rpt.excelformula.expr;

/** A boolean constant. */
public class BoolExpr extends Expression
{
    public boolean value;
    public BoolExpr(boolean value) { this.value = value; }
    public String toString() { return value ? "TRUE" : "FALSE"; }
}
