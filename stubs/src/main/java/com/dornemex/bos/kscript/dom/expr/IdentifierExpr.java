// Stand-in for the platform's com.dornemex.bos.kscript.dom.expr.IdentifierExpr.
package com.dornemex.bos.kscript.dom.expr;

/** A variable name; its value is read from the script's named values. */
public class IdentifierExpr extends CodeExpr
{
    public String name;
    public IdentifierExpr() { }
    public IdentifierExpr(String name) { this.name = name; }
    public Object eval(java.util.Map env) { return env == null ? null : env.get(name); }
    public String toString() { return name; }
}
