// Stand-in for the platform's com.dornemex.bos.kscript.dom.expr.NullExpr.
package com.dornemex.bos.kscript.dom.expr;

/** null. */
public class NullExpr extends CodeExpr
{
    public Object eval(java.util.Map env) { return null; }
    public String toString() { return "null"; }
}
