/*
 * Server-side facade for manual matching with two operations. takeBillData returns a map built by
 * the abstract _takeBillData from a string argument, and updateRelationsData hands a list to the
 * abstract _updateRelationsData. Both use the same service-context wrapper: a before hook, the
 * implementation only when invokeBreak is false, an after hook, and cleanup in finally.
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

public abstract class AbstractManualMatchFacadeControllerBean extends AbstractBizControllerBean implements ManualMatchFacadeController
{
    protected AbstractManualMatchFacadeControllerBean()
    {
    }
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("3459CA92");
    }
    public Map takeBillData(Context ctx, String initSQL) throws BOSException, EASBizException
    {
        try {
            // initSQL reaches _takeBillData exactly as it was passed; this wrapper neither checks
            // nor changes it.
            ServiceContext _serviceContext = createServiceContext(new MetaDataPK("e03e683a-108a-48f1-b36b-157ebf8bbe83"), new Object[]{ctx, initSQL});
            this.invokeServiceBefore(_serviceContext);
            if (!_serviceContext.invokeBreak()) {
                Map _invokeResult = _takeBillData(ctx, initSQL);
                _serviceContext.setMethodReturnValue(_invokeResult);
            }
            this.invokeServiceAfter(_serviceContext);
            return (Map)_serviceContext.getMethodReturnValue();
        } catch (BOSException _ex) {
            // These catches rethrow without calling setRollbackOnly, so a failure in this facade
            // does not by itself mark the transaction for rollback, unlike the invoice preview
            // facade's wrappers.
            throw _ex;
        } catch (EASBizException _ex) {
            throw _ex;
        } finally{
            super.cleanUpServiceState();
        }
    }
    protected abstract Map _takeBillData(Context ctx, String initSQL) throws BOSException, EASBizException;
    /**
     * This void wrapper returns nothing, so the caller sees only the side effects of
     * _updateRelationsData and the service hooks, or an exception.
     */
    public void updateRelationsData(Context ctx, List paramMapList) throws BOSException, EASBizException
    {
        try {
            ServiceContext _serviceContext = createServiceContext(new MetaDataPK("2ef33377-9fc3-4ddb-a5fe-a40b3815e220"), new Object[]{ctx, paramMapList});
            this.invokeServiceBefore(_serviceContext);
            if (!_serviceContext.invokeBreak()) {
                _updateRelationsData(ctx, paramMapList);
            }
            this.invokeServiceAfter(_serviceContext);
        } catch (BOSException _ex) {
            throw _ex;
        } catch (EASBizException _ex) {
            throw _ex;
        } finally{
            super.cleanUpServiceState();
        }
    }
    protected abstract void _updateRelationsData(Context ctx, List paramMapList) throws BOSException, EASBizException;
}
