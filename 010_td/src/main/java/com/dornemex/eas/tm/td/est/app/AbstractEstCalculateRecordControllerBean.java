/*
 * Serves EstCalculateRecordInfo records and their EstCalculateRecordCollection lists on top of
 * DataBaseControllerBean. Typed loads and queries run inside a service-context sequence: build a
 * ServiceContext, run before-interceptors, call the protected hook unless a break is flagged, run
 * after-interceptors, and return the value the context then holds. Single inserts and updates go
 * straight to the superclass. batchAddNew also runs inside the sequence, delegates to an abstract
 * hook, and requests rollback on failure. The DataBase, ObjectBase and CoreBase collection getters
 * all reuse the typed collection getters and cast their result.
 */
package com.dornemex.eas.tm.td.est.app;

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
import com.dornemex.eas.tm.td.est.EstCalculateRecordCollection;
import com.dornemex.eas.tm.td.est.EstCalculateRecordInfo;

public abstract class AbstractEstCalculateRecordControllerBean extends DataBaseControllerBean implements EstCalculateRecordController
{
    protected AbstractEstCalculateRecordControllerBean()
    {
    }

    /**
     * Fixed type code for this record bean; a new BOSObjectType is created on every call.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("9E3F8034");
    }

    /**
     * Key-based load; the result is taken from svcCtx after invokeServiceAfter and cast to
     * EstCalculateRecordInfo, so an after-interceptor can substitute the value.
     */
    public EstCalculateRecordInfo getEstCalculateRecordInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // Context built from this overload's own metadata key and the call's arguments in
            // parameter order.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("1a36f175-1018-52f2-b394-a4dafcd320b1"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // A break flagged before the call skips _getValue; the caller then gets whatever the
            // context already holds.
            if (!svcCtx.invokeBreak()) {
                EstCalculateRecordInfo retValue = (EstCalculateRecordInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            // Runs after a break too, so after-interceptors see every call that did not throw.
            invokeServiceAfter(svcCtx);
            return (EstCalculateRecordInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Rethrown unchanged; unlike batchAddNew, read paths do not request rollback.
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // In finally, so service state cleanup follows both returns and exceptions.
            super.cleanUpServiceState();
        }
    }
    /**
     * Override point between the interceptors; a replacement must return an EstCalculateRecordInfo
     * or the public getter's cast fails.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    /**
     * Key-based load with a selector, which is passed both to the context and to the hook.
     */
    public EstCalculateRecordInfo getEstCalculateRecordInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("a325fbc7-3d82-5e58-8fbe-b76c9a419632"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                EstCalculateRecordInfo retValue = (EstCalculateRecordInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (EstCalculateRecordInfo)svcCtx.getMethodReturnValue();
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
     * Load by OQL string, forwarded unchanged to the context and to _getValue.
     */
    public EstCalculateRecordInfo getEstCalculateRecordInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("48a5d9ec-8c76-52d3-bdba-31f7cd0168a9"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                EstCalculateRecordInfo retValue = (EstCalculateRecordInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (EstCalculateRecordInfo)svcCtx.getMethodReturnValue();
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
     * Single insert through the superclass with no service context; this override adds no
     * interceptor step or rollback request, and the other single-record writes below behave the
     * same way.
     */
    public IObjectPK addnew(Context ctx, EstCalculateRecordInfo model) throws BOSException, EASBizException
    {
        return super.addnew(ctx, model);
    }

    public void addnew(Context ctx, IObjectPK pk, EstCalculateRecordInfo model) throws BOSException, EASBizException
    {
        super.addnew(ctx, pk, model);
    }

    public void update(Context ctx, IObjectPK pk, EstCalculateRecordInfo model) throws BOSException, EASBizException
    {
        super.update(ctx, pk, model);
    }

    public void updatePartial(Context ctx, EstCalculateRecordInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        super.updatePartial(ctx, model, selector);
    }

    /**
     * Declares only BOSException.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, EstCalculateRecordInfo model) throws BOSException
    {
        super.updateBigObject(ctx, pk, model);
    }

    /**
     * Unfiltered list query; svcCtx itself is passed to _getCollection so the hook receives the
     * per-call context.
     */
    public EstCalculateRecordCollection getEstCalculateRecordCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("d38d407a-7c6e-5efa-b628-c306ae5ecd5b"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                EstCalculateRecordCollection retValue = (EstCalculateRecordCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (EstCalculateRecordCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // List queries declare only BOSException, so one catch covers them.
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
     * View-based list query; the EntityViewInfo reaches both the context and the hook.
     */
    public EstCalculateRecordCollection getEstCalculateRecordCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("43098703-a43c-525e-95ca-6e7e26b8d95a"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                EstCalculateRecordCollection retValue = (EstCalculateRecordCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (EstCalculateRecordCollection)svcCtx.getMethodReturnValue();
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
     * OQL list query; the text is forwarded unchanged.
     */
    public EstCalculateRecordCollection getEstCalculateRecordCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("eccd7faa-e9d0-5f62-be23-9fdcc9ae2f1e"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                EstCalculateRecordCollection retValue = (EstCalculateRecordCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (EstCalculateRecordCollection)svcCtx.getMethodReturnValue();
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
     * Unlike the single inserts above, this batch write runs inside the interceptor sequence and
     * requests rollback on failure; no return value is placed in the context, so nothing an
     * interceptor stores there reaches the caller.
     */
    public void batchAddNew(Context ctx, EstCalculateRecordCollection colls) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("daa228bd-09b5-5d85-b9ce-70d04a267a19"), new Object[]{ctx, colls});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The whole collection goes to the hook in one call; nothing here checks its size,
                // so an empty collection still reaches _batchAddNew.
                _batchAddNew(ctx, colls);
            }
            invokeServiceAfter(svcCtx);
        }
        catch (BOSException ex) {
            // Marks the transaction rollback-only so records already written by _batchAddNew
            // before the failure are not committed, then rethrows.
            this.setRollbackOnly();
            throw ex;
        }
        catch (EASBizException ex) {
            this.setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Must be supplied by the concrete bean; called only when no before-interceptor has flagged a
     * break.
     */
    protected abstract void _batchAddNew(Context ctx, EstCalculateRecordCollection colls) throws BOSException, EASBizException;


    /**
     * Runs getEstCalculateRecordCollection(ctx), so the interceptors run once, then cast()
     * converts the list to the DataBase collection type.
     */
    public DataBaseCollection getDataBaseCollection(Context ctx) throws BOSException
    {
        return (DataBaseCollection)getEstCalculateRecordCollection(ctx).cast(DataBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (DataBaseCollection)getEstCalculateRecordCollection(ctx, view).cast(DataBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (DataBaseCollection)getEstCalculateRecordCollection(ctx, oql).cast(DataBaseCollection.class);
    }

    /**
     * Same reuse, cast to ObjectBaseCollection; for example the oql overload calls
     * getEstCalculateRecordCollection(ctx, oql), then _getCollection(ctx, svcCtx, oql), then the
     * superclass.
     */
    public ObjectBaseCollection getObjectBaseCollection(Context ctx) throws BOSException
    {
        return (ObjectBaseCollection)getEstCalculateRecordCollection(ctx).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (ObjectBaseCollection)getEstCalculateRecordCollection(ctx, view).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (ObjectBaseCollection)getEstCalculateRecordCollection(ctx, oql).cast(ObjectBaseCollection.class);
    }

    /**
     * Same reuse, cast to CoreBaseCollection; each call triggers its own full interceptor sequence
     * and its own query.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getEstCalculateRecordCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getEstCalculateRecordCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getEstCalculateRecordCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
