/*
 * Server-side controller for TaxEntBasicLicense records, built on the bill-base controller.
 * Single-record and collection reads each run inside the service pipeline: create a context under
 * the method's MetaDataPK, run before-hooks, load unless a hook broke the call, run after-hooks,
 * and return the value held by the context. Writes go straight to the inherited code without that
 * wrapping. The generic collection accessors for the three base collection types all reuse the
 * typed collection getters. This class declares no abstract method of its own.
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
import com.dornemex.eas.framework.CoreBillBaseCollection;
import com.dornemex.eas.framework.ObjectBaseCollection;
import com.dornemex.eas.framework.app.CoreBillBaseControllerBean;
import com.dornemex.eas.tm.td.cloud.TaxEntBasicLicenseCollection;
import com.dornemex.eas.tm.td.cloud.TaxEntBasicLicenseInfo;

public abstract class AbstractTaxEntBasicLicenseControllerBean extends CoreBillBaseControllerBean implements TaxEntBasicLicenseController
{
    protected AbstractTaxEntBasicLicenseControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        // A new BOSObjectType is built from the same fixed code on every call.
        return new BOSObjectType("506B46A8");
    }

    public TaxEntBasicLicenseInfo getTaxEntBasicLicenseInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The key identifies this overload to the pipeline, and the array carries ctx and pk
            // in declaration order.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("4841a4bb-d172-5477-a88d-8aeda80690fa"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // If a before-hook broke the call, the loader is skipped and nothing is stored here.
            if (!svcCtx.invokeBreak()) {
                TaxEntBasicLicenseInfo retValue = (TaxEntBasicLicenseInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // The result is read from the context, so an after-hook's replacement wins; the cast
            // throws if the stored object is not a TaxEntBasicLicenseInfo.
            return (TaxEntBasicLicenseInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Reads rethrow without calling setRollbackOnly, so a failed lookup alone does not
            // doom the transaction.
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Always runs, on success and on every thrown exception.
            super.cleanUpServiceState();
        }
    }
    /**
     * Override point for loading by primary key. By default it defers to the inherited bill-base
     * loader, and the pipeline still surrounds any override.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    public TaxEntBasicLicenseInfo getTaxEntBasicLicenseInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("4419f740-35c7-5d6a-a388-10f064a5f783"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The selector is passed through to the loader untouched.
                TaxEntBasicLicenseInfo retValue = (TaxEntBasicLicenseInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxEntBasicLicenseInfo)svcCtx.getMethodReturnValue();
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


    public TaxEntBasicLicenseInfo getTaxEntBasicLicenseInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("ac6f1347-1b09-5492-a2bc-aa7abcb70a19"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // Loads a single record from a query string; how the string is read is left to the
                // inherited _getValue.
                TaxEntBasicLicenseInfo retValue = (TaxEntBasicLicenseInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxEntBasicLicenseInfo)svcCtx.getMethodReturnValue();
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
     * The writes narrow the model type and call the inherited methods directly, so no service
     * context is created and no before or after hooks fire.
     */
    public IObjectPK addnew(Context ctx, TaxEntBasicLicenseInfo model) throws BOSException, EASBizException
    {
        return super.addnew(ctx, model);
    }

    public void addnew(Context ctx, IObjectPK pk, TaxEntBasicLicenseInfo model) throws BOSException, EASBizException
    {
        super.addnew(ctx, pk, model);
    }

    public void update(Context ctx, IObjectPK pk, TaxEntBasicLicenseInfo model) throws BOSException, EASBizException
    {
        super.update(ctx, pk, model);
    }

    public void updatePartial(Context ctx, TaxEntBasicLicenseInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        super.updatePartial(ctx, model, selector);
    }

    public void updateBigObject(Context ctx, IObjectPK pk, TaxEntBasicLicenseInfo model) throws BOSException
    {
        // Unlike the other writes, this one declares only BOSException.
        super.updateBigObject(ctx, pk, model);
    }

    public TaxEntBasicLicenseCollection getTaxEntBasicLicenseCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("cba27ddd-e826-577d-a0d3-b05fdf9548ec"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The live context goes to the loader, so it can see what the before-hooks put
                // there.
                TaxEntBasicLicenseCollection retValue = (TaxEntBasicLicenseCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxEntBasicLicenseCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Collection reads declare only BOSException, so there is one catch, and it does not
            // mark rollback.
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Override point shared by the collection reads; each overload adds its own filter argument.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx) throws BOSException
    {
        return super._getCollection(ctx, svcCtx);
    }


    public TaxEntBasicLicenseCollection getTaxEntBasicLicenseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("37fd2581-d7c0-5741-83cd-ac6ec6bc9b42"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The EntityViewInfo reaches the loader unchanged, under its own MetaDataPK.
                TaxEntBasicLicenseCollection retValue = (TaxEntBasicLicenseCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxEntBasicLicenseCollection)svcCtx.getMethodReturnValue();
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


    public TaxEntBasicLicenseCollection getTaxEntBasicLicenseCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("d84fd6cf-a735-520d-9070-7d384bccc0e4"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The query-string variant uses the same pipeline as the other collection reads,
                // under its own key.
                TaxEntBasicLicenseCollection retValue = (TaxEntBasicLicenseCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxEntBasicLicenseCollection)svcCtx.getMethodReturnValue();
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


    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx) throws BOSException
    {
        // Runs the full typed collection read, including its hooks, and then casts the result to
        // the bill-base collection type. Nothing is cached, so asking for two base views performs
        // two reads.
        return (CoreBillBaseCollection)getTaxEntBasicLicenseCollection(ctx).cast(CoreBillBaseCollection.class);
    }

    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBillBaseCollection)getTaxEntBasicLicenseCollection(ctx, view).cast(CoreBillBaseCollection.class);
    }

    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBillBaseCollection)getTaxEntBasicLicenseCollection(ctx, oql).cast(CoreBillBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx) throws BOSException
    {
        // Identical to the bill-base accessors apart from the target class of the cast.
        return (ObjectBaseCollection)getTaxEntBasicLicenseCollection(ctx).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (ObjectBaseCollection)getTaxEntBasicLicenseCollection(ctx, view).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (ObjectBaseCollection)getTaxEntBasicLicenseCollection(ctx, oql).cast(ObjectBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        // Also routes through the typed getter, so hooks registered for the typed read fire here
        // as well.
        return (CoreBaseCollection)getTaxEntBasicLicenseCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getTaxEntBasicLicenseCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getTaxEntBasicLicenseCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
