/*
 * Serves TaxDimSettingsMemberInfo records on the server on top of CoreBaseControllerBean with
 * typed reads only. Every read creates a ServiceContext from a fixed MetaDataPK and the call
 * arguments, then runs invokeServiceBefore. It calls the protected _getValue or _getCollection
 * hook unless invokeBreak is set, then runs invokeServiceAfter. It returns the value the context
 * holds, and cleanUpServiceState always runs in a finally block. The CoreBase collection getters
 * delegate to the typed collection reads and cast their results, so all reads share the same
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
import com.dornemex.eas.tm.td.rpt.TaxDimSettingsMemberCollection;
import com.dornemex.eas.tm.td.rpt.TaxDimSettingsMemberInfo;

/**
 * Abstract, with only a protected constructor. Writes are not redeclared here and come from
 * CoreBaseControllerBean as they are.
 */
public abstract class AbstractTaxDimSettingsMemberControllerBean extends CoreBaseControllerBean implements TaxDimSettingsMemberController
{
    protected AbstractTaxDimSettingsMemberControllerBean()
    {
    }

    /**
     * A new BOSObjectType is built from a fixed code on each call rather than kept in a field.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("C0967AED");
    }

    /**
     * Reads one record by primary key. What the caller receives is read from svcCtx after
     * invokeServiceAfter. That is the loaded record unless a service step replaced it, or the load
     * was skipped by a break.
     */
    public TaxDimSettingsMemberInfo getTaxDimSettingsMemberInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The argument array mirrors the parameters in order; each overload has its own fixed
            // MetaDataPK.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("28b655ef-c4db-5534-9d9b-34c9074d2039"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // Skipped entirely when the before step signals a break; the context then keeps
            // whatever return value it already had.
            if (!svcCtx.invokeBreak()) {
                TaxDimSettingsMemberInfo retValue = (TaxDimSettingsMemberInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            // Runs on both the loaded and the skipped path.
            invokeServiceAfter(svcCtx);
            return (TaxDimSettingsMemberInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Executes on every exit, so clean-up still happens if the load or a service step
            // throws.
            super.cleanUpServiceState();
        }
    }
    /**
     * Hook that forwards to the base class. Overriding it changes how a record is loaded without
     * losing the service-context steps.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    /**
     * Selector variant of the by-key read. The selector follows pk in the context arguments and
     * reaches _getValue unchanged.
     */
    public TaxDimSettingsMemberInfo getTaxDimSettingsMemberInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("92b6b224-8e72-5897-a1b3-78ab17e59577"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxDimSettingsMemberInfo retValue = (TaxDimSettingsMemberInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxDimSettingsMemberInfo)svcCtx.getMethodReturnValue();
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
     * Selector hook; forwards unchanged.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk, selector);
    }


    /**
     * Reads one record by OQL string instead of a key, with the same service steps.
     */
    public TaxDimSettingsMemberInfo getTaxDimSettingsMemberInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("661b7979-822e-506a-b387-0d1e65cea5e9"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxDimSettingsMemberInfo retValue = (TaxDimSettingsMemberInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxDimSettingsMemberInfo)svcCtx.getMethodReturnValue();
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
     * OQL hook; forwards unchanged.
     */
    protected IObjectValue _getValue(Context ctx, String oql) throws BOSException, EASBizException
    {
        return super._getValue(ctx, oql);
    }


    /**
     * Reads every record with no filter. Only BOSException is declared for collection reads, hence
     * one catch before the finally.
     */
    public TaxDimSettingsMemberCollection getTaxDimSettingsMemberCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("b52564f1-1d34-5c3b-9230-2d9574374eaa"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // svcCtx is passed into _getCollection, so an overriding subclass can read the
                // context during the query.
                TaxDimSettingsMemberCollection retValue = (TaxDimSettingsMemberCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxDimSettingsMemberCollection)svcCtx.getMethodReturnValue();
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
     * Collection read limited by an EntityViewInfo view, which goes into the context and to
     * _getCollection as given.
     */
    public TaxDimSettingsMemberCollection getTaxDimSettingsMemberCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("e2b7211d-d8cf-575a-8f6b-8aeb8d033270"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxDimSettingsMemberCollection retValue = (TaxDimSettingsMemberCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxDimSettingsMemberCollection)svcCtx.getMethodReturnValue();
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
     * Collection read by OQL string; same flow as the view-based read.
     */
    public TaxDimSettingsMemberCollection getTaxDimSettingsMemberCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("0e4a2712-a9bc-55a1-b7b2-544dd176e572"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxDimSettingsMemberCollection retValue = (TaxDimSettingsMemberCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxDimSettingsMemberCollection)svcCtx.getMethodReturnValue();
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
     * The CoreBase getters call getTaxDimSettingsMemberCollection, so service steps and any
     * _getCollection override apply. cast then returns the result as a CoreBaseCollection.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getTaxDimSettingsMemberCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getTaxDimSettingsMemberCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getTaxDimSettingsMemberCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
