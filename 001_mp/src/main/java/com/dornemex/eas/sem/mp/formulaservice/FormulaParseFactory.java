/*
 * Splits a formula string into plain text and function calls, then rewrites the first argument of
 * account and dimension item calls so the formula points at a given company. parseFormula builds a
 * ParsedFormula whose parts list holds text pieces and FunctionCall objects in order. resetFormula
 * walks those parts, reparsing each argument so nested calls are rewritten too, and toString then
 * rebuilds the text. resetFormula changes the parsed object's argument lists in place and returns
 * nothing, so a formula must be parsed first and turned back into text afterwards.
 */
package com.dornemex.eas.sem.mp.formulaservice;

import com.dornemex.bos.Context;
import com.dornemex.eas.fi.rpt.excelformula.expr.Expression;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Parses a KPI formula far enough to find its function calls and rewrite their arguments, as
 * KPI assignment does when it copies a KPI to another company.
 * <p>
 * A formula is text such as {@code =AcctItem("01","1001","YE")+DyItem("01","A1")*2}. The parsed
 * form keeps the text split into plain parts and function calls; its toString gives the formula
 * back (with any rewritten arguments).
 */
public class FormulaParseFactory
{
    private FormulaParseFactory()
    {
    }

    /**
     * Splits the formula into plain text and function calls (a name followed by a bracketed,
     * comma-separated argument list; string literals may hold commas and brackets).
     */
    public static Expression parseFormula(String formula) throws Exception
    {
        if (formula == null) {
            throw new IllegalArgumentException("formula is null");
        }
        ParsedFormula parsed = new ParsedFormula();
        // textStart marks where the current run of plain text began; it moves only after a
        // function call is taken.
        int i = 0;
        int textStart = 0;
        int n = formula.length();
        while (i < n) {
            char c = formula.charAt(i);
            // Strings are skipped whole, so names, commas and brackets inside quotes are never
            // read as calls.
            if (c == '"') {
                i = skipString(formula, i);
                continue;
            }
            if (Character.isLetter(c) || c == '_') {
                int start = i;
                // Names may continue with digits, underscores and dots; a name not followed by an
                // opening bracket, such as a cell reference A1, stays in the plain text.
                while (i < n && (Character.isLetterOrDigit(formula.charAt(i)) || formula.charAt(i) == '_' || formula.charAt(i) == '.')) {
                    i++;
                }
                // For =AcctItem("01","1001","YE")+DyItem("01","A1")*2 the parts become "=",
                // AcctItem with three arguments, "+", DyItem with two arguments, and "*2".
                if (i < n && formula.charAt(i) == '(') {
                    int end = matchBracket(formula, i);
                    // The text before the name is added even when empty, so parts can hold empty
                    // strings; these add nothing to toString.
                    parsed.parts.add(formula.substring(textStart, start));
                    FunctionCall call = new FunctionCall(formula.substring(start, i), splitArgs(formula.substring(i + 1, end)));
                    parsed.parts.add(call);
                    i = end + 1;
                    textStart = i;
                }
                continue;
            }
            i++;
        }
        // The remaining text is always appended, so a formula with no calls becomes one text part
        // and toString returns it unchanged.
        parsed.parts.add(formula.substring(textStart));
        return parsed;
    }

    /**
     * Points the account and dimension item functions (names containing "AcctItem" or "DyItem",
     * any case) at another company: their first argument (the organisation) becomes the value of
     * params "company". Other functions and text are left as they are, apart from such calls
     * nested in their arguments.
     */
    public static void resetFormula(Context ctx, Expression express, Map params) throws Exception
    {
        // Anything other than a ParsedFormula, or params without a company, is left untouched
        // without an error.
        if (!(express instanceof ParsedFormula) || params == null || params.get("company") == null) {
            return;
        }
        String company = params.get("company").toString();
        for (Object part : ((ParsedFormula)express).parts) {
            if (part instanceof FunctionCall) {
                FunctionCall call = (FunctionCall)part;
                // Arguments are handled first so that calls nested inside any function, e.g.
                // Sum(AcctItem("01",...)), are rewritten too; each argument is reparsed, reset and
                // turned back into text.
                for (int j = 0; j < call.args.size(); j++) {
                    Expression arg = parseFormula(call.args.get(j));
                    resetFormula(ctx, arg, params);
                    call.args.set(j, arg.toString());
                }
                // Matching is on the lower-cased name and by containment, so a name like
                // MyAcctItemEx also qualifies.
                String name = call.name.toLowerCase();
                if ((name.indexOf("acctitem") >= 0 || name.indexOf("dyitem") >= 0) && !call.args.isEmpty()) {
                    // With company 02, AcctItem("01","1001","YE") becomes
                    // AcctItem("02","1001","YE"); the company value is wrapped in quotes as given.
                    // A call with no arguments is left alone.
                    call.args.set(0, "\"" + company + "\"");
                }
            }
        }
    }

    /**
     * Given the index of an opening quote, returns the index just past its closing quote.
     */
    private static int skipString(String s, int i)
    {
        i++;
        while (i < s.length() && s.charAt(i) != '"') {
            i++;
        }
        return i + 1;
    }

    /**
     * Returns the index of the bracket that closes the one at open, counting nested brackets and
     * skipping strings; throws if the end of the text is reached first.
     */
    private static int matchBracket(String s, int open) throws Exception
    {
        int depth = 0;
        for (int i = open; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '"') {
                // Minus one because the loop's i++ then lands just past the string.
                i = skipString(s, i) - 1;
            } else if (c == '(') {
                depth++;
            } else if (c == ')' && --depth == 0) {
                return i;
            }
        }
        throw new Exception("unbalanced brackets in formula: " + s);
    }

    /**
     * Splits on commas at bracket depth zero only and trims each argument; blank input gives no
     * arguments, so F() has an empty list.
     */
    private static List<String> splitArgs(String s)
    {
        List<String> args = new ArrayList<String>();
        if (s.trim().length() == 0) {
            return args;
        }
        int depth = 0;
        int start = 0;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '"') {
                i = skipString(s, i) - 1;
            } else if (c == '(') {
                depth++;
            } else if (c == ')') {
                depth--;
            } else if (c == ',' && depth == 0) {
                args.add(s.substring(start, i).trim());
                start = i + 1;
            }
        }
        // The last argument has no trailing comma, so it is added after the loop; F(a,) thus gets
        // an empty second argument.
        args.add(s.substring(start).trim());
        return args;
    }

    /** A formula as text parts and function calls in order. */
    static class ParsedFormula extends Expression
    {
        final List<Object> parts = new ArrayList<Object>();

        public String toString()
        {
            StringBuffer sb = new StringBuffer();
            for (Object part : parts) {
                sb.append(part);
            }
            return sb.toString();
        }
    }

    /** One function call: its name and argument texts. */
    static class FunctionCall
    {
        final String name;
        final List<String> args;

        FunctionCall(String name, List<String> args)
        {
            this.name = name;
            this.args = args;
        }

        public String toString()
        {
            // Arguments are joined with bare commas, so spaces around arguments in the source are
            // lost when the formula is rebuilt.
            StringBuffer sb = new StringBuffer(name).append('(');
            for (int i = 0; i < args.size(); i++) {
                sb.append(i == 0 ? "" : ",").append(args.get(i));
            }
            return sb.append(')').toString();
        }
    }
}
