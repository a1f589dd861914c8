// Stand-in for the platform's com.dornemex.eas.fi.rpt.TableToolkit.
package com.dornemex.eas.fi.rpt;

/** Cell addresses of report tables. */
public class TableToolkit
{
    /** The A1 address of a column and row (0-based). */
    public static String xy2range(int col, int row)
    {
        StringBuffer s = new StringBuffer();
        for (int c = col + 1; c > 0; c = (c - 1) / 26) s.insert(0, (char) ('A' + (c - 1) % 26));
        return s.append(row + 1).toString();
    }
    /** The function calls of a formula, outermost first, as hints (name and parameter texts; text constants unquoted); nested calls too when deep. */
    public static java.util.List parseExcelFormula(String formula, boolean deep) throws com.dornemex.bos.kscript.ParserException
    {
        java.util.List out = new java.util.ArrayList();
        try { collect(com.dornemex.eas.fi.rpt.excelformula.ExcelFormulaPaserHelper.parse(formula), deep, out); }
        catch (Exception e) { throw new com.dornemex.bos.kscript.ParserException(e.getMessage()); }
        return out;
    }
    private static void collect(Object e, boolean deep, java.util.List out)
    {
        if (e instanceof com.dornemex.eas.fi.rpt.excelformula.expr.FunctionExpr) {
            com.dornemex.eas.fi.rpt.excelformula.expr.FunctionExpr f = (com.dornemex.eas.fi.rpt.excelformula.expr.FunctionExpr) e;
            String[] ps = new String[f.parameters.size()];
            for (int i = 0; i < ps.length; i++) {
                Object p = f.parameters.get(i);
                ps[i] = p instanceof com.dornemex.eas.fi.rpt.excelformula.expr.StringExpr ? ((com.dornemex.eas.fi.rpt.excelformula.expr.StringExpr) p).value : String.valueOf(p);
            }
            out.add(new FormulaHint(f.funcionName, ps));
            if (deep) for (Object p : f.parameters) collect(p, deep, out);
        } else if (e instanceof com.dornemex.eas.fi.rpt.excelformula.expr.BinaryOperationExpr) {
            collect(((com.dornemex.eas.fi.rpt.excelformula.expr.BinaryOperationExpr) e).left, deep, out);
            collect(((com.dornemex.eas.fi.rpt.excelformula.expr.BinaryOperationExpr) e).right, deep, out);
        } else if (e instanceof com.dornemex.eas.fi.rpt.excelformula.expr.UnaryOperationExpr) {
            collect(((com.dornemex.eas.fi.rpt.excelformula.expr.UnaryOperationExpr) e).operand, deep, out);
        }
    }
}
