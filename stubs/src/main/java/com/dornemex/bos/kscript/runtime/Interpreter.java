// Stand-in for the platform's com.dornemex.bos.kscript.runtime.Interpreter.
package com.dornemex.bos.kscript.runtime;

/**
 * Evaluates script expressions over named values: numbers, strings in quotes, names and property
 * paths (realEstate.originalValue, read from value objects or maps), + - * / and parentheses,
 * comparisons, and the ternary "c ? a : b". Numbers are BigDecimal.
 */
public class Interpreter
{
    private final com.dornemex.bos.Context ctx;
    public Interpreter() { this(null); }
    public Interpreter(com.dornemex.bos.Context ctx) { this.ctx = ctx; }

    public Object eval(String expression, java.util.Map vars) throws com.dornemex.bos.kscript.ParserException, InterpreterException
    {
        P p = new P(expression == null ? "" : expression, vars == null ? new java.util.HashMap() : vars);
        Object v;
        try {
            v = p.ternary();
        } catch (Exception e) {
            throw new InterpreterException(e.getMessage(), e);
        }
        if (p.peek() != 0) throw new com.dornemex.bos.kscript.ParserException("Unexpected text at " + (p.i + 1) + " in " + expression);
        return v;
    }

    private static java.math.BigDecimal num(Object o)
    {
        if (o == null) return java.math.BigDecimal.ZERO;
        if (o instanceof java.math.BigDecimal) return (java.math.BigDecimal) o;
        if (o instanceof Number) return new java.math.BigDecimal(o.toString());
        if (o instanceof Boolean) return ((Boolean) o).booleanValue() ? java.math.BigDecimal.ONE : java.math.BigDecimal.ZERO;
        if (o instanceof com.dornemex.util.enums.Enum) return num(((com.dornemex.util.enums.Enum) o).rawValue());
        return new java.math.BigDecimal(o.toString().trim());
    }

    private static final class P
    {
        final String s; final java.util.Map vars; int i;
        P(String s, java.util.Map vars) { this.s = s; this.vars = vars; }
        char peek() { while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++; return i < s.length() ? s.charAt(i) : 0; }
        boolean eat(String op) { peek(); if (s.startsWith(op, i)) { i += op.length(); return true; } return false; }
        Object ternary() throws Exception
        {
            Object c = cmp();
            if (eat("?")) { Object a = ternary(); if (!eat(":")) throw new Exception("Missing : in " + s); Object b = ternary(); return truth(c) ? a : b; }
            return c;
        }
        boolean truth(Object o) { return o instanceof Boolean ? ((Boolean) o).booleanValue() : o != null && num(o).signum() != 0; }
        Object cmp() throws Exception
        {
            Object l = add();
            for (String op : new String[]{"==", "!=", ">=", "<=", ">", "<"}) {
                if (eat(op)) {
                    Object r = add();
                    int c = (l instanceof String || r instanceof String) ? String.valueOf(l).compareTo(String.valueOf(r)) : num(l).compareTo(num(r));
                    switch (op) { case "==": return c == 0; case "!=": return c != 0; case ">=": return c >= 0; case "<=": return c <= 0; case ">": return c > 0; default: return c < 0; }
                }
            }
            return l;
        }
        Object add() throws Exception
        {
            Object l = mul();
            while (true) {
                if (eat("+")) { Object r = mul(); l = (l instanceof String || r instanceof String) ? String.valueOf(l) + r : num(l).add(num(r)); }
                else if (eat("-")) l = num(l).subtract(num(mul()));
                else return l;
            }
        }
        Object mul() throws Exception
        {
            Object l = unary();
            while (true) {
                if (eat("*")) l = num(l).multiply(num(unary()));
                else if (eat("/")) l = num(l).divide(num(unary()), 10, java.math.RoundingMode.HALF_UP).stripTrailingZeros();
                else return l;
            }
        }
        Object unary() throws Exception
        {
            if (eat("-")) return num(unary()).negate();
            if (eat("(")) { Object v = ternary(); if (!eat(")")) throw new Exception("Missing ) in " + s); return v; }
            char c = peek();
            if (c == '"' || c == '\'') {
                int e = s.indexOf(c, i + 1);
                if (e < 0) throw new Exception("Unclosed text in " + s);
                String v = s.substring(i + 1, e); i = e + 1; return v;
            }
            int st = i;
            if (Character.isDigit(c) || c == '.') { while (i < s.length() && (Character.isDigit(s.charAt(i)) || s.charAt(i) == '.')) i++; return new java.math.BigDecimal(s.substring(st, i)); }
            while (i < s.length() && (Character.isJavaIdentifierPart(s.charAt(i)) || s.charAt(i) == '.')) i++;
            String path = s.substring(st, i);
            if (path.length() == 0) throw new Exception("Unexpected '" + c + "' in " + s);
            if (path.equals("true") || path.equals("false")) return Boolean.valueOf(path);
            if (path.equals("null")) return null;
            String[] parts = path.split("\\.");
            Object v = vars.get(parts[0]);
            for (int k = 1; k < parts.length && v != null; k++) {
                if (v instanceof com.dornemex.bos.dao.IObjectValue) v = ((com.dornemex.bos.dao.IObjectValue) v).get(parts[k]);
                else if (v instanceof java.util.Map) v = ((java.util.Map) v).get(parts[k]);
                else { java.lang.reflect.Method m = v.getClass().getMethod("get" + Character.toUpperCase(parts[k].charAt(0)) + parts[k].substring(1)); v = m.invoke(v); }
            }
            return v;
        }
    }
}
