// Stand-in for the platform's com.dornemex.bos.kscript.dom.stmt.ReturnStmt.
package com.dornemex.bos.kscript.dom.stmt;

/** return [expr]. */
public class ReturnStmt extends CodeStmt
{
    public com.dornemex.bos.kscript.dom.expr.CodeExpr expr;
    public ReturnStmt() { }
    public ReturnStmt(com.dornemex.bos.kscript.dom.expr.CodeExpr expr) { this.expr = expr; }
    public Object exec(java.util.Map env) throws com.dornemex.bos.kscript.runtime.InterpreterException
    {
        throw new Return(expr == null ? null : expr.eval(env));
    }
    public String toString() { return expr == null ? "return;" : "return " + expr + ";"; }
}
