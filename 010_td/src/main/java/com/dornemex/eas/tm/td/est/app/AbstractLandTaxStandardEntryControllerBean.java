/*
 * Controller base for land tax standard entry records. It routes every single-record lookup and
 * collection query through a service context, so registered hooks can run before and after the
 * real call or stop it. Each public method builds the context from a metadata key and its
 * arguments, runs the before hooks, and calls the protected underscore method unless a hook
 * breaks. It then runs the after hooks and returns the value the context holds. No method here
 * calls setRollbackOnly, and the saves and updates call the parent directly.
 */
package com.dornemex.eas.tm.td.est.app;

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
import com.dornemex.eas.tm.td.est.LandTaxStandardEntryCollection;
import com.dornemex.eas.tm.td.est.LandTaxStandardEntryInfo;

/**
 * Abstract although every method has a body, so instances exist only as concrete subclasses. It
 * adds no batch operations beyond those of the parent entry controller.
 */
public abstract class AbstractLandTaxStandardEntryControllerBean extends CoreBillEntryBaseControllerBean implements LandTaxStandardEntryController
{
    protected AbstractLandTaxStandardEntryControllerBean()
    {
    }

    /**
     * Returns a new BOSObjectType built from its own fixed code on every call, which differs from
     * the code used by the land data controller.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("F4179858");
    }

    /**
     * Each lookup overload sends a distinct metadata key and the array of its parameters to the
     * hooks, which lets a hook match one overload and see its inputs.
     */
    public LandTaxStandardEntryInfo getLandTaxStandardEntryInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("aafc4913-f597-52ee-bc4a-a62bc3306954"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // When a before hook sets the break flag, _getValue is skipped and the method returns
            // whatever value the hooks left in the context.
            if (!svcCtx.invokeBreak()) {
                LandTaxStandardEntryInfo retValue = (LandTaxStandardEntryInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            // After hooks may overwrite the value stored above. The cast then applies to the
            // context's final value, and a mismatched type raises a ClassCastException.
            invokeServiceAfter(svcCtx);
            return (LandTaxStandardEntryInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Always runs, so the service state built for this call is released even when a hook
            // or the lookup throws.
            super.cleanUpServiceState();
        }
    }
    /**
     * Plain delegation to the parent, kept as the point where a subclass can change how a single
     * entry is loaded.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    /**
     * Adds the selector to both the hook arguments and the load call; otherwise the sequence
     * matches the key-only lookup.
     */
    public LandTaxStandardEntryInfo getLandTaxStandardEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("325c12cc-97ab-52f5-a8c1-7da4e59dfea9"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                LandTaxStandardEntryInfo retValue = (LandTaxStandardEntryInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (LandTaxStandardEntryInfo)svcCtx.getMethodReturnValue();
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
     * The OQL text reaches the hooks and the parent unchanged, and the parent determines the
     * result when it matches no entry or several.
     */
    public LandTaxStandardEntryInfo getLandTaxStandardEntryInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("374cc1d9-d759-52bc-9b4c-09270b84d109"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                LandTaxStandardEntryInfo retValue = (LandTaxStandardEntryInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (LandTaxStandardEntryInfo)svcCtx.getMethodReturnValue();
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
     * These save and update overloads only narrow the model type and forward to the parent,
     * without a service context, so no hooks run for them.
     */
    public IObjectPK addnew(Context ctx, LandTaxStandardEntryInfo model) throws BOSException, EASBizException
    {
        return super.addnew(ctx, model);
    }

    public void addnew(Context ctx, IObjectPK pk, LandTaxStandardEntryInfo model) throws BOSException, EASBizException
    {
        super.addnew(ctx, pk, model);
    }

    public void update(Context ctx, IObjectPK pk, LandTaxStandardEntryInfo model) throws BOSException, EASBizException
    {
        super.update(ctx, pk, model);
    }

    public void updatePartial(Context ctx, LandTaxStandardEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        super.updatePartial(ctx, model, selector);
    }

    public void updateBigObject(Context ctx, IObjectPK pk, LandTaxStandardEntryInfo model) throws BOSException
    {
        super.updateBigObject(ctx, pk, model);
    }

    /**
     * Collection query over all entries. Only BOSException is caught because this method declares
     * no business exception.
     */
    public LandTaxStandardEntryCollection getLandTaxStandardEntryCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("17126fa8-6c3d-5ee5-b0b5-e290a2f72aaf"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                LandTaxStandardEntryCollection retValue = (LandTaxStandardEntryCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (LandTaxStandardEntryCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Also gets the service context, so an override can use the hook state of the current call
     * while building the collection.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx) throws BOSException
    {
        return super._getCollection(ctx, svcCtx);
    }


    /**
     * The view object passes unchanged into the hook arguments and to _getCollection, so any
     * narrowing of the result comes from it.
     */
    public LandTaxStandardEntryCollection getLandTaxStandardEntryCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("a8c9adf0-2d76-59c2-ac96-14fb9c78924b"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                LandTaxStandardEntryCollection retValue = (LandTaxStandardEntryCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (LandTaxStandardEntryCollection)svcCtx.getMethodReturnValue();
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
     * OQL form of the collection query, following the same before, break and after order as the
     * other overloads.
     */
    public LandTaxStandardEntryCollection getLandTaxStandardEntryCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("fdfa2f50-d346-5a41-8b05-844a18864662"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                LandTaxStandardEntryCollection retValue = (LandTaxStandardEntryCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (LandTaxStandardEntryCollection)svcCtx.getMethodReturnValue();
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
     * These getters reuse the typed entry queries, so the hooks still fire, and then cast the
     * collection to the requested parent collection type.
     */
    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBillEntryBaseCollection)getLandTaxStandardEntryCollection(ctx).cast(CoreBillEntryBaseCollection.class);
    }

    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBillEntryBaseCollection)getLandTaxStandardEntryCollection(ctx, view).cast(CoreBillEntryBaseCollection.class);
    }

    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBillEntryBaseCollection)getLandTaxStandardEntryCollection(ctx, oql).cast(CoreBillEntryBaseCollection.class);
    }

    /**
     * Same conversion to CoreBaseCollection. Each call runs a new query rather than reusing an
     * earlier result.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getLandTaxStandardEntryCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getLandTaxStandardEntryCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getLandTaxStandardEntryCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
