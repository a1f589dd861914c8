/*
 * Server-side controller base for TaxReportItem records, built on TreeBaseControllerBean. Single
 * and collection reads go through a service-context sequence: create the context from a constant
 * MetaDataPK plus the arguments, run invokeServiceBefore, call the underscore hook unless
 * invokeBreak is set, store the result, run invokeServiceAfter, and return what the context holds.
 * cleanUpServiceState runs in finally. Typed writes call the parent directly. The generic
 * base-collection getters reuse the typed collection reads, so every way of listing items passes
 * through the same before and after steps.
 */
package com.dornemex.eas.tm.td.structure.app;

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
import com.dornemex.eas.tm.td.structure.TaxReportItemCollection;
import com.dornemex.eas.tm.td.structure.TaxReportItemInfo;

/**
 * Abstract although every method here has a body. Subclasses may override _getValue and
 * _getCollection, which by default defer to TreeBaseControllerBean.
 */
public abstract class AbstractTaxReportItemControllerBean extends TreeBaseControllerBean implements TaxReportItemController
{
    protected AbstractTaxReportItemControllerBean()
    {
    }

    /**
     * Builds a new BOSObjectType from a fixed constant on each call; nothing in this class reads
     * the constant's content.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("854ABC7C");
    }

    public TaxReportItemInfo getTaxReportItemInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // Each public method passes its own MetaDataPK constant, and the array keeps ctx and
            // pk in parameter order for the service steps.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("88d43915-3b0f-5412-becd-ceeccd3ccc16"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // When invokeBreak reports true, _getValue never runs and no result is stored, so the
            // returned object is whatever the context already holds.
            if (!svcCtx.invokeBreak()) {
                TaxReportItemInfo retValue = (TaxReportItemInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // Reading the value back from the context means a replacement made during
            // invokeServiceAfter reaches the caller. A stored object of another type makes this
            // cast throw ClassCastException.
            return (TaxReportItemInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Runs on every exit path, including break and unchecked exceptions, so the service
            // state from createServiceContext is always cleaned up.
            super.cleanUpServiceState();
        }
    }
    /**
     * Override point for the key read; by default it hands the same arguments to
     * TreeBaseControllerBean.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    public TaxReportItemInfo getTaxReportItemInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // The selector is recorded in the context's arguments and also passed to _getValue, so
            // the parent load receives it unchanged.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("c482a8de-00fd-552e-b944-95eff70e1266"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxReportItemInfo retValue = (TaxReportItemInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxReportItemInfo)svcCtx.getMethodReturnValue();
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


    public TaxReportItemInfo getTaxReportItemInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            // OQL lookup; the query string is passed through unchanged, and the sequence matches
            // the key-based reads.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("016e6ff0-757d-5714-9bcf-38820fc9e57f"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxReportItemInfo retValue = (TaxReportItemInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxReportItemInfo)svcCtx.getMethodReturnValue();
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
     * The typed write overloads only narrow the model to TaxReportItemInfo and forward to the
     * parent. They open no service context themselves.
     */
    public IObjectPK addnew(Context ctx, TaxReportItemInfo model) throws BOSException, EASBizException
    {
        return super.addnew(ctx, model);
    }

    public void addnew(Context ctx, IObjectPK pk, TaxReportItemInfo model) throws BOSException, EASBizException
    {
        super.addnew(ctx, pk, model);
    }

    public void update(Context ctx, IObjectPK pk, TaxReportItemInfo model) throws BOSException, EASBizException
    {
        super.update(ctx, pk, model);
    }

    public void updatePartial(Context ctx, TaxReportItemInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        super.updatePartial(ctx, model, selector);
    }

    public void updateBigObject(Context ctx, IObjectPK pk, TaxReportItemInfo model) throws BOSException
    {
        super.updateBigObject(ctx, pk, model);
    }

    public TaxReportItemCollection getTaxReportItemCollection(Context ctx) throws BOSException
    {
        try {
            // Collection reads declare only BOSException. The hook receives svcCtx itself along
            // with ctx, unlike the single-record reads.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("48b9c19c-e684-520e-9dfd-8028df344e4a"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxReportItemCollection retValue = (TaxReportItemCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxReportItemCollection)svcCtx.getMethodReturnValue();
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


    public TaxReportItemCollection getTaxReportItemCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            // The view is stored in the context arguments and handed unchanged to _getCollection;
            // a null view is left for the parent to handle.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("6097b615-fbec-5714-addf-8e6418e931a2"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxReportItemCollection retValue = (TaxReportItemCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxReportItemCollection)svcCtx.getMethodReturnValue();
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


    public TaxReportItemCollection getTaxReportItemCollection(Context ctx, String oql) throws BOSException
    {
        try {
            // OQL collection read with the same sequence as the view variant.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("26ab2a9f-50b6-5f63-b51a-282a781bae5c"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxReportItemCollection retValue = (TaxReportItemCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxReportItemCollection)svcCtx.getMethodReturnValue();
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
     * Runs the full getTaxReportItemCollection(ctx) sequence, hooks included, and then uses cast()
     * to re-type the collection as a TreeBaseCollection. The outer Java cast only narrows the
     * static type of cast()'s result.
     */
    public TreeBaseCollection getTreeBaseCollection(Context ctx) throws BOSException
    {
        return (TreeBaseCollection)getTaxReportItemCollection(ctx).cast(TreeBaseCollection.class);
    }

    public TreeBaseCollection getTreeBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (TreeBaseCollection)getTaxReportItemCollection(ctx, view).cast(TreeBaseCollection.class);
    }

    public TreeBaseCollection getTreeBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (TreeBaseCollection)getTaxReportItemCollection(ctx, oql).cast(TreeBaseCollection.class);
    }

    /**
     * DataBaseCollection getters repeat the same pattern, with no-argument, view and OQL overloads
     * that match the typed reads one to one.
     */
    public DataBaseCollection getDataBaseCollection(Context ctx) throws BOSException
    {
        return (DataBaseCollection)getTaxReportItemCollection(ctx).cast(DataBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (DataBaseCollection)getTaxReportItemCollection(ctx, view).cast(DataBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (DataBaseCollection)getTaxReportItemCollection(ctx, oql).cast(DataBaseCollection.class);
    }

    /**
     * ObjectBaseCollection getters follow the same pattern; each call starts a new service
     * sequence and query rather than reusing an earlier result.
     */
    public ObjectBaseCollection getObjectBaseCollection(Context ctx) throws BOSException
    {
        return (ObjectBaseCollection)getTaxReportItemCollection(ctx).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (ObjectBaseCollection)getTaxReportItemCollection(ctx, view).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (ObjectBaseCollection)getTaxReportItemCollection(ctx, oql).cast(ObjectBaseCollection.class);
    }

    /**
     * CoreBaseCollection getters follow the same pattern, so calling several base getters in a row
     * repeats the read each time.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getTaxReportItemCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getTaxReportItemCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getTaxReportItemCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
