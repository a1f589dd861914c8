/*
 * Provides server-side data access for CheckItemType records on top of DataBaseControllerBean. The
 * typed single-object and collection getters run inside a service context, in this order: create
 * the context from a per-method MetaDataPK and the arguments, run the before step, fetch through
 * the protected hook unless a break was set, run the after step, then return the value held by the
 * context. The create and update methods skip that wrapping and call the base class directly. The
 * DataBase, ObjectBase and CoreBase collection getters reuse the typed collection getters and cast
 * the result, so they pass through the same hooks.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.service.IServiceContext;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.DataBaseCollection;
import com.dornemex.eas.framework.ObjectBaseCollection;
import com.dornemex.eas.framework.app.DataBaseControllerBean;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckItemTypeCollection;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckItemTypeInfo;

public abstract class AbstractCheckItemTypeControllerBean extends DataBaseControllerBean implements CheckItemTypeController
{
    protected AbstractCheckItemTypeControllerBean()
    {
    }

    /**
     * Creates a fresh BOSObjectType from a constant each time; the string is used exactly as
     * written.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("FD580DB2");
    }

    /**
     * Key lookup. Every public getter here keeps createServiceContext paired with
     * cleanUpServiceState in finally, so the state is cleared even when the fetch throws.
     */
    public CheckItemTypeInfo getCheckItemTypeInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("0584aa70-5851-5ad2-a6f8-67d22373ed80"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // A break set during invokeServiceBefore skips the fetch, and the method then returns
            // whatever value the context already has.
            if (!svcCtx.invokeBreak()) {
                CheckItemTypeInfo retValue = (CheckItemTypeInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // The context's value is returned, not retValue, so a replacement stored in the after
            // step reaches the caller. A value of another type fails the cast.
            return (CheckItemTypeInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Checked exceptions pass through as they are, and nothing in these reads marks the
            // transaction for rollback.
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
     * Protected hook behind getCheckItemTypeInfo(ctx, pk). An override in a subclass keeps the
     * context handling above and changes only the fetch.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    /**
     * Key lookup narrowed by a selector, which is included in the context's argument array and
     * passed on to _getValue.
     */
    public CheckItemTypeInfo getCheckItemTypeInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("f6ee2e26-577f-529a-a847-e80eb0eb76f2"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                CheckItemTypeInfo retValue = (CheckItemTypeInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (CheckItemTypeInfo)svcCtx.getMethodReturnValue();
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
     * Single-object lookup by OQL string, passed on unchanged to the base class.
     */
    public CheckItemTypeInfo getCheckItemTypeInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("42105dcd-6e83-5b5d-a2fd-15d3fcb5bf81"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                CheckItemTypeInfo retValue = (CheckItemTypeInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (CheckItemTypeInfo)svcCtx.getMethodReturnValue();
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
     * Creation with a generated key goes straight to DataBaseControllerBean and bypasses the
     * service context and its before and after steps.
     */
    public IObjectPK addnew(Context ctx, CheckItemTypeInfo model) throws BOSException, EASBizException
    {
        return super.addnew(ctx, model);
    }

    /**
     * Creation under a key supplied by the caller, delegated in the same direct way.
     */
    public void addnew(Context ctx, IObjectPK pk, CheckItemTypeInfo model) throws BOSException, EASBizException
    {
        super.addnew(ctx, pk, model);
    }

    public void update(Context ctx, IObjectPK pk, CheckItemTypeInfo model) throws BOSException, EASBizException
    {
        super.update(ctx, pk, model);
    }

    /**
     * Partial update, delegated as is together with its selector.
     */
    public void updatePartial(Context ctx, CheckItemTypeInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        super.updatePartial(ctx, model, selector);
    }

    /**
     * Only BOSException is declared, so this override cannot let a checked EASBizException out.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, CheckItemTypeInfo model) throws BOSException
    {
        super.updateBigObject(ctx, pk, model);
    }

    /**
     * Unfiltered collection read. The service context is passed into _getCollection as well as
     * wrapping the call.
     */
    public CheckItemTypeCollection getCheckItemTypeCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("b8f5b88a-c645-50f4-9bfd-2c25cbe6f138"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                CheckItemTypeCollection retValue = (CheckItemTypeCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (CheckItemTypeCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // There is no EASBizException catch here, since the collection getters declare only
            // BOSException.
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


    /**
     * View-based collection read. The EntityViewInfo is forwarded untouched and also kept in the
     * context arguments.
     */
    public CheckItemTypeCollection getCheckItemTypeCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("969c9bdd-4b19-5aff-8cf0-781603698443"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                CheckItemTypeCollection retValue = (CheckItemTypeCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (CheckItemTypeCollection)svcCtx.getMethodReturnValue();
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
     * OQL-based collection read, with the same before, fetch and after order as the other
     * collection getters.
     */
    public CheckItemTypeCollection getCheckItemTypeCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("aa9cac1d-32df-5cd6-93fb-edd25c9ee5db"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                CheckItemTypeCollection retValue = (CheckItemTypeCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (CheckItemTypeCollection)svcCtx.getMethodReturnValue();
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
     * Widens the typed collection to DataBaseCollection through cast(Class), so this call still
     * runs the service steps of getCheckItemTypeCollection(ctx). If the typed getter returns null,
     * calling cast on it throws NullPointerException.
     */
    public DataBaseCollection getDataBaseCollection(Context ctx) throws BOSException
    {
        return (DataBaseCollection)getCheckItemTypeCollection(ctx).cast(DataBaseCollection.class);
    }

    /**
     * Same widening for the view variant. The view goes through the typed getter, so it is
     * recorded in that getter's context.
     */
    public DataBaseCollection getDataBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (DataBaseCollection)getCheckItemTypeCollection(ctx, view).cast(DataBaseCollection.class);
    }

    /**
     * Same widening for the OQL variant.
     */
    public DataBaseCollection getDataBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (DataBaseCollection)getCheckItemTypeCollection(ctx, oql).cast(DataBaseCollection.class);
    }

    /**
     * ObjectBaseCollection views of the same three typed getters. Each call runs one full query,
     * service steps included, before the cast.
     */
    public ObjectBaseCollection getObjectBaseCollection(Context ctx) throws BOSException
    {
        return (ObjectBaseCollection)getCheckItemTypeCollection(ctx).cast(ObjectBaseCollection.class);
    }

    /**
     * View form, routed through getCheckItemTypeCollection(ctx, view).
     */
    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (ObjectBaseCollection)getCheckItemTypeCollection(ctx, view).cast(ObjectBaseCollection.class);
    }

    /**
     * OQL form, routed through getCheckItemTypeCollection(ctx, oql).
     */
    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (ObjectBaseCollection)getCheckItemTypeCollection(ctx, oql).cast(ObjectBaseCollection.class);
    }

    /**
     * CoreBaseCollection views built the same way. Changing a typed getter's behaviour therefore
     * changes all three base-typed results that depend on it.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getCheckItemTypeCollection(ctx).cast(CoreBaseCollection.class);
    }

    /**
     * View form of the CoreBaseCollection view.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getCheckItemTypeCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    /**
     * OQL form of the CoreBaseCollection view.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getCheckItemTypeCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
