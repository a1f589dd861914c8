// Stand-in for the platform's com.dornemex.bos.metadata.bot.runtime.BotUtil.
package com.dornemex.bos.metadata.bot.runtime;

/** Helpers of conversion-rule (BOT) formulas. */
public class BotUtil
{
    /**
     * Adds to idents the names and property paths the expression reads (e.g. "_Src.customer.name"),
     * each once, in order; method names and the targets of assignments are left out.
     */
    public static void computeIdent(String expression, java.util.List<String> idents) throws com.dornemex.bos.kscript.KScriptException
    {
        com.dornemex.bos.kscript.parser.KScriptParser p = new com.dornemex.bos.kscript.parser.KScriptParser(expression);
        p.parse();
        for (Object s : p.stmtList) stmt(s, idents);
    }
    private static void stmts(java.util.List l, java.util.List<String> out) { if (l != null) for (Object s : l) stmt(s, out); }
    private static void stmt(Object s, java.util.List<String> out)
    {
        if (s instanceof com.dornemex.bos.kscript.dom.stmt.ExprStmt) expr(((com.dornemex.bos.kscript.dom.stmt.ExprStmt) s).expr, out);
        else if (s instanceof com.dornemex.bos.kscript.dom.stmt.ReturnStmt) expr(((com.dornemex.bos.kscript.dom.stmt.ReturnStmt) s).expr, out);
        else if (s instanceof com.dornemex.bos.kscript.dom.stmt.VarDeclStmt) expr(((com.dornemex.bos.kscript.dom.stmt.VarDeclStmt) s).initExpr, out);
        else if (s instanceof com.dornemex.bos.kscript.dom.stmt.BlockStmt) stmts(((com.dornemex.bos.kscript.dom.stmt.BlockStmt) s).stmtList, out);
        else if (s instanceof com.dornemex.bos.kscript.dom.stmt.IfStmt) {
            com.dornemex.bos.kscript.dom.stmt.IfStmt i = (com.dornemex.bos.kscript.dom.stmt.IfStmt) s;
            expr(i.testExpr, out);
            stmts(i.trueStmtList, out);
            for (Object o : i.elseIfList) { expr(((com.dornemex.bos.kscript.dom.stmt.ElseIfItem) o).testExpr, out); stmts(((com.dornemex.bos.kscript.dom.stmt.ElseIfItem) o).stmtList, out); }
            stmts(i.elseStmtList, out);
        }
    }
    private static void expr(com.dornemex.bos.kscript.dom.expr.CodeExpr e, java.util.List<String> out)
    {
        if (e instanceof com.dornemex.bos.kscript.dom.expr.IdentifierExpr || e instanceof com.dornemex.bos.kscript.dom.expr.PropertyExpr) {
            String path = path(e);
            if (path != null) { if (!out.contains(path)) out.add(path); return; }
        }
        if (e instanceof com.dornemex.bos.kscript.dom.expr.PropertyExpr) expr(((com.dornemex.bos.kscript.dom.expr.PropertyExpr) e).target, out);
        else if (e instanceof com.dornemex.bos.kscript.dom.expr.BinaryOpExpr) {
            com.dornemex.bos.kscript.dom.expr.BinaryOpExpr b = (com.dornemex.bos.kscript.dom.expr.BinaryOpExpr) e;
            if (b.operator != com.dornemex.bos.kscript.dom.expr.BinaryOpExpr.ASSIGN) expr(b.left, out);
            expr(b.right, out);
        } else if (e instanceof com.dornemex.bos.kscript.dom.expr.UnaryOpExpr) expr(((com.dornemex.bos.kscript.dom.expr.UnaryOpExpr) e).expr, out);
        else if (e instanceof com.dornemex.bos.kscript.dom.expr.MethodInvokeExpr) {
            com.dornemex.bos.kscript.dom.expr.MethodInvokeExpr m = (com.dornemex.bos.kscript.dom.expr.MethodInvokeExpr) e;
            if (m.target != null) expr(m.target, out);
            for (Object a : m.paramList) expr((com.dornemex.bos.kscript.dom.expr.CodeExpr) a, out);
        }
    }
    /** a.b.c for a name followed by properties; null for anything else. */
    private static String path(com.dornemex.bos.kscript.dom.expr.CodeExpr e)
    {
        if (e instanceof com.dornemex.bos.kscript.dom.expr.IdentifierExpr) return ((com.dornemex.bos.kscript.dom.expr.IdentifierExpr) e).name;
        if (e instanceof com.dornemex.bos.kscript.dom.expr.PropertyExpr) {
            String t = path(((com.dornemex.bos.kscript.dom.expr.PropertyExpr) e).target);
            return t == null ? null : t + "." + ((com.dornemex.bos.kscript.dom.expr.PropertyExpr) e).name;
        }
        return null;
    }
}
