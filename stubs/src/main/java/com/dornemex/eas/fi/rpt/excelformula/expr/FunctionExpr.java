// Stand-in for the platform's com.dornemex.eas.fi.rpt.excelformula.expr.FunctionExpr.
package com.dornemex.eas.fi.rpt.excelformula.expr;

/** A function call: its name and argument expressions. */
public class FunctionExpr extends Expression
{
    public String funcionName;
    public java.util.List parameters = new java.util.ArrayList();
    public FunctionExpr(String name) { this.funcionName = name; }
    public String toString()
    {
        StringBuffer sb = new StringBuffer(funcionName).append('(');
        for (int i = 0; i < parameters.size(); i++) sb.append(i == 0 ? "" : ",").append(parameters.get(i));
        return sb.append(')').toString();
    }
}
