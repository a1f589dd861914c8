// Stand-in for the platform's com.dornemex.bos.kscript.dom.expr.LongExpr.
package com.dornemex.bos.kscript.dom.expr;

/** A long whole-number literal. */
public class LongExpr extends CodeExpr
{
    public long value;
    public LongExpr() { }
    public LongExpr(long value) { this.value = value; }
    public Object eval(java.util.Map env) { return new java.math.BigDecimal(value); }
    public String toString() { return String.valueOf(value); }
}
