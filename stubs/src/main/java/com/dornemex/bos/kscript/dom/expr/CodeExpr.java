// Stand-in for the platform's com.dornemex.bos.kscript.dom.expr.CodeExpr.
package com.dornemex.bos.kscript.dom.expr;

/** An expression of a script; it prints back as script text and evaluates over the script's named values. */
public abstract class CodeExpr implements java.io.Serializable
{
    /** The value of the expression; env holds the variables (and may be written by assignments). */
    public abstract Object eval(java.util.Map env) throws com.dornemex.bos.kscript.runtime.InterpreterException;

    /** Script truth: a Boolean, or a non-zero number, or any other non-null value but "false". */
    public static boolean truth(Object o)
    {
        if (o == null) return false;
        if (o instanceof Boolean) return ((Boolean) o).booleanValue();
        if (o instanceof Number) return new java.math.BigDecimal(o.toString()).signum() != 0;
        return !"false".equalsIgnoreCase(o.toString()) && o.toString().length() > 0;
    }

    /** A value as a number (null is 0; enums give their value; text is parsed). */
    public static java.math.BigDecimal num(Object o) throws com.dornemex.bos.kscript.runtime.InterpreterException
    {
        if (o == null) return java.math.BigDecimal.ZERO;
        if (o instanceof java.math.BigDecimal) return (java.math.BigDecimal) o;
        if (o instanceof Number) return new java.math.BigDecimal(o.toString());
        if (o instanceof Boolean) return ((Boolean) o).booleanValue() ? java.math.BigDecimal.ONE : java.math.BigDecimal.ZERO;
        if (o instanceof com.dornemex.util.enums.Enum) return num(((com.dornemex.util.enums.Enum) o).rawValue());
        try {
            return new java.math.BigDecimal(o.toString().trim());
        } catch (NumberFormatException e) {
            throw new com.dornemex.bos.kscript.runtime.InterpreterException("Not a number: " + o);
        }
    }
}
