/*
 * Serves enterprise data records and an import operation through the platform's service-invocation
 * pipeline: each public method builds a ServiceContext from a fixed metadata key and its
 * arguments, runs the before-interceptors, calls a protected hook unless an interceptor breaks the
 * call, runs the after-interceptors, and returns the value held in the context. The import hook is
 * abstract, so a concrete subclass supplies the actual import, while the collection hooks forward
 * to CoreBillBaseControllerBean. The base-type collection getters reuse the typed getters and cast
 * the result, and every pipeline method clears service state in a finally block.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.service.IServiceContext;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.CoreBillBaseCollection;
import com.dornemex.eas.framework.ObjectBaseCollection;
import com.dornemex.eas.framework.app.CoreBillBaseControllerBean;
import com.dornemex.eas.tm.td.cloud.EnterpriseDataCollection;

public abstract class AbstractEnterpriseDataControllerBean extends CoreBillBaseControllerBean implements EnterpriseDataController
{
    protected AbstractEnterpriseDataControllerBean()
    {
    }

    /**
     * Supplies the object type this controller reports to the base class, built anew from a fixed
     * code on each call.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("5E0AAADF");
    }

    /**
     * Runs the import for one organization ID; the hook's boolean is boxed into the context and
     * unboxed on return, so an interceptor that breaks the call must leave a Boolean there.
     */
    public boolean importData(Context ctx, String orgID) throws BOSException, EASBizException
    {
        try {
            ServiceContext _svcCtx = createServiceContext(new MetaDataPK("cddf1dfd-2e1d-490b-bdac-0111b24844e8"),new Object[]{ctx,orgID});
            invokeServiceBefore(_svcCtx);
            if (! _svcCtx.invokeBreak())
            {
                boolean retValue = _importData(ctx, orgID);
                // Boxed because the service context holds the return value as an Object.
                _svcCtx.setMethodReturnValue(new Boolean(retValue));
            }
            invokeServiceAfter(_svcCtx);
            return ((Boolean)_svcCtx.getMethodReturnValue()).booleanValue();
        }
        catch (BOSException e) {
            // Unlike the read methods, a failed import marks the transaction rollback-only before
            // rethrowing, so work done in the same transaction is rolled back.
            setRollbackOnly();
            throw e;
        }
        catch (EASBizException e) {
            // Business errors get the same rollback treatment as platform errors.
            setRollbackOnly();
            throw e;
        } finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Must be implemented by a subclass; it receives only ctx and orgID, not the service context,
     * and its return value becomes the result of importData unless an interceptor replaces it.
     */
    protected abstract boolean _importData(Context ctx, String orgID) throws BOSException, EASBizException;

    /**
     * Loads enterprise data records with no view or query argument; the result comes from the
     * context, so interceptors may replace it, and a failure is rethrown without marking rollback.
     */
    public EnterpriseDataCollection getEnterpriseDataCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext _svcCtx = createServiceContext(new MetaDataPK("c54ea780-50ff-43a0-8d3b-40a6ae9617ad"),new Object[]{ctx});
            invokeServiceBefore(_svcCtx);
            if (! _svcCtx.invokeBreak())
            {
                EnterpriseDataCollection retValue = (EnterpriseDataCollection)_getCollection(ctx, _svcCtx);
                _svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(_svcCtx);
            return (EnterpriseDataCollection)_svcCtx.getMethodReturnValue();
        }
        catch (BOSException e) {
            throw e;
        } finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Hook for the load without a view or query, forwarding to the base class; overriding it
     * changes what the no-argument getter returns.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext _svcCtx) throws BOSException
    {
        return super._getCollection(ctx, _svcCtx);
    }

    /**
     * Same pipeline, with the caller's view passed both in the context arguments and to the hook.
     */
    public EnterpriseDataCollection getEnterpriseDataCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext _svcCtx = createServiceContext(new MetaDataPK("59403c19-86e4-468f-9da1-1c017fdf5b39"),new Object[]{ctx,view});
            invokeServiceBefore(_svcCtx);
            if (! _svcCtx.invokeBreak())
            {
                EnterpriseDataCollection retValue = (EnterpriseDataCollection)_getCollection(ctx, _svcCtx, view);
                _svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(_svcCtx);
            return (EnterpriseDataCollection)_svcCtx.getMethodReturnValue();
        }
        catch (BOSException e) {
            throw e;
        } finally {
            super.cleanUpServiceState();
        }
    }
    protected IObjectCollection _getCollection(Context ctx, IServiceContext _svcCtx, EntityViewInfo view) throws BOSException
    {
        return super._getCollection(ctx, _svcCtx, view);
    }

    /**
     * Same pipeline, driven by an OQL string that is passed on to the base class as given.
     */
    public EnterpriseDataCollection getEnterpriseDataCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext _svcCtx = createServiceContext(new MetaDataPK("0d806da4-a95b-4736-9b7f-055653e7af86"),new Object[]{ctx,oql});
            invokeServiceBefore(_svcCtx);
            if (! _svcCtx.invokeBreak())
            {
                EnterpriseDataCollection retValue = (EnterpriseDataCollection)_getCollection(ctx, _svcCtx, oql);
                _svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(_svcCtx);
            return (EnterpriseDataCollection)_svcCtx.getMethodReturnValue();
        }
        catch (BOSException e) {
            throw e;
        } finally {
            super.cleanUpServiceState();
        }
    }
    protected IObjectCollection _getCollection(Context ctx, IServiceContext _svcCtx, String oql) throws BOSException
    {
        return super._getCollection(ctx, _svcCtx, oql);
    }

    /**
     * Widens the result to the base bill collection type by going through
     * getEnterpriseDataCollection, so the same interceptors and cleanup run.
     */
    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBillBaseCollection)getEnterpriseDataCollection(ctx).cast(CoreBillBaseCollection.class);
    }
    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx, EntityViewInfo view)throws BOSException
    {
        return (CoreBillBaseCollection)getEnterpriseDataCollection(ctx, view).cast(CoreBillBaseCollection.class);
    }
    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx, String oql)throws BOSException
    {
        return (CoreBillBaseCollection)getEnterpriseDataCollection(ctx, oql).cast(CoreBillBaseCollection.class);
    }

    /**
     * Same widening to ObjectBaseCollection, one overload for each typed getter.
     */
    public ObjectBaseCollection getObjectBaseCollection(Context ctx) throws BOSException
    {
        return (ObjectBaseCollection)getEnterpriseDataCollection(ctx).cast(ObjectBaseCollection.class);
    }
    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view)throws BOSException
    {
        return (ObjectBaseCollection)getEnterpriseDataCollection(ctx, view).cast(ObjectBaseCollection.class);
    }
    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql)throws BOSException
    {
        return (ObjectBaseCollection)getEnterpriseDataCollection(ctx, oql).cast(ObjectBaseCollection.class);
    }

    /**
     * Same widening to CoreBaseCollection.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getEnterpriseDataCollection(ctx).cast(CoreBaseCollection.class);
    }
    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view)throws BOSException
    {
        return (CoreBaseCollection)getEnterpriseDataCollection(ctx, view).cast(CoreBaseCollection.class);
    }
    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql)throws BOSException
    {
        return (CoreBaseCollection)getEnterpriseDataCollection(ctx, oql).cast(CoreBaseCollection.class);
    }

}
