// Stand-in for the platform's com.dornemex.bos.kscript.dom.expr.UnaryOpExpr.
package com.dornemex.bos.kscript.dom.expr;

/** operator operand: 1 not (!), 2 negation (-), 3 plus (+). */
public class UnaryOpExpr extends CodeExpr
{
    public static final int NOT = 1, NEG = 2, POS = 3;
    public int operator;
    public CodeExpr expr;
    public UnaryOpExpr() { }
    public UnaryOpExpr(int operator, CodeExpr expr) { this.operator = operator; this.expr = expr; }
    public Object eval(java.util.Map env) throws com.dornemex.bos.kscript.runtime.InterpreterException
    {
        Object v = expr.eval(env);
        if (operator == NOT) return Boolean.valueOf(!truth(v));
        return operator == NEG ? num(v).negate() : num(v);
    }
    public String toString() { return (operator == NOT ? "!" : operator == NEG ? "-" : "+") + expr; }
}
