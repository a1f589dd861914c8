// Stand-in for the platform's com.dornemex.bos.framework.ejb.BizController: the server-side interface of a controller bean.
package com.dornemex.bos.framework.ejb;

public interface BizController
{
    /** Runs a bean's own batch method (Context, entries) for the given business method. */
    default com.dornemex.bos.framework.batch.BatchExecuteResult batchingExecute(com.dornemex.bos.Context ctx, com.dornemex.bos.metadata.IMetaDataPK methodPK, java.lang.reflect.Method batchMethod, com.dornemex.bos.framework.batch.BatchExecuteParamsEntry[] entries) throws com.dornemex.bos.BOSException, java.rmi.RemoteException
    {
        try {
            return (com.dornemex.bos.framework.batch.BatchExecuteResult) batchMethod.invoke(this, ctx, entries);
        } catch (java.lang.reflect.InvocationTargetException e) {
            Throwable t = e.getTargetException();
            if (t instanceof com.dornemex.bos.BOSException) throw (com.dornemex.bos.BOSException) t;
            throw new com.dornemex.bos.BOSException(t);
        } catch (IllegalAccessException e) {
            throw new com.dornemex.bos.BOSException(e);
        }
    }
}
