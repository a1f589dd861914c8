// Stand-in for the platform's com.dornemex.bos.kscript.parser.KScriptParser.
package com.dornemex.bos.kscript.parser;

import com.dornemex.bos.kscript.ParserException;
import com.dornemex.bos.kscript.dom.expr.*;
import com.dornemex.bos.kscript.dom.stmt.*;

/**
 * Parses a script into its statements (stmtList): var declarations, if / else if / else,
 * return, { blocks } and expression statements, separated by ';' (which may be left out at the end
 * of a statement). Expressions: literals (whole and decimal numbers, "text" or 'text', true,
 * false, null), names, a.b properties, f(x) and a.m(x) calls, unary ! not - +, and the binary
 * operators (lowest first) = ; || or ; && and ; == != <> ; < > <= >= ; + - ; * / % — see BinaryOpExpr.
 */
public class KScriptParser
{
    private final String script;
    /** The statements of the script (CodeStmt), filled by parse(). */
    public java.util.List stmtList = new java.util.ArrayList();
    private java.util.List<Token> tokens;
    private int pos;

    public KScriptParser() { this(""); }
    public KScriptParser(String script) { this.script = script == null ? "" : script; }
    public String getScript() { return script; }

    public void parse() throws ParserException
    {
        tokens = new java.util.ArrayList<Token>();
        Lexer lexer = new Lexer(script);
        Token t;
        do { t = lexer.next(); tokens.add(t); } while (t.type != Token.EOF);
        pos = 0;
        java.util.List list = new java.util.ArrayList();
        while (peek().type != Token.EOF) {
            CodeStmt s = statement();
            if (s != null) list.add(s);
        }
        stmtList = list;
    }

    private Token peek() { return tokens.get(pos); }
    private Token next() { return tokens.get(pos < tokens.size() - 1 ? pos++ : pos); }
    private boolean is(String sep) { Token t = peek(); return t.type == Token.SEPARATOR && t.value.equals(sep); }
    private boolean isWord(String w) { Token t = peek(); return (t.type == Token.KEYWORD || t.type == Token.IDENTIFIER) && t.value.equalsIgnoreCase(w); }
    private ParserException error(String what)
    {
        Token t = peek();
        return new ParserException(what + " at token " + (pos + 1) + " ('" + (t.type == Token.EOF ? "end" : t.value) + "') in: " + script);
    }
    private void expect(String sep) throws ParserException
    {
        if (!is(sep)) throw error("'" + sep + "' expected");
        next();
    }

    private CodeStmt statement() throws ParserException
    {
        if (is(";")) { next(); return null; }
        CodeStmt s;
        if (is("{")) {
            next();
            BlockStmt b = new BlockStmt();
            b.stmtList = statementsUntilBrace();
            s = b;
        } else if (isWord("if") && peek().type == Token.KEYWORD) {
            next();
            IfStmt st = new IfStmt();
            st.testExpr = condition();
            st.trueStmtList = body();
            while (isWord("else")) {
                next();
                if (isWord("if")) {
                    next();
                    ElseIfItem item = new ElseIfItem();
                    item.testExpr = condition();
                    item.stmtList = body();
                    st.elseIfList.add(item);
                } else {
                    st.elseStmtList = body();
                    break;
                }
            }
            s = st;
        } else if (isWord("return") && peek().type == Token.KEYWORD) {
            next();
            CodeExpr e = is(";") || is("}") || peek().type == Token.EOF ? null : expression();
            s = new ReturnStmt(e);
            endOfStatement();
        } else if (isWord("var") && peek().type == Token.KEYWORD) {
            next();
            if (peek().type != Token.IDENTIFIER) throw error("Variable name expected");
            String name = next().value;
            CodeExpr init = null;
            if (is("=")) { next(); init = expression(); }
            s = new VarDeclStmt(name, init);
            endOfStatement();
        } else {
            s = new ExprStmt(expression());
            endOfStatement();
        }
        return s;
    }

    private void endOfStatement() { if (is(";")) next(); }

    private java.util.List statementsUntilBrace() throws ParserException
    {
        java.util.List list = new java.util.ArrayList();
        while (!is("}")) {
            if (peek().type == Token.EOF) throw error("'}' expected");
            CodeStmt s = statement();
            if (s != null) list.add(s);
        }
        next();
        return list;
    }

    private java.util.List body() throws ParserException
    {
        if (is("{")) { next(); return statementsUntilBrace(); }
        java.util.List list = new java.util.ArrayList();
        CodeStmt s = statement();
        if (s != null) list.add(s);
        return list;
    }

    private CodeExpr condition() throws ParserException
    {
        expect("(");
        CodeExpr e = expression();
        expect(")");
        return e;
    }

    public CodeExpr expression() throws ParserException { return assignment(); }

    private CodeExpr assignment() throws ParserException
    {
        CodeExpr l = binary(0);
        if (is("=")) {
            if (!(l instanceof IdentifierExpr) && !(l instanceof PropertyExpr)) throw error("Cannot assign to " + l);
            next();
            return new BinaryOpExpr(BinaryOpExpr.ASSIGN, l, assignment());
        }
        return l;
    }

    /** Binary operators by precedence level, lowest first. */
    private static final String[][] LEVELS = {
        { "||", "or" }, { "&&", "and" }, { "|" }, { "^" }, { "&" }, { "==", "!=", "<>" }, { "<", ">", "<=", ">=" }, { "+", "-" }, { "*", "/", "%" } };

    private CodeExpr binary(int level) throws ParserException
    {
        if (level == LEVELS.length) return unary();
        CodeExpr l = binary(level + 1);
        while (true) {
            Token t = peek();
            String op = null;
            if (t.type == Token.SEPARATOR || t.type == Token.KEYWORD)
                for (String o : LEVELS[level]) if (o.equalsIgnoreCase(t.value)) op = o;
            if (op == null) return l;
            next();
            l = new BinaryOpExpr(BinaryOpExpr.codeOf(op), l, binary(level + 1));
        }
    }

    private CodeExpr unary() throws ParserException
    {
        if (is("!") || (isWord("not") && peek().type == Token.KEYWORD)) { next(); return new UnaryOpExpr(UnaryOpExpr.NOT, unary()); }
        if (is("-")) {
            next();
            CodeExpr e = unary();
            if (e instanceof IntExpr) return new IntExpr(-((IntExpr) e).value);
            if (e instanceof LongExpr) return new LongExpr(-((LongExpr) e).value);
            if (e instanceof DoubleExpr) return new DoubleExpr("-" + e);
            return new UnaryOpExpr(UnaryOpExpr.NEG, e);
        }
        if (is("+")) { next(); return new UnaryOpExpr(UnaryOpExpr.POS, unary()); }
        return postfix(primary());
    }

    private CodeExpr postfix(CodeExpr e) throws ParserException
    {
        while (true) {
            if (is(".")) {
                next();
                Token n = next();
                if (n.type != Token.IDENTIFIER && n.type != Token.KEYWORD) throw error("Name expected after '.'");
                if (is("(")) e = new MethodInvokeExpr(e, n.value, arguments());
                else e = new PropertyExpr(e, n.value);
            } else if (is("(") && e instanceof IdentifierExpr) {
                e = new MethodInvokeExpr(null, ((IdentifierExpr) e).name, arguments());
            } else {
                return e;
            }
        }
    }

    private java.util.List arguments() throws ParserException
    {
        expect("(");
        java.util.List args = new java.util.ArrayList();
        if (is(")")) { next(); return args; }
        while (true) {
            args.add(expression());
            if (is(",")) { next(); continue; }
            expect(")");
            return args;
        }
    }

    private CodeExpr primary() throws ParserException
    {
        Token t = peek();
        switch (t.type) {
            case Token.INTEGER: {
                next();
                long v;
                try { v = Long.parseLong(t.value); } catch (NumberFormatException e) { return new DoubleExpr(t.value); }
                return v >= Integer.MIN_VALUE && v <= Integer.MAX_VALUE ? (CodeExpr) new IntExpr((int) v) : new LongExpr(v);
            }
            case Token.NUMBER: next(); return new DoubleExpr(t.value);
            case Token.STRING: next(); return new StringExpr(t.value);
            case Token.IDENTIFIER:
                next();
                if ("null".equals(t.value)) return new NullExpr();
                return new IdentifierExpr(t.value);
            case Token.KEYWORD:
                if (t.value.equalsIgnoreCase("true") || t.value.equalsIgnoreCase("false")) { next(); return new BoolExpr(t.value.equalsIgnoreCase("true")); }
                throw error("Unexpected keyword");
            case Token.SEPARATOR:
                if (is("(")) {
                    next();
                    CodeExpr e = expression();
                    expect(")");
                    return e;
                }
                throw error("Unexpected symbol");
            default:
                throw error("Unexpected end of script");
        }
    }
}
