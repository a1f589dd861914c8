// Stand-in for the platform's com.dornemex.bos.kscript.dom.expr.StringExpr.
package com.dornemex.bos.kscript.dom.expr;

/** A text literal. */
public class StringExpr extends CodeExpr
{
    public String value;
    public StringExpr() { }
    public StringExpr(String value) { this.value = value; }
    public Object eval(java.util.Map env) { return value; }
    public String toString() { return "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\""; }
}
