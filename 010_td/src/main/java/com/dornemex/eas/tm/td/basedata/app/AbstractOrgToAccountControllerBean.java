/*
 * Provides the abstract server-side controller for OrgToAccount records on top of
 * CoreBaseControllerBean. Single-record reads work by pk, pk with selector, or OQL; collection
 * reads take nothing, a view or OQL. Each read builds a per-call service context with its own
 * MetaDataPK and runs the before stage. Unless that stage breaks the call, it loads through an
 * overridable underscore method, then runs the after stage and returns the value the context
 * holds. Checked exceptions are rethrown without marking the transaction rollback-only. The
 * finally block always clears the service state.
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
import com.dornemex.eas.tm.td.basedata.OrgToAccountCollection;
import com.dornemex.eas.tm.td.basedata.OrgToAccountInfo;

public abstract class AbstractOrgToAccountControllerBean extends CoreBaseControllerBean implements OrgToAccountController
{
    /**
     * Protected because the class is abstract; instances come only from a concrete subclass.
     */
    protected AbstractOrgToAccountControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        // Constructs a new BOSObjectType from a constant code each time it is called.
        return new BOSObjectType("F0942080");
    }

    public OrgToAccountInfo getOrgToAccountInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The arguments go into the context as {ctx, pk}, in declaration order.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("52523f7d-b475-5a4d-b650-144ec097f236"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // invokeBreak() is checked after the before stage; when true, the load is skipped and
            // the context keeps whatever value it already holds.
            if (!svcCtx.invokeBreak()) {
                OrgToAccountInfo retValue = (OrgToAccountInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // The return comes from the context, not retValue, so a replacement made by the after
            // stage is what the caller gets.
            return (OrgToAccountInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Passed on unchanged; no rollback marking happens on this read path.
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Clears the per-call service state on every exit path, including exceptions that are
            // not caught above.
            super.cleanUpServiceState();
        }
    }
    /**
     * Overridable hook; as written it only calls the CoreBaseControllerBean lookup by primary key.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    public OrgToAccountInfo getOrgToAccountInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // Adds the selector at index 2 of the argument array so the hooks can see it.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("5f926e69-5da3-5d58-9a3d-4a85fa0b8c23"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                OrgToAccountInfo retValue = (OrgToAccountInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (OrgToAccountInfo)svcCtx.getMethodReturnValue();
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
     * Hands the selector to the superclass exactly as received.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk, selector);
    }


    public OrgToAccountInfo getOrgToAccountInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            // OQL variant with its own MetaDataPK; its argument array is {ctx, oql}.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("acaa965c-7cfd-5f95-b831-acbbf17a043b"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                OrgToAccountInfo retValue = (OrgToAccountInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (OrgToAccountInfo)svcCtx.getMethodReturnValue();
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
     * The query string is passed on without parsing or validation.
     */
    protected IObjectValue _getValue(Context ctx, String oql) throws BOSException, EASBizException
    {
        return super._getValue(ctx, oql);
    }


    /**
     * Declares only BOSException, so the collection paths have a single catch.
     */
    public OrgToAccountCollection getOrgToAccountCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("895b7db4-a545-59fa-86c8-97d0fc4dbe30"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The service context is passed to the loader as well as to the hooks.
                OrgToAccountCollection retValue = (OrgToAccountCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (OrgToAccountCollection)svcCtx.getMethodReturnValue();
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


    public OrgToAccountCollection getOrgToAccountCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            // The view goes into the argument array whole and reaches the loader unchanged.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("fc2f8682-ef22-55ea-8711-50f59fcc95ba"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                OrgToAccountCollection retValue = (OrgToAccountCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (OrgToAccountCollection)svcCtx.getMethodReturnValue();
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


    public OrgToAccountCollection getOrgToAccountCollection(Context ctx, String oql) throws BOSException
    {
        try {
            // OQL-filtered collection with the same sequence under its own MetaDataPK.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("3c8b3d64-29de-5af6-93b3-61271276f961"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                OrgToAccountCollection retValue = (OrgToAccountCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (OrgToAccountCollection)svcCtx.getMethodReturnValue();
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
     * Runs the typed getter, so the hooks and cleanup apply, then casts the result up to
     * CoreBaseCollection.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getOrgToAccountCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getOrgToAccountCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        // The OQL overload routes through getOrgToAccountCollection(ctx, oql) before the cast.
        return (CoreBaseCollection)getOrgToAccountCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
