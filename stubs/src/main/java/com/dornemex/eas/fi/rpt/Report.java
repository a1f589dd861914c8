// Stand-in for the platform's com.dornemex.eas.fi.rpt.Report.
package com.dornemex.eas.fi.rpt;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.ctrl.common.variant.SyntaxErrorException;
import com.dornemex.bos.ctrl.common.variant.Variant;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The report formula engine, reduced to arithmetic: numbers, + - * /, unary minus and brackets
 * after an optional "=". The ledger functions of the platform's engine are not part of the
 * stand-in: a formula using one gives a SyntaxErrorException as its result value.
 */
public class Report implements IReport
{
    private final Context ctx;

    public Report(Context ctx)
    {
        this.ctx = ctx;
    }

    public Variant[] calcFormulas(Map context, List formulas, IContextHandler handler) throws BOSException
    {
        Map ctxMap = context == null ? new HashMap() : context;
        if (handler != null) {
            handler.handleContext(ctxMap);
        }
        Variant[] result = new Variant[formulas.size()];
        for (int i = 0; i < result.length; i++) {
            Object f = formulas.get(i);
            try {
                result[i] = new Variant(f == null ? null : eval(f.toString()));
            } catch (SyntaxErrorException e) {
                result[i] = new Variant(e);
            }
        }
        return result;
    }

    public Variant[] calcFormulas(Map context, List formulas) throws BOSException
    {
        return calcFormulas(context, formulas, null);
    }

    public BigDecimal calcFomula(ReportInfo reportInfo, String formula) throws BOSException
    {
        try {
            return eval(formula);
        } catch (SyntaxErrorException e) {
            return null;
        }
    }

    /** Value of an arithmetic formula; division keeps 16 significant digits. */
    public static BigDecimal eval(String formula) throws SyntaxErrorException
    {
        String s = formula.trim();
        if (s.startsWith("=")) s = s.substring(1);
        int[] pos = {0};
        BigDecimal v = sum(s, pos);
        skip(s, pos);
        if (pos[0] != s.length()) throw new SyntaxErrorException("unexpected '" + s.substring(pos[0]) + "' in " + formula);
        return v;
    }

    private static void skip(String s, int[] p)
    {
        while (p[0] < s.length() && Character.isWhitespace(s.charAt(p[0]))) p[0]++;
    }

    private static BigDecimal sum(String s, int[] p) throws SyntaxErrorException
    {
        BigDecimal v = product(s, p);
        for (skip(s, p); p[0] < s.length() && (s.charAt(p[0]) == '+' || s.charAt(p[0]) == '-'); skip(s, p)) {
            char op = s.charAt(p[0]++);
            BigDecimal r = product(s, p);
            v = op == '+' ? v.add(r) : v.subtract(r);
        }
        return v;
    }

    private static BigDecimal product(String s, int[] p) throws SyntaxErrorException
    {
        BigDecimal v = factor(s, p);
        for (skip(s, p); p[0] < s.length() && (s.charAt(p[0]) == '*' || s.charAt(p[0]) == '/'); skip(s, p)) {
            char op = s.charAt(p[0]++);
            BigDecimal r = factor(s, p);
            if (op == '/' && r.signum() == 0) throw new SyntaxErrorException("division by zero");
            v = op == '*' ? v.multiply(r) : v.divide(r, MathContext.DECIMAL64);
        }
        return v;
    }

    private static BigDecimal factor(String s, int[] p) throws SyntaxErrorException
    {
        skip(s, p);
        if (p[0] >= s.length()) throw new SyntaxErrorException("formula ends early");
        char c = s.charAt(p[0]);
        if (c == '-' || c == '+') {
            p[0]++;
            BigDecimal v = factor(s, p);
            return c == '-' ? v.negate() : v;
        }
        if (c == '(') {
            p[0]++;
            BigDecimal v = sum(s, p);
            skip(s, p);
            if (p[0] >= s.length() || s.charAt(p[0]) != ')') throw new SyntaxErrorException("missing ')'");
            p[0]++;
            return v;
        }
        int start = p[0];
        while (p[0] < s.length() && (Character.isDigit(s.charAt(p[0])) || s.charAt(p[0]) == '.')) p[0]++;
        if (start == p[0]) throw new SyntaxErrorException("not supported by the stand-in engine: " + s.substring(start));
        return new BigDecimal(s.substring(start, p[0]));
    }
}
