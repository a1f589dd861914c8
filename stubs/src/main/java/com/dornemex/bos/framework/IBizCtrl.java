// Stand-in for the platform's com.dornemex.bos.framework.IBizCtrl: a business object's client-side interface.
package com.dornemex.bos.framework;

public interface IBizCtrl
{
    /** Calls the method (name, parameter types) once per entry; a call's failure is kept for that entry and does not stop the others. */
    default com.dornemex.bos.framework.batch.BatchExecuteResult batchExecute(String methodName, Class[] paramTypes, com.dornemex.bos.framework.batch.BatchExecuteParamsEntry[] entries) throws com.dornemex.bos.BOSException
    {
        java.lang.reflect.Method m;
        try {
            m = getClass().getMethod(methodName, paramTypes);
        } catch (NoSuchMethodException e) {
            throw new com.dornemex.bos.framework.batch.BatchExecuteException("No Such method: " + methodName + " in " + getClass().getName(), e);
        }
        com.dornemex.bos.framework.batch.BatchExecuteResult r = new com.dornemex.bos.framework.batch.BatchExecuteResult(entries == null ? 0 : entries.length);
        for (int i = 0; i < r.size(); i++) {
            try {
                r.setReturnValue(i, m.invoke(this, entries[i].toArray()));
            } catch (java.lang.reflect.InvocationTargetException e) {
                r.setException(i, e.getTargetException());
            } catch (Exception e) {
                r.setException(i, e);
            }
        }
        return r;
    }
}
