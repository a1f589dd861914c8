/*
 * Provides a typed controller for CheckIndexRangeEntryInfo, an entry entity, built on
 * CoreBillEntryBaseControllerBean. Reads by key, key plus selector, OQL, view or no filter each
 * run a service context under a fixed metadata id. The context calls the before hooks, skips the
 * load on a break, runs the after hooks and returns the context's value cast to the entry types.
 * Protected hooks forward to the superclass so subclasses can change the load alone. Writes
 * forward directly, and the CoreBillEntryBase and CoreBase collection getters reuse the typed
 * collection readers, so they share the same hooks.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.app;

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
import com.dornemex.eas.framework.CoreBillEntryBaseCollection;
import com.dornemex.eas.framework.app.CoreBillEntryBaseControllerBean;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckIndexRangeEntryCollection;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckIndexRangeEntryInfo;

/**
 * Abstract, so only a concrete subclass can be instantiated.
 */
public abstract class AbstractCheckIndexRangeEntryControllerBean extends CoreBillEntryBaseControllerBean implements CheckIndexRangeEntryController
{
    protected AbstractCheckIndexRangeEntryControllerBean()
    {
    }

    /**
     * Returns a newly built BOSObjectType from this entry entity's fixed id each time it is
     * called.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("AB19FB42");
    }

    /**
     * Loads one entry by key. The load runs only when no before hook breaks. The result is taken
     * from the context after the after hooks, so hooks can supply or replace it.
     */
    public CheckIndexRangeEntryInfo getCheckIndexRangeEntryInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The argument array mirrors the parameters so the hooks observe the same ctx and pk
            // as the load.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("c907a466-e6aa-598c-a8a7-ae65992bcde5"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // A break from a before hook bypasses _getValue. The after hooks still run, and the
            // method still returns the context's current value.
            if (!svcCtx.invokeBreak()) {
                CheckIndexRangeEntryInfo retValue = (CheckIndexRangeEntryInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // The cast to CheckIndexRangeEntryInfo fails with a ClassCastException if a hook
            // stored a value of another type.
            return (CheckIndexRangeEntryInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Executes on success and on every exception, so cleanUpServiceState always follows
            // the attempt.
            super.cleanUpServiceState();
        }
    }
    /**
     * The real load happens here and currently only delegates to the superclass. Override it in a
     * subclass to change what getCheckIndexRangeEntryInfo returns.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    /**
     * Like the key read, but the selector is passed along to the hooks and to the load, under its
     * own metadata id.
     */
    public CheckIndexRangeEntryInfo getCheckIndexRangeEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("43b59c64-cace-5051-8bf4-00d5ed687041"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                CheckIndexRangeEntryInfo retValue = (CheckIndexRangeEntryInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (CheckIndexRangeEntryInfo)svcCtx.getMethodReturnValue();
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
     * Forwards the selector-limited load upward; an override controls which fields the selector
     * read returns.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk, selector);
    }


    /**
     * Looks up a single entry from an OQL string, following the same hook sequence as the key
     * read.
     */
    public CheckIndexRangeEntryInfo getCheckIndexRangeEntryInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("3ef431b0-77df-5cfd-a548-bb4cbb35bef0"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                CheckIndexRangeEntryInfo retValue = (CheckIndexRangeEntryInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (CheckIndexRangeEntryInfo)svcCtx.getMethodReturnValue();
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
     * OQL load hook. It delegates to the superclass and is overridden to customise OQL lookups.
     */
    protected IObjectValue _getValue(Context ctx, String oql) throws BOSException, EASBizException
    {
        return super._getValue(ctx, oql);
    }


    /**
     * Creates an entry and returns the superclass's key. No service context or hooks of this class
     * wrap it.
     */
    public IObjectPK addnew(Context ctx, CheckIndexRangeEntryInfo model) throws BOSException, EASBizException
    {
        return super.addnew(ctx, model);
    }

    public void addnew(Context ctx, IObjectPK pk, CheckIndexRangeEntryInfo model) throws BOSException, EASBizException
    {
        super.addnew(ctx, pk, model);
    }

    public void update(Context ctx, IObjectPK pk, CheckIndexRangeEntryInfo model) throws BOSException, EASBizException
    {
        super.update(ctx, pk, model);
    }

    /**
     * Partial update forwarded with the selector unchanged, so which fields are written depends on
     * the superclass.
     */
    public void updatePartial(Context ctx, CheckIndexRangeEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        super.updatePartial(ctx, model, selector);
    }

    /**
     * Only BOSException is declared, so business exceptions cannot come out of this path.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, CheckIndexRangeEntryInfo model) throws BOSException
    {
        super.updateBigObject(ctx, pk, model);
    }

    /**
     * Unfiltered entry collection read. Only BOSException is caught, as that is all the collection
     * path declares.
     */
    public CheckIndexRangeEntryCollection getCheckIndexRangeEntryCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("6c84ac18-8ff3-5949-8e77-ead9157d2ca5"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The service context itself is passed to the load, so an overriding hook can read
                // what the before hooks placed in it.
                CheckIndexRangeEntryCollection retValue = (CheckIndexRangeEntryCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (CheckIndexRangeEntryCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Overriding this changes the result of getCheckIndexRangeEntryCollection(ctx) and of the
     * unfiltered supertype getters that depend on it.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx) throws BOSException
    {
        return super._getCollection(ctx, svcCtx);
    }


    /**
     * View-filtered read. The view goes to the hooks in the argument array and to the load.
     */
    public CheckIndexRangeEntryCollection getCheckIndexRangeEntryCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("2ed58bb9-1fc4-533c-bb4a-1fc3b2f1ca61"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                CheckIndexRangeEntryCollection retValue = (CheckIndexRangeEntryCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (CheckIndexRangeEntryCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * View load hook. It forwards upward; an override affects both the typed and the supertype
     * view getters.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, EntityViewInfo view) throws BOSException
    {
        return super._getCollection(ctx, svcCtx, view);
    }


    /**
     * OQL-filtered read with the same hook sequence as the other collection reads.
     */
    public CheckIndexRangeEntryCollection getCheckIndexRangeEntryCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("eb8b7174-b89a-581e-a703-9b272159802e"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                CheckIndexRangeEntryCollection retValue = (CheckIndexRangeEntryCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (CheckIndexRangeEntryCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * OQL load hook. It forwards upward and also backs the OQL supertype getters.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, String oql) throws BOSException
    {
        return super._getCollection(ctx, svcCtx, oql);
    }


    /**
     * The entry-base getters run the full typed read and cast() its result. Example:
     * getCoreBillEntryBaseCollection(ctx, oql) runs getCheckIndexRangeEntryCollection(ctx, oql)
     * with its hooks, then casts the result to CoreBillEntryBaseCollection.
     */
    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBillEntryBaseCollection)getCheckIndexRangeEntryCollection(ctx).cast(CoreBillEntryBaseCollection.class);
    }

    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBillEntryBaseCollection)getCheckIndexRangeEntryCollection(ctx, view).cast(CoreBillEntryBaseCollection.class);
    }

    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBillEntryBaseCollection)getCheckIndexRangeEntryCollection(ctx, oql).cast(CoreBillEntryBaseCollection.class);
    }

    /**
     * The CoreBaseCollection getters go through the same typed reads, so breaks and after hooks
     * apply to them too.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getCheckIndexRangeEntryCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getCheckIndexRangeEntryCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    /**
     * Runs the OQL typed read with its hooks and casts the result to CoreBaseCollection.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getCheckIndexRangeEntryCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
