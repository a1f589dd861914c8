/*
 * Provides typed reads for VATArchivesEntrysTowInfo bill-entry objects on top of
 * CoreBillEntryBaseControllerBean. Each public read builds a ServiceContext from a fixed
 * MetaDataPK and the call's arguments, then runs invokeServiceBefore. Unless a break was
 * requested, it calls the matching protected underscore hook, which here only delegates to the
 * superclass. It then runs invokeServiceAfter, returns the value held in the context, and clears
 * the service state in a finally block. The class declares no write operations of its own, and its
 * base-type collection getters reuse the typed collection reads and cast the results.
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
import com.dornemex.eas.tm.td.cloud.VATArchivesEntrysTowCollection;
import com.dornemex.eas.tm.td.cloud.VATArchivesEntrysTowInfo;

/**
 * Declared abstract with no abstract methods, so it is only used through a concrete subclass,
 * which may override the read hooks.
 */
public abstract class AbstractVATArchivesEntrysTowControllerBean extends CoreBillEntryBaseControllerBean implements VATArchivesEntrysTowController
{
    protected AbstractVATArchivesEntrysTowControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        // Supplies the entity type to the inherited entry controller logic; a new BOSObjectType is
        // built on each call.
        return new BOSObjectType("149A1F75");
    }

    public VATArchivesEntrysTowInfo getVATArchivesEntrysTowInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The per-operation MetaDataPK and the argument array let handlers attach to this
            // exact read and see ctx and pk.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("c60d7241-8b04-5afc-b1d2-82903faf6521"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // If a before-handler breaks, _getValue is not called, and the result is whatever a
            // handler placed in the context.
            if (!svcCtx.invokeBreak()) {
                VATArchivesEntrysTowInfo retValue = (VATArchivesEntrysTowInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // The value is read back from the context, so an after-handler can substitute the
            // entry that is returned; a value of another type would fail this cast.
            return (VATArchivesEntrysTowInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Exceptions pass through unchanged without setRollbackOnly.
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Cleanup runs on every exit path, including a break and an exception.
            super.cleanUpServiceState();
        }
    }
    /**
     * Hook for the primary-key read; overriding it changes loading while keeping the service
     * wrapping unchanged.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    public VATArchivesEntrysTowInfo getVATArchivesEntrysTowInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // The selector is included in the handler arguments, so before-handlers can see which
            // fields are requested.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("8f59cef6-4484-508d-98ff-a83634762eff"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                VATArchivesEntrysTowInfo retValue = (VATArchivesEntrysTowInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (VATArchivesEntrysTowInfo)svcCtx.getMethodReturnValue();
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


    public VATArchivesEntrysTowInfo getVATArchivesEntrysTowInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            // The OQL string reaches both the handlers and the hook unchanged.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("30813523-1d71-5032-a2b4-8b320d086afe"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                VATArchivesEntrysTowInfo retValue = (VATArchivesEntrysTowInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (VATArchivesEntrysTowInfo)svcCtx.getMethodReturnValue();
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


    public VATArchivesEntrysTowCollection getVATArchivesEntrysTowCollection(Context ctx) throws BOSException
    {
        try {
            // Collection reads declare only BOSException, so one catch clause suffices, and the
            // hook also receives svcCtx.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("7bcbe449-cc96-5674-9cef-909af8d9c162"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                VATArchivesEntrysTowCollection retValue = (VATArchivesEntrysTowCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (VATArchivesEntrysTowCollection)svcCtx.getMethodReturnValue();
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


    public VATArchivesEntrysTowCollection getVATArchivesEntrysTowCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            // The view object is shared by the handlers and _getCollection, so a before-handler
            // sees the same EntityViewInfo that the hook later receives.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("cd958334-1911-53fc-bc86-889abe967140"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                VATArchivesEntrysTowCollection retValue = (VATArchivesEntrysTowCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (VATArchivesEntrysTowCollection)svcCtx.getMethodReturnValue();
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


    public VATArchivesEntrysTowCollection getVATArchivesEntrysTowCollection(Context ctx, String oql) throws BOSException
    {
        try {
            // Same steps for an OQL collection read, with the query string passed through as
            // given.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("0d52d7ce-8389-5a8c-92b6-d1c0780c19d3"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                VATArchivesEntrysTowCollection retValue = (VATArchivesEntrysTowCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (VATArchivesEntrysTowCollection)svcCtx.getMethodReturnValue();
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
        // Runs the full typed collection read, including handlers and cleanup, then casts the
        // result to CoreBillEntryBaseCollection; the overloads below repeat this for the view and
        // OQL forms.
        return (CoreBillEntryBaseCollection)getVATArchivesEntrysTowCollection(ctx).cast(CoreBillEntryBaseCollection.class);
    }

    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBillEntryBaseCollection)getVATArchivesEntrysTowCollection(ctx, view).cast(CoreBillEntryBaseCollection.class);
    }

    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBillEntryBaseCollection)getVATArchivesEntrysTowCollection(ctx, oql).cast(CoreBillEntryBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        // The CoreBaseCollection getters also go through the typed reads, so callers using the
        // general type still trigger this entity's service keys.
        return (CoreBaseCollection)getVATArchivesEntrysTowCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getVATArchivesEntrysTowCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getVATArchivesEntrysTowCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
