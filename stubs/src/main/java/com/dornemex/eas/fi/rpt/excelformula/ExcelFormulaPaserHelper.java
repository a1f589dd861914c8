// Stand-in for the platform's com.dornemex.eas.fi.rpt.excelformula.ExcelFormulaPaserHelper.
package com.dornemex.eas.fi.rpt.excelformula;

/** Parses a formula ("=F(a,\"b\")+2*G()") into an expression tree of calls, constants and operators. */
public class ExcelFormulaPaserHelper
{
    public static com.dornemex.eas.fi.rpt.excelformula.expr.Expression parse(String formula) throws Exception
    {
        P p = new P(formula.startsWith("=") ? formula.substring(1) : formula);
        com.dornemex.eas.fi.rpt.excelformula.expr.Expression e = p.cmp();
        if (p.peek() != 0) throw new Exception("Unexpected text at " + (p.i + 1) + " in " + formula);
        return e;
    }
    private static final class P
    {
        final String s; int i;
        P(String s) { this.s = s; }
        char peek() { while (i < s.length() && s.charAt(i) == ' ') i++; return i < s.length() ? s.charAt(i) : 0; }
        com.dornemex.eas.fi.rpt.excelformula.expr.Expression cmp() throws Exception
        {
            com.dornemex.eas.fi.rpt.excelformula.expr.Expression l = add();
            for (char c = peek(); c == '=' || c == '<' || c == '>'; c = peek()) {
                int st = i++; if (peek() == '=' || peek() == '>') i++;
                l = new com.dornemex.eas.fi.rpt.excelformula.expr.BinaryOperationExpr(l, s.substring(st, i).trim(), add());
            }
            return l;
        }
        com.dornemex.eas.fi.rpt.excelformula.expr.Expression add() throws Exception
        {
            com.dornemex.eas.fi.rpt.excelformula.expr.Expression l = mul();
            for (char c = peek(); c == '+' || c == '-' || c == '&'; c = peek()) { i++; l = new com.dornemex.eas.fi.rpt.excelformula.expr.BinaryOperationExpr(l, String.valueOf(c), mul()); }
            return l;
        }
        com.dornemex.eas.fi.rpt.excelformula.expr.Expression mul() throws Exception
        {
            com.dornemex.eas.fi.rpt.excelformula.expr.Expression l = unary();
            for (char c = peek(); c == '*' || c == '/'; c = peek()) { i++; l = new com.dornemex.eas.fi.rpt.excelformula.expr.BinaryOperationExpr(l, String.valueOf(c), unary()); }
            return l;
        }
        com.dornemex.eas.fi.rpt.excelformula.expr.Expression unary() throws Exception
        {
            char c = peek();
            if (c == '-' || c == '+') { i++; return new com.dornemex.eas.fi.rpt.excelformula.expr.UnaryOperationExpr(String.valueOf(c), unary()); }
            if (c == '(') { i++; com.dornemex.eas.fi.rpt.excelformula.expr.Expression e = cmp(); if (peek() != ')') throw new Exception("Missing )"); i++; return new com.dornemex.eas.fi.rpt.excelformula.expr.UnaryOperationExpr("(", e); }
            if (c == '"') {
                StringBuffer sb = new StringBuffer(); i++;
                while (i < s.length()) { char d = s.charAt(i++); if (d == '"') { if (i < s.length() && s.charAt(i) == '"') { sb.append('"'); i++; } else break; } else sb.append(d); }
                return new com.dornemex.eas.fi.rpt.excelformula.expr.StringExpr(sb.toString());
            }
            int st = i;
            if (Character.isDigit(c) || c == '.') { while (i < s.length() && (Character.isDigit(s.charAt(i)) || s.charAt(i) == '.')) i++; return new com.dornemex.eas.fi.rpt.excelformula.expr.NumberExpr(new java.math.BigDecimal(s.substring(st, i))); }
            while (i < s.length() && (Character.isLetterOrDigit(s.charAt(i)) || "_.$!:'".indexOf(s.charAt(i)) >= 0)) i++;
            String w = s.substring(st, i);
            if (w.length() == 0) throw new Exception("Unexpected '" + c + "' at " + (i + 1));
            if (peek() == '(') {
                i++;
                com.dornemex.eas.fi.rpt.excelformula.expr.FunctionExpr f = new com.dornemex.eas.fi.rpt.excelformula.expr.FunctionExpr(w);
                if (peek() != ')') { f.parameters.add(cmp()); while (peek() == ',') { i++; f.parameters.add(cmp()); } }
                if (peek() != ')') throw new Exception("Missing ) after " + w);
                i++;
                return f;
            }
            if (w.equalsIgnoreCase("TRUE") || w.equalsIgnoreCase("FALSE")) return new com.dornemex.eas.fi.rpt.excelformula.expr.BoolExpr(w.equalsIgnoreCase("TRUE"));
            com.dornemex.eas.fi.rpt.excelformula.expr.FunctionExpr ref = new com.dornemex.eas.fi.rpt.excelformula.expr.FunctionExpr(w) { public String toString() { return funcionName; } };
            return ref;
        }
    }
}
