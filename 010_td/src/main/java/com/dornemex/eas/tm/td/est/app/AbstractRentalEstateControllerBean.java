/*
 * Server-side controller base for rental estate bills: typed reads and the batch operations
 * cancel, cancelCancel and batchDelete each run through a ServiceContext pipeline, while plain
 * writes go straight to CoreBillBaseControllerBean. A public method builds the context from its
 * own metadata key and its arguments, runs the before step, and calls its protected hook unless
 * the context signals a break. It then runs the after step and returns the context's return value,
 * with cleanUpServiceState in finally. The three batch hooks are abstract, so a concrete subclass
 * must supply them, and a checked failure in any of them calls setRollbackOnly before it is
 * rethrown.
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
import com.dornemex.eas.tm.td.est.RentalEstateCollection;
import com.dornemex.eas.tm.td.est.RentalEstateInfo;
import java.util.ArrayList;
import java.util.Set;

/**
 * Cannot be instantiated as is, because _cancel, _cancelCancel and _batchDelete have no body here;
 * a subclass implements them and may override the read hooks.
 */
public abstract class AbstractRentalEstateControllerBean extends CoreBillBaseControllerBean implements RentalEstateController
{
    /**
     * Protected and empty; the class keeps no fields, so state lives only in each call's service
     * context.
     */
    protected AbstractRentalEstateControllerBean()
    {
    }

    /**
     * Returns a fresh BOSObjectType built from a fixed code each time it is asked.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("AD4C3F13");
    }

    public RentalEstateInfo getRentalEstateInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The key and the ctx, pk argument array are fixed for this method; the before and
            // after steps see exactly these arguments.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("0a549aa8-940f-5d77-966d-0308a62d3395"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // If the before step breaks, _getValue is never called and the result is whatever
            // return value the context already carries.
            if (!svcCtx.invokeBreak()) {
                // ClassCastException results if the hook yields something other than a
                // RentalEstateInfo; it is unchecked, so it bypasses the catches but not the
                // finally block.
                RentalEstateInfo retValue = (RentalEstateInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // The caller gets the context's value, so an after step can replace what the hook
            // produced.
            return (RentalEstateInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Reads rethrow checked failures without calling setRollbackOnly, unlike the batch
            // operations further down.
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Always runs, including after an exception, so no service state is left behind by
            // this call.
            super.cleanUpServiceState();
        }
    }
    /**
     * Default read hook that only delegates; overriding it alters getRentalEstateInfo(ctx, pk)
     * without bypassing the service steps.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    /**
     * Selector variant: the selector joins ctx and pk in the argument array and is passed
     * untouched to the hook.
     */
    public RentalEstateInfo getRentalEstateInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("2d6660d2-d3b4-5812-b1e5-ed4f5e22613a"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                RentalEstateInfo retValue = (RentalEstateInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (RentalEstateInfo)svcCtx.getMethodReturnValue();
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
     * Single-bill lookup by OQL string; the string is not checked here and goes straight to the
     * hook.
     */
    public RentalEstateInfo getRentalEstateInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("578bf450-3c88-5668-8919-40a05323454c"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                RentalEstateInfo retValue = (RentalEstateInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (RentalEstateInfo)svcCtx.getMethodReturnValue();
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
     * Writes delegate to the base class with no ServiceContext, so no before or after step runs
     * for them; the RentalEstateInfo parameter only narrows the accepted model type.
     */
    public IObjectPK addnew(Context ctx, RentalEstateInfo model) throws BOSException, EASBizException
    {
        return super.addnew(ctx, model);
    }

    public void addnew(Context ctx, IObjectPK pk, RentalEstateInfo model) throws BOSException, EASBizException
    {
        super.addnew(ctx, pk, model);
    }

    /**
     * Full update of the bill stored under pk, forwarded unchanged to the base class.
     */
    public void update(Context ctx, IObjectPK pk, RentalEstateInfo model) throws BOSException, EASBizException
    {
        super.update(ctx, pk, model);
    }

    /**
     * Only the properties named in the selector are meant to be written, as decided by the base
     * class.
     */
    public void updatePartial(Context ctx, RentalEstateInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        super.updatePartial(ctx, model, selector);
    }

    /**
     * Throws only BOSException, so an EASBizException cannot be declared on this path.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, RentalEstateInfo model) throws BOSException
    {
        super.updateBigObject(ctx, pk, model);
    }

    /**
     * Collection reads follow the same steps but catch only BOSException, the one checked type
     * they declare.
     */
    public RentalEstateCollection getRentalEstateCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("82dca73d-0b02-5374-9a78-da7e6fd40102"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The hook gets svcCtx as an argument, the same context the before and after steps
                // work on.
                RentalEstateCollection retValue = (RentalEstateCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (RentalEstateCollection)svcCtx.getMethodReturnValue();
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


    /**
     * The view goes to the hook unchanged; what a null or empty view yields is up to the base
     * class.
     */
    public RentalEstateCollection getRentalEstateCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("3397abd2-cc85-5baf-bfd2-d837a4c5de53"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                RentalEstateCollection retValue = (RentalEstateCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (RentalEstateCollection)svcCtx.getMethodReturnValue();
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
     * OQL variant of the collection read, under its own metadata key.
     */
    public RentalEstateCollection getRentalEstateCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("208344bc-f717-52f0-adfa-6026f60c8e97"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                RentalEstateCollection retValue = (RentalEstateCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (RentalEstateCollection)svcCtx.getMethodReturnValue();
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
     * Runs the cancel operation on the ids in idList through the pipeline; the raw Set and
     * ArrayList types leave element types unchecked by the compiler.
     */
    public ArrayList cancel(Context ctx, Set idList) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("20b2912d-3d1f-5a34-9556-263a18ed8fc3"), new Object[]{ctx, idList});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // No cast is needed because _cancel is declared to return an ArrayList directly.
                ArrayList retValue = _cancel(ctx, idList);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // The after step can still replace the list before it reaches the caller.
            return (ArrayList)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Unlike the reads, a checked failure here calls setRollbackOnly before rethrowing, so
            // the enclosing transaction is flagged for rollback; an unchecked exception skips this
            // catch and is not flagged here.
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
     * Must be implemented by a concrete controller; an empty or null idList is passed through as
     * given, so the implementation decides what it means.
     */
    protected abstract ArrayList _cancel(Context ctx, Set idList) throws BOSException, EASBizException;


    /**
     * Same steps and rollback handling as cancel, with its own metadata key and the _cancelCancel
     * hook.
     */
    public ArrayList cancelCancel(Context ctx, Set idList) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("9ed13a7b-56bc-5ff7-9692-dd0caa7a6f45"), new Object[]{ctx, idList});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ArrayList retValue = _cancelCancel(ctx, idList);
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
     * Abstract like _cancel; its ArrayList result becomes the method's return value unless the
     * after step replaces it.
     */
    protected abstract ArrayList _cancelCancel(Context ctx, Set idList) throws BOSException, EASBizException;


    /**
     * Batch delete of the ids in idList, wrapped the same way, with setRollbackOnly on a checked
     * failure.
     */
    public ArrayList batchDelete(Context ctx, Set idList) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("a114d050-a023-5998-a9fc-73cf54b29950"), new Object[]{ctx, idList});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ArrayList retValue = _batchDelete(ctx, idList);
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
     * Implemented only by subclasses; this base gives it no default behaviour.
     */
    protected abstract ArrayList _batchDelete(Context ctx, Set idList) throws BOSException, EASBizException;


    /**
     * Base-type views: each calls getRentalEstateCollection with the same arguments, so the full
     * pipeline runs, then casts the result to CoreBillBaseCollection.
     */
    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBillBaseCollection)getRentalEstateCollection(ctx).cast(CoreBillBaseCollection.class);
    }

    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBillBaseCollection)getRentalEstateCollection(ctx, view).cast(CoreBillBaseCollection.class);
    }

    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBillBaseCollection)getRentalEstateCollection(ctx, oql).cast(CoreBillBaseCollection.class);
    }

    /**
     * Same recast to ObjectBaseCollection, again routed through the typed getter and its metadata
     * key.
     */
    public ObjectBaseCollection getObjectBaseCollection(Context ctx) throws BOSException
    {
        return (ObjectBaseCollection)getRentalEstateCollection(ctx).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (ObjectBaseCollection)getRentalEstateCollection(ctx, view).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (ObjectBaseCollection)getRentalEstateCollection(ctx, oql).cast(ObjectBaseCollection.class);
    }

    /**
     * Widest recast, to CoreBaseCollection; any break or replacement made in the typed getter's
     * pipeline shows up here too.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getRentalEstateCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getRentalEstateCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getRentalEstateCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
