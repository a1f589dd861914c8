/*
 * Server-side base controller for the org-to-account relation entity; it only reads, either one
 * record or a collection. Every public read runs the same steps. It builds a ServiceContext from a
 * fixed metadata key and the call's arguments, runs the before step, and performs the protected
 * _getValue or _getCollection lookup unless the context reports a break. It then stores the result
 * on the context, runs the after step and returns whatever the context holds. cleanUpServiceState
 * runs in finally on every exit. The getCoreBaseCollection overloads go through the typed
 * collection methods, so they get the same wrapping.
 */
package com.dornemex.eas.tm.td.basedata.app;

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
import com.dornemex.eas.tm.td.basedata.OrgToAccountRelationCollection;
import com.dornemex.eas.tm.td.basedata.OrgToAccountRelationInfo;

/**
 * Abstract so that a concrete controller supplies the final class. The protected underscore
 * methods here only defer to CoreBaseControllerBean, and a subclass may override them to change
 * how records are loaded without touching the hook wrapping.
 */
public abstract class AbstractOrgToAccountRelationControllerBean extends CoreBaseControllerBean implements OrgToAccountRelationController
{
    protected AbstractOrgToAccountRelationControllerBean()
    {
    }

    /**
     * Tells the framework which entity type this controller serves. A new BOSObjectType is built
     * on each call, so nothing is cached here.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("AF79FE9C");
    }

    public OrgToAccountRelationInfo getOrgToAccountRelationInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // Each public method pairs with its own metadata key. The argument array keeps the
            // parameter order, so the before and after steps see exactly the inputs the lookup
            // receives; keep the two in step if the signature changes.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("7b9e041d-742e-5787-a579-3ed752dda187"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // If the before step signals a break, _getValue is skipped entirely and the caller
            // gets whatever return value the context already holds, not a freshly loaded record.
            if (!svcCtx.invokeBreak()) {
                OrgToAccountRelationInfo retValue = (OrgToAccountRelationInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // The value is read back from the context rather than from retValue, so the after step
            // can replace the result before the caller sees it.
            return (OrgToAccountRelationInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // The cleanup sits in finally so the per-call service state is cleared on the normal
            // path, the break path and the exception path alike.
            super.cleanUpServiceState();
        }
    }
    /**
     * Override point for the key-only lookup. Whatever it returns must be an
     * OrgToAccountRelationInfo, because the public method casts it.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    /**
     * Same steps as the key-only lookup. The selector goes both into the hook arguments and into
     * _getValue, and it has its own metadata key, so hooks can tell the two overloads apart.
     */
    public OrgToAccountRelationInfo getOrgToAccountRelationInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("2bb2ab10-0b38-5098-98d7-e7e163a5ad6f"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                OrgToAccountRelationInfo retValue = (OrgToAccountRelationInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (OrgToAccountRelationInfo)svcCtx.getMethodReturnValue();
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
     * Looks up one record by a query string instead of a key. The string goes unchanged to the
     * hooks and to _getValue.
     */
    public OrgToAccountRelationInfo getOrgToAccountRelationInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("878c9dd0-b3b7-5509-b51f-0eb85982fb62"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                OrgToAccountRelationInfo retValue = (OrgToAccountRelationInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (OrgToAccountRelationInfo)svcCtx.getMethodReturnValue();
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
     * Unfiltered collection read. Unlike the single-record lookups, the ServiceContext itself is
     * handed to _getCollection along with ctx.
     */
    public OrgToAccountRelationCollection getOrgToAccountRelationCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("d2a74ede-ab7b-585e-a897-893a6ac5ac03"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                OrgToAccountRelationCollection retValue = (OrgToAccountRelationCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (OrgToAccountRelationCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Gets svcCtx so the load can work with the current call's context. The result must be an
     * OrgToAccountRelationCollection, or the cast in the caller fails.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx) throws BOSException
    {
        return super._getCollection(ctx, svcCtx);
    }


    public OrgToAccountRelationCollection getOrgToAccountRelationCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("69df4436-6452-505c-9626-fd24a9248837"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                OrgToAccountRelationCollection retValue = (OrgToAccountRelationCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (OrgToAccountRelationCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * View-based override point. The view is passed through untouched after the before step has
     * seen it in the argument array.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, EntityViewInfo view) throws BOSException
    {
        return super._getCollection(ctx, svcCtx, view);
    }


    public OrgToAccountRelationCollection getOrgToAccountRelationCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("96280476-b755-5e93-a4ce-671ea2e51186"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                OrgToAccountRelationCollection retValue = (OrgToAccountRelationCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (OrgToAccountRelationCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Query-string override point for collections, mirroring the view variant.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, String oql) throws BOSException
    {
        return super._getCollection(ctx, svcCtx, oql);
    }


    /**
     * Calls the typed collection read so its hooks run as well, then re-types the result with the
     * collection's cast for callers that expect the base collection type. The view and
     * query-string overloads below work the same way.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getOrgToAccountRelationCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getOrgToAccountRelationCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getOrgToAccountRelationCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
