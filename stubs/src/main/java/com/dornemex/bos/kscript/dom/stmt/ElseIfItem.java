// Stand-in for the platform's com.dornemex.bos.kscript.dom.stmt.ElseIfItem.
package com.dornemex.bos.kscript.dom.stmt;

/** An "else if (testExpr) { stmtList }" branch of an if statement. */
public class ElseIfItem implements java.io.Serializable
{
    public com.dornemex.bos.kscript.dom.expr.CodeExpr testExpr;
    public java.util.List stmtList = new java.util.ArrayList();
    public String toString() { return "else if (" + testExpr + ") " + CodeStmt.block(stmtList); }
}
