/*
 * Server-side base for DataFetchEntry records, built on CoreBillEntryBaseControllerBean: each
 * public read wraps the matching protected _getValue or _getCollection in a ServiceContext keyed
 * by its own fixed metadata key, runs the before hooks, skips the load when the context reports a
 * break, runs the after hooks and returns the value the context then holds. Every underscore
 * method only forwards to the parent. Create and update calls reach the parent directly with no
 * context or hooks. Six getters re-expose the hooked collection queries under the
 * CoreBillEntryBase and CoreBase collection types, and cleanUpServiceState runs in a finally block
 * after every wrapped call.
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
import com.dornemex.bos.service.IServiceContext;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.CoreBillEntryBaseCollection;
import com.dornemex.eas.framework.app.CoreBillEntryBaseControllerBean;
import com.dornemex.eas.tm.td.cloud.datamodel.DataFetchEntryCollection;
import com.dornemex.eas.tm.td.cloud.datamodel.DataFetchEntryInfo;

/**
 * Declared abstract though no method here is abstract, so only a subclass can be instantiated.
 */
public abstract class AbstractDataFetchEntryControllerBean extends CoreBillEntryBaseControllerBean implements DataFetchEntryController
{
    protected AbstractDataFetchEntryControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        // A new BOSObjectType is built from the same constant code on every call.
        return new BOSObjectType("C9435925");
    }

    public DataFetchEntryInfo getDataFetchEntryInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // Hooks receive ctx and pk in parameter order, tied to this overload's own metadata
            // key.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("240dd202-1742-533e-871d-162661b7c690"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // A break from a before hook skips the load; the method then returns whatever the
            // context already holds.
            if (!svcCtx.invokeBreak()) {
                DataFetchEntryInfo retValue = (DataFetchEntryInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // Read from the context after the after hooks, so a hook's replacement value is what
            // the caller gets.
            return (DataFetchEntryInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Checked exceptions are rethrown unchanged, with no rollback marking; unchecked ones
            // are not caught here.
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Runs on every exit path, including a break and unchecked exceptions.
            super.cleanUpServiceState();
        }
    }
    /**
     * Override point for loading one entry by key; as written it only forwards to the parent.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    public DataFetchEntryInfo getDataFetchEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("0e0474d0-8fb8-5c7c-a84d-9553cce1ed27"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // Identical flow, with selector passed to the hooks and to _getValue.
                DataFetchEntryInfo retValue = (DataFetchEntryInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (DataFetchEntryInfo)svcCtx.getMethodReturnValue();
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


    public DataFetchEntryInfo getDataFetchEntryInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("a19b380b-9984-51ec-94a5-39f3316320d3"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // Identical flow, with the entry chosen by the oql string.
                DataFetchEntryInfo retValue = (DataFetchEntryInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (DataFetchEntryInfo)svcCtx.getMethodReturnValue();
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
     * Create and update calls bypass the service context: no hooks, no break check, and no
     * rollback marking in this class.
     */
    public IObjectPK addnew(Context ctx, DataFetchEntryInfo model) throws BOSException, EASBizException
    {
        return super.addnew(ctx, model);
    }

    public void addnew(Context ctx, IObjectPK pk, DataFetchEntryInfo model) throws BOSException, EASBizException
    {
        super.addnew(ctx, pk, model);
    }

    public void update(Context ctx, IObjectPK pk, DataFetchEntryInfo model) throws BOSException, EASBizException
    {
        super.update(ctx, pk, model);
    }

    public void updatePartial(Context ctx, DataFetchEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        super.updatePartial(ctx, model, selector);
    }

    /**
     * Unlike the other writes, updateBigObject declares only BOSException.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, DataFetchEntryInfo model) throws BOSException
    {
        super.updateBigObject(ctx, pk, model);
    }

    public DataFetchEntryCollection getDataFetchEntryCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("6a9e0540-6664-5385-9ae7-3599b504a50f"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // Collection reads pass svcCtx itself to _getCollection and declare only
                // BOSException, so one catch suffices.
                DataFetchEntryCollection retValue = (DataFetchEntryCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (DataFetchEntryCollection)svcCtx.getMethodReturnValue();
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


    public DataFetchEntryCollection getDataFetchEntryCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("211644f1-ffa6-50f4-b2ee-36c904014063"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The view is forwarded to both the hooks and _getCollection.
                DataFetchEntryCollection retValue = (DataFetchEntryCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (DataFetchEntryCollection)svcCtx.getMethodReturnValue();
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


    public DataFetchEntryCollection getDataFetchEntryCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("385b69d2-74ca-5022-b87c-7dd31929bf81"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The oql string is forwarded to both the hooks and _getCollection.
                DataFetchEntryCollection retValue = (DataFetchEntryCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (DataFetchEntryCollection)svcCtx.getMethodReturnValue();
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
        // Goes through getDataFetchEntryCollection so hooks and the break check still apply, then
        // returns the result of cast to CoreBillEntryBaseCollection.
        return (CoreBillEntryBaseCollection)getDataFetchEntryCollection(ctx).cast(CoreBillEntryBaseCollection.class);
    }

    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBillEntryBaseCollection)getDataFetchEntryCollection(ctx, view).cast(CoreBillEntryBaseCollection.class);
    }

    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBillEntryBaseCollection)getDataFetchEntryCollection(ctx, oql).cast(CoreBillEntryBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        // Same hooked query, returned through cast to CoreBaseCollection.
        return (CoreBaseCollection)getDataFetchEntryCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getDataFetchEntryCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getDataFetchEntryCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
