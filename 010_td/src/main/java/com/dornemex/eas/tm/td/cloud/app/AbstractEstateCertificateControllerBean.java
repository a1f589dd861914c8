/*
 * Server-side controller for the estate certificate bill: each public fetch wraps a protected
 * data-access hook in one service-context sequence. The sequence creates the context from that
 * operation's metadata key and arguments, runs the before step, calls the hook unless the context
 * reports a break, runs the after step, returns the value held on the context, and always cleans
 * up service state. Collection reads come in three overloads (no filter, an EntityViewInfo, an OQL
 * string), and single-record reads in three (primary key, key plus selector, OQL). The hooks only
 * delegate to the superclass, and the base-type collection getters reuse the typed getters and
 * cast the result to a wider collection class.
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
import com.dornemex.eas.framework.CoreBillBaseCollection;
import com.dornemex.eas.framework.ObjectBaseCollection;
import com.dornemex.eas.framework.app.CoreBillBaseControllerBean;
import com.dornemex.eas.tm.td.cloud.EstateCertificateCollection;
import com.dornemex.eas.tm.td.cloud.EstateCertificateInfo;

/**
 * Abstract, so it runs only through a subclass, which can override the protected hooks below
 * without repeating the wrapper logic.
 */
public abstract class AbstractEstateCertificateControllerBean extends CoreBillBaseControllerBean implements EstateCertificateController
{
    protected AbstractEstateCertificateControllerBean()
    {
        super();
    }
    /**
     * Builds a new BOSObjectType from a fixed type code on every call, so no instance is shared
     * between callers.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("2C295DF7");
    }
    /**
     * Unfiltered collection read. The result is read back from svcCtx after invokeServiceAfter,
     * not taken from retValue. When invokeBreak() is true, _getCollection is skipped and the
     * caller gets whatever value the context holds.
     */
    public EstateCertificateCollection getEstateCertificateCollection(Context ctx) throws BOSException
    {
        try {
            // The MetaDataPK picks this operation's service metadata, and the argument array
            // mirrors the method parameters in order, ctx first.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("55715d9a-a0d3-4df3-8e1d-e0fb6b63dd61"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                EstateCertificateCollection retValue = (EstateCertificateCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (EstateCertificateCollection)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex) {
            // Rethrown unchanged rather than wrapped, so callers see the original BOSException
            // while the finally block still runs.
            throw ex;
        }
        finally {
            // Runs on success and on every exception, so this call's service state is cleared
            // before the bean handles another operation.
            super.cleanUpServiceState();
        }
    }
    /**
     * Only delegates to the superclass. Overriding it changes getEstateCertificateCollection(ctx)
     * and, through it, the single-argument getCoreBillBaseCollection, getObjectBaseCollection and
     * getCoreBaseCollection.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svctx) throws BOSException
    {
        IObjectCollection col=super._getCollection(ctx, svctx);
        return col;
    }

    /**
     * Same sequence as the unfiltered read, but the view goes both into the argument array and
     * into the hook call.
     */
    public EstateCertificateCollection getEstateCertificateCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("b230f9c8-a83d-4117-b20c-8e70a98404a1"), new Object[]{ctx,view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                EstateCertificateCollection retValue = (EstateCertificateCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (EstateCertificateCollection)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Hook for the view-filtered read, which passes the view unchanged to the superclass.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svctx, EntityViewInfo view) throws BOSException
    {
        IObjectCollection col=super._getCollection(ctx, svctx,view);
        return col;
    }

    /**
     * OQL variant. The query string is carried in the context arguments and handed to the string
     * overload of _getCollection.
     */
    public EstateCertificateCollection getEstateCertificateCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("e0f2bd8b-a025-4f56-8086-bd7bc901e2af"), new Object[]{ctx,oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                EstateCertificateCollection retValue = (EstateCertificateCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (EstateCertificateCollection)svcCtx.getMethodReturnValue();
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
     * Single-record read by primary key. Unlike the collection wrappers, the hook gets ctx and pk
     * but not svcCtx, and EASBizException is rethrown unchanged alongside BOSException.
     */
    public EstateCertificateInfo getEstateCertificateInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("834d9b5d-dff6-444f-949b-3a3bcd3c8db4"), new Object[]{ctx,pk});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                EstateCertificateInfo retValue = (EstateCertificateInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (EstateCertificateInfo)svcCtx.getMethodReturnValue();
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
    /**
     * Overriding this hook changes only getEstateCertificateInfo(ctx, pk), because the selector
     * and OQL overloads call their own hooks.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        IObjectValue val=super._getValue(ctx, pk);
        return val;
    }

    /**
     * Same as the key lookup, with the selector added both to the context arguments and to the
     * hook call.
     */
    public EstateCertificateInfo getEstateCertificateInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("a2c343be-3a49-4b1d-826c-f1ba82c79cb9"), new Object[]{ctx,pk,selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                EstateCertificateInfo retValue = (EstateCertificateInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (EstateCertificateInfo)svcCtx.getMethodReturnValue();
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
     * OQL lookup of one record; the string goes to the matching _getValue overload.
     */
    public EstateCertificateInfo getEstateCertificateInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("160ef206-4b65-4722-90db-e300a29f4dbf"), new Object[]{ctx,oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                EstateCertificateInfo retValue = (EstateCertificateInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (EstateCertificateInfo)svcCtx.getMethodReturnValue();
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
     * Each of the nine base-type getters calls the collection overload with the same parameters,
     * so it passes through the same before and after steps, then casts the result. For example,
     * getObjectBaseCollection(ctx, oql) runs getEstateCertificateCollection(ctx, oql) and casts
     * the result to ObjectBaseCollection.
     */
    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBillBaseCollection)getEstateCertificateCollection(ctx).cast(CoreBillBaseCollection.class);
    }
    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBillBaseCollection)getEstateCertificateCollection(ctx, view).cast(CoreBillBaseCollection.class);
    }
    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBillBaseCollection)getEstateCertificateCollection(ctx, oql).cast(CoreBillBaseCollection.class);
    }
    public ObjectBaseCollection getObjectBaseCollection(Context ctx) throws BOSException
    {
        return (ObjectBaseCollection)getEstateCertificateCollection(ctx).cast(ObjectBaseCollection.class);
    }
    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (ObjectBaseCollection)getEstateCertificateCollection(ctx, view).cast(ObjectBaseCollection.class);
    }
    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (ObjectBaseCollection)getEstateCertificateCollection(ctx, oql).cast(ObjectBaseCollection.class);
    }
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getEstateCertificateCollection(ctx).cast(CoreBaseCollection.class);
    }
    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getEstateCertificateCollection(ctx, view).cast(CoreBaseCollection.class);
    }
    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getEstateCertificateCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
