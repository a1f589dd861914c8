/*
 * Server-side controller base for TaxPost bills and their collections, built on the core bill
 * controller. Every public lookup, and addEntry, follows one flow: build a service context from a
 * fixed metadata id and the call's arguments, run the before hooks, do the data access through an
 * underscore-prefixed protected method only when no hook set a break, run the after hooks, and
 * return the value the context holds. The protected methods pass straight to the base class and
 * are the points a subclass overrides. The base-type collection getters reuse the TaxPost getters
 * and cast the result, so they run the same hooks.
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
import com.dornemex.eas.tm.td.cloud.TaxPostCollection;
import com.dornemex.eas.tm.td.cloud.TaxPostInfo;

import java.util.Map;

/**
 * Declared abstract: the public methods implement TaxPostController, and the protected underscore
 * methods are where a concrete subclass changes behaviour.
 */
public abstract class AbstractTaxPostControllerBean extends CoreBillBaseControllerBean implements TaxPostController
{
    protected AbstractTaxPostControllerBean()
    {
    }
    /**
     * Builds a new BOSObjectType from the fixed type code on each call; the code string is used
     * exactly as written.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("D306E537");
    }
    /**
     * Collection lookup with no view or query, so the hooks receive only ctx as the call's
     * arguments.
     */
    public TaxPostCollection getTaxPostCollection(Context ctx) throws BOSException
    {
        try {
            TaxPostCollection retValue = null;
            // Each public method has its own fixed metadata id; the Object array holds the call's
            // arguments in parameter order for the hooks to inspect.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("669b57ba-ca70-448c-b4f1-00de1dd1b717"), new Object[] {
                ctx
            });
            invokeServiceBefore(svcCtx);
            // If a before hook requested a break, the data access is skipped and the method
            // returns whatever return value the context already holds.
            if(!svcCtx.invokeBreak())
            {
                retValue = (TaxPostCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // The result is read back from the context rather than from retValue, so a return
            // value replaced by an after hook is the one the caller gets.
            return (TaxPostCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            // Runs on normal return, on a hook break and on an exception, so service state is
            // cleaned up on every exit path.
            super.cleanUpServiceState();
        }
    }
    /**
     * Override point for the unfiltered lookup; it receives the service context together with ctx
     * and hands both to the base class.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx)
        throws BOSException
    {
        return super._getCollection(ctx, svcCtx);
    }
    /**
     * Same flow as the unfiltered version, but the EntityViewInfo is stored second in the hook
     * arguments and is passed on to the data access.
     */
    public TaxPostCollection getTaxPostCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            TaxPostCollection retValue = null;
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("40bf6515-5a5b-4063-a4a1-26716d262f52"), new Object[] {
                ctx, view
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                retValue = (TaxPostCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxPostCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, EntityViewInfo view)
        throws BOSException
    {
        return super._getCollection(ctx, svcCtx, view);
    }
    /**
     * Variant that takes an OQL string; this class hands the string to the base class without
     * parsing it.
     */
    public TaxPostCollection getTaxPostCollection(Context ctx, String oql) throws BOSException
    {
        try {
            TaxPostCollection retValue = null;
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("321a18fa-ab4f-4918-a308-06507695e532"), new Object[] {
                ctx, oql
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                retValue = (TaxPostCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxPostCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, String oql)
        throws BOSException
    {
        return super._getCollection(ctx, svcCtx, oql);
    }
    /**
     * Single-bill lookup by primary key; unlike the collection getters, it also declares
     * EASBizException and rethrows both checked types unchanged.
     */
    public TaxPostInfo getTaxPostInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            TaxPostInfo retValue = null;
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("b41d1fd5-e6a1-4d16-ade2-beb3a5bfd4fe"), new Object[] {
                ctx, pk
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                // The service context is not passed to _getValue as it is to _getCollection, so
                // only the hooks work with the context here.
                retValue = (TaxPostInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxPostInfo)svcCtx.getMethodReturnValue();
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
    protected IObjectValue _getValue(Context ctx, IObjectPK pk)
        throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }
    /**
     * Key lookup restricted by a selector; pk and selector are stored in that order in the hook
     * arguments.
     */
    public TaxPostInfo getTaxPostInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            TaxPostInfo retValue = null;
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("b3746d26-e122-4072-bb07-eb8b2d554344"), new Object[] {
                ctx, pk, selector
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                retValue = (TaxPostInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxPostInfo)svcCtx.getMethodReturnValue();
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
    protected IObjectValue _getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector)
        throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk, selector);
    }
    /**
     * Looks up one bill by an OQL string through the same hook flow.
     */
    public TaxPostInfo getTaxPostInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            TaxPostInfo retValue = null;
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("a2aa8c5a-901b-40ff-a3aa-c9829b1dd014"), new Object[] {
                ctx, oql
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                retValue = (TaxPostInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxPostInfo)svcCtx.getMethodReturnValue();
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
    protected IObjectValue _getValue(Context ctx, String oql)
        throws BOSException, EASBizException
    {
        return super._getValue(ctx, oql);
    }
    /**
     * Runs the entry-adding step for pk and map inside the same hook flow, but returns nothing, so
     * no return value is stored in the context.
     */
    public void addEntry(Context ctx, IObjectPK pk, Map map) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("9c63be46-a762-4e0b-847e-0014f0e180ba"), new Object[] {
                ctx, pk, map
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                _addEntry(ctx, pk, map);
            }
            invokeServiceAfter(svcCtx);
        }
        catch (BOSException ex) {
            // Either checked exception marks the current transaction rollback-only before it is
            // rethrown, so writes made by the hooks or by _addEntry are not committed.
            setRollbackOnly();
            throw ex;
        }
        catch (EASBizException ex) {
            setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Has no body in this class, so unless a subclass overrides it, addEntry only runs the before
     * and after hooks.
     */
    protected void _addEntry(Context ctx, IObjectPK pk, Map map)
        throws BOSException, EASBizException
    {
    }
    /**
     * Base-type view of getTaxPostCollection(ctx): the TaxPost lookup and its hooks run first, and
     * the result is then cast to CoreBillBaseCollection.
     */
    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx)
        throws BOSException
    {
        return (CoreBillBaseCollection)getTaxPostCollection(ctx).cast(com.dornemex.eas.framework.CoreBillBaseCollection.class);
    }
    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx, EntityViewInfo view)
        throws BOSException
    {
        return (CoreBillBaseCollection)getTaxPostCollection(ctx, view).cast(com.dornemex.eas.framework.CoreBillBaseCollection.class);
    }
    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx, String oql)
        throws BOSException
    {
        return (CoreBillBaseCollection)getTaxPostCollection(ctx, oql).cast(com.dornemex.eas.framework.CoreBillBaseCollection.class);
    }
    /**
     * Same delegation, cast to ObjectBaseCollection; each of these overloads calls the TaxPost
     * overload that takes the same arguments.
     */
    public ObjectBaseCollection getObjectBaseCollection(Context ctx)
        throws BOSException
    {
        return (ObjectBaseCollection)getTaxPostCollection(ctx).cast(com.dornemex.eas.framework.ObjectBaseCollection.class);
    }
    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view)
        throws BOSException
    {
        return (ObjectBaseCollection)getTaxPostCollection(ctx, view).cast(com.dornemex.eas.framework.ObjectBaseCollection.class);
    }
    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql)
        throws BOSException
    {
        return (ObjectBaseCollection)getTaxPostCollection(ctx, oql).cast(com.dornemex.eas.framework.ObjectBaseCollection.class);
    }
    /**
     * Same delegation again, cast to CoreBaseCollection, so callers using any base-type getter get
     * TaxPost data through the TaxPost hooks and metadata ids.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx)
        throws BOSException
    {
        return (CoreBaseCollection)getTaxPostCollection(ctx).cast(com.dornemex.eas.framework.CoreBaseCollection.class);
    }
    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view)
        throws BOSException
    {
        return (CoreBaseCollection)getTaxPostCollection(ctx, view).cast(com.dornemex.eas.framework.CoreBaseCollection.class);
    }
    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql)
        throws BOSException
    {
        return (CoreBaseCollection)getTaxPostCollection(ctx, oql).cast(com.dornemex.eas.framework.CoreBaseCollection.class);
    }
}
