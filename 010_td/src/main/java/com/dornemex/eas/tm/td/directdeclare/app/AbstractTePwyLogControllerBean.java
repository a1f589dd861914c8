/*
 * Serves TePwyLog records to callers through typed reads, writes and queries, and adds three log
 * operations on top of DataBaseControllerBean. Every typed getter and operation runs the same
 * sequence: it builds a ServiceContext from a fixed MetaDataPK and the call's arguments, runs
 * invokeServiceBefore, calls the protected underscore method only when invokeBreak() is false,
 * runs invokeServiceAfter, and returns whatever value the context then holds. cleanUpServiceState
 * runs in every finally block, so per-call service state is released on success, break and failure
 * alike. Subclasses must supply _addLog2Queue and _buildLogParam. The other underscore methods
 * forward to the superclass, so overriding one of them changes the work done inside the hook
 * sequence without touching the sequence itself.
 */
package com.dornemex.eas.tm.td.directdeclare.app;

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
import com.dornemex.eas.tm.td.directdeclare.TePwyLogCollection;
import com.dornemex.eas.tm.td.directdeclare.TePwyLogInfo;
import java.util.List;
import java.util.Map;

/**
 * The class is abstract because _addLog2Queue and _buildLogParam have no body. The typed methods
 * below are the ones that satisfy TePwyLogController.
 */
public abstract class AbstractTePwyLogControllerBean extends DataBaseControllerBean implements TePwyLogController
{
    protected AbstractTePwyLogControllerBean()
    {
    }

    /**
     * A new BOSObjectType is built from the same constant code on every call, so callers never
     * share or mutate one instance.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("A960F9EB");
    }

    /**
     * Loads one record by primary key. Each public method here passes its own distinct MetaDataPK,
     * with its arguments in declaration order, so the before and after steps receive both the
     * method identity and its inputs.
     */
    public TePwyLogInfo getTePwyLogInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("949e80b4-9356-5616-8dad-db7dead0f8dc"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // When the before step sets the break flag, the load is skipped, and the method
            // returns whatever the context already holds in its return slot.
            if (!svcCtx.invokeBreak()) {
                TePwyLogInfo retValue = (TePwyLogInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // The result is read back from the context rather than from retValue, so a value that
            // invokeServiceAfter stores replaces the loaded record. If another type was stored,
            // the cast throws ClassCastException. That exception passes both catch blocks but
            // still reaches the finally.
            return (TePwyLogInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Runs after return, rethrow or break, so no service state from this call outlives it.
            super.cleanUpServiceState();
        }
    }
    /**
     * This is the override point for how a single record is loaded by key. The public getter keeps
     * the before/after steps around whatever an override does.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    /**
     * Follows the key-only overload's sequence, but also places the selector in the argument array
     * and passes it unchanged to _getValue.
     */
    public TePwyLogInfo getTePwyLogInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("0395a21f-af4b-5998-b049-c7073d5d6337"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TePwyLogInfo retValue = (TePwyLogInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TePwyLogInfo)svcCtx.getMethodReturnValue();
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
     * Looks up one record by an OQL string. The string goes unchanged into both the service
     * context and _getValue.
     */
    public TePwyLogInfo getTePwyLogInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("7ab00a69-c800-583b-988b-33c3f798d2a2"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TePwyLogInfo retValue = (TePwyLogInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TePwyLogInfo)svcCtx.getMethodReturnValue();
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
     * Write operations open no service context in this class. They only narrow the parameter type
     * to TePwyLogInfo and forward to the inherited implementation, so no before/after step or
     * rollback call from this class surrounds them.
     */
    public IObjectPK addnew(Context ctx, TePwyLogInfo model) throws BOSException, EASBizException
    {
        return super.addnew(ctx, model);
    }

    public void addnew(Context ctx, IObjectPK pk, TePwyLogInfo model) throws BOSException, EASBizException
    {
        super.addnew(ctx, pk, model);
    }

    public void update(Context ctx, IObjectPK pk, TePwyLogInfo model) throws BOSException, EASBizException
    {
        super.update(ctx, pk, model);
    }

    public void updatePartial(Context ctx, TePwyLogInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        super.updatePartial(ctx, model, selector);
    }

    /**
     * Declares only BOSException, so an EASBizException cannot escape it.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, TePwyLogInfo model) throws BOSException
    {
        super.updateBigObject(ctx, pk, model);
    }

    /**
     * Collection getters declare only BOSException, so each has a single catch, and, like the
     * single-record reads, none of them calls setRollbackOnly.
     */
    public TePwyLogCollection getTePwyLogCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("66f8da34-bf40-5c6a-bd86-bdb1f22c64c5"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // _getCollection receives the service context itself alongside ctx, unlike
                // _getValue, which receives only ctx and the lookup arguments.
                TePwyLogCollection retValue = (TePwyLogCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TePwyLogCollection)svcCtx.getMethodReturnValue();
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
     * Identical to the no-argument collection getter except that the EntityViewInfo is placed in
     * the context's arguments and passed on to _getCollection.
     */
    public TePwyLogCollection getTePwyLogCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("0d7cd704-75da-556e-86cd-3b49c366b95b"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TePwyLogCollection retValue = (TePwyLogCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TePwyLogCollection)svcCtx.getMethodReturnValue();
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
     * The OQL form of the collection query passes the string unchanged to _getCollection.
     */
    public TePwyLogCollection getTePwyLogCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("cbb8fe5a-71c7-5b07-b30a-a101cacc3ef3"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TePwyLogCollection retValue = (TePwyLogCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TePwyLogCollection)svcCtx.getMethodReturnValue();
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
     * Returns nothing, so the context's return slot is never set here. Only the side effects of
     * _addLog2Queue and the after step remain.
     */
    public void addLog2Queue(Context ctx, IObjectValue logInfo) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("9bbf1f67-d5e8-52db-b9ac-cc539a096ad0"), new Object[]{ctx, logInfo});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                _addLog2Queue(ctx, logInfo);
            }
            invokeServiceAfter(svcCtx);
        }
        catch (BOSException ex) {
            // Operation methods flag the enclosing transaction rollback-only before rethrowing, so
            // work that _addLog2Queue did before failing is not committed with it.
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
     * The subclass supplies the queuing. Any BOSException or EASBizException it throws goes
     * through the rollback path in addLog2Queue.
     */
    protected abstract void _addLog2Queue(Context ctx, IObjectValue logInfo) throws BOSException, EASBizException;


    public void doAction(Context ctx, List billIds, int actionType) throws BOSException, EASBizException
    {
        try {
            // actionType is an int, so it is autoboxed to an Integer when placed in the Object[]
            // argument array for the service context.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("fa12d6bc-7fc4-5dc6-8b01-4219557dc9e0"), new Object[]{ctx, billIds, actionType});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // When invokeBreak() is false this always reaches _doAction. Unless a subclass
                // overrides _doAction, the call ends in the catch below, which sets rollback-only
                // and rethrows.
                _doAction(ctx, billIds, actionType);
            }
            invokeServiceAfter(svcCtx);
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
    /** No server implementation of doAction exists in this part; calling it reports so. */
    protected void _doAction(Context ctx, List billIds, int actionType) throws BOSException, EASBizException
    {
        // The BOSException thrown here is caught by doAction, which marks the transaction
        // rollback-only, so a call that is not broken by the before step never commits.
        throw new BOSException("TePwyLog.doAction is not available on this server");
    }


    /**
     * Takes the same bill id list and action type as doAction, but returns a Map instead of
     * acting. On failure it also marks the transaction rollback-only.
     */
    public Map buildLogParam(Context ctx, List billIds, int actionType) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("f3d72769-fa88-5d62-8b98-a2b66b28476a"), new Object[]{ctx, billIds, actionType});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                Map retValue = _buildLogParam(ctx, billIds, actionType);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // As with the reads, the after step can replace the Map that _buildLogParam produced,
            // because the value is taken from the context.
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
     * Subclasses decide the Map's contents. Its keys and values are not constrained here.
     */
    protected abstract Map _buildLogParam(Context ctx, List billIds, int actionType) throws BOSException, EASBizException;


    /**
     * The base-type collection getters all route through the typed getters, so they pass through
     * the same MetaDataPKs and before/after steps. cast then converts the typed result to the
     * requested base collection class. If the typed getter returns null, calling cast throws
     * NullPointerException.
     */
    public DataBaseCollection getDataBaseCollection(Context ctx) throws BOSException
    {
        return (DataBaseCollection)getTePwyLogCollection(ctx).cast(DataBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (DataBaseCollection)getTePwyLogCollection(ctx, view).cast(DataBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (DataBaseCollection)getTePwyLogCollection(ctx, oql).cast(DataBaseCollection.class);
    }

    /**
     * Same routing as the DataBaseCollection variants, converting to ObjectBaseCollection instead.
     */
    public ObjectBaseCollection getObjectBaseCollection(Context ctx) throws BOSException
    {
        return (ObjectBaseCollection)getTePwyLogCollection(ctx).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (ObjectBaseCollection)getTePwyLogCollection(ctx, view).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (ObjectBaseCollection)getTePwyLogCollection(ctx, oql).cast(ObjectBaseCollection.class);
    }

    /**
     * Same routing again, converting to CoreBaseCollection.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getTePwyLogCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getTePwyLogCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getTePwyLogCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
