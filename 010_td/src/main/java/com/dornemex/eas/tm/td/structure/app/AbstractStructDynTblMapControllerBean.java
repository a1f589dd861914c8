/*
 * Handles server-side reads of StructDynTblMap records and their collections. Three single-record
 * readers (by IObjectPK, by IObjectPK with a SelectorItemCollection, by query string) and three
 * collection readers (no filter, EntityViewInfo, query string) each wrap a protected hook in one
 * fixed sequence. That sequence is: a ServiceContext keyed by a method-specific MetaDataPK, then
 * invokeServiceBefore, then the hook unless invokeBreak is true, then invokeServiceAfter, and
 * finally a return of the value the context holds. Each call's service state is cleaned up in
 * finally, whether the call returns or throws.
 */
package com.dornemex.eas.tm.td.structure.app;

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
import com.dornemex.eas.tm.td.structure.StructDynTblMapCollection;
import com.dornemex.eas.tm.td.structure.StructDynTblMapInfo;

/**
 * Left abstract; concrete behaviour comes from subclasses overriding _getValue and _getCollection,
 * and the public readers need no change for that.
 */
public abstract class AbstractStructDynTblMapControllerBean extends CoreBaseControllerBean implements StructDynTblMapController
{
    protected AbstractStructDynTblMapControllerBean()
    {
    }

    /**
     * Overrides the base type hook with a fixed key, creating a fresh BOSObjectType on each call.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("A8CA89CC");
    }

    public StructDynTblMapInfo getStructDynTblMapInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The metadata key differs for each overload, so before- and after-hooks get a context
            // tied to this reader; the Object[] holds ctx and pk in parameter order.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("e7ab41d4-374a-53a2-a8cc-c90daf59535b"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // When invokeBreak is true, _getValue is skipped and the result is whatever the hooks
            // left in the context.
            if (!svcCtx.invokeBreak()) {
                StructDynTblMapInfo retValue = (StructDynTblMapInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // Read back from the context after invokeServiceAfter, so an after-hook can replace
            // the result; the cast throws ClassCastException if the context holds another type.
            return (StructDynTblMapInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Rethrown as is; only the finally block acts on the way out.
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Reached on every exit path, including a break and a thrown exception.
            super.cleanUpServiceState();
        }
    }
    /**
     * Base-class key lookup by default; override this rather than the public reader to change
     * loading, so the hook sequence still applies.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    /**
     * Selector variant; the selector travels unchanged into both the context arguments and
     * _getValue.
     */
    public StructDynTblMapInfo getStructDynTblMapInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("f7207a8a-1f0f-5ead-8146-87fa6c0662bd"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                StructDynTblMapInfo retValue = (StructDynTblMapInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (StructDynTblMapInfo)svcCtx.getMethodReturnValue();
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


    /**
     * oql is forwarded untouched; otherwise the sequence matches the key lookup.
     */
    public StructDynTblMapInfo getStructDynTblMapInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("aa2e0e17-59a5-5bfc-a8ac-36cdbfb0412a"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                StructDynTblMapInfo retValue = (StructDynTblMapInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (StructDynTblMapInfo)svcCtx.getMethodReturnValue();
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


    /**
     * Collection readers declare no EASBizException, so only BOSException is caught; this one
     * takes no filter.
     */
    public StructDynTblMapCollection getStructDynTblMapCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("417962a0-9e92-53d9-869e-8e07fb94328f"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The service context is handed to the collection hook as well, so the hook works
                // with the same context the before-hooks ran with.
                StructDynTblMapCollection retValue = (StructDynTblMapCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (StructDynTblMapCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Base unfiltered collection load and the override point for the no-argument reader.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx) throws BOSException
    {
        return super._getCollection(ctx, svcCtx);
    }


    /**
     * View-filtered reader; view is passed both into the context and to the hook.
     */
    public StructDynTblMapCollection getStructDynTblMapCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("40c3d4a7-72fa-54f3-90fd-1477dff22256"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                StructDynTblMapCollection retValue = (StructDynTblMapCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (StructDynTblMapCollection)svcCtx.getMethodReturnValue();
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
     * Query-string reader, otherwise identical to the view overload.
     */
    public StructDynTblMapCollection getStructDynTblMapCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("2537da17-4d06-54b1-a145-3558d108a181"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                StructDynTblMapCollection retValue = (StructDynTblMapCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (StructDynTblMapCollection)svcCtx.getMethodReturnValue();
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
     * Base-typed forms of the three collection readers; calling the typed readers keeps the hooks
     * and cleanup in effect before cast converts the result to CoreBaseCollection.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getStructDynTblMapCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getStructDynTblMapCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getStructDynTblMapCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
