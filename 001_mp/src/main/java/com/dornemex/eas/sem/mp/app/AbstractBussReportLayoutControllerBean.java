/*
 * Serves read-only lookups of report layout records, as whole collections or single records,
 * through the platform's service-context pipeline. Every public getter builds a ServiceContext
 * from its own metadata key and its arguments, then runs invokeServiceBefore. Unless the context
 * reports a break, it calls the matching protected _getCollection or _getValue, then runs
 * invokeServiceAfter and returns whatever value the context holds. cleanUpServiceState runs on
 * every exit, so per-call state in the base bean is cleared before the next call. The
 * CoreBaseCollection getters reuse the typed collection getters, so they pass through the same
 * steps.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.app.CoreBaseControllerBean;
import com.dornemex.eas.sem.mp.BussReportLayoutCollection;
import com.dornemex.eas.sem.mp.BussReportLayoutInfo;

/**
 * No method here writes data, so no path calls setRollbackOnly, and every failure is rethrown
 * exactly as it arrives.
 */
public abstract class AbstractBussReportLayoutControllerBean extends CoreBaseControllerBean implements BussReportLayoutController
{
    protected AbstractBussReportLayoutControllerBean()
    {
    }

    /**
     * Builds a new BOSObjectType from the same fixed key string on each call, so callers never
     * share one instance.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("93A7C5D5");
    }

    public BussReportLayoutCollection getBussReportLayoutCollection(Context ctx) throws BOSException
    {
        try {
            // Each overload passes its own metadata key, and the Object array carries the call's
            // arguments in declared order, here only the context.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("e336c7db-8535-b1e4-a8b8-f3a4b57244d8"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            // When invokeBreak is true, _getCollection is skipped entirely and the caller receives
            // whatever the context already holds.
            if (!svcCtx.invokeBreak()) {
                BussReportLayoutCollection retValue = (BussReportLayoutCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // The result is read back from svcCtx rather than from retValue, so any value set on
            // the context after the query, such as in invokeServiceAfter, reaches the caller.
            return (BussReportLayoutCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            // Runs whether the call returned, broke early or threw, including unchecked exceptions
            // that the catch clause never sees.
            super.cleanUpServiceState();
        }
    }

    /**
     * Same pipeline as the no-filter overload; the view goes both into the context's argument
     * array and to _getCollection, with no null check at this layer.
     */
    public BussReportLayoutCollection getBussReportLayoutCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("60df4d33-b252-00c1-d36a-6ba1fa014f6e"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                BussReportLayoutCollection retValue = (BussReportLayoutCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (BussReportLayoutCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * The OQL string is forwarded as given; no parsing or validation happens here.
     */
    public BussReportLayoutCollection getBussReportLayoutCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("616165ea-11c9-7e07-468d-0a781c7d5b1a"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                BussReportLayoutCollection retValue = (BussReportLayoutCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (BussReportLayoutCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * Single-record lookup by key; EASBizException from _getValue is rethrown unchanged, just like
     * BOSException.
     */
    public BussReportLayoutInfo getBussReportLayoutInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("9c0dc437-102a-62bd-a1fd-2de9e0ab934a"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                BussReportLayoutInfo retValue = (BussReportLayoutInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (BussReportLayoutInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * The selector is recorded in the context's arguments and also passed to _getValue, so both
     * the hooks and the lookup see all three inputs.
     */
    public BussReportLayoutInfo getBussReportLayoutInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("606c3c58-502c-1b31-746d-087cf72da55e"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                BussReportLayoutInfo retValue = (BussReportLayoutInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (BussReportLayoutInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * Looks up one record by OQL instead of by key; what happens when the query matches zero or
     * several rows is left to _getValue.
     */
    public BussReportLayoutInfo getBussReportLayoutInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("f517d1cc-c8ce-582f-3e30-9bd6d5dc6fc6"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                BussReportLayoutInfo retValue = (BussReportLayoutInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (BussReportLayoutInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * These adapters call the typed getters so that the hooks still run, then cast the result for
     * callers working at the CoreBaseCollection level.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getBussReportLayoutCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getBussReportLayoutCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getBussReportLayoutCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
