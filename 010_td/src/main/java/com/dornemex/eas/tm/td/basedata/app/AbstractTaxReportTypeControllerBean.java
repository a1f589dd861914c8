/*
 * Serves tax report type records on top of the data-base controller it extends, with reads, typed
 * writes and three batch operations over sets of ids. Reads and the batch operations run through
 * the service-hook pipeline: a service context is built with a per-method metadata key and the
 * arguments, before hooks run, the protected step runs unless a hook breaks the call, after hooks
 * run, and the result is read back from the context. Cleanup always runs at the end. The batch
 * operations differ from the reads: their _cancel, _cancelCancel and _batchDelete steps are
 * abstract, so a concrete subclass must supply them, and a checked exception marks the transaction
 * for rollback before it is rethrown. Typed writes go straight to the superclass without hooks.
 */
package com.dornemex.eas.tm.td.basedata.app;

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
import com.dornemex.eas.framework.DataBaseCollection;
import com.dornemex.eas.framework.ObjectBaseCollection;
import com.dornemex.eas.framework.app.DataBaseControllerBean;
import com.dornemex.eas.tm.td.basedata.TaxReportTypeCollection;
import com.dornemex.eas.tm.td.basedata.TaxReportTypeInfo;
import java.util.ArrayList;
import java.util.Set;

public abstract class AbstractTaxReportTypeControllerBean extends DataBaseControllerBean implements TaxReportTypeController
{
    protected AbstractTaxReportTypeControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        // Returns a new BOSObjectType built from a fixed code on every call.
        return new BOSObjectType("1E960F07");
    }

    public TaxReportTypeInfo getTaxReportTypeInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // Each public pipelined method in this class uses its own metadata key. The arguments
            // are stored in declared order.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("68661cc6-170b-570e-9617-9ce030f8e3dd"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // When a before hook breaks the call, _getValue is skipped and the method returns
            // whatever value the context already holds.
            if (!svcCtx.invokeBreak()) {
                // Throws ClassCastException if the loader yields anything but a TaxReportTypeInfo.
                TaxReportTypeInfo retValue = (TaxReportTypeInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // The value is read after the after hooks run, so it is whatever the context holds at
            // that point.
            return (TaxReportTypeInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Read paths rethrow unchanged without requesting a rollback, unlike the batch
            // operations further down.
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Runs on every exit, whether the call returned, broke early or threw.
            super.cleanUpServiceState();
        }
    }
    /**
     * Primary-key loading hook. It delegates to the superclass, so an override changes the record
     * while the hooks still wrap it.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    public TaxReportTypeInfo getTaxReportTypeInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // The selector joins ctx and pk in the stored arguments and reaches _getValue
            // unchanged.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("9d05a433-583c-5249-b03f-9dd7c42abeee"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxReportTypeInfo retValue = (TaxReportTypeInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxReportTypeInfo)svcCtx.getMethodReturnValue();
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


    public TaxReportTypeInfo getTaxReportTypeInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            // The OQL string is stored in the context and passed to the loader as is.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("16766b98-233d-5a92-9bad-5b135f70f981"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxReportTypeInfo retValue = (TaxReportTypeInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxReportTypeInfo)svcCtx.getMethodReturnValue();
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
     * Returns the key of the new record. These typed writes create no service context here, so the
     * getters' hook sequence does not run around them at this level.
     */
    public IObjectPK addnew(Context ctx, TaxReportTypeInfo model) throws BOSException, EASBizException
    {
        return super.addnew(ctx, model);
    }

    /**
     * Stores the model under a key supplied by the caller. Nothing is returned.
     */
    public void addnew(Context ctx, IObjectPK pk, TaxReportTypeInfo model) throws BOSException, EASBizException
    {
        super.addnew(ctx, pk, model);
    }

    /**
     * Replaces the record under pk with the model, through the superclass.
     */
    public void update(Context ctx, IObjectPK pk, TaxReportTypeInfo model) throws BOSException, EASBizException
    {
        super.update(ctx, pk, model);
    }

    /**
     * Writes only the properties named in the selector, for the record identified by the model.
     */
    public void updatePartial(Context ctx, TaxReportTypeInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        super.updatePartial(ctx, model, selector);
    }

    /**
     * Declares only BOSException, while the other write methods also declare EASBizException.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, TaxReportTypeInfo model) throws BOSException
    {
        super.updateBigObject(ctx, pk, model);
    }

    public TaxReportTypeCollection getTaxReportTypeCollection(Context ctx) throws BOSException
    {
        try {
            // Unfiltered listing that runs the same hook sequence as the single-record getters.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("3236895f-2646-50f9-bb91-419cf8cf852a"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The context itself is passed to the collection loader, so it can read what the
                // before hooks stored.
                TaxReportTypeCollection retValue = (TaxReportTypeCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxReportTypeCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx) throws BOSException
    {
        return super._getCollection(ctx, svcCtx);
    }


    public TaxReportTypeCollection getTaxReportTypeCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("b74ff567-a489-5ebb-b2d2-e3c24d86b893"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The view is both stored in the context and handed to the loader.
                TaxReportTypeCollection retValue = (TaxReportTypeCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxReportTypeCollection)svcCtx.getMethodReturnValue();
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


    public TaxReportTypeCollection getTaxReportTypeCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("71b06f7e-4c3a-5210-99c3-6f1baaa13518"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // Works like the view overload, but the filter is an OQL string.
                TaxReportTypeCollection retValue = (TaxReportTypeCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxReportTypeCollection)svcCtx.getMethodReturnValue();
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
     * Runs the subclass's _cancel on the given id set inside the hook sequence. The ArrayList it
     * returns is stored in the context and read back after the after hooks.
     */
    public ArrayList cancel(Context ctx, Set ids) throws BOSException, EASBizException
    {
        try {
            // The id set is stored in the context as passed, with no copy or check for null or an
            // empty set at this level.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("7c61bc18-5ce1-54f7-8398-67cf85115137"), new Object[]{ctx, ids});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // Unlike the getters, the result is not cast, because _cancel already returns an
                // ArrayList. The cast on return still applies to whatever the hooks leave in the
                // context.
                ArrayList retValue = _cancel(ctx, ids);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ArrayList)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Requests a rollback before rethrowing, so work already done in this transaction by
            // _cancel or a before hook is not committed. Unchecked exceptions skip both catch
            // blocks and reach only the finally block.
            this.setRollbackOnly();
            throw ex;
        }
        catch (EASBizException ex) {
            this.setRollbackOnly();
            throw ex;
        }
        finally {
            // Runs after the rollback request on failure, and also on success or when a hook
            // breaks the call.
            super.cleanUpServiceState();
        }
    }
    /**
     * Abstract, so a concrete subclass must implement cancelling the records named by ids. The
     * returned list becomes the method's result unless a hook replaces it in the context.
     */
    protected abstract ArrayList _cancel(Context ctx, Set ids) throws BOSException, EASBizException;


    /**
     * Mirrors cancel, with its own metadata key, and delegates to _cancelCancel.
     */
    public ArrayList cancelCancel(Context ctx, Set ids) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("3405c48b-3134-56f4-a124-42a962fe816c"), new Object[]{ctx, ids});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // When a before hook sets the break flag, this step is skipped and the rollback
                // handling below applies only if something throws.
                ArrayList retValue = _cancelCancel(ctx, ids);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ArrayList)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // A checked exception from the hooks or from _cancelCancel marks the transaction for
            // rollback before it propagates.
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
     * Abstract step that the concrete subclass supplies. It receives the same id set that was
     * stored in the context.
     */
    protected abstract ArrayList _cancelCancel(Context ctx, Set ids) throws BOSException, EASBizException;


    /**
     * Deletes a set of records through the subclass's _batchDelete, wrapped in the hook sequence
     * with the same rollback-on-checked-exception handling as cancel.
     */
    public ArrayList batchDelete(Context ctx, Set ids) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("085fe7ff-ee4a-560b-ae1a-67630889beac"), new Object[]{ctx, ids});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The deletion runs only when no before hook has set the break flag. Its list
                // result is stored in the context.
                ArrayList retValue = _batchDelete(ctx, ids);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ArrayList)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Marks the transaction for rollback so that a failure partway through the set does
            // not commit earlier deletions in the same transaction.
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
     * Abstract deletion step for the concrete subclass. How it handles ids that do not exist, or
     * that repeat, is up to that implementation.
     */
    protected abstract ArrayList _batchDelete(Context ctx, Set ids) throws BOSException, EASBizException;


    public DataBaseCollection getDataBaseCollection(Context ctx) throws BOSException
    {
        // Generic getters go through getTaxReportTypeCollection, so the same hooks and metadata
        // keys apply. They then cast the typed collection to the requested framework type.
        return (DataBaseCollection)getTaxReportTypeCollection(ctx).cast(DataBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (DataBaseCollection)getTaxReportTypeCollection(ctx, view).cast(DataBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (DataBaseCollection)getTaxReportTypeCollection(ctx, oql).cast(DataBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx) throws BOSException
    {
        // ObjectBase-level cast of the typed result. It does no loading of its own.
        return (ObjectBaseCollection)getTaxReportTypeCollection(ctx).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (ObjectBaseCollection)getTaxReportTypeCollection(ctx, view).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (ObjectBaseCollection)getTaxReportTypeCollection(ctx, oql).cast(ObjectBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        // CoreBase-level cast. A BOSException from the typed getter passes through unchanged.
        return (CoreBaseCollection)getTaxReportTypeCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getTaxReportTypeCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getTaxReportTypeCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
