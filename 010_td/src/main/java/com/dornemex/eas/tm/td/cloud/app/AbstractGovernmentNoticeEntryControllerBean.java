/*
 * Server-side controller base for the entry rows of the notice bill, following the same read
 * pattern as the bill controller. Each public getter creates a ServiceContext from a per-overload
 * metadata key and the call's arguments, then runs the before hook. Unless invokeBreak is true, it
 * loads through a protected _getValue or _getCollection hook, runs the after hook and returns the
 * value stored in the context. Service state is cleaned up in a finally block on every path. The
 * getters for the entry-base and core-base collection types delegate to the typed collection
 * getters and re-type their results with cast.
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
import com.dornemex.eas.tm.td.cloud.GovernmentNoticeEntryCollection;
import com.dornemex.eas.tm.td.cloud.GovernmentNoticeEntryInfo;

public abstract class AbstractGovernmentNoticeEntryControllerBean extends CoreBillEntryBaseControllerBean implements GovernmentNoticeEntryController
{
    protected AbstractGovernmentNoticeEntryControllerBean()
    {
    }
    protected BOSObjectType getBOSType()
    {
        // Fixed type key for the entry entity, returned as a new object on each call to inherited
        // code that asks for the type.
        return new BOSObjectType("94255715");
    }
    public GovernmentNoticeEntryInfo getGovernmentNoticeEntryInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // Builds the service context for this single-entry lookup; ctx and pk go into the
            // argument array in parameter order.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("0a8c2a29-9ca8-4fc9-878a-ba66876c886b"), new Object[] { ctx, pk });
            invokeServiceBefore(svcCtx);
            // When invokeBreak is true after the before step, _getValue is not called, yet
            // invokeServiceAfter still runs and the method returns the context's current value.
            if (!svcCtx.invokeBreak()) {
                GovernmentNoticeEntryInfo retValue = (GovernmentNoticeEntryInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // Returns the context's value, not retValue, so anything stored there that is not a
            // GovernmentNoticeEntryInfo fails this cast with ClassCastException.
            return (GovernmentNoticeEntryInfo)svcCtx.getMethodReturnValue();
        } catch (BOSException ex) {
            throw ex;
        } catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Called in finally, so the service state is cleaned up whether the lookup returns,
            // breaks or throws a checked or unchecked exception.
            super.cleanUpServiceState();
        }
    }
    /**
     * Override point for loading one entry by key; it only forwards to
     * CoreBillEntryBaseControllerBean and is called between the before and after hooks.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx,pk);
    }
    public GovernmentNoticeEntryInfo getGovernmentNoticeEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // The selector travels in the argument array and is also passed straight to _getValue,
            // so it is present in the context as well as in the loader call.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("7da81c15-b211-42c0-b99b-7f501676ddc3"), new Object[] { ctx, pk, selector });
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                GovernmentNoticeEntryInfo retValue = (GovernmentNoticeEntryInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (GovernmentNoticeEntryInfo)svcCtx.getMethodReturnValue();
        } catch (BOSException ex) {
            throw ex;
        } catch (EASBizException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected IObjectValue _getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        return super._getValue(ctx,pk,selector);
    }
    public GovernmentNoticeEntryInfo getGovernmentNoticeEntryInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            // The oql text is passed through unchanged; this class neither parses nor checks it
            // before the hooks and loader run.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("ec513fdb-b9ec-41a8-bd66-c765197a0ea8"), new Object[] { ctx, oql });
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                GovernmentNoticeEntryInfo retValue = (GovernmentNoticeEntryInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (GovernmentNoticeEntryInfo)svcCtx.getMethodReturnValue();
        } catch (BOSException ex) {
            throw ex;
        } catch (EASBizException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected IObjectValue _getValue(Context ctx, String oql) throws BOSException, EASBizException
    {
        return super._getValue(ctx,oql);
    }
    /**
     * Collection getters declare only BOSException, so they have a single catch clause, unlike the
     * value getters that also rethrow EASBizException.
     */
    public GovernmentNoticeEntryCollection getGovernmentNoticeEntryCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("38da01fc-9a2d-4235-939d-bdacea4a8de2"), new Object[] { ctx });
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // Collection hooks take svcCtx as a parameter, while the value hooks above do not.
                GovernmentNoticeEntryCollection retValue = (GovernmentNoticeEntryCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (GovernmentNoticeEntryCollection)svcCtx.getMethodReturnValue();
        } catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Forwards to the base implementation; overriding it changes the typed getter and, through it,
     * every base-collection getter without a filter argument.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx) throws BOSException
    {
        return super._getCollection(ctx,svcCtx);
    }
    public GovernmentNoticeEntryCollection getGovernmentNoticeEntryCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            // Passes the view both to the context and to the loader.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("bcc9be95-d950-4caf-92f9-507fcc90c85b"), new Object[] { ctx, view });
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                GovernmentNoticeEntryCollection retValue = (GovernmentNoticeEntryCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (GovernmentNoticeEntryCollection)svcCtx.getMethodReturnValue();
        } catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, EntityViewInfo view) throws BOSException
    {
        return super._getCollection(ctx,svcCtx,view);
    }
    public GovernmentNoticeEntryCollection getGovernmentNoticeEntryCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("e20863ab-6937-40d3-a140-6354da1d0da5"), new Object[] { ctx, oql });
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                GovernmentNoticeEntryCollection retValue = (GovernmentNoticeEntryCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (GovernmentNoticeEntryCollection)svcCtx.getMethodReturnValue();
        } catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, String oql) throws BOSException
    {
        return super._getCollection(ctx,svcCtx,oql);
    }
    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx) throws BOSException
    {
        // Re-types the typed entry collection for CoreBillEntryBaseCollection callers; the hook
        // sequence still runs under the entry collection's metadata key.
        return (CoreBillEntryBaseCollection)getGovernmentNoticeEntryCollection(ctx).cast(CoreBillEntryBaseCollection.class);
    }
    
    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBillEntryBaseCollection)getGovernmentNoticeEntryCollection(ctx, view).cast(CoreBillEntryBaseCollection.class);
    }
    
    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBillEntryBaseCollection)getGovernmentNoticeEntryCollection(ctx, oql).cast(CoreBillEntryBaseCollection.class);
    }
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        // CoreBaseCollection variant of the same adapter; each overload pairs with the typed
        // getter that takes the same arguments.
        return (CoreBaseCollection)getGovernmentNoticeEntryCollection(ctx).cast(CoreBaseCollection.class);
    }
    
    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getGovernmentNoticeEntryCollection(ctx, view).cast(CoreBaseCollection.class);
    }
    
    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getGovernmentNoticeEntryCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
