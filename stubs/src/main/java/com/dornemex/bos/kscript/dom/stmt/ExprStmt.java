// Stand-in for the platform's com.dornemex.bos.kscript.dom.stmt.ExprStmt.
package com.dornemex.bos.kscript.dom.stmt;

/** An expression used as a statement (an assignment, a call, or the script's value). */
public class ExprStmt extends CodeStmt
{
    public com.dornemex.bos.kscript.dom.expr.CodeExpr expr;
    public ExprStmt() { }
    public ExprStmt(com.dornemex.bos.kscript.dom.expr.CodeExpr expr) { this.expr = expr; }
    public Object exec(java.util.Map env) throws com.dornemex.bos.kscript.runtime.InterpreterException { return expr.eval(env); }
    public String toString() { return expr + ";"; }
}
