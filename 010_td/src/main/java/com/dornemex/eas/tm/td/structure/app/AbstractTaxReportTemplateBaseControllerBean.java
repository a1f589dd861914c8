/*
 * Generated server-side base for tax report template base records. The create and update calls
 * pass straight to the VirtualSheetParamControllerBean superclass, while every read goes through
 * one service-context pipeline. A read builds a ServiceContext from a fixed method key and its own
 * arguments, then runs the before hooks. If no hook asked to break, it does the real lookup
 * through a protected _getValue or _getCollection hook. It then runs the after hooks and returns
 * whatever value the context holds. The protected hooks only delegate upward, so a subclass
 * changes lookup behaviour by overriding them, and getBOSType supplies the entity type that
 * inherited code uses.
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
import com.dornemex.eas.fi.rpt.app.VirtualSheetParamControllerBean;
import com.dornemex.eas.tm.td.structure.TaxReportTemplateBaseCollection;
import com.dornemex.eas.tm.td.structure.TaxReportTemplateBaseInfo;

/**
 * Narrows the generic inherited operations to TaxReportTemplateBaseInfo and
 * TaxReportTemplateBaseCollection, so callers through TaxReportTemplateBaseController get typed
 * results without casting.
 */
public abstract class AbstractTaxReportTemplateBaseControllerBean extends VirtualSheetParamControllerBean implements TaxReportTemplateBaseController
{
    protected AbstractTaxReportTemplateBaseControllerBean()
    {
    }

    /**
     * Builds a new BOSObjectType from a fixed key on every call. Because this is an ordinary
     * override, a subclass that overrides it again changes the type that inherited operations see.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("522542D4");
    }

    /**
     * Only narrows the parameter type. The work and the returned key come entirely from the
     * superclass addnew.
     */
    public IObjectPK addnew(Context ctx, TaxReportTemplateBaseInfo model) throws BOSException, EASBizException
    {
        return super.addnew(ctx, model);
    }

    /**
     * Variant where the caller supplies the primary key. It is passed to the superclass unchanged.
     */
    public void addnew(Context ctx, IObjectPK pk, TaxReportTemplateBaseInfo model) throws BOSException, EASBizException
    {
        super.addnew(ctx, pk, model);
    }

    public void update(Context ctx, IObjectPK pk, TaxReportTemplateBaseInfo model) throws BOSException, EASBizException
    {
        super.update(ctx, pk, model);
    }

    /**
     * The selector is forwarded as given, so this class adds no rule about which properties may be
     * written.
     */
    public void updatePartial(Context ctx, TaxReportTemplateBaseInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        super.updatePartial(ctx, model, selector);
    }

    /**
     * Unlike the other writes, this declares only BOSException, so the superclass path it calls
     * cannot raise EASBizException to callers here.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, TaxReportTemplateBaseInfo model) throws BOSException
    {
        super.updateBigObject(ctx, pk, model);
    }

    /**
     * Read by primary key. The order matters: before hooks can skip the lookup by setting the
     * break flag, and after hooks run in either case and see the stored result. The value returned
     * is read back from the context, not taken from retValue directly.
     */
    public TaxReportTemplateBaseInfo getTaxReportTemplateBaseInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // Each overload passes its own fixed MetaDataPK and its own argument array, so hooks
            // receive exactly the arguments of this call.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("c9f8f4ca-333a-5d28-8ce1-af37e05ec4af"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // When a before hook breaks, _getValue is skipped and nothing is stored here. The
            // caller then gets whatever the hook left in the context.
            if (!svcCtx.invokeBreak()) {
                TaxReportTemplateBaseInfo retValue = (TaxReportTemplateBaseInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // The cast requires any value a hook supplied to be a TaxReportTemplateBaseInfo; any
            // other non-null type throws ClassCastException.
            return (TaxReportTemplateBaseInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Both checked exceptions are rethrown unchanged, without wrapping and without marking
            // rollback. That differs from isHasItemData in the template bean.
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Runs after success and after any exception, including unchecked ones that the
            // catches above do not name.
            super.cleanUpServiceState();
        }
    }
    /**
     * Protected hook called by the public by-key read. It only delegates, so an override here
     * changes every by-key read while the hook pipeline stays in place.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    /**
     * Same pipeline as the by-key read. The selector is added to the context arguments and also
     * handed to the hook.
     */
    public TaxReportTemplateBaseInfo getTaxReportTemplateBaseInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("45b59865-24f7-5033-93b7-67e6539bb4e0"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxReportTemplateBaseInfo retValue = (TaxReportTemplateBaseInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxReportTemplateBaseInfo)svcCtx.getMethodReturnValue();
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
     * Single-record lookup by OQL string. This class passes the query through without checking it.
     */
    public TaxReportTemplateBaseInfo getTaxReportTemplateBaseInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("8b28c63b-3afb-50bd-ac1f-cb8114257397"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxReportTemplateBaseInfo retValue = (TaxReportTemplateBaseInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxReportTemplateBaseInfo)svcCtx.getMethodReturnValue();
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
     * Collection reads declare only BOSException, so there is no EASBizException catch. Unlike the
     * value reads, they hand the service context itself to _getCollection.
     */
    public TaxReportTemplateBaseCollection getTaxReportTemplateBaseCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("ca6e89c6-fb08-50a3-8931-2686cf8201bf"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The hook receives svcCtx, so the superclass collection query can use the state
                // that the before hooks prepared in it.
                TaxReportTemplateBaseCollection retValue = (TaxReportTemplateBaseCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxReportTemplateBaseCollection)svcCtx.getMethodReturnValue();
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
     * Filtered read. The EntityViewInfo travels both in the context arguments and as a direct hook
     * argument.
     */
    public TaxReportTemplateBaseCollection getTaxReportTemplateBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("eae22907-460f-599f-be35-76375a669869"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxReportTemplateBaseCollection retValue = (TaxReportTemplateBaseCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxReportTemplateBaseCollection)svcCtx.getMethodReturnValue();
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
     * Collection read by OQL string. It follows the same pipeline and cleanup as the other two
     * collection reads.
     */
    public TaxReportTemplateBaseCollection getTaxReportTemplateBaseCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("e86f8d8e-5aa3-53ec-9614-be79f7dafe5b"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxReportTemplateBaseCollection retValue = (TaxReportTemplateBaseCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxReportTemplateBaseCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Delegating hook for OQL collection reads. Override it to change the query behaviour without
     * touching the service pipeline.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, String oql) throws BOSException
    {
        return super._getCollection(ctx, svcCtx, oql);
    }

}
