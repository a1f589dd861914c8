// Stand-in for the platform's com.dornemex.eas.fi.rpt.excelformula.expr.BinaryOperationExpr.
package com.dornemex.eas.fi.rpt.excelformula.expr;

/** left operator right. */
public class BinaryOperationExpr extends Expression
{
    public Expression left, right;
    public String operator;
    public BinaryOperationExpr(Expression left, String operator, Expression right) { this.left = left; this.operator = operator; this.right = right; }
    public String toString() { return left + operator + right; }
}
