/*
 * Serves TaxQuotaInfo records on the server. Reads of one record by key, by key plus selector or
 * by an oql string, and reads of collections, are each wrapped in a service-context sequence,
 * while the create and update calls only forward to the base class. A wrapped call builds a
 * ServiceContext from its own fixed MetaDataPK and its arguments, then runs invokeServiceBefore.
 * It calls the protected underscore method only when invokeBreak() is false, runs
 * invokeServiceAfter, and returns the value the context then holds. cleanUpServiceState closes
 * every wrapped call in a finally block.
 */
package com.dornemex.eas.tm.td.cloud.app;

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
import com.dornemex.eas.tm.td.cloud.TaxQuotaCollection;
import com.dornemex.eas.tm.td.cloud.TaxQuotaInfo;

public abstract class AbstractTaxQuotaControllerBean extends DataBaseControllerBean implements TaxQuotaController
{
    protected AbstractTaxQuotaControllerBean()
    {
    }

    /**
     * Builds a new BOSObjectType from a fixed code on every call, so no instance is shared between
     * callers.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("8DE684C1");
    }

    public TaxQuotaInfo getTaxQuotaInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // Each public read passes its own fixed MetaDataPK and an Object array of its
            // arguments in parameter order, so the before and after steps see exactly this call's
            // inputs.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("5b78f08b-0dbe-5ddd-a298-9a9b6fa01928"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // If invokeBreak() is true after the before step, _getValue is skipped and the method
            // returns whatever the context already holds.
            if (!svcCtx.invokeBreak()) {
                TaxQuotaInfo retValue = (TaxQuotaInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // Returns the context's value read after invokeServiceAfter rather than retValue; a
            // value that is not a TaxQuotaInfo fails this cast with ClassCastException.
            return (TaxQuotaInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Checked exceptions are rethrown unchanged and, in this class, never mark the
            // transaction for rollback.
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Runs on every exit, and only after the return expression has taken the result from
            // the context.
            super.cleanUpServiceState();
        }
    }
    /**
     * Override point for loading by key; the default defers to the base class, and the wrapper
     * above stays in force whatever a subclass does here.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    /**
     * The fully qualified TaxQuotaInfo names the same imported type, so this overload works like
     * the other reads, adding the selector to both the context arguments and _getValue.
     */
    public com.dornemex.eas.tm.td.cloud.TaxQuotaInfo getTaxQuotaInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("86c7d048-122c-5427-a227-841a6b7dd845"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                com.dornemex.eas.tm.td.cloud.TaxQuotaInfo retValue = (com.dornemex.eas.tm.td.cloud.TaxQuotaInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (com.dornemex.eas.tm.td.cloud.TaxQuotaInfo)svcCtx.getMethodReturnValue();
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
     * Override point for the selector-based load; the default defers to the base class.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk, selector);
    }


    /**
     * Single-record lookup by the oql string, which is passed unchanged into the context and to
     * _getValue.
     */
    public TaxQuotaInfo getTaxQuotaInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("b11f9c11-d79c-52af-92e9-80eefbcc564e"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxQuotaInfo retValue = (TaxQuotaInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxQuotaInfo)svcCtx.getMethodReturnValue();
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
     * Creation and the update methods below get no ServiceContext wrapping in this class; they
     * accept only a TaxQuotaInfo model and forward it straight to the base implementations.
     */
    public IObjectPK addnew(Context ctx, TaxQuotaInfo model) throws BOSException, EASBizException
    {
        return super.addnew(ctx, model);
    }

    /**
     * Variant that takes the key for the new record from the caller instead of returning one.
     */
    public void addnew(Context ctx, IObjectPK pk, TaxQuotaInfo model) throws BOSException, EASBizException
    {
        super.addnew(ctx, pk, model);
    }

    public void update(Context ctx, IObjectPK pk, TaxQuotaInfo model) throws BOSException, EASBizException
    {
        super.update(ctx, pk, model);
    }

    /**
     * The selector goes to the base class alongside the model, and no separate key argument is
     * taken here.
     */
    public void updatePartial(Context ctx, TaxQuotaInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        super.updatePartial(ctx, model, selector);
    }

    /**
     * Declares only BOSException, unlike the other write methods, which also declare
     * EASBizException.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, TaxQuotaInfo model) throws BOSException
    {
        super.updateBigObject(ctx, pk, model);
    }

    public TaxQuotaCollection getTaxQuotaCollection(Context ctx) throws BOSException
    {
        try {
            // Collection reads declare only BOSException, so there is a single catch; svcCtx is
            // also handed to _getCollection so the loader can reach this call's context.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("e97c77ea-29c5-564e-ad3e-b7178ecf9ecf"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxQuotaCollection retValue = (TaxQuotaCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxQuotaCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Override point for loading the collection with no restriction; the default defers to the
     * base class.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx) throws BOSException
    {
        return super._getCollection(ctx, svcCtx);
    }


    /**
     * The view is recorded among the context arguments and passed unchanged, with svcCtx, to
     * _getCollection.
     */
    public TaxQuotaCollection getTaxQuotaCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("e1793214-7e76-57b9-a57b-2bcd472840c6"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxQuotaCollection retValue = (TaxQuotaCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxQuotaCollection)svcCtx.getMethodReturnValue();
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
     * Collection read driven by the oql string, with the same single-catch wrapping as the other
     * collection reads.
     */
    public TaxQuotaCollection getTaxQuotaCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("6b3b50ad-586e-50bc-a15b-8995307c7e5a"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxQuotaCollection retValue = (TaxQuotaCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxQuotaCollection)svcCtx.getMethodReturnValue();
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
     * This getter and the other inherited DataBaseCollection, ObjectBaseCollection and
     * CoreBaseCollection getters go through getTaxQuotaCollection so the before/after steps still
     * run, then convert the result with cast to the type each inherited signature declares.
     */
    public DataBaseCollection getDataBaseCollection(Context ctx) throws BOSException
    {
        return (DataBaseCollection)getTaxQuotaCollection(ctx).cast(DataBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (DataBaseCollection)getTaxQuotaCollection(ctx, view).cast(DataBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (DataBaseCollection)getTaxQuotaCollection(ctx, oql).cast(DataBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx) throws BOSException
    {
        return (ObjectBaseCollection)getTaxQuotaCollection(ctx).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (ObjectBaseCollection)getTaxQuotaCollection(ctx, view).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (ObjectBaseCollection)getTaxQuotaCollection(ctx, oql).cast(ObjectBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getTaxQuotaCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getTaxQuotaCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getTaxQuotaCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
