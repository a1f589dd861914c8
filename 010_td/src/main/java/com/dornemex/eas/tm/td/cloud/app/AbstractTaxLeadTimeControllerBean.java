/*
 * Serves TaxLeadTimeInfo records on the server: reads of one record by key, by key plus selector,
 * or by an oql string; reads of collections; and the batch operations cancel, cancelCancel and
 * batchDelete. Every public operation follows the same sequence. It builds a ServiceContext from
 * its own fixed MetaDataPK and its arguments, then runs invokeServiceBefore. It does the work only
 * when invokeBreak() is false, runs invokeServiceAfter, and returns whatever the context then
 * holds as the method result. cleanUpServiceState closes every call in a finally block. The
 * protected underscore methods are the override points, and the three batch operations are
 * abstract, so a concrete subclass must supply them.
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
import com.dornemex.eas.framework.DataBaseCollection;
import com.dornemex.eas.framework.ObjectBaseCollection;
import com.dornemex.eas.framework.app.DataBaseControllerBean;
import com.dornemex.eas.tm.td.cloud.TaxLeadTimeCollection;
import com.dornemex.eas.tm.td.cloud.TaxLeadTimeInfo;
import java.util.ArrayList;
import java.util.Set;

public abstract class AbstractTaxLeadTimeControllerBean extends DataBaseControllerBean implements TaxLeadTimeController
{
    protected AbstractTaxLeadTimeControllerBean()
    {
    }

    /**
     * Builds a new BOSObjectType from a fixed code on every call, so no instance is shared between
     * callers.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("F25E9302");
    }

    public TaxLeadTimeInfo getTaxLeadTimeInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The MetaDataPK differs for every public method, and the Object array lists the
            // arguments in parameter order; both go into the context that the before and after
            // steps receive.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("bb3498f3-aa0d-5d5c-a2d2-c25e48f1c43f"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // When invokeBreak() reports true after the before step, the load is skipped entirely
            // and the method returns whatever the context already holds as its return value.
            if (!svcCtx.invokeBreak()) {
                TaxLeadTimeInfo retValue = (TaxLeadTimeInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // The result is read back from the context after invokeServiceAfter rather than taken
            // from retValue, so the caller gets the context's value at that moment; the cast
            // throws ClassCastException if that value is not a TaxLeadTimeInfo.
            return (TaxLeadTimeInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Runs on every exit, normal or exceptional, and only after the return expression has
            // been evaluated, so the result is already taken from the context before its state is
            // cleaned up.
            super.cleanUpServiceState();
        }
    }
    /**
     * Delegates to the base loader; a subclass overrides this to change how a record is fetched by
     * key while getTaxLeadTimeInfo keeps the before/after sequence around it.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    /**
     * Same sequence as the key-only read; the selector travels with pk both into the context
     * arguments and into _getValue.
     */
    public TaxLeadTimeInfo getTaxLeadTimeInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("08f8f6c7-26d3-5065-a68e-fbe5c3576f91"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxLeadTimeInfo retValue = (TaxLeadTimeInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxLeadTimeInfo)svcCtx.getMethodReturnValue();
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
     * Looks up one record by the oql string instead of a key; the string is handed unchanged to
     * _getValue.
     */
    public TaxLeadTimeInfo getTaxLeadTimeInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("3849b8af-3e2d-5d1c-8043-d118efc6f48c"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxLeadTimeInfo retValue = (TaxLeadTimeInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxLeadTimeInfo)svcCtx.getMethodReturnValue();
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
     * Collection reads declare only BOSException, so a single catch is enough; the service context
     * itself is also passed to _getCollection, giving the loader access to this call's context.
     */
    public TaxLeadTimeCollection getTaxLeadTimeCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("2cb521a6-13fa-56cf-a5b6-de45828063a7"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxLeadTimeCollection retValue = (TaxLeadTimeCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxLeadTimeCollection)svcCtx.getMethodReturnValue();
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
     * The view is stored among the context arguments and passed unchanged, together with svcCtx,
     * to _getCollection.
     */
    public TaxLeadTimeCollection getTaxLeadTimeCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("0c8b9289-5d4b-549f-9c6a-3abc0238f7d1"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxLeadTimeCollection retValue = (TaxLeadTimeCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxLeadTimeCollection)svcCtx.getMethodReturnValue();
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
    public TaxLeadTimeCollection getTaxLeadTimeCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("e9a2761a-6ebe-5b22-b8b6-8cad5f4104b1"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxLeadTimeCollection retValue = (TaxLeadTimeCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxLeadTimeCollection)svcCtx.getMethodReturnValue();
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
     * Batch cancel over a set of ids. A BOSException or EASBizException from any step, including
     * the before and after steps, first marks the current transaction for rollback and is then
     * rethrown. Other exceptions reach the finally block without that mark.
     */
    public ArrayList cancel(Context ctx, Set ids) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("e3d9cc0a-a4f1-567b-ae1f-fd88e2029223"), new Object[]{ctx, ids});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ArrayList retValue = _cancel(ctx, ids);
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
     * The subclass supplies the work; the ArrayList it returns becomes the method result unless
     * invokeBreak() skipped the call.
     */
    protected abstract ArrayList _cancel(Context ctx, Set ids) throws BOSException, EASBizException;


    /**
     * Same transactional wrapping as cancel: a checked failure at any step calls setRollbackOnly
     * before it propagates.
     */
    public ArrayList cancelCancel(Context ctx, Set ids) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("bceff325-1f58-5af9-9da3-69ae44a8b256"), new Object[]{ctx, ids});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ArrayList retValue = _cancelCancel(ctx, ids);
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
     * Abstract, so every concrete controller decides what cancelCancel does for the given ids.
     */
    protected abstract ArrayList _cancelCancel(Context ctx, Set ids) throws BOSException, EASBizException;


    /**
     * Batch deletion of the given ids, with the same rollback marking on checked failures as
     * cancel.
     */
    public ArrayList batchDelete(Context ctx, Set ids) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("5f8e4cfd-9ace-573b-b70f-222a0cc589c7"), new Object[]{ctx, ids});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ArrayList retValue = _batchDelete(ctx, ids);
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
     * No default deletion exists in this class; the subclass owns how the set of ids is removed.
     */
    protected abstract ArrayList _batchDelete(Context ctx, Set ids) throws BOSException, EASBizException;


    /**
     * This getter and the other inherited DataBaseCollection, ObjectBaseCollection and
     * CoreBaseCollection getters all route through getTaxLeadTimeCollection. Their before/after
     * steps therefore run too, and each then converts the result with cast to the type its
     * inherited signature declares.
     */
    public DataBaseCollection getDataBaseCollection(Context ctx) throws BOSException
    {
        return (DataBaseCollection)getTaxLeadTimeCollection(ctx).cast(DataBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (DataBaseCollection)getTaxLeadTimeCollection(ctx, view).cast(DataBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (DataBaseCollection)getTaxLeadTimeCollection(ctx, oql).cast(DataBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx) throws BOSException
    {
        return (ObjectBaseCollection)getTaxLeadTimeCollection(ctx).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (ObjectBaseCollection)getTaxLeadTimeCollection(ctx, view).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (ObjectBaseCollection)getTaxLeadTimeCollection(ctx, oql).cast(ObjectBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getTaxLeadTimeCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getTaxLeadTimeCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getTaxLeadTimeCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
