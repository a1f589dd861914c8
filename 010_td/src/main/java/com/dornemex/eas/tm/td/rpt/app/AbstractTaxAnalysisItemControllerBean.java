/*
 * Server-side controller base for tax analysis items, a tree entity on TreeBaseControllerBean.
 * Typed reads wrap their protected hooks in a ServiceContext pipeline: build the context from a
 * per-method metadata key and the arguments, run the before step, call the hook unless the context
 * reports a break, run the after step, and return the context's value. Writes are forwarded
 * straight to the base class with no pipeline. The tree, data, object and core base-type
 * collection getters all call the typed collection getters and recast their results, so every
 * collection read passes through the same service steps.
 */
package com.dornemex.eas.tm.td.rpt.app;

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
import com.dornemex.eas.framework.DataBaseCollection;
import com.dornemex.eas.framework.ObjectBaseCollection;
import com.dornemex.eas.framework.TreeBaseCollection;
import com.dornemex.eas.framework.app.TreeBaseControllerBean;
import com.dornemex.eas.tm.td.rpt.TaxAnalysisItemCollection;
import com.dornemex.eas.tm.td.rpt.TaxAnalysisItemInfo;

/**
 * Abstract and field-free; a subclass changes read behaviour by overriding the protected hooks,
 * while the public methods fulfil TaxAnalysisItemController.
 */
public abstract class AbstractTaxAnalysisItemControllerBean extends TreeBaseControllerBean implements TaxAnalysisItemController
{
    /**
     * Protected so only subclasses construct it; there is nothing to initialise.
     */
    protected AbstractTaxAnalysisItemControllerBean()
    {
    }

    /**
     * A new BOSObjectType is built from a fixed code string on each call; the value is never
     * stored.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("F09E3F67");
    }

    public TaxAnalysisItemInfo getTaxAnalysisItemInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // This metadata key is tied to this overload, and the ctx, pk array is what the before
            // and after steps receive as the call's arguments.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("75a3abbe-7fcf-5e43-8fcd-3369277a31ec"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // A break from the before step skips _getValue, leaving the result to whatever the
            // context already holds.
            if (!svcCtx.invokeBreak()) {
                // The cast requires the hook to yield a TaxAnalysisItemInfo; otherwise a
                // ClassCastException escapes, untouched by the catches, after finally runs.
                TaxAnalysisItemInfo retValue = (TaxAnalysisItemInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // Taken from the context, so an after step that sets a new return value overrides the
            // hook's result.
            return (TaxAnalysisItemInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Checked failures are rethrown as they are, with no rollback requested for a read.
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Always executed, on success and on any exception, so service state is cleared once
            // per call.
            super.cleanUpServiceState();
        }
    }
    /**
     * Default hook that defers to TreeBaseControllerBean; overriding it changes the key-only
     * getter while keeping its service steps.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    /**
     * The selector is added to the argument array and handed to the hook unchanged.
     */
    public TaxAnalysisItemInfo getTaxAnalysisItemInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("56147360-d6f8-5b34-a995-e6e2687de5cd"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxAnalysisItemInfo retValue = (TaxAnalysisItemInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxAnalysisItemInfo)svcCtx.getMethodReturnValue();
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
     * Fetches one item by OQL string; the string is passed as given to the hook.
     */
    public TaxAnalysisItemInfo getTaxAnalysisItemInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("7a50150c-54e0-5d00-b127-302912651a7a"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxAnalysisItemInfo retValue = (TaxAnalysisItemInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxAnalysisItemInfo)svcCtx.getMethodReturnValue();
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
     * Writes skip the ServiceContext entirely and call the base class directly; the
     * TaxAnalysisItemInfo parameter only restricts the model type.
     */
    public IObjectPK addnew(Context ctx, TaxAnalysisItemInfo model) throws BOSException, EASBizException
    {
        return super.addnew(ctx, model);
    }

    /**
     * Overload in which the caller supplies the new item's key rather than receiving one.
     */
    public void addnew(Context ctx, IObjectPK pk, TaxAnalysisItemInfo model) throws BOSException, EASBizException
    {
        super.addnew(ctx, pk, model);
    }

    /**
     * Replaces the item stored under pk with model through the base class.
     */
    public void update(Context ctx, IObjectPK pk, TaxAnalysisItemInfo model) throws BOSException, EASBizException
    {
        super.update(ctx, pk, model);
    }

    public void updatePartial(Context ctx, TaxAnalysisItemInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        super.updatePartial(ctx, model, selector);
    }

    /**
     * Declares only BOSException, so no checked EASBizException can come from this write.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, TaxAnalysisItemInfo model) throws BOSException
    {
        super.updateBigObject(ctx, pk, model);
    }

    /**
     * Collection getters declare only BOSException, so a single checked catch is needed.
     */
    public TaxAnalysisItemCollection getTaxAnalysisItemCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("9146afef-6519-5ca4-967a-01a28629ebe8"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The collection hook also receives svcCtx, the same context seen by the before
                // and after steps.
                TaxAnalysisItemCollection retValue = (TaxAnalysisItemCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxAnalysisItemCollection)svcCtx.getMethodReturnValue();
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
     * The view is forwarded untouched; how a null view is handled is left to the base class.
     */
    public TaxAnalysisItemCollection getTaxAnalysisItemCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("0b84754f-e950-5574-a149-c5f1ccd7001e"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxAnalysisItemCollection retValue = (TaxAnalysisItemCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxAnalysisItemCollection)svcCtx.getMethodReturnValue();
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
     * OQL overload of the collection getter, with a metadata key of its own.
     */
    public TaxAnalysisItemCollection getTaxAnalysisItemCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("aa62863b-ac4a-5587-9da7-20a96d2d7e8d"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxAnalysisItemCollection retValue = (TaxAnalysisItemCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxAnalysisItemCollection)svcCtx.getMethodReturnValue();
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
     * Calls the typed getter, so the full pipeline runs, then cast presents the result as a
     * TreeBaseCollection.
     */
    public TreeBaseCollection getTreeBaseCollection(Context ctx) throws BOSException
    {
        return (TreeBaseCollection)getTaxAnalysisItemCollection(ctx).cast(TreeBaseCollection.class);
    }

    public TreeBaseCollection getTreeBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (TreeBaseCollection)getTaxAnalysisItemCollection(ctx, view).cast(TreeBaseCollection.class);
    }

    public TreeBaseCollection getTreeBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (TreeBaseCollection)getTaxAnalysisItemCollection(ctx, oql).cast(TreeBaseCollection.class);
    }

    /**
     * Same route, recast to DataBaseCollection for callers that work at the data-base level.
     */
    public DataBaseCollection getDataBaseCollection(Context ctx) throws BOSException
    {
        return (DataBaseCollection)getTaxAnalysisItemCollection(ctx).cast(DataBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (DataBaseCollection)getTaxAnalysisItemCollection(ctx, view).cast(DataBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (DataBaseCollection)getTaxAnalysisItemCollection(ctx, oql).cast(DataBaseCollection.class);
    }

    /**
     * Recast to ObjectBaseCollection; a break or replaced value in the typed getter carries
     * through.
     */
    public ObjectBaseCollection getObjectBaseCollection(Context ctx) throws BOSException
    {
        return (ObjectBaseCollection)getTaxAnalysisItemCollection(ctx).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (ObjectBaseCollection)getTaxAnalysisItemCollection(ctx, view).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (ObjectBaseCollection)getTaxAnalysisItemCollection(ctx, oql).cast(ObjectBaseCollection.class);
    }

    /**
     * Widest view, as CoreBaseCollection, still produced by the typed getter's pipeline.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getTaxAnalysisItemCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getTaxAnalysisItemCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getTaxAnalysisItemCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
