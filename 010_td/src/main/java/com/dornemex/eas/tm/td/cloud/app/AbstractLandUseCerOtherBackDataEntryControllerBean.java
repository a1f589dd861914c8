/*
 * Provides reads of LandUseCerOtherBackDataEntry records, which are handled as bill entries
 * through CoreBillEntryBaseControllerBean. Each typed getter opens a service context under a fixed
 * metadata key with its arguments and runs the before-hooks. The actual read happens through a
 * protected _getValue or _getCollection step only when no hook breaks the call. The getter then
 * runs the after-hooks and returns the value stored in the context. The CoreBillEntryBase and
 * CoreBase collection getters call the typed collection getters and re-type the result, so hooks
 * fire for them too, and service state is cleared in a finally block after every call.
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
import com.dornemex.eas.tm.td.cloud.LandUseCerOtherBackDataEntryCollection;
import com.dornemex.eas.tm.td.cloud.LandUseCerOtherBackDataEntryInfo;

/**
 * Abstract. A concrete controller extends it, and the protected read steps it may override all
 * defer to CoreBillEntryBaseControllerBean here.
 */
public abstract class AbstractLandUseCerOtherBackDataEntryControllerBean extends CoreBillEntryBaseControllerBean implements LandUseCerOtherBackDataEntryController
{
    protected AbstractLandUseCerOtherBackDataEntryControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        // The fixed type code this entry entity is known by. A new object is built on each call.
        return new BOSObjectType("D2103FF9");
    }

    public LandUseCerOtherBackDataEntryInfo getLandUseCerOtherBackDataEntryInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The args array passed to the hooks is ctx, pk, in that order, matching this
            // overload's metadata key.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("c8a82dfd-793c-508d-806d-447025cadc1c"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // When a before-hook breaks the call, _getValue is skipped entirely and no record is
            // read.
            if (!svcCtx.invokeBreak()) {
                LandUseCerOtherBackDataEntryInfo retValue = (LandUseCerOtherBackDataEntryInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // The result is whatever the context holds after the after-hooks, not necessarily
            // retValue. A value of another type fails this cast.
            return (LandUseCerOtherBackDataEntryInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Always runs, including after a rethrown exception, so each call starts from clean
            // service state.
            super.cleanUpServiceState();
        }
    }
    /**
     * Override point for the key lookup. Its result is cast to LandUseCerOtherBackDataEntryInfo by
     * the caller, so it must have that type.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    public LandUseCerOtherBackDataEntryInfo getLandUseCerOtherBackDataEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // Same sequence as the key-only lookup. The selector is added to the args array so
            // hooks see it.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("013be468-79cb-5db0-8475-2109bfef5330"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                LandUseCerOtherBackDataEntryInfo retValue = (LandUseCerOtherBackDataEntryInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (LandUseCerOtherBackDataEntryInfo)svcCtx.getMethodReturnValue();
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
     * Override point for the selector lookup. pk and selector are passed on exactly as received.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk, selector);
    }


    public LandUseCerOtherBackDataEntryInfo getLandUseCerOtherBackDataEntryInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            // Single-record read by OQL string. The string is not checked here and reaches
            // _getValue as given.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("5f63fa2c-a3de-5de5-bcbf-b9e3e9aada3d"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                LandUseCerOtherBackDataEntryInfo retValue = (LandUseCerOtherBackDataEntryInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (LandUseCerOtherBackDataEntryInfo)svcCtx.getMethodReturnValue();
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


    public LandUseCerOtherBackDataEntryCollection getLandUseCerOtherBackDataEntryCollection(Context ctx) throws BOSException
    {
        try {
            // Collection with no view or query given here. Only BOSException is caught, since that
            // is all the collection steps declare.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("11e09e0f-5124-5b4f-a2fd-4c3f5e6a8f74"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The collection step receives the service context the hooks ran against, unlike
                // the single-record steps.
                LandUseCerOtherBackDataEntryCollection retValue = (LandUseCerOtherBackDataEntryCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (LandUseCerOtherBackDataEntryCollection)svcCtx.getMethodReturnValue();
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


    public LandUseCerOtherBackDataEntryCollection getLandUseCerOtherBackDataEntryCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            // The view is handed both to the hooks in the args array and to _getCollection.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("7055eb76-ad59-5421-8f07-2d65d1ca354a"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                LandUseCerOtherBackDataEntryCollection retValue = (LandUseCerOtherBackDataEntryCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (LandUseCerOtherBackDataEntryCollection)svcCtx.getMethodReturnValue();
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


    public LandUseCerOtherBackDataEntryCollection getLandUseCerOtherBackDataEntryCollection(Context ctx, String oql) throws BOSException
    {
        try {
            // OQL collection read. The string is passed through unchanged to _getCollection.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("4befae89-a875-5c9f-83d0-e29779ec0056"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                LandUseCerOtherBackDataEntryCollection retValue = (LandUseCerOtherBackDataEntryCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (LandUseCerOtherBackDataEntryCollection)svcCtx.getMethodReturnValue();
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


    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx) throws BOSException
    {
        // Routes through the typed collection getter so hooks and cleanup run, then re-types the
        // result with cast. A null from that getter would raise NullPointerException here.
        return (CoreBillEntryBaseCollection)getLandUseCerOtherBackDataEntryCollection(ctx).cast(CoreBillEntryBaseCollection.class);
    }

    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBillEntryBaseCollection)getLandUseCerOtherBackDataEntryCollection(ctx, view).cast(CoreBillEntryBaseCollection.class);
    }

    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBillEntryBaseCollection)getLandUseCerOtherBackDataEntryCollection(ctx, oql).cast(CoreBillEntryBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        // CoreBase view of the same three reads, built the same way as the CoreBillEntryBase ones
        // above.
        return (CoreBaseCollection)getLandUseCerOtherBackDataEntryCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getLandUseCerOtherBackDataEntryCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getLandUseCerOtherBackDataEntryCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
