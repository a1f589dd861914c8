// Stand-in for the platform's com.dornemex.bos.kscript.dom.expr.MethodInvokeExpr.
package com.dornemex.bos.kscript.dom.expr;

/**
 * A call: target.method(args) on a Java object, or function(args) (no target), which the
 * functions in the named value FUNCTIONS (an IFormulaFunctions) or the base functions evaluate.
 */
public class MethodInvokeExpr extends CodeExpr
{
    /** Name of the named value holding extra formula functions (an IFormulaFunctions). */
    public static final String FUNCTIONS = "__functions";
    public CodeExpr target;
    public String methodName;
    public java.util.List paramList = new java.util.ArrayList();
    public MethodInvokeExpr() { }
    public MethodInvokeExpr(CodeExpr target, String methodName, java.util.List paramList) { this.target = target; this.methodName = methodName; if (paramList != null) this.paramList = paramList; }

    public Object eval(java.util.Map env) throws com.dornemex.bos.kscript.runtime.InterpreterException
    {
        java.util.List args = new java.util.ArrayList();
        for (Object p : paramList) args.add(((CodeExpr) p).eval(env));
        try {
            if (target == null) {
                Object f = env == null ? null : env.get(FUNCTIONS);
                if (f instanceof com.dornemex.bos.service.formula.api.IFormulaFunctions && ((com.dornemex.bos.service.formula.api.IFormulaFunctions) f).existFunction(methodName))
                    return ((com.dornemex.bos.service.formula.api.IFormulaFunctions) f).evalFunction(methodName, args);
                com.dornemex.bos.service.formula.api.BaseFormulaFunctions base = new com.dornemex.bos.service.formula.api.BaseFormulaFunctions();
                if (base.existFunction(methodName)) return base.evalFunction(methodName, args);
                throw new com.dornemex.bos.kscript.runtime.InterpreterException("Unknown function " + methodName);
            }
            Object o = target.eval(env);
            if (o == null) throw new com.dornemex.bos.kscript.runtime.InterpreterException("Call of " + methodName + " on null: " + target);
            for (java.lang.reflect.Method m : o.getClass().getMethods()) {
                if (!m.getName().equals(methodName) || m.getParameterCount() != args.size()) continue;
                Object[] a = new Object[args.size()];
                for (int i = 0; i < a.length; i++) a[i] = convert(args.get(i), m.getParameterTypes()[i]);
                return m.invoke(o, a);
            }
            throw new com.dornemex.bos.kscript.runtime.InterpreterException("No method " + methodName + "/" + args.size() + " in " + o.getClass().getName());
        } catch (com.dornemex.bos.kscript.runtime.InterpreterException e) {
            throw e;
        } catch (com.dornemex.bos.kscript.KScriptException e) {
            throw new com.dornemex.bos.kscript.runtime.InterpreterException(e.getMessage());
        } catch (java.lang.reflect.InvocationTargetException e) {
            throw new com.dornemex.bos.kscript.runtime.InterpreterException(methodName + ": " + e.getCause());
        } catch (Exception e) {
            throw new com.dornemex.bos.kscript.runtime.InterpreterException(methodName + ": " + e);
        }
    }

    /** A script value (numbers are BigDecimal) as the Java type a method takes. */
    static Object convert(Object v, Class t)
    {
        if (v == null || t.isInstance(v)) return v;
        if (t == String.class) return v.toString();
        if (v instanceof Number) {
            Number n = (Number) v;
            if (t == int.class || t == Integer.class) return n.intValue();
            if (t == long.class || t == Long.class) return n.longValue();
            if (t == double.class || t == Double.class) return n.doubleValue();
            if (t == float.class || t == Float.class) return n.floatValue();
            if (t == java.math.BigDecimal.class) return new java.math.BigDecimal(n.toString());
        }
        if ((t == boolean.class || t == Boolean.class)) return Boolean.valueOf(truth(v));
        return v;
    }

    public String toString()
    {
        StringBuilder b = new StringBuilder();
        if (target != null) b.append(target).append('.');
        b.append(methodName).append('(');
        for (int i = 0; i < paramList.size(); i++) b.append(i == 0 ? "" : ", ").append(paramList.get(i));
        return b.append(')').toString();
    }
}
