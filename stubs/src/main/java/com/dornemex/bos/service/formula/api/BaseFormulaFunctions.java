// Stand-in for the platform's com.dornemex.bos.service.formula.api.BaseFormulaFunctions.
package com.dornemex.bos.service.formula.api;

/**
 * The functions every formula can call: abs, round(x, n), max, min, len, substring(s, b[, e]),
 * trim, upper, lower, concat, iif(c, a, b), isNull(x), today().
 */
public class BaseFormulaFunctions implements IFormulaFunctions
{
    private static final String[][] FUNCS = {
        { "abs", "math", "abs(x): the absolute value" }, { "round", "math", "round(x, n): x rounded half up to n decimals" },
        { "max", "math", "max(a, b, ...): the largest" }, { "min", "math", "min(a, b, ...): the smallest" },
        { "len", "text", "len(s): the length of the text" }, { "substring", "text", "substring(s, begin[, end])" },
        { "trim", "text", "trim(s)" }, { "upper", "text", "upper(s)" }, { "lower", "text", "lower(s)" },
        { "concat", "text", "concat(a, b, ...): the texts joined" }, { "iif", "logic", "iif(c, a, b): a when c holds, else b" },
        { "isNull", "logic", "isNull(x): true when x is null or empty" }, { "today", "date", "today(): the current date" } };

    private static String[] find(String name)
    {
        for (String[] f : FUNCS) if (f[0].equalsIgnoreCase(name)) return f;
        return null;
    }
    public boolean existFunction(String funName) { return find(funName) != null; }
    public String[] getAllFuncNames() { String[] r = new String[FUNCS.length]; for (int i = 0; i < r.length; i++) r[i] = FUNCS[i][0]; return r; }
    public String getFuncCategory(String funName) { String[] f = find(funName); return f == null ? null : f[1]; }
    public String getFuncDesc(String funName) { String[] f = find(funName); return f == null ? null : f[2]; }

    public Object evalFunction(String funName, java.util.List p) throws com.dornemex.bos.kscript.KScriptException
    {
        String[] f = find(funName);
        if (f == null) throw new com.dornemex.bos.kscript.KScriptException("Unknown function " + funName);
        String n = f[0];
        try {
            if (n.equals("abs")) return num(p.get(0)).abs();
            if (n.equals("round")) return num(p.get(0)).setScale(p.size() > 1 ? num(p.get(1)).intValue() : 0, java.math.RoundingMode.HALF_UP);
            if (n.equals("max") || n.equals("min")) {
                java.math.BigDecimal r = null;
                for (Object o : p) { java.math.BigDecimal v = num(o); if (r == null || (n.equals("max") ? v.compareTo(r) > 0 : v.compareTo(r) < 0)) r = v; }
                return r;
            }
            if (n.equals("len")) return new java.math.BigDecimal(str(p.get(0)).length());
            if (n.equals("substring")) {
                String s = str(p.get(0));
                int b = num(p.get(1)).intValue(), e = p.size() > 2 ? num(p.get(2)).intValue() : s.length();
                return s.substring(Math.max(0, b), Math.min(s.length(), e));
            }
            if (n.equals("trim")) return str(p.get(0)).trim();
            if (n.equals("upper")) return str(p.get(0)).toUpperCase();
            if (n.equals("lower")) return str(p.get(0)).toLowerCase();
            if (n.equals("concat")) { StringBuilder b = new StringBuilder(); for (Object o : p) b.append(str(o)); return b.toString(); }
            if (n.equals("iif")) return com.dornemex.bos.kscript.dom.expr.CodeExpr.truth(p.get(0)) ? p.get(1) : p.get(2);
            if (n.equals("isNull")) return Boolean.valueOf(p.get(0) == null || str(p.get(0)).length() == 0);
            return new java.util.Date();
        } catch (IndexOutOfBoundsException e) {
            throw new com.dornemex.bos.kscript.KScriptException(funName + ": too few arguments");
        }
    }
    private static String str(Object o) { return o == null ? "" : o.toString(); }
    private static java.math.BigDecimal num(Object o) throws com.dornemex.bos.kscript.KScriptException { return com.dornemex.bos.kscript.dom.expr.CodeExpr.num(o); }
}
