// Stand-in for the platform's com.dornemex.eas.fi.rpt.excelformula.expr.NumberExpr.
package com.dornemex.eas.fi.rpt.excelformula.expr;

/** A number constant. */
public class NumberExpr extends Expression
{
    public java.math.BigDecimal value;
    public NumberExpr(java.math.BigDecimal value) { this.value = value; }
    public NumberExpr(double value) { this.value = java.math.BigDecimal.valueOf(value); }
    public String toString() { return value == null ? "0" : value.toPlainString(); }
}
