/*
 * Server-side controller base for records that link a data source to a data fetch. It builds on
 * the core base controller, so it has no entry-level collection adapters. Reads by key, key plus
 * selector, or OQL, and collection reads with no filter, a view or OQL, each wrap a protected
 * loader in a service context: before-hooks, an optional break, the loader, after-hooks, then a
 * result read back from the context. Cleanup always runs in finally. Saves and updates go straight
 * to the inherited methods.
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
import com.dornemex.eas.framework.app.CoreBaseControllerBean;
import com.dornemex.eas.tm.td.cloud.datamodel.DataSourceToDataFetchCollection;
import com.dornemex.eas.tm.td.cloud.datamodel.DataSourceToDataFetchInfo;

public abstract class AbstractDataSourceToDataFetchControllerBean extends CoreBaseControllerBean implements DataSourceToDataFetchController
{
    protected AbstractDataSourceToDataFetchControllerBean()
    {
    }

    /**
     * Fixed object-type constant for this bean. A new BOSObjectType is created each time the hook
     * is called.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("492639ED");
    }

    public DataSourceToDataFetchInfo getDataSourceToDataFetchInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The argument array mirrors the method's parameters, so a hook registered under this
            // key can inspect or use ctx and pk.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("ded9eece-d84a-5e9e-adbf-e1384d169269"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // A before-hook that sets the break flag stops the call to _getValue. The caller then
            // gets whatever return value a hook put into the context.
            if (!svcCtx.invokeBreak()) {
                DataSourceToDataFetchInfo retValue = (DataSourceToDataFetchInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            // Runs after the load, or in place of it when the call was broken. The return
            // statement reads the context, so any value an after-hook substitutes is what the
            // caller receives.
            invokeServiceAfter(svcCtx);
            return (DataSourceToDataFetchInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Clears the per-call service state whether the read succeeded or threw.
            super.cleanUpServiceState();
        }
    }
    /**
     * Hook for subclasses to change how a single record is loaded. The public wrapper keeps the
     * before/after sequence around any override.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    public DataSourceToDataFetchInfo getDataSourceToDataFetchInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // Adds the selector to both the argument array and the loader call. Otherwise
            // identical to the key-only read.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("c283b1c9-1d4f-516b-90dd-e33dadbc106d"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                DataSourceToDataFetchInfo retValue = (DataSourceToDataFetchInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (DataSourceToDataFetchInfo)svcCtx.getMethodReturnValue();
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


    public DataSourceToDataFetchInfo getDataSourceToDataFetchInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            // Looks the record up by OQL string instead of by key.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("993d7b64-65a3-5894-8af3-33e6f061c34f"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                DataSourceToDataFetchInfo retValue = (DataSourceToDataFetchInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (DataSourceToDataFetchInfo)svcCtx.getMethodReturnValue();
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
     * Passes the typed model to the inherited save. No service context is opened at this level,
     * unlike the reads above.
     */
    public IObjectPK addnew(Context ctx, DataSourceToDataFetchInfo model) throws BOSException, EASBizException
    {
        return super.addnew(ctx, model);
    }

    public void addnew(Context ctx, IObjectPK pk, DataSourceToDataFetchInfo model) throws BOSException, EASBizException
    {
        super.addnew(ctx, pk, model);
    }

    public void update(Context ctx, IObjectPK pk, DataSourceToDataFetchInfo model) throws BOSException, EASBizException
    {
        super.update(ctx, pk, model);
    }

    public void updatePartial(Context ctx, DataSourceToDataFetchInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        super.updatePartial(ctx, model, selector);
    }

    /**
     * Declares only BOSException, so this update never passes EASBizException on to its caller.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, DataSourceToDataFetchInfo model) throws BOSException
    {
        super.updateBigObject(ctx, pk, model);
    }

    public DataSourceToDataFetchCollection getDataSourceToDataFetchCollection(Context ctx) throws BOSException
    {
        try {
            // svcCtx is passed into _getCollection as well as wrapping it, so the loader can read
            // values the before-hooks set.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("74c86d62-7bb5-5456-ac24-21768602c91c"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                DataSourceToDataFetchCollection retValue = (DataSourceToDataFetchCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (DataSourceToDataFetchCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Default unfiltered loader that defers to the base class; override this to change what the
     * collection holds.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx) throws BOSException
    {
        return super._getCollection(ctx, svcCtx);
    }


    public DataSourceToDataFetchCollection getDataSourceToDataFetchCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            // Exposes the view to hooks and forwards it unchanged to the loader.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("ec8d32da-4491-57f7-bf6d-00c33f3498b4"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                DataSourceToDataFetchCollection retValue = (DataSourceToDataFetchCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (DataSourceToDataFetchCollection)svcCtx.getMethodReturnValue();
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


    public DataSourceToDataFetchCollection getDataSourceToDataFetchCollection(Context ctx, String oql) throws BOSException
    {
        try {
            // OQL form of the collection read, following the same hook and cleanup order.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("100dc091-35df-540c-91b0-0ff88b6f6644"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                DataSourceToDataFetchCollection retValue = (DataSourceToDataFetchCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (DataSourceToDataFetchCollection)svcCtx.getMethodReturnValue();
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


    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        // Adapts the typed collection to CoreBaseCollection through cast. Since it calls the typed
        // getter, that getter's hooks run first.
        return (CoreBaseCollection)getDataSourceToDataFetchCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getDataSourceToDataFetchCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getDataSourceToDataFetchCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
