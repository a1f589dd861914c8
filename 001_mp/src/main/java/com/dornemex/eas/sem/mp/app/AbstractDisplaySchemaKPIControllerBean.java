/*
 * Loads display-schema KPI records and collections through the same service-context pipeline used
 * for display schemas: build a context from a fixed MetaDataPK and the arguments, run the before
 * hooks, call the protected loader unless the context breaks, run the after hooks, and return the
 * context's value. It extends CoreBaseControllerBean and declares no abstract methods of its own.
 * The three getCollection overrides reuse the KPI collection lookups and cast the results to
 * CoreBaseCollection.
 */
package com.dornemex.eas.sem.mp.app;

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
import com.dornemex.eas.framework.app.CoreBaseControllerBean;
import com.dornemex.eas.sem.mp.DisplaySchemaKPICollection;
import com.dornemex.eas.sem.mp.DisplaySchemaKPIInfo;

public abstract class AbstractDisplaySchemaKPIControllerBean extends CoreBaseControllerBean implements DisplaySchemaKPIController
{
    protected AbstractDisplaySchemaKPIControllerBean()
    {
        super();
    }

    /**
     * Creates a new BOSObjectType from a fixed code on each call; nothing is cached.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("6AF42861");
    }

    /**
     * Loads one KPI record by primary key and casts the loader's result to DisplaySchemaKPIInfo.
     */
    public DisplaySchemaKPIInfo getDisplaySchemaKPIInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("38211f52-0102-1000-e000-0018c0a8126e"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // If the before hooks break, _getValue is never called, and the value returned
            // afterwards is whatever the context holds.
            if (!svcCtx.invokeBreak()) {
                DisplaySchemaKPIInfo retValue = (DisplaySchemaKPIInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // The result is taken from the context after the after hooks have run, so those hooks
            // can replace what the loader produced.
            return (DisplaySchemaKPIInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Rethrown as is, with no rollback flag set; the catch clauses leave the exception
            // unchanged.
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        } finally {
            // Cleanup runs in finally, so it happens even when the loader or a hook throws.
            super.cleanUpServiceState();
        }
    }

    /**
     * Forwards to CoreBaseControllerBean. A subclass may override these underscore loaders to
     * change loading for every public lookup that uses them.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }

    /**
     * Adds a SelectorItemCollection, which is handed both to the hooks, via the argument array,
     * and to the loader.
     */
    public DisplaySchemaKPIInfo getDisplaySchemaKPIInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("38211f52-0102-1000-e000-0019c0a8126e"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                DisplaySchemaKPIInfo retValue = (DisplaySchemaKPIInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (DisplaySchemaKPIInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }

    protected IObjectValue _getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk, selector);
    }

    /**
     * Finds a single KPI record by OQL string instead of by key.
     */
    public DisplaySchemaKPIInfo getDisplaySchemaKPIInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("38211f52-0102-1000-e000-001ac0a8126e"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                DisplaySchemaKPIInfo retValue = (DisplaySchemaKPIInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (DisplaySchemaKPIInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }

    protected IObjectValue _getValue(Context ctx, String oql) throws BOSException, EASBizException
    {
        return super._getValue(ctx, oql);
    }

    /**
     * Unfiltered collection lookup. The service context is also passed into _getCollection, so the
     * parent loader receives the same context the hooks used.
     */
    public DisplaySchemaKPICollection getDisplaySchemaKPICollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("38211f52-0102-1000-e000-001bc0a8126e"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                DisplaySchemaKPICollection retValue = (DisplaySchemaKPICollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (DisplaySchemaKPICollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Only BOSException is declared for collection lookups, so this is the only catch
            // branch.
            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }

    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx) throws BOSException
    {
        return super._getCollection(ctx, svcCtx);
    }

    /**
     * Collection lookup restricted by an EntityViewInfo.
     */
    public DisplaySchemaKPICollection getDisplaySchemaKPICollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("38211f52-0102-1000-e000-001cc0a8126e"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                DisplaySchemaKPICollection retValue = (DisplaySchemaKPICollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (DisplaySchemaKPICollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }

    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, EntityViewInfo view) throws BOSException
    {
        return super._getCollection(ctx, svcCtx, view);
    }

    /**
     * Collection lookup restricted by an OQL string; otherwise identical to the view-based
     * overload.
     */
    public DisplaySchemaKPICollection getDisplaySchemaKPICollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("38211f52-0102-1000-e000-001dc0a8126e"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                DisplaySchemaKPICollection retValue = (DisplaySchemaKPICollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (DisplaySchemaKPICollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }

    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, String oql) throws BOSException
    {
        return super._getCollection(ctx, svcCtx, oql);
    }

    /**
     * Runs the full KPI collection pipeline, including hooks and cleanup, and then widens the
     * result to CoreBaseCollection. The other two overloads do the same for the view and OQL
     * variants.
     */
    public CoreBaseCollection getCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getDisplaySchemaKPICollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getDisplaySchemaKPICollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getDisplaySchemaKPICollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
