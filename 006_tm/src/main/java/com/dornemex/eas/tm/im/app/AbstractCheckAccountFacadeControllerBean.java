/*
 * Exposes three checking-account operations through one fixed wrapper pattern: each public method
 * builds a service context from its own metadata key and its arguments, runs the before-hooks,
 * calls its abstract underscore counterpart unless the context reports a break, runs the
 * after-hooks, and clears service state in a finally block. Subclasses supply only the underscore
 * methods. None of these wrappers mark the transaction for rollback. A caught BOSException or
 * EASBizException is rethrown unchanged.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.AbstractBizControllerBean;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;

import java.util.List;
import java.util.Map;

public abstract class AbstractCheckAccountFacadeControllerBean extends AbstractBizControllerBean implements CheckAccountFacadeController
{
    protected AbstractCheckAccountFacadeControllerBean()
    {
    }

    /**
     * Returns the business object type that identifies this facade, building a new instance on
     * each call.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("9DD104A6");
    }
    public Map takeBillData(Context ctx, String takeDataSQL, int from, int len) throws BOSException, EASBizException
    {
        try {
        // The from and len values are boxed into Integer objects because the argument array handed
        // to the service context holds only objects.
        ServiceContext svcCtx = createServiceContext(new MetaDataPK("f19f9ebb-032d-4c9a-9042-3a84fa19da48"), new Object[] { ctx, takeDataSQL, new Integer(from), new Integer(len) });
            invokeServiceBefore(svcCtx);
            // Starts as null, so when the break path skips the call nothing is written back and
            // the context keeps its existing return value.
            Map retValue = null;
            if(!(svcCtx.invokeBreak())){
                retValue = (Map)_takeBillData(ctx, takeDataSQL, from, len);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // The result is read back from the service context after the after-hooks have run, not
            // taken from retValue. When the break path was taken, this is whatever the context
            // already held.
            return (Map)svcCtx.getMethodReturnValue();
} catch (BOSException ex) {
    throw ex;
} catch (EASBizException ex) {
    throw ex;
} finally {
        // Runs after a normal return and after either rethrow, so service state from this call
        // never carries into the next one.
        super.cleanUpServiceState();
        
        }
    }
    protected abstract Map _takeBillData(Context ctx, String takeDataSQL, int from, int len) throws BOSException, EASBizException;

    public void checkSupplierPassword(Context ctx, String supplier) throws BOSException, EASBizException
    {
        try {
        ServiceContext svcCtx = createServiceContext(new MetaDataPK("038ab179-6675-4d56-8151-e782778e79d9"), new Object[] { ctx, supplier });
            invokeServiceBefore(svcCtx);
            // Void wrappers store no return value, so a break here simply skips the supplier
            // check.
            if(!(svcCtx.invokeBreak())){
                _checkSupplierPassword(ctx, supplier);
            }
            invokeServiceAfter(svcCtx);
} catch (BOSException ex) {
    throw ex;
} catch (EASBizException ex) {
    throw ex;
} finally {
        super.cleanUpServiceState();
        
        }
    }
    protected abstract void _checkSupplierPassword(Context ctx, String supplier) throws BOSException, EASBizException;

    public void updateRelationsData(Context ctx, List relationList) throws BOSException, EASBizException
    {
        try {
        ServiceContext svcCtx = createServiceContext(new MetaDataPK("40aab101-1244-4833-9e8c-98001d939f0d"), new Object[] { ctx, relationList });
            invokeServiceBefore(svcCtx);
            if(!(svcCtx.invokeBreak())){
                _updateRelationsData(ctx, relationList);
            }
            invokeServiceAfter(svcCtx);
} catch (BOSException ex) {
    throw ex;
} catch (EASBizException ex) {
    throw ex;
} finally {
        super.cleanUpServiceState();
        
        }
    }
    protected abstract void _updateRelationsData(Context ctx, List relationList) throws BOSException, EASBizException;

}
