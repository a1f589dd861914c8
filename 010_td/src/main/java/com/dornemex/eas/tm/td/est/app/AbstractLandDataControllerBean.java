/*
 * Server-side controller base for land data records. It wraps every lookup, query and batch
 * operation in a service context, so hooks registered under a metadata key can inspect, skip or
 * replace the real call. Each public method builds the context from its key and arguments, runs
 * the before hooks, and calls the protected underscore method unless a hook breaks. It then runs
 * the after hooks and returns whatever value the context holds. Service state is always released
 * in a finally block, and the save and update methods call the parent directly with no hooks.
 */
package com.dornemex.eas.tm.td.est.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.service.IServiceContext;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.CoreBillBaseCollection;
import com.dornemex.eas.framework.ObjectBaseCollection;
import com.dornemex.eas.framework.app.CoreBillBaseControllerBean;
import com.dornemex.eas.tm.td.est.LandDataCollection;
import com.dornemex.eas.tm.td.est.LandDataInfo;
import java.util.ArrayList;
import java.util.Set;

/**
 * Abstract because the three batch operations have no body here, so a concrete subclass must
 * supply _deleteBatch, _cancel and _cancelCancel.
 */
public abstract class AbstractLandDataControllerBean extends CoreBillBaseControllerBean implements LandDataController
{
    protected AbstractLandDataControllerBean()
    {
    }

    /**
     * Builds a new BOSObjectType from the fixed code on every call rather than keeping one
     * instance.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("A4484738");
    }

    /**
     * Each overload passes its own metadata key together with an argument array of its parameters,
     * so hooks can tell the three single-record lookups apart and read what was asked for.
     */
    public LandDataInfo getLandDataInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("163c3e76-b52e-56f6-98e6-b9f4494b69e9"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // A before hook may set the break flag, and then the stored record is never loaded.
            // The method returns whatever value the context holds, which is the value a hook put
            // there, if any.
            if (!svcCtx.invokeBreak()) {
                LandDataInfo retValue = (LandDataInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            // After hooks run on both paths and may replace the value set above. The method
            // therefore returns the context's value, not retValue, and a value of another type
            // fails the cast with a ClassCastException.
            invokeServiceAfter(svcCtx);
            return (LandDataInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Runs on success, on break and on failure, so service state from this call is not
            // carried into the next call on this bean.
            super.cleanUpServiceState();
        }
    }
    /**
     * Only delegates to the parent. Overriding it changes how one record is read while leaving the
     * hook handling in the public method intact.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    /**
     * Same flow as the key-only lookup, with the selector added both to the hook arguments and to
     * the _getValue call.
     */
    public LandDataInfo getLandDataInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("323d1f73-19e6-57f8-90f9-1a95e9da217f"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                LandDataInfo retValue = (LandDataInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (LandDataInfo)svcCtx.getMethodReturnValue();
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
    protected IObjectValue _getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk, selector);
    }


    /**
     * The OQL string goes unchanged to the hooks and to the parent, and the parent alone decides
     * what happens when it matches no record or several.
     */
    public LandDataInfo getLandDataInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("e535ca1f-353d-571d-bef3-405780676d99"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                LandDataInfo retValue = (LandDataInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (LandDataInfo)svcCtx.getMethodReturnValue();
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
    protected IObjectValue _getValue(Context ctx, String oql) throws BOSException, EASBizException
    {
        return super._getValue(ctx, oql);
    }


    /**
     * The save and update methods below skip the service context: they call the parent directly,
     * so no before or after hooks run for them and nothing is marked for rollback here.
     */
    public IObjectPK addnew(Context ctx, LandDataInfo model) throws BOSException, EASBizException
    {
        return super.addnew(ctx, model);
    }

    public void addnew(Context ctx, IObjectPK pk, LandDataInfo model) throws BOSException, EASBizException
    {
        super.addnew(ctx, pk, model);
    }

    public void update(Context ctx, IObjectPK pk, LandDataInfo model) throws BOSException, EASBizException
    {
        super.update(ctx, pk, model);
    }

    public void updatePartial(Context ctx, LandDataInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        super.updatePartial(ctx, model, selector);
    }

    public void updateBigObject(Context ctx, IObjectPK pk, LandDataInfo model) throws BOSException
    {
        super.updateBigObject(ctx, pk, model);
    }

    /**
     * Returns the full land data collection through the hooked flow. Only BOSException is caught
     * because the collection methods declare no business exception.
     */
    public LandDataCollection getLandDataCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("4153bb3c-9060-5342-b319-f0dae27843f0"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                LandDataCollection retValue = (LandDataCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (LandDataCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Unlike _getValue, it also receives the service context, so an override can read the call's
     * hook state while building the collection.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx) throws BOSException
    {
        return super._getCollection(ctx, svcCtx);
    }


    /**
     * Query driven by the given view object, which is placed in the hook arguments and passed on
     * to the collection hook untouched.
     */
    public LandDataCollection getLandDataCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("465560b5-add0-54fd-ac3c-d329c16e8edb"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                LandDataCollection retValue = (LandDataCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (LandDataCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, EntityViewInfo view) throws BOSException
    {
        return super._getCollection(ctx, svcCtx, view);
    }


    /**
     * OQL form of the collection query, with the same before, break and after sequence as the
     * other two overloads.
     */
    public LandDataCollection getLandDataCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("43e74fd6-cc7e-5dce-924a-d51409f35ef0"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                LandDataCollection retValue = (LandDataCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (LandDataCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, String oql) throws BOSException
    {
        return super._getCollection(ctx, svcCtx, oql);
    }


    /**
     * Handles the records whose ids are in the set. On either checked exception it calls
     * setRollbackOnly before rethrowing, which the read methods never do.
     */
    public ArrayList deleteBatch(Context ctx, Set ids) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("5bf228df-1602-5430-8cd3-2ea84a0e63cf"), new Object[]{ctx, ids});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The list from the subclass's _deleteBatch becomes the return value unless an
                // after hook replaces it; with a break, _deleteBatch is not called at all.
                ArrayList retValue = (ArrayList)_deleteBatch(ctx, ids);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ArrayList)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            this.setRollbackOnly();
            throw ex;
        }
        catch (EASBizException ex) {
            this.setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Subclasses must implement the actual deletion, and the ArrayList they return is what callers
     * of deleteBatch receive.
     */
    protected abstract java.util.ArrayList _deleteBatch(Context ctx, java.util.Set ids) throws BOSException, EASBizException;


    /**
     * Same guarded flow as deleteBatch, including rollback marking on failure, but with its own
     * metadata key and dispatch to _cancel.
     */
    public ArrayList cancel(Context ctx, Set ids) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("c6ad6486-b5ae-569f-95b9-a7c476599d30"), new Object[]{ctx, ids});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ArrayList retValue = (ArrayList)_cancel(ctx, ids);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ArrayList)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            this.setRollbackOnly();
            throw ex;
        }
        catch (EASBizException ex) {
            this.setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected abstract java.util.ArrayList _cancel(Context ctx, Set ids) throws BOSException, EASBizException;


    /**
     * Same guarded flow again, dispatching to _cancelCancel under a separate metadata key so hooks
     * can tell it apart from cancel.
     */
    public ArrayList cancelCancel(Context ctx, Set ids) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("23ec19ac-6afd-50da-aed1-9740828bf8c9"), new Object[]{ctx, ids});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ArrayList retValue = (ArrayList)_cancelCancel(ctx, ids);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ArrayList)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            this.setRollbackOnly();
            throw ex;
        }
        catch (EASBizException ex) {
            this.setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected abstract java.util.ArrayList _cancelCancel(Context ctx, java.util.Set ids) throws BOSException, EASBizException;


    /**
     * The widening getters below go through the typed land data queries, so the service hooks run
     * for them as well. They then convert the result with cast into the requested parent
     * collection type.
     */
    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBillBaseCollection)getLandDataCollection(ctx).cast(CoreBillBaseCollection.class);
    }

    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBillBaseCollection)getLandDataCollection(ctx, view).cast(CoreBillBaseCollection.class);
    }

    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBillBaseCollection)getLandDataCollection(ctx, oql).cast(CoreBillBaseCollection.class);
    }

    /**
     * Same reuse as above for the ObjectBaseCollection view. Each call runs a fresh query, so two
     * getters called in a row may see different rows.
     */
    public ObjectBaseCollection getObjectBaseCollection(Context ctx) throws BOSException
    {
        return (ObjectBaseCollection)getLandDataCollection(ctx).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (ObjectBaseCollection)getLandDataCollection(ctx, view).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (ObjectBaseCollection)getLandDataCollection(ctx, oql).cast(ObjectBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getLandDataCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getLandDataCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getLandDataCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
