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
}
