/*
 * Serves read-only access to display schema records, as single records by key, key with selector,
 * or OQL, and as collections with no filter, a view or OQL. Each public getter builds a
 * ServiceContext from its own metadata key and its arguments, then runs invokeServiceBefore.
 * Unless invokeBreak reports true, it calls _getValue or _getCollection, then runs
 * invokeServiceAfter and returns the value the context holds. cleanUpServiceState runs on every
 * exit, and the CoreBaseCollection getters reuse the typed collection getters so they follow the
 * same path.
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
import com.dornemex.eas.sem.mp.DisplaySchemaBSCCollection;
import com.dornemex.eas.sem.mp.DisplaySchemaBSCInfo;

/**
 * Everything here reads; no path calls setRollbackOnly, and caught exceptions are rethrown
 * unchanged.
 */
public abstract class AbstractDisplaySchemaBSCControllerBean extends CoreBaseControllerBean implements DisplaySchemaBSCController
{
    protected AbstractDisplaySchemaBSCControllerBean()
    {
    }

    /**
     * A new BOSObjectType is created from the same fixed key string on each call.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("006B7997");
    }

    /**
     * Looks up one record by key; both BOSException and EASBizException pass through unchanged to
     * the caller.
     */
    public DisplaySchemaBSCInfo getDisplaySchemaBSCInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The Object array records the arguments in declared order, so the context sees
            // exactly what this call received.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("ae2806c6-ba65-9a97-a02f-d0cb0192e598"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                DisplaySchemaBSCInfo retValue = (DisplaySchemaBSCInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (DisplaySchemaBSCInfo)svcCtx.getMethodReturnValue();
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
     * The selector is stored among the context arguments and also passed to _getValue, so the
     * hooks and the lookup both see it.
     */
    public DisplaySchemaBSCInfo getDisplaySchemaBSCInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("29ad968d-ccc7-3e25-f75c-3dda6b8b593e"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                DisplaySchemaBSCInfo retValue = (DisplaySchemaBSCInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (DisplaySchemaBSCInfo)svcCtx.getMethodReturnValue();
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
     * Selects one record by OQL rather than by key; how zero or several matching rows are handled
     * is left to _getValue.
     */
    public DisplaySchemaBSCInfo getDisplaySchemaBSCInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("3fe7fa1f-6bbf-aa95-b5a4-3824e8f19157"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                DisplaySchemaBSCInfo retValue = (DisplaySchemaBSCInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (DisplaySchemaBSCInfo)svcCtx.getMethodReturnValue();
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
     * Collection getter with no filter; only the context goes into the argument array.
     */
    public DisplaySchemaBSCCollection getDisplaySchemaBSCCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("58337e94-c86d-5803-6993-f824b4d5b0f9"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // Runs only when invokeBreak is false; otherwise the caller receives whatever the
                // context already holds.
                DisplaySchemaBSCCollection retValue = (DisplaySchemaBSCCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // The value comes from the context, not from retValue, so anything set on it after the
            // query, as in invokeServiceAfter, reaches the caller.
            return (DisplaySchemaBSCCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            // Always runs, whether the call returned, broke early or threw an unchecked exception
            // that the catch never sees.
            super.cleanUpServiceState();
        }
    }

    /**
     * The view is handed to _getCollection and to the context as given, with no null check at this
     * layer.
     */
    public DisplaySchemaBSCCollection getDisplaySchemaBSCCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("9a620bf6-e4ee-a781-b598-92e11f0863e4"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                DisplaySchemaBSCCollection retValue = (DisplaySchemaBSCCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (DisplaySchemaBSCCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * The OQL string is forwarded without parsing or validation.
     */
    public DisplaySchemaBSCCollection getDisplaySchemaBSCCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("536fa751-9fc9-cf11-64da-c78bf20b1e9e"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                DisplaySchemaBSCCollection retValue = (DisplaySchemaBSCCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (DisplaySchemaBSCCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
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
        return (CoreBaseCollection)getDisplaySchemaBSCCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getDisplaySchemaBSCCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getDisplaySchemaBSCCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
