// Stand-in for the platform's com.dornemex.bos.kscript.dom.stmt.BlockStmt.
package com.dornemex.bos.kscript.dom.stmt;

/** { statements }. */
public class BlockStmt extends CodeStmt
{
    public java.util.List stmtList = new java.util.ArrayList();
    public Object exec(java.util.Map env) throws com.dornemex.bos.kscript.runtime.InterpreterException { return execList(stmtList, env); }
    public String toString() { return block(stmtList); }
}
