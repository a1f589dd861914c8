/*
 * Loads tax office base records through the framework's service-hook pipeline, on top of the
 * data-base controller it extends. Every public getter follows the same order: build a service
 * context with a per-method metadata key and the arguments, run the before hooks, run the
 * protected loader unless the context reports a break, run the after hooks, and return the
 * context's return value. The cleanup of service state always runs last. Overridable loaders
 * forward straight to the superclass, and the generic collection getters delegate to the typed
 * ones and cast.
 */
package com.dornemex.eas.tm.td.basedata.app;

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
import com.dornemex.eas.tm.td.basedata.TaxOfficeBaseCollection;
import com.dornemex.eas.tm.td.basedata.TaxOfficeBaseInfo;

public abstract class AbstractTaxOfficeBaseControllerBean extends DataBaseControllerBean implements TaxOfficeBaseController
{
    protected AbstractTaxOfficeBaseControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        // The fixed type code is wrapped in a new BOSObjectType on each call and is never cached.
        return new BOSObjectType("6F586C26");
    }

    public TaxOfficeBaseInfo getTaxOfficeBaseInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The argument array mirrors the method parameters in order (ctx, pk). The metadata
            // key is unique to this overload within the class.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("f6993bd4-a579-5ee8-a224-170afec46c5b"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // A before hook that breaks the call replaces the load entirely, and the method then
            // returns whatever the context holds.
            if (!svcCtx.invokeBreak()) {
                // Throws ClassCastException if the loaded value is not a TaxOfficeBaseInfo. The
                // result is stored in the context, not returned directly, so the after hooks see
                // it first.
                TaxOfficeBaseInfo retValue = (TaxOfficeBaseInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // The returned object is whatever the context holds after the after hooks, not
            // necessarily the local retValue.
            return (TaxOfficeBaseInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Checked exceptions are rethrown unchanged and nothing is rolled back here. The
            // finally block still runs.
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Clears the service state on every exit, including exceptions from the hooks or from
            // the cast.
            super.cleanUpServiceState();
        }
    }
    /**
     * Hook for loading one record by primary key. It only delegates to the superclass, so an
     * override changes the record returned without bypassing the service hooks.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    public TaxOfficeBaseInfo getTaxOfficeBaseInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // Adds the selector to the stored arguments, after ctx and pk. It reaches _getValue
            // unchanged.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("63c00692-e6ab-55ba-8296-7d7458cae5c4"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxOfficeBaseInfo retValue = (TaxOfficeBaseInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxOfficeBaseInfo)svcCtx.getMethodReturnValue();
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
     * Selector-aware loading hook. It forwards the selector to the superclass as is.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk, selector);
    }


    public TaxOfficeBaseInfo getTaxOfficeBaseInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            // The OQL text is stored in the context and sent unchanged to the loader. No
            // validation or escaping happens here.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("451363da-f911-5235-888d-257ff3fd27a3"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxOfficeBaseInfo retValue = (TaxOfficeBaseInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxOfficeBaseInfo)svcCtx.getMethodReturnValue();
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


    public TaxOfficeBaseCollection getTaxOfficeBaseCollection(Context ctx) throws BOSException
    {
        try {
            // Unfiltered listing. Only BOSException is declared and caught, because the collection
            // loaders do not throw EASBizException.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("eda48c50-0f88-5048-b950-daeaae2b6c63"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // Unlike the single-record loaders, the collection loader receives the service
                // context as an argument.
                TaxOfficeBaseCollection retValue = (TaxOfficeBaseCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxOfficeBaseCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Collection hook with no filter. It passes the context on to the superclass along with ctx.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx) throws BOSException
    {
        return super._getCollection(ctx, svcCtx);
    }


    public TaxOfficeBaseCollection getTaxOfficeBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("95cee69a-102f-56be-8c06-ab1d733cc5b4"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The view is both stored in the context and passed directly to the loader.
                TaxOfficeBaseCollection retValue = (TaxOfficeBaseCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxOfficeBaseCollection)svcCtx.getMethodReturnValue();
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


    public TaxOfficeBaseCollection getTaxOfficeBaseCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("ad43214c-098d-5eca-834f-5e37dc5b749f"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // Works like the view overload, but the filter is an OQL string.
                TaxOfficeBaseCollection retValue = (TaxOfficeBaseCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxOfficeBaseCollection)svcCtx.getMethodReturnValue();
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
        // The generic getters route through getTaxOfficeBaseCollection, so they trigger the same
        // hooks. They then cast the typed collection up to the framework collection type.
        return (DataBaseCollection)getTaxOfficeBaseCollection(ctx).cast(DataBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (DataBaseCollection)getTaxOfficeBaseCollection(ctx, view).cast(DataBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (DataBaseCollection)getTaxOfficeBaseCollection(ctx, oql).cast(DataBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx) throws BOSException
    {
        // ObjectBase-level view of the same typed result. It does no loading of its own.
        return (ObjectBaseCollection)getTaxOfficeBaseCollection(ctx).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (ObjectBaseCollection)getTaxOfficeBaseCollection(ctx, view).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (ObjectBaseCollection)getTaxOfficeBaseCollection(ctx, oql).cast(ObjectBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        // CoreBase-level view. Exceptions from the typed getter propagate here unchanged.
        return (CoreBaseCollection)getTaxOfficeBaseCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getTaxOfficeBaseCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getTaxOfficeBaseCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
