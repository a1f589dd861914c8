/*
 * Server-side base of the BackupItem controller: single-record reads, collection reads and the
 * set-based cancel, cancelCancel and batchDelete all run the same guarded sequence. That sequence
 * creates a ServiceContext keyed by a fixed MetaDataPK, runs invokeServiceBefore, calls the
 * protected worker only when invokeBreak() is false, runs invokeServiceAfter, and returns the
 * context's return value, with cleanUpServiceState in finally. Only the set-based operations call
 * setRollbackOnly on failure. The class defines no addnew or update of its own, and the DataBase,
 * ObjectBase and CoreBase getters delegate to the typed collection reads.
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
import com.dornemex.eas.framework.DataBaseCollection;
import com.dornemex.eas.framework.ObjectBaseCollection;
import com.dornemex.eas.framework.app.DataBaseControllerBean;
import com.dornemex.eas.tm.td.cloud.BackupItemCollection;
import com.dornemex.eas.tm.td.cloud.BackupItemInfo;
import java.util.ArrayList;
import java.util.Set;

/**
 * Left abstract because the concrete subclass must provide the three set-based workers declared
 * below.
 */
public abstract class AbstractBackupItemControllerBean extends DataBaseControllerBean implements BackupItemController
{
    protected AbstractBackupItemControllerBean()
    {
    }

    /**
     * Returns a fresh BOSObjectType built from a fixed code on each call.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("5B129A29");
    }

    /**
     * Fetches one BackupItemInfo by pk. The result is taken from svcCtx after the after-hook, so
     * when invokeBreak() skips _getValue the caller gets whatever the hooks left in the context,
     * cast to BackupItemInfo.
     */
    public BackupItemInfo getBackupItemInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("9e7649ab-5edc-5b5a-b489-384f89f9f250"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                BackupItemInfo retValue = (BackupItemInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (BackupItemInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Rethrown as is with no rollback; a read leaves the transaction alone.
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Runs whether the method returns or throws, so every path ends with the service state
            // cleaned up.
            super.cleanUpServiceState();
        }
    }
    /**
     * Forwards to the base lookup; a subclass can override it to change loading while the hook
     * sequence stays in the public method.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    /**
     * Selector overload: the pk and selector reach _getValue unchanged, and svcCtx carries all
     * three arguments in call order.
     */
    public BackupItemInfo getBackupItemInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("0675750e-c956-5cae-9011-88551f57be61"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                BackupItemInfo retValue = (BackupItemInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (BackupItemInfo)svcCtx.getMethodReturnValue();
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
     * Thin forwarder kept as an override point for the selector lookup.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk, selector);
    }


    /**
     * OQL overload; the string is neither checked nor changed here, so its rules are those of the
     * base _getValue.
     */
    public BackupItemInfo getBackupItemInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("10c7ad06-0b29-5cde-bd01-103050fb40c3"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                BackupItemInfo retValue = (BackupItemInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (BackupItemInfo)svcCtx.getMethodReturnValue();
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
     * Forwards the OQL lookup to the base class.
     */
    protected IObjectValue _getValue(Context ctx, String oql) throws BOSException, EASBizException
    {
        return super._getValue(ctx, oql);
    }


    /**
     * Reads every BackupItem. svcCtx is handed to _getCollection, so the worker sees the same
     * context the hooks saw, and only BOSException is caught, because that is all this read
     * declares.
     */
    public BackupItemCollection getBackupItemCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("42f2c69c-cadb-58ac-b37e-58077c55c20b"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                BackupItemCollection retValue = (BackupItemCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (BackupItemCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Override point for the unfiltered collection read; it forwards the context unchanged.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx) throws BOSException
    {
        return super._getCollection(ctx, svcCtx);
    }


    /**
     * Reads the records chosen by view with the same hook, break and cleanup rules as the
     * unfiltered read.
     */
    public BackupItemCollection getBackupItemCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("3a618219-35a3-50e3-9b14-5d3356397fc9"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                BackupItemCollection retValue = (BackupItemCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (BackupItemCollection)svcCtx.getMethodReturnValue();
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
     * Reads records by an OQL string; an invalid string surfaces as the BOSException thrown by the
     * base class.
     */
    public BackupItemCollection getBackupItemCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("93c1297d-8abf-5135-9cb9-50cfd29d75c2"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                BackupItemCollection retValue = (BackupItemCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (BackupItemCollection)svcCtx.getMethodReturnValue();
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
     * Cancels the records whose ids are in idList through the subclass's _cancel. On a
     * BOSException or EASBizException it calls setRollbackOnly, marking the transaction
     * rollback-only, before rethrowing, so a failed cancel is not committed.
     */
    public ArrayList cancel(Context ctx, Set idList) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("01db38ae-d1de-574e-964b-04135cfa0cd8"), new Object[]{ctx, idList});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ArrayList retValue = _cancel(ctx, idList);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ArrayList)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Marking rollback before the rethrow keeps the original exception for the caller.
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
     * Must be supplied by the concrete controller; its list becomes cancel's result unless the
     * after-hook replaces it in the context.
     */
    protected abstract ArrayList _cancel(Context ctx, Set idList) throws BOSException, EASBizException;


    /**
     * Runs _cancelCancel in the same guarded, rollback-on-failure sequence as cancel, under its
     * own MetaDataPK.
     */
    public ArrayList cancelCancel(Context ctx, Set idList) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("6591445d-9de5-54aa-8084-b3fa78ed90e7"), new Object[]{ctx, idList});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ArrayList retValue = _cancelCancel(ctx, idList);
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
    protected abstract ArrayList _cancelCancel(Context ctx, Set idList) throws BOSException, EASBizException;


    /**
     * Deletes the ids in idList through _batchDelete. A failure rolls the transaction back as in
     * cancel, and when invokeBreak() is true the delete is skipped entirely.
     */
    public ArrayList batchDelete(Context ctx, Set idList) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("dedb2c31-90e0-533b-a0f1-45394e97951d"), new Object[]{ctx, idList});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ArrayList retValue = _batchDelete(ctx, idList);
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
     * The concrete controller chooses how the ids are deleted and what list to return.
     */
    protected abstract ArrayList _batchDelete(Context ctx, Set idList) throws BOSException, EASBizException;


    /**
     * Each generic getter runs the matching typed read, so hooks and cleanup still apply, then
     * casts the result to DataBaseCollection.
     */
    public DataBaseCollection getDataBaseCollection(Context ctx) throws BOSException
    {
        return (DataBaseCollection)getBackupItemCollection(ctx).cast(DataBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (DataBaseCollection)getBackupItemCollection(ctx, view).cast(DataBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (DataBaseCollection)getBackupItemCollection(ctx, oql).cast(DataBaseCollection.class);
    }

    /**
     * Same reuse, with the result cast to ObjectBaseCollection.
     */
    public ObjectBaseCollection getObjectBaseCollection(Context ctx) throws BOSException
    {
        return (ObjectBaseCollection)getBackupItemCollection(ctx).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (ObjectBaseCollection)getBackupItemCollection(ctx, view).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (ObjectBaseCollection)getBackupItemCollection(ctx, oql).cast(ObjectBaseCollection.class);
    }

    /**
     * Same reuse, with the result cast to CoreBaseCollection.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getBackupItemCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getBackupItemCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getBackupItemCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
