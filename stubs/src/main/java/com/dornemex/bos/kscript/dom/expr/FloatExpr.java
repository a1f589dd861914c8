// Stand-in for the platform's com.dornemex.bos.kscript.dom.expr.FloatExpr.
package com.dornemex.bos.kscript.dom.expr;

/** A float literal. */
public class FloatExpr extends CodeExpr
{
    public float value;
    public FloatExpr() { }
    public FloatExpr(float value) { this.value = value; }
    public Object eval(java.util.Map env) { return new java.math.BigDecimal(String.valueOf(value)); }
    public String toString() { return value + "f"; }
}
