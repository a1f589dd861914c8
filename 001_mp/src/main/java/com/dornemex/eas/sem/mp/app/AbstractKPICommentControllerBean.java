/*
 * Serves reads of comment records for a server controller: three single-record lookups (by key, by
 * key with a selector, by query string) and three collection queries (all, by view, by query
 * string). Each public read creates a service context keyed to that method, runs the before-hooks,
 * calls the matching protected loader unless a break is set, runs the after-hooks, and returns the
 * value held in the context. The ObjectBase and CoreBase getters only recast the results of the
 * typed queries, so they pass through the same hooks and cleanup.
 */
package com.dornemex.eas.sem.mp.app;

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
import com.dornemex.eas.framework.ObjectBaseCollection;
import com.dornemex.eas.framework.app.ObjectBaseControllerBean;
import com.dornemex.eas.sem.mp.KPICommentCollection;
import com.dornemex.eas.sem.mp.KPICommentInfo;

/**
 * Extends ObjectBaseControllerBean, so only ObjectBase and CoreBase widening getters are present;
 * the protected loaders are the override points for a concrete subclass.
 */
public abstract class AbstractKPICommentControllerBean extends ObjectBaseControllerBean implements KPICommentController
{
    protected AbstractKPICommentControllerBean()
    {
    }

    /**
     * A new type object is built from a fixed code on every call.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("057A42DB");
    }
    /**
     * Single read by primary key; the finally block clears service state whether the load returns
     * or throws.
     */
    public KPICommentInfo getKPICommentInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try{
            // Each overload passes its own method key plus its arguments in parameter order.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("7d1570d2-0118-1000-e000-0009c0a813aa"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            KPICommentInfo retValue = null;
            // A break set by the before-hooks skips the loader; the after-hooks still run and the
            // returned value is whatever the context holds.
            if (!svcCtx.invokeBreak())
            {
                retValue = (KPICommentInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // Reading back from the context rather than using retValue means a value placed there
            // during the after-hooks is what the caller gets.
            return (KPICommentInfo)svcCtx.getMethodReturnValue();
        }catch(BOSException ex){
            throw ex;
        }
        catch(EASBizException ex)
        {
            throw ex;
        }finally{
            super.cleanUpServiceState();
        }
    }

    /**
     * Default loader defers to ObjectBaseControllerBean; a subclass override runs inside the hook
     * sequence of the public method.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }

    /**
     * Key-plus-selector variant; the selector is carried into both the argument array and the
     * loader call.
     */
    public KPICommentInfo getKPICommentInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try{
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("7d1570d2-0118-1000-e000-000ac0a813aa"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            KPICommentInfo retValue = null;
            if (!svcCtx.invokeBreak())
            {
                retValue = (KPICommentInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (KPICommentInfo)svcCtx.getMethodReturnValue();
        }catch(BOSException ex){
            throw ex;
        }
        catch(EASBizException ex)
        {
            throw ex;
        }finally{
            super.cleanUpServiceState();
        }
    }

    protected IObjectValue _getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk, selector);
    }

    /**
     * Single read from a query string, with the same steps and cleanup as the key lookup.
     */
    public KPICommentInfo getKPICommentInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try{
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("7d1570d2-0118-1000-e000-000bc0a813aa"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            KPICommentInfo retValue = null;
            if (!svcCtx.invokeBreak())
            {
                retValue = (KPICommentInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (KPICommentInfo)svcCtx.getMethodReturnValue();
        }catch(BOSException ex){
            throw ex;
        }
        catch(EASBizException ex)
        {
            throw ex;
        }finally{
            super.cleanUpServiceState();
        }
    }

    protected IObjectValue _getValue(Context ctx, String oql) throws BOSException, EASBizException
    {
        return super._getValue(ctx, oql);
    }

    /**
     * Unfiltered collection read; only BOSException is declared, so there is a single catch.
     */
    public KPICommentCollection getKPICommentCollection(Context ctx) throws BOSException
    {
        try{
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("7d1570d2-0118-1000-e000-0014c0a813aa"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            KPICommentCollection retValue = null;
            if (!svcCtx.invokeBreak())
            {
                // The collection loaders receive svcCtx as well as ctx, unlike the single-record
                // loaders.
                retValue = (KPICommentCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (KPICommentCollection)svcCtx.getMethodReturnValue();
        }catch(BOSException ex){
            throw ex;
        }finally{
            super.cleanUpServiceState();
        }
    }

    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx) throws BOSException
    {
        return super._getCollection(ctx, svcCtx);
    }

    /**
     * View-filtered collection read following the same before, load, after, read-back order.
     */
    public KPICommentCollection getKPICommentCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try{
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("7d1570d2-0118-1000-e000-0015c0a813aa"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            KPICommentCollection retValue = null;
            if (!svcCtx.invokeBreak())
            {
                retValue = (KPICommentCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (KPICommentCollection)svcCtx.getMethodReturnValue();
        }catch(BOSException ex){
            throw ex;
        }finally{
            super.cleanUpServiceState();
        }
    }

    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, EntityViewInfo view) throws BOSException
    {
        return super._getCollection(ctx, svcCtx, view);
    }

    /**
     * Query-string collection read; the oql text is passed on unchanged.
     */
    public KPICommentCollection getKPICommentCollection(Context ctx, String oql) throws BOSException
    {
        try{
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("7d1570d2-0118-1000-e000-0016c0a813aa"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            KPICommentCollection retValue = null;
            if (!svcCtx.invokeBreak())
            {
                retValue = (KPICommentCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (KPICommentCollection)svcCtx.getMethodReturnValue();
        }catch(BOSException ex){
            throw ex;
        }finally{
            super.cleanUpServiceState();
        }
    }

    /**
     * Override point for the query-string collection load; the default defers to the parent
     * controller.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, String oql) throws BOSException
    {
        return super._getCollection(ctx, svcCtx, oql);
    }

    /**
     * Calls the typed query, so its hooks and cleanup run, then widens the result with cast(Class)
     * to the ObjectBase collection type.
     */
    public ObjectBaseCollection getObjectBaseCollection(Context ctx) throws BOSException
    {
        return (ObjectBaseCollection)((ObjectBaseCollection)getKPICommentCollection(ctx).cast(ObjectBaseCollection.class));
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (ObjectBaseCollection)((ObjectBaseCollection)getKPICommentCollection(ctx, view).cast(ObjectBaseCollection.class));
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (ObjectBaseCollection)((ObjectBaseCollection)getKPICommentCollection(ctx, oql).cast(ObjectBaseCollection.class));
    }

    /**
     * Same pattern for the CoreBase type; the three overloads map one to one onto the typed
     * queries with the same filter argument.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)((CoreBaseCollection)getKPICommentCollection(ctx).cast(CoreBaseCollection.class));
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)((CoreBaseCollection)getKPICommentCollection(ctx, view).cast(CoreBaseCollection.class));
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)((CoreBaseCollection)getKPICommentCollection(ctx, oql).cast(CoreBaseCollection.class));
    }

}
