// Stand-in for the platform's com.dornemex.bos.kscript.dom.expr.IntExpr.
package com.dornemex.bos.kscript.dom.expr;

/** A whole-number literal. */
public class IntExpr extends CodeExpr
{
    public int value;
    public IntExpr() { }
    public IntExpr(int value) { this.value = value; }
    public Object eval(java.util.Map env) { return new java.math.BigDecimal(value); }
    public String toString() { return String.valueOf(value); }
}
