// Stand-in for the platform's com.dornemex.bos.kscript.dom.stmt.CodeStmt.
package com.dornemex.bos.kscript.dom.stmt;

/** A statement of a script. Running a list of statements gives the script's result. */
public abstract class CodeStmt implements java.io.Serializable
{
    /** Runs the statement; gives the value of an expression statement, else null. */
    public abstract Object exec(java.util.Map env) throws com.dornemex.bos.kscript.runtime.InterpreterException;

    /** Thrown by a return statement through the statements around it. */
    public static class Return extends RuntimeException
    {
        public final Object value;
        public Return(Object value) { super(null, null, false, false); this.value = value; }
    }

    /** Runs statements in order; gives the last statement's value (a return passes through). */
    public static Object execList(java.util.List stmts, java.util.Map env) throws com.dornemex.bos.kscript.runtime.InterpreterException
    {
        Object last = null;
        if (stmts != null) for (Object s : stmts) last = ((CodeStmt) s).exec(env);
        return last;
    }

    /**
     * Runs a script: its result is the value returned, else the variable formula_result when the
     * script set it, else the value of the last statement.
     */
    public static Object run(java.util.List stmts, java.util.Map env) throws com.dornemex.bos.kscript.runtime.InterpreterException
    {
        try {
            Object last = execList(stmts, env);
            return env.containsKey("formula_result") ? env.get("formula_result") : last;
        } catch (Return r) {
            return r.value;
        }
    }

    static String block(java.util.List stmts)
    {
        StringBuilder b = new StringBuilder("{ ");
        for (Object s : stmts) b.append(s).append(' ');
        return b.append('}').toString();
    }
}
