/*
 * Server-side base of the BackupDataType controller: it runs every read and the cancel,
 * cancelCancel and batchDelete operations through one service-context sequence, while create and
 * update calls go straight to DataBaseControllerBean. Each wrapped call builds a ServiceContext
 * from a fixed MetaDataPK and its arguments, runs invokeServiceBefore, does the real work only if
 * invokeBreak() is false, runs invokeServiceAfter, and returns the return value the context holds
 * at that point. cleanUpServiceState sits in finally, so it runs whether the call returns or
 * throws. Concrete subclasses must supply _cancel, _cancelCancel and _batchDelete, and the
 * DataBase, ObjectBase and CoreBase collection getters all reuse the typed collection reads.
 */
package com.dornemex.eas.tm.td.cloud.app;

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
import com.dornemex.eas.tm.td.cloud.BackupDataTypeCollection;
import com.dornemex.eas.tm.td.cloud.BackupDataTypeInfo;
import java.util.ArrayList;
import java.util.Set;

/**
 * Abstract because the three set-based operations are left to a subclass; everything else is
 * inherited or wrapped here.
 */
public abstract class AbstractBackupDataTypeControllerBean extends DataBaseControllerBean implements BackupDataTypeController
{
    protected AbstractBackupDataTypeControllerBean()
    {
    }

    /**
     * Builds a new BOSObjectType from a fixed code on every call, so each caller gets its own
     * instance.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("2312B21A");
    }

    /**
     * Loads one record by primary key. If invokeBreak() is true after invokeServiceBefore,
     * _getValue is skipped and the result is whatever the context already holds. The value is read
     * back from the context after invokeServiceAfter, not from retValue, and cast to
     * BackupDataTypeInfo, so any other type found there ends in a ClassCastException.
     */
    public BackupDataTypeInfo getBackupDataTypeInfo(Context ctx, IObjectPK iobjectpk) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("c6885a35-16c0-5763-a380-188e4f8255d8"), new Object[]{ctx, iobjectpk});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                BackupDataTypeInfo retValue = (BackupDataTypeInfo)_getValue(ctx, iobjectpk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (BackupDataTypeInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Both checked exceptions are rethrown unchanged and no rollback is requested, because
            // this is a read; the finally block still runs.
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Reached on every exit path, including a rethrown exception, so the service state is
            // always cleaned up before the call leaves this bean.
            super.cleanUpServiceState();
        }
    }
    /**
     * Override point for the key lookup. Here it only forwards to DataBaseControllerBean, so a
     * subclass can change how a record is fetched without touching the hook sequence that wraps
     * it.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK iobjectpk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, iobjectpk);
    }


    /**
     * Same sequence as the key lookup, under its own MetaDataPK and with a three-element argument
     * array; the selector goes to _getValue unchanged.
     */
    public BackupDataTypeInfo getBackupDataTypeInfo(Context ctx, IObjectPK iobjectpk, SelectorItemCollection selectoritemcollection) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("c3bf3c43-4b51-59c6-9f42-81eb7047a506"), new Object[]{ctx, iobjectpk, selectoritemcollection});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                BackupDataTypeInfo retValue = (BackupDataTypeInfo)_getValue(ctx, iobjectpk, selectoritemcollection);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (BackupDataTypeInfo)svcCtx.getMethodReturnValue();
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
    protected IObjectValue _getValue(Context ctx, IObjectPK iobjectpk, SelectorItemCollection selectoritemcollection) throws BOSException, EASBizException
    {
        return super._getValue(ctx, iobjectpk, selectoritemcollection);
    }


    /**
     * Looks a record up by the query string s, which reaches _getValue unchanged. Nothing checks s
     * here, so a null or empty string is handled or rejected only by the base class.
     */
    public BackupDataTypeInfo getBackupDataTypeInfo(Context ctx, String s) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("50a34415-e330-52a3-83df-edb7d3cfb8e9"), new Object[]{ctx, s});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                BackupDataTypeInfo retValue = (BackupDataTypeInfo)_getValue(ctx, s);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (BackupDataTypeInfo)svcCtx.getMethodReturnValue();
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
    protected IObjectValue _getValue(Context ctx, String s) throws BOSException, EASBizException
    {
        return super._getValue(ctx, s);
    }


    /**
     * The create and update methods below skip the service context and call DataBaseControllerBean
     * directly, so no before or after hooks run in this class and it requests no rollback of its
     * own when they fail.
     */
    public IObjectPK addnew(Context ctx, BackupDataTypeInfo backupdatatypeinfo) throws BOSException, EASBizException
    {
        return super.addnew(ctx, backupdatatypeinfo);
    }

    public void addnew(Context ctx, IObjectPK iobjectpk, BackupDataTypeInfo backupdatatypeinfo) throws BOSException, EASBizException
    {
        super.addnew(ctx, iobjectpk, backupdatatypeinfo);
    }

    public void update(Context ctx, IObjectPK iobjectpk, BackupDataTypeInfo backupdatatypeinfo) throws BOSException, EASBizException
    {
        super.update(ctx, iobjectpk, backupdatatypeinfo);
    }

    public void updatePartial(Context ctx, BackupDataTypeInfo backupdatatypeinfo, SelectorItemCollection selectoritemcollection) throws BOSException, EASBizException
    {
        super.updatePartial(ctx, backupdatatypeinfo, selectoritemcollection);
    }

    /**
     * Unlike the other writes, updateBigObject declares only BOSException.
     */
    public void updateBigObject(Context ctx, IObjectPK iobjectpk, BackupDataTypeInfo backupdatatypeinfo) throws BOSException
    {
        super.updateBigObject(ctx, iobjectpk, backupdatatypeinfo);
    }

    /**
     * Reads all records. Unlike the single-record reads, the collection reads pass svcCtx itself
     * to _getCollection, and they catch only BOSException, the one checked exception they declare.
     */
    public BackupDataTypeCollection getBackupDataTypeCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("e87f7ceb-026f-57f2-8a49-4ca86cc3e4f4"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                BackupDataTypeCollection retValue = (BackupDataTypeCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (BackupDataTypeCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Override point for the unfiltered read; it receives the live service context and forwards it
     * unchanged to the base.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx) throws BOSException
    {
        return super._getCollection(ctx, svcCtx);
    }


    /**
     * Reads the records chosen by entityviewinfo, which goes to _getCollection unchanged, with the
     * same break, after-hook and cleanup rules as the plain read.
     */
    public BackupDataTypeCollection getBackupDataTypeCollection(Context ctx, EntityViewInfo entityviewinfo) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("d11f1d62-f294-5490-a00a-abe62df5efbe"), new Object[]{ctx, entityviewinfo});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                BackupDataTypeCollection retValue = (BackupDataTypeCollection)_getCollection(ctx, svcCtx, entityviewinfo);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (BackupDataTypeCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, EntityViewInfo entityviewinfo) throws BOSException
    {
        return super._getCollection(ctx, svcCtx, entityviewinfo);
    }


    /**
     * Reads records by the query string s in the same hook sequence; what s may contain is decided
     * by the base class.
     */
    public BackupDataTypeCollection getBackupDataTypeCollection(Context ctx, String s) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("d16aefeb-bb94-5ef2-b5d7-059179751af2"), new Object[]{ctx, s});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                BackupDataTypeCollection retValue = (BackupDataTypeCollection)_getCollection(ctx, svcCtx, s);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (BackupDataTypeCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, String s) throws BOSException
    {
        return super._getCollection(ctx, svcCtx, s);
    }


    /**
     * Runs the subclass's _cancel on the given set. Unlike the reads, a BOSException or
     * EASBizException first calls setRollbackOnly, which marks the current transaction
     * rollback-only, and is then rethrown. If invokeBreak() is true, _cancel never runs and the
     * result comes only from the context.
     */
    public ArrayList cancel(Context ctx, Set set) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("e8c5dbd0-1518-5bd5-99e6-f54994148d82"), new Object[]{ctx, set});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ArrayList retValue = _cancel(ctx, set);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ArrayList)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Rollback is requested before the rethrow, so the caller still receives the original
            // exception object.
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
     * Each concrete controller must implement this. Its list is what cancel returns unless
     * invokeServiceAfter replaces the context's return value.
     */
    protected abstract ArrayList _cancel(Context ctx, Set set) throws BOSException, EASBizException;


    /**
     * Wraps _cancelCancel in the same hook, rollback and cleanup sequence as cancel, under its own
     * MetaDataPK.
     */
    public ArrayList cancelCancel(Context ctx, Set set) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("c9e45896-fa6e-5424-b1f5-1f38678e1103"), new Object[]{ctx, set});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ArrayList retValue = _cancelCancel(ctx, set);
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
    protected abstract ArrayList _cancelCancel(Context ctx, Set set) throws BOSException, EASBizException;


    /**
     * Deletes through _batchDelete with the same rollback-on-failure rule. If invokeBreak() is
     * true, nothing is deleted here and the returned list comes from the context alone.
     */
    public ArrayList batchDelete(Context ctx, Set set) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("99016435-8eb5-5247-8d10-9fc53eee5fe1"), new Object[]{ctx, set});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ArrayList retValue = _batchDelete(ctx, set);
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
     * The subclass decides how the set is deleted and which list is returned.
     */
    protected abstract ArrayList _batchDelete(Context ctx, Set set) throws BOSException, EASBizException;


    /**
     * The generic getters reuse the typed reads, so hooks and cleanup apply to them too, and they
     * pass the typed result through cast(DataBaseCollection.class) for callers that expect the
     * base type.
     */
    public DataBaseCollection getDataBaseCollection(Context ctx) throws BOSException
    {
        return (DataBaseCollection)getBackupDataTypeCollection(ctx).cast(DataBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (DataBaseCollection)getBackupDataTypeCollection(ctx, view).cast(DataBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (DataBaseCollection)getBackupDataTypeCollection(ctx, oql).cast(DataBaseCollection.class);
    }

    /**
     * ObjectBase variants: the same three typed reads, with the result cast to
     * ObjectBaseCollection.
     */
    public ObjectBaseCollection getObjectBaseCollection(Context ctx) throws BOSException
    {
        return (ObjectBaseCollection)getBackupDataTypeCollection(ctx).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (ObjectBaseCollection)getBackupDataTypeCollection(ctx, view).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (ObjectBaseCollection)getBackupDataTypeCollection(ctx, oql).cast(ObjectBaseCollection.class);
    }

    /**
     * CoreBase variants: each call runs a full typed read with its own service context, then casts
     * the result to CoreBaseCollection.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getBackupDataTypeCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getBackupDataTypeCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getBackupDataTypeCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
