// Stand-in for the platform's com.dornemex.bos.kscript.dom.expr.BinaryOpExpr.
package com.dornemex.bos.kscript.dom.expr;

/**
 * left operator right. The operator codes: 2 assignment; the boolean ones 7 and, 8 or, 10 ==, 11 !=,
 * 12 <, 14 >, 15 <=, 23 >=; and 9 |, 13 ^, 16 +, 17 -, 18 *, 19 /, 20 %, 21 &.
 */
public class BinaryOpExpr extends CodeExpr
{
    public static final int ASSIGN = 2, AND = 7, OR = 8, BIT_OR = 9, EQ = 10, NE = 11, LT = 12, XOR = 13, GT = 14, LE = 15,
            ADD = 16, SUB = 17, MUL = 18, DIV = 19, MOD = 20, BIT_AND = 21, GE = 23;
    private static final String[] TEXT = new String[24];
    static {
        TEXT[ASSIGN] = "="; TEXT[AND] = "&&"; TEXT[OR] = "||"; TEXT[BIT_OR] = "|"; TEXT[EQ] = "=="; TEXT[NE] = "!="; TEXT[LT] = "<";
        TEXT[XOR] = "^"; TEXT[GT] = ">"; TEXT[LE] = "<="; TEXT[ADD] = "+"; TEXT[SUB] = "-"; TEXT[MUL] = "*"; TEXT[DIV] = "/";
        TEXT[MOD] = "%"; TEXT[BIT_AND] = "&"; TEXT[GE] = ">=";
    }

    public int operator;
    public CodeExpr left;
    public CodeExpr right;
    public BinaryOpExpr() { }
    public BinaryOpExpr(int operator, CodeExpr left, CodeExpr right) { this.operator = operator; this.left = left; this.right = right; }

    /** The code of an operator's text ("and"/"or" as && and ||, "<>" as !=), or -1. */
    public static int codeOf(String op)
    {
        if ("and".equalsIgnoreCase(op)) return AND;
        if ("or".equalsIgnoreCase(op)) return OR;
        if ("<>".equals(op)) return NE;
        for (int i = 0; i < TEXT.length; i++) if (op.equals(TEXT[i])) return i;
        return -1;
    }
    public static String textOf(int operator) { return operator >= 0 && operator < TEXT.length ? TEXT[operator] : "?"; }

    public Object eval(java.util.Map env) throws com.dornemex.bos.kscript.runtime.InterpreterException
    {
        switch (operator) {
            case ASSIGN: {
                Object v = right.eval(env);
                if (left instanceof IdentifierExpr) env.put(((IdentifierExpr) left).name, v);
                else if (left instanceof PropertyExpr) PropertyExpr.setProperty(((PropertyExpr) left).target.eval(env), ((PropertyExpr) left).name, v);
                else throw new com.dornemex.bos.kscript.runtime.InterpreterException("Cannot assign to " + left);
                return v;
            }
            case AND: return Boolean.valueOf(truth(left.eval(env)) && truth(right.eval(env)));
            case OR: return Boolean.valueOf(truth(left.eval(env)) || truth(right.eval(env)));
            default: break;
        }
        Object l = left.eval(env), r = right.eval(env);
        switch (operator) {
            case EQ: return Boolean.valueOf(same(l, r));
            case NE: return Boolean.valueOf(!same(l, r));
            case LT: return Boolean.valueOf(compare(l, r) < 0);
            case GT: return Boolean.valueOf(compare(l, r) > 0);
            case LE: return Boolean.valueOf(compare(l, r) <= 0);
            case GE: return Boolean.valueOf(compare(l, r) >= 0);
            case ADD:
                if (l instanceof String || r instanceof String) return (l == null ? "" : l.toString()) + (r == null ? "" : r.toString());
                return num(l).add(num(r));
            case SUB: return num(l).subtract(num(r));
            case MUL: return num(l).multiply(num(r));
            case DIV:
                if (num(r).signum() == 0) throw new com.dornemex.bos.kscript.runtime.InterpreterException("Division by zero: " + this);
                java.math.BigDecimal q = num(l).divide(num(r), 10, java.math.RoundingMode.HALF_UP).stripTrailingZeros();
                return q.scale() < 0 ? q.setScale(0) : q;
            case MOD:
                if (num(r).signum() == 0) throw new com.dornemex.bos.kscript.runtime.InterpreterException("Division by zero: " + this);
                return num(l).remainder(num(r));
            case BIT_AND: return l instanceof Boolean ? Boolean.valueOf(truth(l) & truth(r)) : new java.math.BigDecimal(num(l).longValue() & num(r).longValue());
            case BIT_OR: return l instanceof Boolean ? Boolean.valueOf(truth(l) | truth(r)) : new java.math.BigDecimal(num(l).longValue() | num(r).longValue());
            case XOR: return l instanceof Boolean ? Boolean.valueOf(truth(l) ^ truth(r)) : new java.math.BigDecimal(num(l).longValue() ^ num(r).longValue());
            default: throw new com.dornemex.bos.kscript.runtime.InterpreterException("Unknown operator " + operator);
        }
    }

    private static Object plain(Object o) { return o instanceof com.dornemex.util.enums.Enum ? ((com.dornemex.util.enums.Enum) o).rawValue() : o; }
    private static boolean same(Object l, Object r) throws com.dornemex.bos.kscript.runtime.InterpreterException
    {
        l = plain(l); r = plain(r);
        if (l == null || r == null) return l == r;
        if (l instanceof Number && r instanceof Number) return num(l).compareTo(num(r)) == 0;
        return l.equals(r) || l.toString().equals(r.toString());
    }
    private static int compare(Object l, Object r) throws com.dornemex.bos.kscript.runtime.InterpreterException
    {
        l = plain(l); r = plain(r);
        if (l instanceof Number || r instanceof Number || l == null || r == null) return num(l).compareTo(num(r));
        if (l instanceof Comparable && l.getClass().isInstance(r)) return ((Comparable) l).compareTo(r);
        return l.toString().compareTo(r.toString());
    }

    public String toString() { return "(" + left + " " + textOf(operator) + " " + right + ")"; }
}
