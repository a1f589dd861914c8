/*
 * Server-side controller base for field-mapping entry records: it reads single records and
 * collections, and passes saves and updates through to the inherited entry-base controller. Each
 * public read builds a service context that carries a method key and the call's arguments, runs
 * the before-hooks, and calls the matching protected _getValue or _getCollection unless a hook set
 * the break flag. It then runs the after-hooks and returns whatever value the context holds at
 * that point. The finally block always clears service state, so no read leaves context behind for
 * the next call on the bean. The wider collection getters go through the typed ones, so the same
 * hooks apply to them.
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
import com.dornemex.eas.tm.td.cloud.datamodel.DataFetchFieldsMappingCollection;
import com.dornemex.eas.tm.td.cloud.datamodel.DataFetchFieldsMappingInfo;

public abstract class AbstractDataFetchFieldsMappingControllerBean extends CoreBillEntryBaseControllerBean implements DataFetchFieldsMappingController
{
    protected AbstractDataFetchFieldsMappingControllerBean()
    {
    }

    /**
     * Overrides the inherited type hook with a fixed constant and builds a new BOSObjectType on
     * every call.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("7958CD88");
    }

    public DataFetchFieldsMappingInfo getDataFetchFieldsMappingInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The metadata key is different for each overload. The argument array lists the
            // parameters in declaration order, so hooks tied to this key can read ctx and pk.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("41d5bae0-0fc3-5f2d-a4d2-aea006afdd67"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // If a before-hook sets the break flag, the load is skipped and the method returns
            // whatever a hook stored in the context, if anything.
            if (!svcCtx.invokeBreak()) {
                DataFetchFieldsMappingInfo retValue = (DataFetchFieldsMappingInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            // After-hooks see the stored value and may replace it. That is why the result is read
            // back from the context and not taken from retValue.
            invokeServiceAfter(svcCtx);
            return (DataFetchFieldsMappingInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Runs on success and on every exception, including unchecked ones that neither catch
            // clause names.
            super.cleanUpServiceState();
        }
    }
    /**
     * Override point for subclasses. Replacing this changes how a record is loaded, while the
     * public method still runs the hook sequence around it; by default it only defers to the
     * inherited loader.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    public DataFetchFieldsMappingInfo getDataFetchFieldsMappingInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // Same sequence as the key-only read. The selector also goes into the argument array,
            // so hooks can see it, and is passed on to _getValue together with the key.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("8fd1bdb7-f40a-57ea-8c1f-e79f659ff15d"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                DataFetchFieldsMappingInfo retValue = (DataFetchFieldsMappingInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (DataFetchFieldsMappingInfo)svcCtx.getMethodReturnValue();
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


    public DataFetchFieldsMappingInfo getDataFetchFieldsMappingInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            // Finds the record with an OQL string instead of a key. Hooks see the raw string as
            // the second argument.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("87f8d349-b80d-532c-86ac-436a5ba8253d"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                DataFetchFieldsMappingInfo retValue = (DataFetchFieldsMappingInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (DataFetchFieldsMappingInfo)svcCtx.getMethodReturnValue();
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
     * Saves and updates forward the typed model straight to the inherited methods and open no
     * service context at this level, so the hook sequence the reads use is not added here.
     */
    public IObjectPK addnew(Context ctx, DataFetchFieldsMappingInfo model) throws BOSException, EASBizException
    {
        return super.addnew(ctx, model);
    }

    public void addnew(Context ctx, IObjectPK pk, DataFetchFieldsMappingInfo model) throws BOSException, EASBizException
    {
        super.addnew(ctx, pk, model);
    }

    public void update(Context ctx, IObjectPK pk, DataFetchFieldsMappingInfo model) throws BOSException, EASBizException
    {
        super.update(ctx, pk, model);
    }

    public void updatePartial(Context ctx, DataFetchFieldsMappingInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        super.updatePartial(ctx, model, selector);
    }

    public void updateBigObject(Context ctx, IObjectPK pk, DataFetchFieldsMappingInfo model) throws BOSException
    {
        super.updateBigObject(ctx, pk, model);
    }

    public DataFetchFieldsMappingCollection getDataFetchFieldsMappingCollection(Context ctx) throws BOSException
    {
        try {
            // The collection read also passes svcCtx itself into _getCollection, so the loader can
            // see what the before-hooks put into the context. Only BOSException is caught, because
            // collection reads declare nothing else.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("915f9bda-8172-575e-989b-149c6ed75cfd"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                DataFetchFieldsMappingCollection retValue = (DataFetchFieldsMappingCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (DataFetchFieldsMappingCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Default collection loader that defers to the base class. Subclasses override this instead of
     * the public getter so the hooks keep running.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx) throws BOSException
    {
        return super._getCollection(ctx, svcCtx);
    }


    public DataFetchFieldsMappingCollection getDataFetchFieldsMappingCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            // The view appears in the argument array for the hooks and is forwarded unchanged to
            // the loader.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("7fcf9a62-f047-57f2-ae27-0b4d497e6b54"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                DataFetchFieldsMappingCollection retValue = (DataFetchFieldsMappingCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (DataFetchFieldsMappingCollection)svcCtx.getMethodReturnValue();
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


    public DataFetchFieldsMappingCollection getDataFetchFieldsMappingCollection(Context ctx, String oql) throws BOSException
    {
        try {
            // OQL variant of the collection read, with the same hook, break and cleanup sequence
            // as the other two.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("6aa3b271-9848-5db6-bc0f-a918666e90a0"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                DataFetchFieldsMappingCollection retValue = (DataFetchFieldsMappingCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (DataFetchFieldsMappingCollection)svcCtx.getMethodReturnValue();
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


    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx) throws BOSException
    {
        // Re-types the result through cast for callers that expect the entry-base collection.
        // Because it calls getDataFetchFieldsMappingCollection, every hook of that read still
        // runs.
        return (CoreBillEntryBaseCollection)getDataFetchFieldsMappingCollection(ctx).cast(CoreBillEntryBaseCollection.class);
    }

    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBillEntryBaseCollection)getDataFetchFieldsMappingCollection(ctx, view).cast(CoreBillEntryBaseCollection.class);
    }

    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBillEntryBaseCollection)getDataFetchFieldsMappingCollection(ctx, oql).cast(CoreBillEntryBaseCollection.class);
    }

    /**
     * Same adaptation one level higher in the collection hierarchy, again built on the typed
     * getter and its hooks.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getDataFetchFieldsMappingCollection(ctx).cast(CoreBaseCollection.class);
    }

    /**
     * The view and OQL overloads below follow the matching typed getter in the same way.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getDataFetchFieldsMappingCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getDataFetchFieldsMappingCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
