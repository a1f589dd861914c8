/*
 * Serves tax inspect entry records through the service-hook pipeline used by the bill and detail
 * controllers. Value and collection reads each build a ServiceContext keyed by their own
 * MetaDataPK and run invokeServiceBefore. They run the load only when invokeBreak is false, run
 * invokeServiceAfter, and return the context's value. Failures rethrow without rollback marking.
 * Inserts and updates forward directly to CoreBillEntryBaseControllerBean, and the base-collection
 * getters reuse the entry collection pipelines with a cast.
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
import com.dornemex.eas.framework.CoreBillEntryBaseCollection;
import com.dornemex.eas.framework.app.CoreBillEntryBaseControllerBean;
import com.dornemex.eas.tm.td.cloud.TaxInspectEntryCollection;
import com.dornemex.eas.tm.td.cloud.TaxInspectEntryInfo;

/**
 * Declares no abstract methods of its own, unlike the detail controller, which requires
 * _createNewData.
 */
public abstract class AbstractTaxInspectEntryControllerBean extends CoreBillEntryBaseControllerBean implements TaxInspectEntryController
{
    protected AbstractTaxInspectEntryControllerBean()
    {
    }

    /**
     * Builds a new BOSObjectType from the fixed literal on every call.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("9E05A855");
    }

    /**
     * Loads one entry by key. The result is read back from the context, so an after-hook can
     * replace it, and a before-hook break leaves whatever value the context already held.
     */
    public TaxInspectEntryInfo getTaxInspectEntryInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("6e7d9be8-f5f1-51c5-82c0-b51a3055ae61"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The cast fails with ClassCastException if the superclass returns a different
                // entity type.
                TaxInspectEntryInfo retValue = (TaxInspectEntryInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxInspectEntryInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Rethrown as is; reads in this class never mark rollback-only.
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Clears per-call service state on every exit path, including a break or an exception.
            super.cleanUpServiceState();
        }
    }
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    /**
     * Selector variant; the selector becomes the third hook argument and reaches the superclass
     * unchanged.
     */
    public TaxInspectEntryInfo getTaxInspectEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("6f1f667c-90c8-5844-a556-74d58ffa1fca"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxInspectEntryInfo retValue = (TaxInspectEntryInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxInspectEntryInfo)svcCtx.getMethodReturnValue();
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
     * OQL variant; handling of zero or multiple matches is left to the superclass.
     */
    public TaxInspectEntryInfo getTaxInspectEntryInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("71ab551c-8768-582a-89ad-5100876f3b3a"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxInspectEntryInfo retValue = (TaxInspectEntryInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxInspectEntryInfo)svcCtx.getMethodReturnValue();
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
     * Narrows the model to TaxInspectEntryInfo and delegates directly, so inserts run no service
     * hooks.
     */
    public IObjectPK addnew(Context ctx, TaxInspectEntryInfo model) throws BOSException, EASBizException
    {
        return super.addnew(ctx, model);
    }

    /**
     * Insert with a caller-chosen key, also outside the pipeline.
     */
    public void addnew(Context ctx, IObjectPK pk, TaxInspectEntryInfo model) throws BOSException, EASBizException
    {
        super.addnew(ctx, pk, model);
    }

    /**
     * Direct update delegation with a narrowed type.
     */
    public void update(Context ctx, IObjectPK pk, TaxInspectEntryInfo model) throws BOSException, EASBizException
    {
        super.update(ctx, pk, model);
    }

    /**
     * Passes the selector so the superclass can restrict the written fields.
     */
    public void updatePartial(Context ctx, TaxInspectEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        super.updatePartial(ctx, model, selector);
    }

    /**
     * Declares only BOSException, unlike the other writes.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, TaxInspectEntryInfo model) throws BOSException
    {
        super.updateBigObject(ctx, pk, model);
    }

    /**
     * Unfiltered entry collection read. It catches only BOSException because nothing else can be
     * thrown.
     */
    public TaxInspectEntryCollection getTaxInspectEntryCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("04dc3338-a4ce-59fd-a492-bb1f7c105dcd"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // Receives the service context as well, so an override can read hook state.
                TaxInspectEntryCollection retValue = (TaxInspectEntryCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxInspectEntryCollection)svcCtx.getMethodReturnValue();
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
     * View-filtered read, with the view as the second hook argument.
     */
    public TaxInspectEntryCollection getTaxInspectEntryCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("cdac6549-9d84-5b20-b2b7-c3d590f84986"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxInspectEntryCollection retValue = (TaxInspectEntryCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxInspectEntryCollection)svcCtx.getMethodReturnValue();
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
     * OQL-driven read; each collection overload has its own MetaDataPK, so hooks attach per
     * overload.
     */
    public TaxInspectEntryCollection getTaxInspectEntryCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("944ba85b-4fd3-59d7-a61a-39c185f08cd4"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxInspectEntryCollection retValue = (TaxInspectEntryCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxInspectEntryCollection)svcCtx.getMethodReturnValue();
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
     * Runs the unfiltered entry collection pipeline, hooks included, then casts to
     * CoreBillEntryBaseCollection.
     */
    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBillEntryBaseCollection)getTaxInspectEntryCollection(ctx).cast(CoreBillEntryBaseCollection.class);
    }

    /**
     * View-based counterpart, routed through the view pipeline.
     */
    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBillEntryBaseCollection)getTaxInspectEntryCollection(ctx, view).cast(CoreBillEntryBaseCollection.class);
    }

    /**
     * OQL counterpart, routed through the OQL pipeline.
     */
    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBillEntryBaseCollection)getTaxInspectEntryCollection(ctx, oql).cast(CoreBillEntryBaseCollection.class);
    }

    /**
     * Same routing, cast to CoreBaseCollection; all six base getters fire the entry collection
     * hooks.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getTaxInspectEntryCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getTaxInspectEntryCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getTaxInspectEntryCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
