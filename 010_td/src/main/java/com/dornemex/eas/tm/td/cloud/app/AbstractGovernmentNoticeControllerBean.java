/*
 * Server-side controller base for the notice bill that wraps every typed read in the framework's
 * service-hook sequence. Each public get method builds a ServiceContext from its own metadata key
 * and its arguments, then runs invokeServiceBefore. Unless invokeBreak reports true, it calls the
 * matching protected _getCollection or _getValue hook. It then runs invokeServiceAfter and returns
 * whatever value the context holds. cleanUpServiceState runs in a finally block, so it follows
 * every call, including failed ones. The base-collection getters reuse the typed getters and only
 * re-type the result, so they go through the same hook sequence.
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
import com.dornemex.eas.tm.td.cloud.GovernmentNoticeCollection;
import com.dornemex.eas.tm.td.cloud.GovernmentNoticeInfo;

public abstract class AbstractGovernmentNoticeControllerBean extends CoreBillBaseControllerBean implements GovernmentNoticeController
{
    protected AbstractGovernmentNoticeControllerBean()
    {
    }
    protected BOSObjectType getBOSType()
    {
        // Overrides the base class hook with a fixed type key, so inherited code that asks for the
        // type gets this one; a new object is created on each call.
        return new BOSObjectType("CA69535D");
    }
    public GovernmentNoticeCollection getGovernmentNoticeCollection(Context ctx) throws BOSException
    {
        try {
            // The argument array mirrors the method's parameters in order, ctx first, and each
            // overload uses a different metadata key.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("8f513c78-7768-4f81-8312-d7de211b97fd"), new Object[] { ctx });
            invokeServiceBefore(svcCtx);
            // When invokeBreak returns true the loader is skipped entirely, but invokeServiceAfter
            // still runs and the method still returns what the context holds.
            if (!svcCtx.invokeBreak()) {
                GovernmentNoticeCollection retValue = (GovernmentNoticeCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // The result is read back from the context rather than from retValue, so the cast
            // applies to any value stored there; a value of another type would fail here with
            // ClassCastException.
            return (GovernmentNoticeCollection)svcCtx.getMethodReturnValue();
        } catch (BOSException ex) {
            // Rethrows the same exception object unchanged, and the finally block below still runs
            // after it.
            throw ex;
        }
        finally {
            // Runs on success, on a break and on any exception, so a thrown exception never skips
            // this cleanup.
            super.cleanUpServiceState();
        }
    }
    /**
     * Protected hook that the public getter calls between the before and after steps; it only
     * forwards to the base implementation, so a subclass can override it to change how rows are
     * loaded while keeping the hook sequence.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx) throws BOSException
    {
        return super._getCollection(ctx,svcCtx);
    }
    public GovernmentNoticeCollection getGovernmentNoticeCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            // Same sequence as the no-argument overload, with the view passed both into the
            // context's argument array and to the loading hook.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("1718d7a3-e842-4324-b9e3-5077d4481045"), new Object[] { ctx, view });
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                GovernmentNoticeCollection retValue = (GovernmentNoticeCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (GovernmentNoticeCollection)svcCtx.getMethodReturnValue();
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
    public GovernmentNoticeCollection getGovernmentNoticeCollection(Context ctx, String oql) throws BOSException
    {
        try {
            // The oql string goes unchanged into the context arguments and to the loader; this
            // class does not inspect or validate it.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("8e6f3a40-0977-4973-98b4-f2c673ef2dcc"), new Object[] { ctx, oql });
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                GovernmentNoticeCollection retValue = (GovernmentNoticeCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (GovernmentNoticeCollection)svcCtx.getMethodReturnValue();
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
    public GovernmentNoticeInfo getGovernmentNoticeInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // Single-object read by primary key; unlike the collection getters it also declares
            // EASBizException, and both checked types are rethrown as they are.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("f89976d7-1ab4-4b56-befb-e71a87203b4e"), new Object[] { ctx, pk });
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The value hooks receive ctx and the key but not svcCtx, unlike the collection
                // hooks, so an override of _getValue cannot reach the service context through its
                // parameters.
                GovernmentNoticeInfo retValue = (GovernmentNoticeInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (GovernmentNoticeInfo)svcCtx.getMethodReturnValue();
        } catch (BOSException ex) {
            throw ex;
        } catch (EASBizException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx,pk);
    }
    public GovernmentNoticeInfo getGovernmentNoticeInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // The selector is recorded in the context arguments and handed to the loader alongside
            // the key.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("2cf6a039-a962-4ab4-bc94-3469e393b758"), new Object[] { ctx, pk, selector });
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                GovernmentNoticeInfo retValue = (GovernmentNoticeInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (GovernmentNoticeInfo)svcCtx.getMethodReturnValue();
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
    public GovernmentNoticeInfo getGovernmentNoticeInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            // Loads one notice from an oql string instead of a key; the result is still cast to
            // GovernmentNoticeInfo after the after-hook.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("147d5bb7-c4a8-4016-9ba5-7d034b8c1118"), new Object[] { ctx, oql });
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                GovernmentNoticeInfo retValue = (GovernmentNoticeInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (GovernmentNoticeInfo)svcCtx.getMethodReturnValue();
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
    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx) throws BOSException
    {
        // Base-type view of the notice collection: the typed getter runs the full hook sequence
        // under the notice metadata key, then cast re-types the result for callers that work with
        // CoreBillBaseCollection.
        return (CoreBillBaseCollection)getGovernmentNoticeCollection(ctx).cast(CoreBillBaseCollection.class);
    }
    
    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBillBaseCollection)getGovernmentNoticeCollection(ctx, view).cast(CoreBillBaseCollection.class);
    }
    
    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBillBaseCollection)getGovernmentNoticeCollection(ctx, oql).cast(CoreBillBaseCollection.class);
    }
    public ObjectBaseCollection getObjectBaseCollection(Context ctx) throws BOSException
    {
        // Same pattern for ObjectBaseCollection; each of these three overloads maps to the typed
        // overload with identical parameters.
        return (ObjectBaseCollection)getGovernmentNoticeCollection(ctx).cast(ObjectBaseCollection.class);
    }
    
    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (ObjectBaseCollection)getGovernmentNoticeCollection(ctx, view).cast(ObjectBaseCollection.class);
    }
    
    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (ObjectBaseCollection)getGovernmentNoticeCollection(ctx, oql).cast(ObjectBaseCollection.class);
    }
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        // CoreBaseCollection variant; because it goes through getGovernmentNoticeCollection, an
        // override of _getCollection also changes what these base getters return.
        return (CoreBaseCollection)getGovernmentNoticeCollection(ctx).cast(CoreBaseCollection.class);
    }
    
    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getGovernmentNoticeCollection(ctx, view).cast(CoreBaseCollection.class);
    }
    
    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getGovernmentNoticeCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
