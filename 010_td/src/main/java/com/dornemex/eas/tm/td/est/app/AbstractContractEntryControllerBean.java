/*
 * Serves reads and writes of ContractEntryInfo records and returns lists as
 * ContractEntryCollection, on top of CoreBillEntryBaseControllerBean. Each typed get method builds
 * a ServiceContext from its own arguments and runs invokeServiceBefore. Unless the context then
 * reports a break, it calls the matching protected underscore hook and stores the result. It then
 * runs invokeServiceAfter and returns whatever value the context holds. The underscore hooks only
 * forward to the superclass, so a subclass can override them and keep the interceptor sequence.
 * Writes bypass the service context, and the base-type collection getters reuse the typed getters
 * and cast.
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
import com.dornemex.eas.framework.CoreBillEntryBaseCollection;
import com.dornemex.eas.framework.app.CoreBillEntryBaseControllerBean;
import com.dornemex.eas.tm.td.est.ContractEntryCollection;
import com.dornemex.eas.tm.td.est.ContractEntryInfo;

public abstract class AbstractContractEntryControllerBean extends CoreBillEntryBaseControllerBean implements ContractEntryController
{
    protected AbstractContractEntryControllerBean()
    {
    }

    /**
     * Overrides the superclass hook with a fixed type code; a new BOSObjectType is built on every
     * call, so no instance is shared between callers.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("E37C8D5D");
    }

    /**
     * Loads one entry by primary key inside the interceptor sequence; the result is read back from
     * svcCtx after invokeServiceAfter, so an after-interceptor can replace what _getValue
     * produced, and anything stored there must be a ContractEntryInfo or the cast throws
     * ClassCastException.
     */
    public ContractEntryInfo getContractEntryInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The context is built from this overload's own metadata key plus the call's exact
            // arguments, in parameter order; keep each key paired with its method when editing.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("5cd67bd6-3d0e-5d70-b474-e91955640129"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // When a before-interceptor has flagged a break, the load is skipped and the caller
            // gets whatever return value the context already holds.
            if (!svcCtx.invokeBreak()) {
                ContractEntryInfo retValue = (ContractEntryInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            // Runs after a break as well, so after-interceptors are invoked on every completed
            // call.
            invokeServiceAfter(svcCtx);
            return (ContractEntryInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Both checked exception types pass through unchanged; unlike the facade methods,
            // these read paths do not mark the transaction for rollback.
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Placed in finally so the service state cleanup happens after a normal return and
            // after every thrown exception.
            super.cleanUpServiceState();
        }
    }
    /**
     * Hook called between the interceptors; a subclass that overrides it must still return a
     * ContractEntryInfo, or the public getter's cast fails.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    /**
     * Same sequence as the key-only load; the selector is added both to the context arguments and
     * to the hook call.
     */
    public ContractEntryInfo getContractEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("cf0ab147-263f-518b-be04-214e47929a9f"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ContractEntryInfo retValue = (ContractEntryInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ContractEntryInfo)svcCtx.getMethodReturnValue();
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
     * Looks an entry up by an OQL string instead of a key; the string goes unchanged to the
     * context and to _getValue.
     */
    public ContractEntryInfo getContractEntryInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("b1be13b2-4154-54ae-a763-ae6a3d09d0c3"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ContractEntryInfo retValue = (ContractEntryInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ContractEntryInfo)svcCtx.getMethodReturnValue();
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
     * Goes straight to the superclass with no service context; this override adds no interceptor
     * step of its own, and the same holds for the other writes below.
     */
    public IObjectPK addnew(Context ctx, ContractEntryInfo model) throws BOSException, EASBizException
    {
        return super.addnew(ctx, model);
    }

    public void addnew(Context ctx, IObjectPK pk, ContractEntryInfo model) throws BOSException, EASBizException
    {
        super.addnew(ctx, pk, model);
    }

    public void update(Context ctx, IObjectPK pk, ContractEntryInfo model) throws BOSException, EASBizException
    {
        super.update(ctx, pk, model);
    }

    public void updatePartial(Context ctx, ContractEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        super.updatePartial(ctx, model, selector);
    }

    /**
     * Declares only BOSException, so EASBizException cannot leave this method.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, ContractEntryInfo model) throws BOSException
    {
        super.updateBigObject(ctx, pk, model);
    }

    /**
     * Returns entries using only the context; unlike the value loads, svcCtx itself is handed to
     * _getCollection, so the collection hook receives the per-call service context.
     */
    public ContractEntryCollection getContractEntryCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("cee3f17f-0b70-5a1c-bcc2-86b389170002"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ContractEntryCollection retValue = (ContractEntryCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ContractEntryCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Collection reads declare only BOSException, so a single rethrowing catch is enough.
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
     * Narrows the query with an EntityViewInfo, which is passed both to the context and to the
     * hook.
     */
    public ContractEntryCollection getContractEntryCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("cc1d63c5-7162-520a-bf7a-e2103ca499ad"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ContractEntryCollection retValue = (ContractEntryCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ContractEntryCollection)svcCtx.getMethodReturnValue();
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
     * OQL variant of the list query; the text reaches _getCollection unchanged.
     */
    public ContractEntryCollection getContractEntryCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("a889f066-5033-5a71-8661-006f39a3a41a"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ContractEntryCollection retValue = (ContractEntryCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ContractEntryCollection)svcCtx.getMethodReturnValue();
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
     * Routes through getContractEntryCollection(ctx), so the interceptor sequence runs once, then
     * cast() converts the typed list to the base collection type this override must return.
     */
    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBillEntryBaseCollection)getContractEntryCollection(ctx).cast(CoreBillEntryBaseCollection.class);
    }

    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBillEntryBaseCollection)getContractEntryCollection(ctx, view).cast(CoreBillEntryBaseCollection.class);
    }

    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBillEntryBaseCollection)getContractEntryCollection(ctx, oql).cast(CoreBillEntryBaseCollection.class);
    }

    /**
     * Cast one level higher to CoreBaseCollection; for example getCoreBaseCollection(ctx, oql)
     * calls getContractEntryCollection(ctx, oql), which calls _getCollection(ctx, svcCtx, oql) and
     * then the superclass.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getContractEntryCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getContractEntryCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getContractEntryCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
