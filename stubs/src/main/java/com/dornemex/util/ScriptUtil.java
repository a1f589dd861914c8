// Stand-in for the platform's com.dornemex.util.ScriptUtil.
package com.dornemex.util;

public class ScriptUtil
{
    /**
     * Evaluates a script expression: numbers, + - * / and brackets, comparisons (&gt; &lt; &gt;= &lt;= == !=),
     * &amp;&amp; || ! and true/false. Gives a Boolean for comparisons and logic, else a BigDecimal; a
     * comparison with "null" (a missing value) is false.
     */
    public static Object evalExpr(String expr, Object scope)
    {
        Parser p = new Parser(expr);
        Object v = p.or();
        p.skip();
        if (p.pos != p.s.length()) throw new IllegalArgumentException("cannot evaluate: " + expr);
        return v;
    }

    private static final class Parser
    {
        final String s;
        int pos;
        Parser(String s) { this.s = s; }
        void skip() { while (pos < s.length() && Character.isWhitespace(s.charAt(pos))) pos++; }
        boolean eat(String t) { skip(); if (s.startsWith(t, pos)) { pos += t.length(); return true; } return false; }
        Object or() { Object v = and(); while (eat("||")) { Object r = and(); v = Boolean.valueOf(bool(v) || bool(r)); } return v; }
        Object and() { Object v = cmp(); while (eat("&&")) { Object r = cmp(); v = Boolean.valueOf(bool(v) && bool(r)); } return v; }
        Object cmp()
        {
            Object v = sum();
            for (String op : new String[]{">=", "<=", "==", "!=", ">", "<"}) {
                if (eat(op)) {
                    Object r = sum();
                    if (!(v instanceof java.math.BigDecimal) || !(r instanceof java.math.BigDecimal)) return Boolean.valueOf("!=".equals(op) && v != r);
                    int c = ((java.math.BigDecimal) v).compareTo((java.math.BigDecimal) r);
                    boolean b = op.equals(">=") ? c >= 0 : op.equals("<=") ? c <= 0 : op.equals("==") ? c == 0 : op.equals("!=") ? c != 0 : op.equals(">") ? c > 0 : c < 0;
                    return Boolean.valueOf(b);
                }
            }
            return v;
        }
        Object sum()
        {
            Object v = prod();
            while (true) {
                skip();
                if (pos < s.length() && (s.charAt(pos) == '+' || s.charAt(pos) == '-')) {
                    char op = s.charAt(pos++);
                    Object r = prod();
                    v = num(v) == null || num(r) == null ? null : op == '+' ? num(v).add(num(r)) : num(v).subtract(num(r));
                } else return v;
            }
        }
        Object prod()
        {
            Object v = unary();
            while (true) {
                skip();
                if (pos < s.length() && (s.charAt(pos) == '*' || s.charAt(pos) == '/')) {
                    char op = s.charAt(pos++);
                    Object r = unary();
                    v = num(v) == null || num(r) == null ? null : op == '*' ? num(v).multiply(num(r)) : num(v).divide(num(r), java.math.MathContext.DECIMAL64);
                } else return v;
            }
        }
        Object unary()
        {
            if (eat("!")) return Boolean.valueOf(!bool(unary()));
            if (eat("-")) { Object v = unary(); return num(v) == null ? null : num(v).negate(); }
            if (eat("+")) return unary();
            if (eat("(")) { Object v = or(); if (!eat(")")) throw new IllegalArgumentException("missing ')' in " + s); return v; }
            if (eat("true")) return Boolean.TRUE;
            if (eat("false")) return Boolean.FALSE;
            if (eat("null")) return null;
            skip();
            int start = pos;
            while (pos < s.length() && (Character.isDigit(s.charAt(pos)) || s.charAt(pos) == '.')) pos++;
            if (start == pos) throw new IllegalArgumentException("cannot evaluate: " + s);
            return new java.math.BigDecimal(s.substring(start, pos));
        }
        static boolean bool(Object v) { return v instanceof Boolean && ((Boolean) v).booleanValue(); }
        static java.math.BigDecimal num(Object v) { return v instanceof java.math.BigDecimal ? (java.math.BigDecimal) v : null; }
    }
}
