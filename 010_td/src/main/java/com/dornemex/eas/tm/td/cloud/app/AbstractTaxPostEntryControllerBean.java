/*
 * Server-side controller base for TaxPost entry lines, built on the core bill entry controller.
 * Each public lookup builds a service context from its own fixed metadata id and the call's
 * arguments, runs the before hooks, and calls an underscore-prefixed protected method only when no
 * hook set a break. It then runs the after hooks and returns the value the context holds. The
 * protected methods pass to the base class and are the override points. The base-type collection
 * getters delegate to the TaxPostEntry collection getters and cast, so they run the same hooks.
 * Unlike the bill controller, this class has no write method and marks nothing for rollback.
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
import com.dornemex.eas.tm.td.cloud.TaxPostEntryCollection;
import com.dornemex.eas.tm.td.cloud.TaxPostEntryInfo;

/**
 * Declared abstract: the public methods implement TaxPostEntryController, and the protected
 * methods are the override points for a concrete subclass.
 */
public abstract class AbstractTaxPostEntryControllerBean extends CoreBillEntryBaseControllerBean implements TaxPostEntryController
{
    protected AbstractTaxPostEntryControllerBean()
    {
    }
    /**
     * Builds a new BOSObjectType from the entry type code on each call; the code is distinct from
     * the TaxPost bill type.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("485ADD7B");
    }
    /**
     * Looks up one entry line by primary key; both checked exception types pass through unchanged.
     */
    public TaxPostEntryInfo getTaxPostEntryInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            TaxPostEntryInfo retValue = null;
            // The fixed metadata id identifies this method to the hooks; ctx and pk are stored in
            // that order as the call's arguments.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("f76f4d95-c1ba-48bb-baff-e097b8a9522e"), new Object[] {
                ctx, pk
            });
            invokeServiceBefore(svcCtx);
            // A break requested by a before hook skips _getValue, and the caller then receives
            // whatever return value the context already holds.
            if(!svcCtx.invokeBreak())
            {
                retValue = (TaxPostEntryInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // The value is returned from the context, not from retValue, so an after hook can
            // replace the result.
            return (TaxPostEntryInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Cleanup runs on return, on a hook break and on an exception alike.
            super.cleanUpServiceState();
        }
    }
    /**
     * Override point for the key lookup; unlike _getCollection it receives no service context.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk)
        throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }
    /**
     * Key lookup restricted by a selector; pk and selector reach both the hooks and _getValue.
     */
    public TaxPostEntryInfo getTaxPostEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            TaxPostEntryInfo retValue = null;
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("c5198fe2-7246-47ae-8ac1-1ff03e6bd89e"), new Object[] {
                ctx, pk, selector
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                retValue = (TaxPostEntryInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxPostEntryInfo)svcCtx.getMethodReturnValue();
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
     * Looks up one entry line by an OQL string through the same hook flow.
     */
    public TaxPostEntryInfo getTaxPostEntryInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            TaxPostEntryInfo retValue = null;
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("448a57be-05f0-48bc-a8b0-9267c45d8c86"), new Object[] {
                ctx, oql
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                retValue = (TaxPostEntryInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxPostEntryInfo)svcCtx.getMethodReturnValue();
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
     * Unfiltered entry collection lookup; the hooks receive only ctx.
     */
    public TaxPostEntryCollection getTaxPostEntryCollection(Context ctx) throws BOSException
    {
        try {
            TaxPostEntryCollection retValue = null;
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("123fac95-af9c-443d-a639-f61026b9d5e6"), new Object[] {
                ctx
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                // The service context is passed into _getCollection, so the base query and the
                // hooks share it.
                retValue = (TaxPostEntryCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxPostEntryCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx)
        throws BOSException
    {
        return super._getCollection(ctx, svcCtx);
    }
    /**
     * Collection lookup filtered by an EntityViewInfo, which is stored second in the hook
     * arguments.
     */
    public TaxPostEntryCollection getTaxPostEntryCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            TaxPostEntryCollection retValue = null;
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("27cc0b07-7432-4f27-8538-08f7c1f3b48a"), new Object[] {
                ctx, view
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                retValue = (TaxPostEntryCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxPostEntryCollection)svcCtx.getMethodReturnValue();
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
     * Collection lookup by an OQL string, passed to the base class as given.
     */
    public TaxPostEntryCollection getTaxPostEntryCollection(Context ctx, String oql) throws BOSException
    {
        try {
            TaxPostEntryCollection retValue = null;
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("0189098a-15f5-4c6f-8328-74432ba7afd3"), new Object[] {
                ctx, oql
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                retValue = (TaxPostEntryCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxPostEntryCollection)svcCtx.getMethodReturnValue();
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
     * Base-type view of the matching getTaxPostEntryCollection overload: the entry lookup and its
     * hooks run first, and the result is then cast to CoreBillEntryBaseCollection.
     */
    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx)
        throws BOSException
    {
        return (CoreBillEntryBaseCollection)getTaxPostEntryCollection(ctx).cast(com.dornemex.eas.framework.CoreBillEntryBaseCollection.class);
    }
    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx, EntityViewInfo view)
        throws BOSException
    {
        return (CoreBillEntryBaseCollection)getTaxPostEntryCollection(ctx, view).cast(com.dornemex.eas.framework.CoreBillEntryBaseCollection.class);
    }
    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx, String oql)
        throws BOSException
    {
        return (CoreBillEntryBaseCollection)getTaxPostEntryCollection(ctx, oql).cast(com.dornemex.eas.framework.CoreBillEntryBaseCollection.class);
    }
    /**
     * Same delegation cast to CoreBaseCollection; every overload maps to the entry getter that
     * takes the same arguments.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx)
        throws BOSException
    {
        return (CoreBaseCollection)getTaxPostEntryCollection(ctx).cast(com.dornemex.eas.framework.CoreBaseCollection.class);
    }
    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view)
        throws BOSException
    {
        return (CoreBaseCollection)getTaxPostEntryCollection(ctx, view).cast(com.dornemex.eas.framework.CoreBaseCollection.class);
    }
    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql)
        throws BOSException
    {
        return (CoreBaseCollection)getTaxPostEntryCollection(ctx, oql).cast(com.dornemex.eas.framework.CoreBaseCollection.class);
    }
}
