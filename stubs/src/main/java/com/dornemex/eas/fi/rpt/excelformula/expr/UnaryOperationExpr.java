// Stand-in for the platform's com.dornemex.eas.fi.rpt.excelformula.expr.UnaryOperationExpr.
package com.dornemex.eas.fi.rpt.excelformula.expr;

/** operator operand (a sign or parentheses). */
public class UnaryOperationExpr extends Expression
{
    public Expression operand;
    public String operator;
    public UnaryOperationExpr(String operator, Expression operand) { this.operator = operator; this.operand = operand; }
    public String toString() { return "(".equals(operator) ? "(" + operand + ")" : operator + operand; }
}
