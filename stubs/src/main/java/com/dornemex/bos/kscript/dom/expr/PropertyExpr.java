// Stand-in for the platform's com.dornemex.bos.kscript.dom.expr.PropertyExpr.
package com.dornemex.bos.kscript.dom.expr;

/** target.name: a property of a value object, a map entry or a bean getter. */
public class PropertyExpr extends CodeExpr
{
    public CodeExpr target;
    public String name;
    public PropertyExpr() { }
    public PropertyExpr(CodeExpr target, String name) { this.target = target; this.name = name; }
    public Object eval(java.util.Map env) throws com.dornemex.bos.kscript.runtime.InterpreterException
    {
        return getProperty(target.eval(env), name);
    }
    public static Object getProperty(Object o, String name) throws com.dornemex.bos.kscript.runtime.InterpreterException
    {
        if (o == null) return null;
        if (o instanceof com.dornemex.bos.dao.IObjectValue) return ((com.dornemex.bos.dao.IObjectValue) o).get(name);
        if (o instanceof java.util.Map) return ((java.util.Map) o).get(name);
        String n = Character.toUpperCase(name.charAt(0)) + name.substring(1);
        for (String m : new String[] { "get" + n, "is" + n, name }) {
            try {
                return o.getClass().getMethod(m).invoke(o);
            } catch (NoSuchMethodException e) {
                // next form
            } catch (Exception e) {
                throw new com.dornemex.bos.kscript.runtime.InterpreterException("Cannot read " + name + ": " + e);
            }
        }
        throw new com.dornemex.bos.kscript.runtime.InterpreterException("No property " + name + " in " + o.getClass().getName());
    }
    public static void setProperty(Object o, String name, Object value) throws com.dornemex.bos.kscript.runtime.InterpreterException
    {
        if (o instanceof com.dornemex.bos.dao.IObjectValue) { ((com.dornemex.bos.dao.IObjectValue) o).put(name, value); return; }
        if (o instanceof java.util.Map) { ((java.util.Map) o).put(name, value); return; }
        if (o == null) throw new com.dornemex.bos.kscript.runtime.InterpreterException("Cannot set " + name + " of null");
        String m = "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
        for (java.lang.reflect.Method x : o.getClass().getMethods()) {
            if (x.getName().equals(m) && x.getParameterCount() == 1) {
                try { x.invoke(o, MethodInvokeExpr.convert(value, x.getParameterTypes()[0])); return; }
                catch (Exception e) { throw new com.dornemex.bos.kscript.runtime.InterpreterException("Cannot set " + name + ": " + e); }
            }
        }
        throw new com.dornemex.bos.kscript.runtime.InterpreterException("No property " + name + " in " + o.getClass().getName());
    }
    public String toString() { return target + "." + name; }
}
