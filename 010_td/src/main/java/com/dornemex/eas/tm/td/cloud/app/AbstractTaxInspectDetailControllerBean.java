/*
 * Serves tax inspect detail entries through the same hook pipeline as the bill controller. Each
 * value and collection read builds a ServiceContext keyed by its own MetaDataPK and runs
 * invokeServiceBefore. It runs the load only when invokeBreak is false, runs invokeServiceAfter,
 * and returns what the context holds. Only createNewData marks rollback-only on failure. Writes
 * delegate straight to CoreBillEntryBaseControllerBean without hooks. The base-collection getters
 * reuse the detail collection pipelines and cast the result.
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
import com.dornemex.eas.tm.td.cloud.TaxInspectDetailCollection;
import com.dornemex.eas.tm.td.cloud.TaxInspectDetailInfo;

/**
 * The only method subclasses must supply is _createNewData; every read and write otherwise
 * forwards to CoreBillEntryBaseControllerBean.
 */
public abstract class AbstractTaxInspectDetailControllerBean extends CoreBillEntryBaseControllerBean implements TaxInspectDetailController
{
    protected AbstractTaxInspectDetailControllerBean()
    {
    }

    /**
     * Returns a fresh BOSObjectType built from the fixed literal on each call.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("207B74CE");
    }

    /**
     * Loads one detail entry by key. A break from the before-hook skips the load, and the
     * after-hook can replace the result because the return value is read back from the context.
     */
    public TaxInspectDetailInfo getTaxInspectDetailInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("817eae97-b3f5-549c-9169-410f2352867b"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // A ClassCastException follows if the superclass returns another entity type.
                TaxInspectDetailInfo retValue = (TaxInspectDetailInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxInspectDetailInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Read failures rethrow without marking the transaction rollback-only.
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Always clears the service state, including when the load throws or is skipped by a
            // break.
            super.cleanUpServiceState();
        }
    }
    /**
     * Overridable load step that only forwards to the superclass.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    /**
     * Selector variant; the selector is the third hook argument and goes to the superclass
     * unchanged.
     */
    public TaxInspectDetailInfo getTaxInspectDetailInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("d5a240af-061a-5734-b240-840ca277d1b1"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxInspectDetailInfo retValue = (TaxInspectDetailInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxInspectDetailInfo)svcCtx.getMethodReturnValue();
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
     * OQL variant; how zero or several matching rows are treated is left to the superclass.
     */
    public TaxInspectDetailInfo getTaxInspectDetailInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("0a6f3631-b42f-56bf-b4f0-d9305606b030"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxInspectDetailInfo retValue = (TaxInspectDetailInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxInspectDetailInfo)svcCtx.getMethodReturnValue();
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
     * Narrows the model to TaxInspectDetailInfo and delegates directly, so no service hooks run
     * for inserts.
     */
    public IObjectPK addnew(Context ctx, TaxInspectDetailInfo model) throws BOSException, EASBizException
    {
        return super.addnew(ctx, model);
    }

    /**
     * Insert with a caller-supplied key, also outside the pipeline.
     */
    public void addnew(Context ctx, IObjectPK pk, TaxInspectDetailInfo model) throws BOSException, EASBizException
    {
        super.addnew(ctx, pk, model);
    }

    /**
     * Direct update delegation with a narrowed type.
     */
    public void update(Context ctx, IObjectPK pk, TaxInspectDetailInfo model) throws BOSException, EASBizException
    {
        super.update(ctx, pk, model);
    }

    /**
     * Forwards the selector so the superclass can limit which fields it writes.
     */
    public void updatePartial(Context ctx, TaxInspectDetailInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        super.updatePartial(ctx, model, selector);
    }

    /**
     * Declares only BOSException, so callers handle no EASBizException here.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, TaxInspectDetailInfo model) throws BOSException
    {
        super.updateBigObject(ctx, pk, model);
    }

    /**
     * Unfiltered collection read. Only BOSException is caught because nothing else can be thrown,
     * and there is no rollback marking.
     */
    public TaxInspectDetailCollection getTaxInspectDetailCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("a83b1877-ca3f-58bd-8f13-e295208f7809"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The service context is passed into the collection step so an override can see
                // hook state.
                TaxInspectDetailCollection retValue = (TaxInspectDetailCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxInspectDetailCollection)svcCtx.getMethodReturnValue();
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
     * View-filtered collection read, with the view as the second hook argument.
     */
    public TaxInspectDetailCollection getTaxInspectDetailCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("327b56e3-5551-5dcd-9a44-d50dae6edbc7"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxInspectDetailCollection retValue = (TaxInspectDetailCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxInspectDetailCollection)svcCtx.getMethodReturnValue();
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
     * OQL collection read; each overload registers under its own MetaDataPK, so hooks bind per
     * overload.
     */
    public TaxInspectDetailCollection getTaxInspectDetailCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("e6f04103-87d7-537f-b83c-b8185e36407a"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxInspectDetailCollection retValue = (TaxInspectDetailCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxInspectDetailCollection)svcCtx.getMethodReturnValue();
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
     * Creates a new detail value object through the pipeline, returned as IObjectValue so callers
     * must cast.
     */
    public IObjectValue createNewData(Context ctx) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("70e583e8-24f2-5a65-8aa4-ab3c130f9033"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                IObjectValue retValue = _createNewData(ctx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IObjectValue)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Unlike the reads, a failure here marks the transaction rollback-only before
            // rethrowing.
            this.setRollbackOnly();
            throw ex;
        }
        catch (EASBizException ex) {
            this.setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Subclass hook that constructs the new detail value object.
     */
    protected abstract IObjectValue _createNewData(Context ctx) throws BOSException, EASBizException;


    /**
     * Runs the unfiltered detail collection pipeline, hooks included, and casts the result to
     * CoreBillEntryBaseCollection.
     */
    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBillEntryBaseCollection)getTaxInspectDetailCollection(ctx).cast(CoreBillEntryBaseCollection.class);
    }

    /**
     * View-based counterpart, routed through the view pipeline.
     */
    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBillEntryBaseCollection)getTaxInspectDetailCollection(ctx, view).cast(CoreBillEntryBaseCollection.class);
    }

    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBillEntryBaseCollection)getTaxInspectDetailCollection(ctx, oql).cast(CoreBillEntryBaseCollection.class);
    }

    /**
     * Same routing as the entry-base getters, but cast to CoreBaseCollection.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getTaxInspectDetailCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getTaxInspectDetailCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getTaxInspectDetailCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
