/*
 * Server-side controller for estate certificate entry rows, using the same service-context
 * sequence for every public read. The sequence builds a context from the operation's metadata key
 * and arguments, runs the before step, calls a protected hook unless the context reports a break,
 * runs the after step, returns the context's stored value and clears service state in a finally
 * block. It covers three single-record lookups (key, key plus selector, OQL) and three collection
 * reads (unfiltered, EntityViewInfo, OQL). Six base-type getters reuse the collection reads and
 * cast their results.
 */
package com.dornemex.eas.tm.td.cloud.app;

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
import com.dornemex.eas.framework.CoreBillEntryBaseCollection;
import com.dornemex.eas.framework.app.CoreBillEntryBaseControllerBean;
import com.dornemex.eas.tm.td.cloud.EstateCertificateEntryCollection;
import com.dornemex.eas.tm.td.cloud.EstateCertificateEntryInfo;

/**
 * Abstract, so behaviour changes go into a subclass that overrides the delegating hooks.
 */
public abstract class AbstractEstateCertificateEntryControllerBean extends CoreBillEntryBaseControllerBean implements EstateCertificateEntryController
{
    protected AbstractEstateCertificateEntryControllerBean()
    {
        super();
    }
    /**
     * Returns a new BOSObjectType built from a fixed type code on each call.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("61A5DCBB");
    }
    /**
     * Lookup by primary key. The returned value is read from svcCtx after invokeServiceAfter. If
     * invokeBreak() is true, _getValue is not called and the caller receives whatever the context
     * holds.
     */
    public EstateCertificateEntryInfo getEstateCertificateEntryInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The argument array lists the parameters in method order, ctx first, alongside this
            // operation's MetaDataPK.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("187aa4bd-6229-4a58-b185-0cefc66b1851"), new Object[]{ctx,pk});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                EstateCertificateEntryInfo retValue = (EstateCertificateEntryInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (EstateCertificateEntryInfo)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex) {
            // Both checked exceptions are rethrown unchanged, so callers see the original type
            // while cleanup in finally still runs.
            throw ex;
        }
        catch (EASBizException e) {
            throw e;
        }
        finally {
            // Runs whether the read succeeds or throws, so state from this call does not carry
            // into the next operation on the bean.
            super.cleanUpServiceState();
        }
    }
    /**
     * Delegates to the superclass. Overriding it affects only getEstateCertificateEntryInfo(ctx,
     * pk), since the other lookups call separate overloads.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        IObjectValue val=super._getValue(ctx, pk);
        return val;
    }

    /**
     * Same sequence with a selector, passed both in the context arguments and to the hook.
     */
    public EstateCertificateEntryInfo getEstateCertificateEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("0b6f8191-5bf7-405c-84f5-1d63d5aa72fa"), new Object[]{ctx,pk,selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                EstateCertificateEntryInfo retValue = (EstateCertificateEntryInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (EstateCertificateEntryInfo)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex) {
            throw ex;
        }
        catch (EASBizException e) {
            throw e;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected IObjectValue _getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        IObjectValue val=super._getValue(ctx, pk,selector);
        return val;
    }

    /**
     * OQL lookup of one entry; the string goes unchanged to the string overload of _getValue.
     */
    public EstateCertificateEntryInfo getEstateCertificateEntryInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("59c353e6-292b-4159-89e2-e85726f86008"), new Object[]{ctx,oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                EstateCertificateEntryInfo retValue = (EstateCertificateEntryInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (EstateCertificateEntryInfo)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex) {
            throw ex;
        }
        catch (EASBizException e) {
            throw e;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected IObjectValue _getValue(Context ctx, String oql) throws BOSException, EASBizException
    {
        IObjectValue val=super._getValue(ctx, oql);
        return val;
    }

    /**
     * Unfiltered collection read. Unlike the single-record hooks, _getCollection also receives
     * svcCtx.
     */
    public EstateCertificateEntryCollection getEstateCertificateEntryCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("252e3791-bea0-477d-9704-600e5ca55f9a"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                EstateCertificateEntryCollection retValue = (EstateCertificateEntryCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (EstateCertificateEntryCollection)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Overriding this hook changes getEstateCertificateEntryCollection(ctx) and so also the
     * single-argument getCoreBillEntryBaseCollection and getCoreBaseCollection.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svctx) throws BOSException
    {
        IObjectCollection col=super._getCollection(ctx, svctx);
        return col;
    }

    /**
     * View-filtered collection read, passing the view through the context and to the hook.
     */
    public EstateCertificateEntryCollection getEstateCertificateEntryCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("90f11a7b-253b-40a7-894c-575e0a72de0d"), new Object[]{ctx,view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                EstateCertificateEntryCollection retValue = (EstateCertificateEntryCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (EstateCertificateEntryCollection)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svctx, EntityViewInfo view) throws BOSException
    {
        IObjectCollection col=super._getCollection(ctx, svctx,view);
        return col;
    }

    /**
     * OQL collection read, carrying the query string through the context and into the hook.
     */
    public EstateCertificateEntryCollection getEstateCertificateEntryCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("ceef6855-3f83-40bb-8f77-5c66c36cf597"), new Object[]{ctx,oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                EstateCertificateEntryCollection retValue = (EstateCertificateEntryCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (EstateCertificateEntryCollection)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svctx, String oql) throws BOSException
    {
        IObjectCollection col=super._getCollection(ctx, svctx,oql);
        return col;
    }

    /**
     * Each of the six base-type getters calls the collection overload with the same parameters, so
     * it passes through the same before and after steps, then casts the result. For example,
     * getCoreBaseCollection(ctx, view) runs getEstateCertificateEntryCollection(ctx, view) and
     * casts the result to CoreBaseCollection.
     */
    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBillEntryBaseCollection)getEstateCertificateEntryCollection(ctx).cast(CoreBillEntryBaseCollection.class);
    }
    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBillEntryBaseCollection)getEstateCertificateEntryCollection(ctx, view).cast(CoreBillEntryBaseCollection.class);
    }
    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBillEntryBaseCollection)getEstateCertificateEntryCollection(ctx, oql).cast(CoreBillEntryBaseCollection.class);
    }
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getEstateCertificateEntryCollection(ctx).cast(CoreBaseCollection.class);
    }
    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getEstateCertificateEntryCollection(ctx, view).cast(CoreBaseCollection.class);
    }
    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getEstateCertificateEntryCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
