// Stand-in for the platform's com.dornemex.bos.kscript.dom.stmt.VarDeclStmt.
package com.dornemex.bos.kscript.dom.stmt;

/** var name [= initExpr]: declares a variable of the script. */
public class VarDeclStmt extends CodeStmt
{
    public String name;
    public com.dornemex.bos.kscript.dom.expr.CodeExpr initExpr;
    public VarDeclStmt() { }
    public VarDeclStmt(String name, com.dornemex.bos.kscript.dom.expr.CodeExpr initExpr) { this.name = name; this.initExpr = initExpr; }
    public Object exec(java.util.Map env) throws com.dornemex.bos.kscript.runtime.InterpreterException
    {
        Object v = initExpr == null ? null : initExpr.eval(env);
        env.put(name, v);
        return null;
    }
    public String toString() { return "var " + name + (initExpr == null ? "" : " = " + initExpr) + ";"; }
}
