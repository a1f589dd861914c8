/*
 * Server-side base for the real estate bill entity. Every lookup, list query and the cancel,
 * uncancel, batch delete and rent-area operations run through one wrapper: it builds a
 * ServiceContext from a fixed MetaDataPK and the call's arguments, fires the before hooks, calls
 * the matching underscore method unless a hook asked to break, fires the after hooks, and returns
 * whatever value the context then holds. The read methods delegate loading to
 * CoreBillBaseControllerBean. _cancel, _cancelCancel, _batchDelete and _getRentArea are left to a
 * concrete subclass. Save and update calls go straight to the parent without this wrapper, and the
 * wider collection getters reuse the hooked list queries.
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
import com.dornemex.eas.framework.CoreBillBaseCollection;
import com.dornemex.eas.framework.ObjectBaseCollection;
import com.dornemex.eas.framework.app.CoreBillBaseControllerBean;
import com.dornemex.eas.tm.td.est.RealEstateCollection;
import com.dornemex.eas.tm.td.est.RealEstateInfo;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A concrete subclass must supply the four abstract operations. Everything else comes from
 * CoreBillBaseControllerBean through pass-through overrides. Overriding an underscore method
 * therefore changes behaviour while the public method keeps the hook sequence and the cleanup.
 */
public abstract class AbstractRealEstateControllerBean extends CoreBillBaseControllerBean implements RealEstateController
{
    /**
     * Protected, so instances exist only through a subclass.
     */
    protected AbstractRealEstateControllerBean()
    {
    }

    /**
     * Returns the entity type code for this controller as given. A new BOSObjectType is built on
     * every call.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("2192DCCD");
    }

    /**
     * Loads one bill by primary key. If the before hooks break, they decide the result; otherwise
     * _getValue supplies it. The after hooks then run with the context before the value is read
     * back and cast.
     */
    public RealEstateInfo getRealEstateInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The MetaDataPK is specific to this overload, and the argument array carries ctx and
            // pk in parameter order.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("b43ce120-1a01-5eea-a44d-479c1475494d"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // When a before hook requests a break, _getValue is skipped and the method returns
            // whatever the context holds at that point.
            if (!svcCtx.invokeBreak()) {
                RealEstateInfo retValue = (RealEstateInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // If the context holds an object that is not a RealEstateInfo, this cast throws
            // ClassCastException, after the after hooks have already run.
            return (RealEstateInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // The finally block runs on success, on a break and on every exception, so the service
            // state for this call is cleaned up before the method returns or throws.
            super.cleanUpServiceState();
        }
    }
    /**
     * Override point for loading by key. By default it uses the parent's loader, and
     * getRealEstateInfo casts the result to RealEstateInfo.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    /**
     * Follows the same hook sequence as the key-only lookup. The selector is also placed in the
     * context arguments and passed on to _getValue.
     */
    public RealEstateInfo getRealEstateInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("3dc3e8e0-43d9-545d-9fd9-9b5e0a8a565e"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                RealEstateInfo retValue = (RealEstateInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (RealEstateInfo)svcCtx.getMethodReturnValue();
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
     * By default this hands the selector to the parent unchanged, including when it is null.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk, selector);
    }


    /**
     * Looks up a bill by an OQL string. The string reaches the parent loader unmodified, so any
     * handling of a query that matches no row or several rows comes from there.
     */
    public RealEstateInfo getRealEstateInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("d3426b26-bba0-5768-b918-227903fd5343"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                RealEstateInfo retValue = (RealEstateInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (RealEstateInfo)svcCtx.getMethodReturnValue();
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
     * Default OQL loader. A subclass that overrides it still gets hooks and cleanup from
     * getRealEstateInfo(ctx, oql).
     */
    protected IObjectValue _getValue(Context ctx, String oql) throws BOSException, EASBizException
    {
        return super._getValue(ctx, oql);
    }


    /**
     * The save and update overloads only narrow the parameter type to RealEstateInfo and call the
     * parent. This class creates no service context of its own for them.
     */
    public IObjectPK addnew(Context ctx, RealEstateInfo model) throws BOSException, EASBizException
    {
        return super.addnew(ctx, model);
    }

    public void addnew(Context ctx, IObjectPK pk, RealEstateInfo model) throws BOSException, EASBizException
    {
        super.addnew(ctx, pk, model);
    }

    public void update(Context ctx, IObjectPK pk, RealEstateInfo model) throws BOSException, EASBizException
    {
        super.update(ctx, pk, model);
    }

    public void updatePartial(Context ctx, RealEstateInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        super.updatePartial(ctx, model, selector);
    }

    /**
     * Only BOSException is declared, so no checked business exception can leave this overload.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, RealEstateInfo model) throws BOSException
    {
        super.updateBigObject(ctx, pk, model);
    }

    /**
     * Lists all bills. Only BOSException is caught, matching the throws clause, and a failure here
     * does not mark the transaction rollback-only.
     */
    public RealEstateCollection getRealEstateCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("3f1afa86-d498-5d8f-9c06-8e936d924b15"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // Unlike the single-value lookups, this passes the context itself to the
                // collection loader as well.
                RealEstateCollection retValue = (RealEstateCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (RealEstateCollection)svcCtx.getMethodReturnValue();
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


    /**
     * Same flow as the unfiltered list. The view is stored in the context arguments and forwarded
     * to _getCollection.
     */
    public RealEstateCollection getRealEstateCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("e54a4ef4-8b1a-50c0-a548-38fcb357b961"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                RealEstateCollection retValue = (RealEstateCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (RealEstateCollection)svcCtx.getMethodReturnValue();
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
     * Lists bills by OQL. Both the string and the context go to _getCollection(ctx, svcCtx, oql).
     */
    public RealEstateCollection getRealEstateCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("54c8b91c-406f-539c-8031-986161d63280"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                RealEstateCollection retValue = (RealEstateCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (RealEstateCollection)svcCtx.getMethodReturnValue();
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
     * Runs _cancel on the given ids inside the hook sequence. If _cancel or a hook throws,
     * setRollbackOnly is called before rethrowing, so the surrounding transaction cannot commit.
     * Cleanup still runs afterwards in finally.
     */
    public ArrayList cancel(Context ctx, Set ids) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("0d449b69-51bb-5992-bb01-e13a5f26d8ed"), new Object[]{ctx, ids});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The list from _cancel is stored in the context rather than returned directly, so
                // the after hooks run before the caller receives it.
                ArrayList retValue = _cancel(ctx, ids);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ArrayList)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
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
     * Required subclass hook. It receives the same ctx and id set as cancel, and its ArrayList
     * becomes cancel's result unless a hook breaks first.
     */
    protected abstract ArrayList _cancel(Context ctx, Set ids) throws BOSException, EASBizException;


    /**
     * Uses the same flow and rollback-on-failure rule as cancel, but delegates to _cancelCancel.
     */
    public ArrayList cancelCancel(Context ctx, Set ids) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("bf9bbd2b-eee1-5157-9a0e-3adb9660985f"), new Object[]{ctx, ids});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ArrayList retValue = _cancelCancel(ctx, ids);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ArrayList)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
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
     * Implemented by the subclass. An exception thrown here leads cancelCancel to mark the
     * transaction rollback-only.
     */
    protected abstract ArrayList _cancelCancel(Context ctx, Set ids) throws BOSException, EASBizException;


    /**
     * Deletes through _batchDelete with the same hooks and rollback-on-failure rule as cancel. An
     * empty id set is passed on unchanged, and its handling belongs to the subclass.
     */
    public ArrayList batchDelete(Context ctx, Set ids) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("19aea6e0-a5a9-5f95-b215-59361af78653"), new Object[]{ctx, ids});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ArrayList retValue = _batchDelete(ctx, ids);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ArrayList)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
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
     * The subclass performs the deletion, and the list it returns is what batchDelete hands back
     * after the after hooks.
     */
    protected abstract ArrayList _batchDelete(Context ctx, Set ids) throws BOSException, EASBizException;


    /**
     * Gets rent area data for one real estate id and a list of rent contract ids through
     * _getRentArea. Although it returns a Map, it follows the write operations' failure rule and
     * calls setRollbackOnly before rethrowing.
     */
    public Map getRentArea(Context ctx, String realEstateId, List rentContractIds) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("2bd6e959-09de-5565-811b-e70fec06b289"), new Object[]{ctx, realEstateId, rentContractIds});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                Map retValue = _getRentArea(ctx, realEstateId, rentContractIds);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (Map)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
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
     * Gets realEstateId and rentContractIds exactly as passed to getRentArea. The implementation
     * defines the keys and values of the returned map.
     */
    protected abstract Map _getRentArea(Context ctx, String realEstateId, List rentContractIds) throws BOSException, EASBizException;


    /**
     * These getters call the hooked list query, so hooks and cleanup run once per call, and then
     * cast the result up to the wider collection class. They expect getRealEstateCollection to
     * return a non-null collection.
     */
    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBillBaseCollection)getRealEstateCollection(ctx).cast(CoreBillBaseCollection.class);
    }

    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBillBaseCollection)getRealEstateCollection(ctx, view).cast(CoreBillBaseCollection.class);
    }

    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBillBaseCollection)getRealEstateCollection(ctx, oql).cast(CoreBillBaseCollection.class);
    }

    /**
     * Same routing for ObjectBaseCollection. Each call runs a fresh query through
     * getRealEstateCollection and shares no result with the other getters.
     */
    public ObjectBaseCollection getObjectBaseCollection(Context ctx) throws BOSException
    {
        return (ObjectBaseCollection)getRealEstateCollection(ctx).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (ObjectBaseCollection)getRealEstateCollection(ctx, view).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (ObjectBaseCollection)getRealEstateCollection(ctx, oql).cast(ObjectBaseCollection.class);
    }

    /**
     * The CoreBaseCollection variants follow the same pattern. All nine getters in this group
     * differ only in the overload they call and the target class passed to cast.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getRealEstateCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getRealEstateCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getRealEstateCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
