/*
 * Serves TaxDimSettingsInfo records on the server on top of CoreBaseControllerBean, adding typed
 * read methods only. Each single-record or collection read builds a ServiceContext from a fixed
 * MetaDataPK and the arguments, then runs invokeServiceBefore. The protected hook is called only
 * when invokeBreak is false. The method then runs invokeServiceAfter and returns the value stored
 * in the context, and cleanUpServiceState runs in a finally block on every exit. The three
 * CoreBase collection getters reuse the typed collection reads, so they pass through the same
 * service steps.
 */
package com.dornemex.eas.tm.td.rpt.app;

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
import com.dornemex.eas.framework.app.CoreBaseControllerBean;
import com.dornemex.eas.tm.td.rpt.TaxDimSettingsCollection;
import com.dornemex.eas.tm.td.rpt.TaxDimSettingsInfo;

/**
 * Abstract, with only a protected constructor. No write methods are declared here, so create,
 * update and delete come unchanged from CoreBaseControllerBean.
 */
public abstract class AbstractTaxDimSettingsControllerBean extends CoreBaseControllerBean implements TaxDimSettingsController
{
    protected AbstractTaxDimSettingsControllerBean()
    {
    }

    /**
     * Returns a fresh BOSObjectType built from a fixed code each time it is called.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("A746E673");
    }

    /**
     * Reads one record by key. The caller receives the context's return value after
     * invokeServiceAfter, not retValue itself. A value replaced in the context, or left in place
     * when invokeBreak skipped the load, is what comes back.
     */
    public TaxDimSettingsInfo getTaxDimSettingsInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // Arguments are packed in parameter order, ctx first; the MetaDataPK differs per
            // overload.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("3ea2def5-1b9d-5cd4-a248-a435eb33a429"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // A break set by the before step skips _getValue and leaves the return value to
            // whatever the context already holds.
            if (!svcCtx.invokeBreak()) {
                TaxDimSettingsInfo retValue = (TaxDimSettingsInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            // Called on both paths, so after-processing also runs when the load was skipped.
            invokeServiceAfter(svcCtx);
            return (TaxDimSettingsInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Clean-up runs even when _getValue or a service step throws.
            super.cleanUpServiceState();
        }
    }
    /**
     * Protected load hook that forwards to CoreBaseControllerBean. A subclass overrides it to
     * change loading while keeping the wrapper.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    /**
     * Same flow as the by-key read. The selector is added to the context arguments and handed to
     * _getValue unchanged.
     */
    public TaxDimSettingsInfo getTaxDimSettingsInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("a58af6c9-4810-586b-ba4c-241b1d0dad94"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxDimSettingsInfo retValue = (TaxDimSettingsInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxDimSettingsInfo)svcCtx.getMethodReturnValue();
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
     * Reads one record by OQL string; the string is passed as given to the context and to
     * _getValue.
     */
    public TaxDimSettingsInfo getTaxDimSettingsInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("fdb077f4-1264-5e81-9d71-511059f02860"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxDimSettingsInfo retValue = (TaxDimSettingsInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxDimSettingsInfo)svcCtx.getMethodReturnValue();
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
     * Unfiltered collection read. Only BOSException is declared, so a single catch precedes the
     * finally.
     */
    public TaxDimSettingsCollection getTaxDimSettingsCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("5ea26a2a-41c8-5ad6-a8a9-9f07d79276e3"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // Unlike _getValue, _getCollection receives svcCtx, so an override can use the
                // context while it queries.
                TaxDimSettingsCollection retValue = (TaxDimSettingsCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxDimSettingsCollection)svcCtx.getMethodReturnValue();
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
     * Collection read restricted by an EntityViewInfo view, which is stored in the context and
     * forwarded unchanged.
     */
    public TaxDimSettingsCollection getTaxDimSettingsCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("c5a2c570-a541-5070-9790-a57b37df0ebf"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxDimSettingsCollection retValue = (TaxDimSettingsCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxDimSettingsCollection)svcCtx.getMethodReturnValue();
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
     * Collection read by OQL string, with the same flow as the view-based read.
     */
    public TaxDimSettingsCollection getTaxDimSettingsCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("193c4557-92e9-57e0-8c35-da84fa4536cb"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxDimSettingsCollection retValue = (TaxDimSettingsCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxDimSettingsCollection)svcCtx.getMethodReturnValue();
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
     * Generic getters go through getTaxDimSettingsCollection, so service steps and any
     * _getCollection override still apply. The result is then cast to CoreBaseCollection.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getTaxDimSettingsCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getTaxDimSettingsCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getTaxDimSettingsCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
