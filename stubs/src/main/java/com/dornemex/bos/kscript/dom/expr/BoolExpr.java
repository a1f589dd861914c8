// Stand-in for the platform's com.dornemex.bos.kscript.dom.expr.BoolExpr.
package com.dornemex.bos.kscript.dom.expr;

/** true or false. */
public class BoolExpr extends CodeExpr
{
    public boolean value;
    public BoolExpr() { }
    public BoolExpr(boolean value) { this.value = value; }
    public Object eval(java.util.Map env) { return Boolean.valueOf(value); }
    public String toString() { return String.valueOf(value); }
}
