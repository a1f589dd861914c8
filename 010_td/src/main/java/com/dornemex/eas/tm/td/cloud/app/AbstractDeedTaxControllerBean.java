/*
 * Serves deed tax records through the platform's service-invocation pipeline: each public getter
 * builds a ServiceContext from a fixed metadata key and its arguments, runs the
 * before-interceptors, calls a protected hook unless an interceptor breaks the call, runs the
 * after-interceptors, and returns whatever value the context then holds. The protected hooks only
 * forward to CoreBillBaseControllerBean, so a subclass changes loading by overriding them rather
 * than the public methods. The getters for the wider collection types reuse the deed tax getters
 * and cast the result, so they pass through the same interceptors. Every pipeline call ends with
 * cleanUpServiceState, whether it returns or throws.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.service.IServiceContext;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.CoreBillBaseCollection;
import com.dornemex.eas.framework.ObjectBaseCollection;
import com.dornemex.eas.framework.app.CoreBillBaseControllerBean;
import com.dornemex.eas.tm.td.cloud.DeedTaxCollection;
import com.dornemex.eas.tm.td.cloud.DeedTaxInfo;

public abstract class AbstractDeedTaxControllerBean extends CoreBillBaseControllerBean implements DeedTaxController
{
    protected AbstractDeedTaxControllerBean()
    {
    }

    /**
     * Supplies the object type this controller reports to the base class; a new instance is built
     * from the fixed code on every call.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("8A7384F7");
    }

    /**
     * Loads deed tax records with no view or query argument; the result is read back from the
     * service context rather than taken straight from the hook, so a before- or after-interceptor
     * may replace it.
     */
    public DeedTaxCollection getDeedTaxCollection(Context ctx) throws BOSException
    {
        try {
            // Each public method uses its own fixed metadata key, and the argument array carries
            // the method's parameters in declaration order.
            ServiceContext _svcCtx = createServiceContext(new MetaDataPK("97ca28c1-2526-4b56-9f9f-53192d254eae"),new Object[]{ctx});
            invokeServiceBefore(_svcCtx);
            // When a before-interceptor breaks the call, the hook is skipped and nothing is stored
            // here, so the method returns whatever the interceptors left in the context.
            if (! _svcCtx.invokeBreak())
            {
                DeedTaxCollection retValue = (DeedTaxCollection)_getCollection(ctx, _svcCtx);
                _svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(_svcCtx);
            // The cast requires any value an interceptor puts in the context to be a
            // DeedTaxCollection, or a ClassCastException follows.
            return (DeedTaxCollection)_svcCtx.getMethodReturnValue();
        }
        catch (BOSException e) {
            // Rethrown unchanged, with no setRollbackOnly call, so a failed read does not mark the
            // transaction for rollback here.
            throw e;
        } finally {
            // Runs on success and on every exception, so the service state from this call is
            // cleared before the next one.
            super.cleanUpServiceState();
        }
    }
    /**
     * Hook for the load without a view or query; it forwards to the base class, and overriding it
     * changes what getDeedTaxCollection(ctx) returns.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext _svcCtx) throws BOSException
    {
        return super._getCollection(ctx, _svcCtx);
    }

    /**
     * Same pipeline as the no-argument getter, with the view passed both in the context arguments
     * and to the hook.
     */
    public DeedTaxCollection getDeedTaxCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext _svcCtx = createServiceContext(new MetaDataPK("7a7233ba-7b32-4d2f-9ead-a968cb1bb9cc"),new Object[]{ctx,view});
            invokeServiceBefore(_svcCtx);
            if (! _svcCtx.invokeBreak())
            {
                DeedTaxCollection retValue = (DeedTaxCollection)_getCollection(ctx, _svcCtx, view);
                _svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(_svcCtx);
            return (DeedTaxCollection)_svcCtx.getMethodReturnValue();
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
     * Same pipeline, driven by an OQL string; the string goes to the base class as given, with no
     * checks here.
     */
    public DeedTaxCollection getDeedTaxCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext _svcCtx = createServiceContext(new MetaDataPK("7e29b216-6fbb-41d1-8c5d-35dffa55cfac"),new Object[]{ctx,oql});
            invokeServiceBefore(_svcCtx);
            if (! _svcCtx.invokeBreak())
            {
                DeedTaxCollection retValue = (DeedTaxCollection)_getCollection(ctx, _svcCtx, oql);
                _svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(_svcCtx);
            return (DeedTaxCollection)_svcCtx.getMethodReturnValue();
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
     * Loads one record by primary key; unlike the collection getters it also lets EASBizException
     * through, rethrown unchanged after cleanup runs.
     */
    public DeedTaxInfo getDeedTaxInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            ServiceContext _svcCtx = createServiceContext(new MetaDataPK("3450954a-db08-4214-afd5-f4ac43e5c4c6"),new Object[]{ctx,pk});
            invokeServiceBefore(_svcCtx);
            if (! _svcCtx.invokeBreak())
            {
                // Unlike the collection hooks, the value hooks are not handed the service context,
                // only ctx and the lookup arguments.
                DeedTaxInfo retValue = (DeedTaxInfo)_getValue(ctx, pk);
                _svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(_svcCtx);
            return (DeedTaxInfo)_svcCtx.getMethodReturnValue();
        }
        catch (BOSException e) {
            throw e;
        }
        catch (EASBizException e) {
            throw e;
        } finally {
            super.cleanUpServiceState();
        }
    }
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }

    /**
     * Same as the key lookup, with the selector passed through to the base class along with the
     * key.
     */
    public DeedTaxInfo getDeedTaxInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext _svcCtx = createServiceContext(new MetaDataPK("876c8fc4-031e-4dcb-9900-14927d44d1a4"),new Object[]{ctx,pk,selector});
            invokeServiceBefore(_svcCtx);
            if (! _svcCtx.invokeBreak())
            {
                DeedTaxInfo retValue = (DeedTaxInfo)_getValue(ctx, pk, selector);
                _svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(_svcCtx);
            return (DeedTaxInfo)_svcCtx.getMethodReturnValue();
        }
        catch (BOSException e) {
            throw e;
        }
        catch (EASBizException e) {
            throw e;
        } finally {
            super.cleanUpServiceState();
        }
    }
    protected IObjectValue _getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk, selector);
    }

    /**
     * Loads one record matching the OQL string, through the same pipeline and with the same
     * exceptions as the key lookups.
     */
    public DeedTaxInfo getDeedTaxInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext _svcCtx = createServiceContext(new MetaDataPK("b81ac8cb-4707-4bbe-b88f-8248a7cc0113"),new Object[]{ctx,oql});
            invokeServiceBefore(_svcCtx);
            if (! _svcCtx.invokeBreak())
            {
                DeedTaxInfo retValue = (DeedTaxInfo)_getValue(ctx, oql);
                _svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(_svcCtx);
            return (DeedTaxInfo)_svcCtx.getMethodReturnValue();
        }
        catch (BOSException e) {
            throw e;
        }
        catch (EASBizException e) {
            throw e;
        } finally {
            super.cleanUpServiceState();
        }
    }
    protected IObjectValue _getValue(Context ctx, String oql) throws BOSException, EASBizException
    {
        return super._getValue(ctx, oql);
    }

    /**
     * Widens the deed tax collection for callers that ask for the base bill type; the call goes
     * through getDeedTaxCollection, so its interceptors and cleanup still run.
     */
    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBillBaseCollection)getDeedTaxCollection(ctx).cast(CoreBillBaseCollection.class);
    }
    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx, EntityViewInfo view)throws BOSException
    {
        return (CoreBillBaseCollection)getDeedTaxCollection(ctx, view).cast(CoreBillBaseCollection.class);
    }
    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx, String oql)throws BOSException
    {
        return (CoreBillBaseCollection)getDeedTaxCollection(ctx, oql).cast(CoreBillBaseCollection.class);
    }

    /**
     * Same widening to ObjectBaseCollection, one overload for each getDeedTaxCollection variant.
     */
    public ObjectBaseCollection getObjectBaseCollection(Context ctx) throws BOSException
    {
        return (ObjectBaseCollection)getDeedTaxCollection(ctx).cast(ObjectBaseCollection.class);
    }
    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view)throws BOSException
    {
        return (ObjectBaseCollection)getDeedTaxCollection(ctx, view).cast(ObjectBaseCollection.class);
    }
    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql)throws BOSException
    {
        return (ObjectBaseCollection)getDeedTaxCollection(ctx, oql).cast(ObjectBaseCollection.class);
    }

    /**
     * Same widening to CoreBaseCollection; in this class the typed getters remain the only path
     * that loads data.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getDeedTaxCollection(ctx).cast(CoreBaseCollection.class);
    }
    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view)throws BOSException
    {
        return (CoreBaseCollection)getDeedTaxCollection(ctx, view).cast(CoreBaseCollection.class);
    }
    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql)throws BOSException
    {
        return (CoreBaseCollection)getDeedTaxCollection(ctx, oql).cast(CoreBaseCollection.class);
    }

}
