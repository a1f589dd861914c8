/*
 * Handles reads and writes of tax relief rule records on top of the data-base controller it
 * extends. Reads go through the framework's service-hook pipeline: a service context is built with
 * a per-method metadata key and the arguments, before hooks run, the protected loader runs unless
 * a hook breaks the call, after hooks run, and the context's return value is returned. Cleanup
 * always runs at the end. The typed write methods (addnew, update, updatePartial, updateBigObject)
 * skip that pipeline here and pass straight to the superclass. The generic collection getters
 * reuse the typed getters and cast.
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
import com.dornemex.eas.tm.td.basedata.TaxReliefRulesCollection;
import com.dornemex.eas.tm.td.basedata.TaxReliefRulesInfo;

public abstract class AbstractTaxReliefRulesControllerBean extends DataBaseControllerBean implements TaxReliefRulesController
{
    protected AbstractTaxReliefRulesControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        // Builds a new BOSObjectType from a fixed code each time it is called.
        return new BOSObjectType("2C201E8D");
    }

    public TaxReliefRulesInfo getTaxReliefRulesInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The metadata key differs for every public read method in this class. The arguments
            // are stored in declared order.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("a851a8ca-c207-53cc-9f84-613a47f4657a"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // If a before hook breaks the call, no record is loaded, and the method returns the
            // value already in the context.
            if (!svcCtx.invokeBreak()) {
                // Fails with ClassCastException if the loader returns something other than a
                // TaxReliefRulesInfo.
                TaxReliefRulesInfo retValue = (TaxReliefRulesInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // The result is read back from the context after the after hooks, not taken from the
            // local variable.
            return (TaxReliefRulesInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Rethrown unchanged, and no rollback is requested for these read paths.
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Runs on every exit, including when a hook or the cast throws.
            super.cleanUpServiceState();
        }
    }
    /**
     * Primary-key loading hook. It only delegates to the superclass, so an override keeps the
     * hooks around it.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    public TaxReliefRulesInfo getTaxReliefRulesInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // The selector is added to the stored arguments and passed to the loader unchanged.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("ccbecf73-0486-53b5-a1b6-a88da0be9c45"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxReliefRulesInfo retValue = (TaxReliefRulesInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxReliefRulesInfo)svcCtx.getMethodReturnValue();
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


    public TaxReliefRulesInfo getTaxReliefRulesInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            // The OQL string is passed to the loader without checks. How a string matching zero or
            // several rows is handled lies with the superclass.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("9ef85223-82d1-58d7-b0a1-71a0ecbae732"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxReliefRulesInfo retValue = (TaxReliefRulesInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxReliefRulesInfo)svcCtx.getMethodReturnValue();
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
     * Returns the primary key of the new record. This and the write methods below narrow the model
     * type to TaxReliefRulesInfo. They create no service context of their own, so the hook
     * sequence used by the getters is not run at this level.
     */
    public IObjectPK addnew(Context ctx, TaxReliefRulesInfo model) throws BOSException, EASBizException
    {
        return super.addnew(ctx, model);
    }

    /**
     * Stores the model under a key supplied by the caller instead of returning one.
     */
    public void addnew(Context ctx, IObjectPK pk, TaxReliefRulesInfo model) throws BOSException, EASBizException
    {
        super.addnew(ctx, pk, model);
    }

    /**
     * Replaces the record stored under pk with the given model, through the superclass.
     */
    public void update(Context ctx, IObjectPK pk, TaxReliefRulesInfo model) throws BOSException, EASBizException
    {
        super.update(ctx, pk, model);
    }

    /**
     * Updates only the properties named in the selector. The model's key identifies the record,
     * since no separate pk is passed.
     */
    public void updatePartial(Context ctx, TaxReliefRulesInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        super.updatePartial(ctx, model, selector);
    }

    /**
     * Declares only BOSException, unlike the other write methods, which also declare
     * EASBizException.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, TaxReliefRulesInfo model) throws BOSException
    {
        super.updateBigObject(ctx, pk, model);
    }

    /**
     * Unfiltered listing, run through the same hook sequence as the single-record getters.
     */
    public TaxReliefRulesCollection getTaxReliefRulesCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("6ba89fea-d3de-5887-8e42-fe0c6621c685"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The service context itself is handed to the collection loader, so it can read
                // what the before hooks stored.
                TaxReliefRulesCollection retValue = (TaxReliefRulesCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxReliefRulesCollection)svcCtx.getMethodReturnValue();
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


    public TaxReliefRulesCollection getTaxReliefRulesCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("d6690871-ffc6-58a9-bd1f-e0a2ae7181c0"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The view is both stored in the context and passed directly to the loader.
                TaxReliefRulesCollection retValue = (TaxReliefRulesCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxReliefRulesCollection)svcCtx.getMethodReturnValue();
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


    public TaxReliefRulesCollection getTaxReliefRulesCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("17e98a94-ff95-525f-a694-1193fde81bab"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // Works like the view overload, but the filter comes as an OQL string.
                TaxReliefRulesCollection retValue = (TaxReliefRulesCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxReliefRulesCollection)svcCtx.getMethodReturnValue();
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


    public DataBaseCollection getDataBaseCollection(Context ctx) throws BOSException
    {
        // Generic getters route through getTaxReliefRulesCollection, so the same hooks and
        // metadata keys apply. The typed collection is then cast to the requested framework type.
        return (DataBaseCollection)getTaxReliefRulesCollection(ctx).cast(DataBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (DataBaseCollection)getTaxReliefRulesCollection(ctx, view).cast(DataBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (DataBaseCollection)getTaxReliefRulesCollection(ctx, oql).cast(DataBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx) throws BOSException
    {
        // ObjectBase-level cast of the typed result. It does no loading of its own.
        return (ObjectBaseCollection)getTaxReliefRulesCollection(ctx).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (ObjectBaseCollection)getTaxReliefRulesCollection(ctx, view).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (ObjectBaseCollection)getTaxReliefRulesCollection(ctx, oql).cast(ObjectBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        // CoreBase-level cast. A BOSException from the typed getter passes through unchanged.
        return (CoreBaseCollection)getTaxReliefRulesCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getTaxReliefRulesCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getTaxReliefRulesCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
