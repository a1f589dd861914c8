// Stand-in for the platform's com.dornemex.eas.dynbusiness.util.ExpressionParser.
package com.dornemex.eas.dynbusiness.util;

/** Reads arithmetic expressions: checks them and lists the variable names they use. */
public class ExpressionParser
{
    private static final ExpressionParser INSTANCE = new ExpressionParser();
    public static ExpressionParser getInstance() { return INSTANCE; }

    /** True when the text parses as one script expression (an assignment "a=b*c" included). */
    public boolean isExpression(String expr)
    {
        try {
            com.dornemex.bos.kscript.parser.KScriptParser p = new com.dornemex.bos.kscript.parser.KScriptParser(expr);
            p.parse();
            return p.stmtList.size() == 1 && p.stmtList.get(0) instanceof com.dornemex.bos.kscript.dom.stmt.ExprStmt;
        } catch (com.dornemex.bos.kscript.ParserException e) {
            return false;
        }
    }

    /** The distinct variable names of the expression (a.b paths whole), in order of appearance; null when it does not parse. */
    public String[] splitVariables(String expr)
    {
        java.util.LinkedHashSet<String> names = new java.util.LinkedHashSet<String>();
        try {
            com.dornemex.bos.kscript.parser.Lexer lx = new com.dornemex.bos.kscript.parser.Lexer(expr);
            StringBuilder path = null;
            boolean afterDot = false;
            for (com.dornemex.bos.kscript.parser.Token t = lx.next(); ; t = lx.next()) {
                if (t.type == com.dornemex.bos.kscript.parser.Token.IDENTIFIER && (path == null || afterDot) && !"null".equals(t.value)) {
                    if (path == null) path = new StringBuilder(t.value); else path.append('.').append(t.value);
                    afterDot = false;
                    continue;
                }
                if (path != null && !afterDot && ".".equals(t.value) && t.type == com.dornemex.bos.kscript.parser.Token.SEPARATOR) { afterDot = true; continue; }
                if (path != null && !"(".equals(t.value)) names.add(path.toString());
                path = null;
                afterDot = false;
                if (t.type == com.dornemex.bos.kscript.parser.Token.EOF) break;
            }
        } catch (com.dornemex.bos.kscript.ParserException e) {
            return null;
        }
        return names.toArray(new String[names.size()]);
    }
}
