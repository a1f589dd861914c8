// Stand-in for the platform's com.dornemex.bos.kscript.dom.expr.DoubleExpr.
package com.dornemex.bos.kscript.dom.expr;

/** A decimal literal (evaluated exactly as written). */
public class DoubleExpr extends CodeExpr
{
    public double value;
    private String text;
    public DoubleExpr() { }
    public DoubleExpr(double value) { this.value = value; }
    public DoubleExpr(String text) { this.text = text; this.value = Double.parseDouble(text); }
    public Object eval(java.util.Map env) { return text != null ? new java.math.BigDecimal(text) : new java.math.BigDecimal(String.valueOf(value)); }
    public String toString() { return text != null ? text : String.valueOf(value); }
}
