// Stand-in for the platform's com.dornemex.eas.fi.rpt.excelformula.expr.IntExpr.
package com.dornemex.eas.fi.rpt.excelformula.expr;

/** An integer constant. */
public class IntExpr extends Expression
{
    public int value;
    public IntExpr(int value) { this.value = value; }
    public String toString() { return String.valueOf(value); }
}
