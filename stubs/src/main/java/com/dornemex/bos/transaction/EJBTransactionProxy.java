// Stand-in for the platform's com.dornemex.bos.transaction.EJBTransactionProxy.
package com.dornemex.bos.transaction;

/**
 * Calls a method of an object inside a transaction of the given level (3: a new transaction).
 * The stand-in's server works on one database without container transactions, so the method is
 * simply called on the object; its own exception is thrown as is.
 */
public class EJBTransactionProxy
{
    private final Object target;
    public EJBTransactionProxy(Object target) { this.target = target; }
    public Object getTarget() { return target; }
    public Object invoke(java.lang.reflect.Method method, Object[] args, int transactionLevel) throws Throwable
    {
        method.setAccessible(true);
        try {
            return method.invoke(java.lang.reflect.Modifier.isStatic(method.getModifiers()) ? null : target, args);
        } catch (java.lang.reflect.InvocationTargetException e) {
            throw e.getCause();
        }
    }
    /**
     * Calls the named method of the target (declared in its class or a superclass, any visibility) with the
     * arguments, in a transaction of the given level; an exception of the method reaches the caller as is.
     */
    public static Object invokeByManual(Object target, String methodName, Class[] paramTypes, Object[] args, int transactionLevel) throws Exception
    {
        java.lang.reflect.Method m = null;
        for (Class c = target.getClass(); c != null && m == null; c = c.getSuperclass()) {
            try { m = c.getDeclaredMethod(methodName, paramTypes); } catch (NoSuchMethodException e) { }
        }
        if (m == null) throw new NoSuchMethodException(target.getClass().getName() + "." + methodName);
        try {
            return new EJBTransactionProxy(target).invoke(m, args, transactionLevel);
        } catch (Exception e) {
            throw e;
        } catch (Error e) {
            throw e;
        } catch (Throwable t) {
            throw new java.lang.reflect.UndeclaredThrowableException(t);
        }
    }
}
