// Stand-in for the platform's com.dornemex.bos.kscript.dom.stmt.IfStmt.
package com.dornemex.bos.kscript.dom.stmt;

/** if (testExpr) { trueStmtList } [else if … (elseIfList)] [else { elseStmtList }]. */
public class IfStmt extends CodeStmt
{
    public com.dornemex.bos.kscript.dom.expr.CodeExpr testExpr;
    public java.util.List trueStmtList = new java.util.ArrayList();
    /** The ElseIfItem branches, in order. */
    public java.util.List elseIfList = new java.util.ArrayList();
    public java.util.List elseStmtList = new java.util.ArrayList();
    public Object exec(java.util.Map env) throws com.dornemex.bos.kscript.runtime.InterpreterException
    {
        if (com.dornemex.bos.kscript.dom.expr.CodeExpr.truth(testExpr.eval(env))) return execList(trueStmtList, env);
        for (Object o : elseIfList) {
            ElseIfItem item = (ElseIfItem) o;
            if (com.dornemex.bos.kscript.dom.expr.CodeExpr.truth(item.testExpr.eval(env))) return execList(item.stmtList, env);
        }
        return execList(elseStmtList, env);
    }
    public String toString()
    {
        StringBuilder b = new StringBuilder("if (").append(testExpr).append(") ").append(block(trueStmtList));
        for (Object o : elseIfList) b.append(' ').append(o);
        if (!elseStmtList.isEmpty()) b.append(" else ").append(block(elseStmtList));
        return b.toString();
    }
}
