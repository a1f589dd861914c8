/*
 * Serves read and write calls for data source records, typed as DataSourceInfo and
 * DataSourceCollection, on top of the inherited data-base controller. Each single-record and
 * collection getter builds a service context from a per-method metadata key and its arguments,
 * then runs the before step. Unless that step breaks the call, it calls a protected _getValue or
 * _getCollection hook, then runs the after step and returns the value stored in the context. Write
 * methods add no steps of their own, and the DataBase, ObjectBase and CoreBase collection getters
 * route back through the typed collection getters.
 */
package com.dornemex.eas.tm.td.basedata.app;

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
import com.dornemex.eas.tm.td.basedata.DataSourceCollection;
import com.dornemex.eas.tm.td.basedata.DataSourceInfo;

public abstract class AbstractDataSourceControllerBean extends DataBaseControllerBean implements DataSourceController
{
    protected AbstractDataSourceControllerBean()
    {
    }

    /**
     * Fixed object type code that this controller reports to the framework; it is the same on
     * every call.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("AF4374B7");
    }

    /**
     * Fetches one record by primary key. The result comes from svcCtx rather than the local
     * retValue, so if invokeBreak is true the hook is skipped and the caller receives whatever the
     * before step left in the context. Exceptions here are rethrown without setRollbackOnly.
     */
    public DataSourceInfo getDataSourceInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("81edf0c8-75cc-5f79-a092-451b74a670bf"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // If an override of _getValue returns another IObjectValue type, this cast throws
                // ClassCastException.
                DataSourceInfo retValue = (DataSourceInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (DataSourceInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Runs on every exit path, including when invokeServiceBefore, the hook or
            // invokeServiceAfter throws.
            super.cleanUpServiceState();
        }
    }
    /**
     * Protected hook that only calls the inherited lookup. Because getDataSourceInfo(ctx, pk)
     * dispatches through it, overriding it in a subclass changes what that getter returns while
     * keeping the before and after steps.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    /**
     * Same flow as the key-only getter, except that the selector is also placed in the argument
     * array and passed on to the three-argument _getValue.
     */
    public DataSourceInfo getDataSourceInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("8146e7c5-94f4-589f-ab04-2283cbd0412b"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                DataSourceInfo retValue = (DataSourceInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (DataSourceInfo)svcCtx.getMethodReturnValue();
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
     * Looks up a single record by an OQL string instead of a key. The string goes to
     * _getValue(ctx, oql) as given, with no checks in this class.
     */
    public DataSourceInfo getDataSourceInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("e34cde07-ded7-524d-8b00-7e66a49d5db2"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                DataSourceInfo retValue = (DataSourceInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (DataSourceInfo)svcCtx.getMethodReturnValue();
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
     * The typed addnew, update, updatePartial and updateBigObject methods pass straight to the
     * inherited versions without building a service context, so this class adds no before or after
     * steps around writes.
     */
    public IObjectPK addnew(Context ctx, DataSourceInfo model) throws BOSException, EASBizException
    {
        return super.addnew(ctx, model);
    }

    public void addnew(Context ctx, IObjectPK pk, DataSourceInfo model) throws BOSException, EASBizException
    {
        super.addnew(ctx, pk, model);
    }

    public void update(Context ctx, IObjectPK pk, DataSourceInfo model) throws BOSException, EASBizException
    {
        super.update(ctx, pk, model);
    }

    public void updatePartial(Context ctx, DataSourceInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        super.updatePartial(ctx, model, selector);
    }

    /**
     * Declares only BOSException, unlike the other write methods, so callers need not handle
     * EASBizException here.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, DataSourceInfo model) throws BOSException
    {
        super.updateBigObject(ctx, pk, model);
    }

    /**
     * Returns all records through _getCollection(ctx, svcCtx). Only BOSException is caught,
     * matching the hook's throws clause, and it is rethrown as is without marking the transaction
     * for rollback.
     */
    public DataSourceCollection getDataSourceCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("491211df-fcad-5452-a49a-31e64bf34f39"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The live svcCtx is handed to the hook as its IServiceContext, so the hook works
                // with the same context the before step saw.
                DataSourceCollection retValue = (DataSourceCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (DataSourceCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Override point for the unfiltered collection; it receives the same service context that the
     * public getter created.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx) throws BOSException
    {
        return super._getCollection(ctx, svcCtx);
    }


    /**
     * Retrieves the records described by an EntityViewInfo. The view is placed in the argument
     * array and passed to the three-argument _getCollection hook.
     */
    public DataSourceCollection getDataSourceCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("da54e968-c1e8-5318-8831-4d0a1dbaf717"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                DataSourceCollection retValue = (DataSourceCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (DataSourceCollection)svcCtx.getMethodReturnValue();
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
     * OQL form of the collection getter; the string reaches _getCollection(ctx, svcCtx, oql)
     * unchanged.
     */
    public DataSourceCollection getDataSourceCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("5a308509-633f-57a2-bb43-090db5c3a761"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                DataSourceCollection retValue = (DataSourceCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (DataSourceCollection)svcCtx.getMethodReturnValue();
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
     * Meets the inherited DataBase contract by calling the no-argument getDataSourceCollection, so
     * the before and after steps run, and then casting its result with
     * cast(DataBaseCollection.class).
     */
    public DataBaseCollection getDataBaseCollection(Context ctx) throws BOSException
    {
        return (DataBaseCollection)getDataSourceCollection(ctx).cast(DataBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (DataBaseCollection)getDataSourceCollection(ctx, view).cast(DataBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (DataBaseCollection)getDataSourceCollection(ctx, oql).cast(DataBaseCollection.class);
    }

    /**
     * Same routing at the ObjectBase level. Each overload calls the matching
     * getDataSourceCollection and then casts, so overriding a _getCollection hook also changes
     * these results.
     */
    public ObjectBaseCollection getObjectBaseCollection(Context ctx) throws BOSException
    {
        return (ObjectBaseCollection)getDataSourceCollection(ctx).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (ObjectBaseCollection)getDataSourceCollection(ctx, view).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (ObjectBaseCollection)getDataSourceCollection(ctx, oql).cast(ObjectBaseCollection.class);
    }

    /**
     * CoreBase level of the same chain; all nine base-collection getters end in the three typed
     * getDataSourceCollection overloads.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getDataSourceCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getDataSourceCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getDataSourceCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
