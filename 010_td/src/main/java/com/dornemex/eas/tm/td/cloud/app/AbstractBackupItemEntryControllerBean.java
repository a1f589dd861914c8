/*
 * Server-side base of the BackupItemEntry controller, built on CoreBillEntryBaseControllerBean.
 * Its reads by key, key with selector, or OQL, and its collection reads, each wrap a forwarding
 * worker in a ServiceContext sequence: before-hook, the worker only if invokeBreak() is false,
 * after-hook, return of the context's value, and cleanUpServiceState in finally. Create and update
 * methods forward straight to the base class with no hooks, and the CoreBillEntryBase and CoreBase
 * collection getters reuse the typed collection reads.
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
import com.dornemex.eas.framework.CoreBillEntryBaseCollection;
import com.dornemex.eas.framework.app.CoreBillEntryBaseControllerBean;
import com.dornemex.eas.tm.td.cloud.BackupItemEntryCollection;
import com.dornemex.eas.tm.td.cloud.BackupItemEntryInfo;

/**
 * Declares no abstract method of its own; every worker here forwards to
 * CoreBillEntryBaseControllerBean.
 */
public abstract class AbstractBackupItemEntryControllerBean extends CoreBillEntryBaseControllerBean implements BackupItemEntryController
{
    protected AbstractBackupItemEntryControllerBean()
    {
    }

    /**
     * Each call returns a new BOSObjectType built from a fixed code.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("D4746FC9");
    }

    /**
     * Reads one entry by pk. The value returned is the one in svcCtx after invokeServiceAfter,
     * cast to BackupItemEntryInfo, so when invokeBreak() skips _getValue only the hooks determine
     * it.
     */
    public BackupItemEntryInfo getBackupItemEntryInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("83c1fc08-b6cd-567f-8fda-d1425562df0d"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                BackupItemEntryInfo retValue = (BackupItemEntryInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (BackupItemEntryInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Checked exceptions pass through unchanged; reads here never request a rollback.
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Always reached, so the service state is cleaned up on success and on failure alike.
            super.cleanUpServiceState();
        }
    }
    /**
     * Override point for the key lookup; it forwards to the bill-entry base class.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    /**
     * Selector overload: the selector goes to _getValue as given, under this method's own
     * MetaDataPK.
     */
    public BackupItemEntryInfo getBackupItemEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("988efe05-da29-51d2-9a59-8361dc80421d"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                BackupItemEntryInfo retValue = (BackupItemEntryInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (BackupItemEntryInfo)svcCtx.getMethodReturnValue();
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
     * OQL overload: the string reaches _getValue unchecked, so a null or malformed query is left
     * to the base class.
     */
    public BackupItemEntryInfo getBackupItemEntryInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("a2948475-98e2-5c2a-b742-a33fd452eb42"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                BackupItemEntryInfo retValue = (BackupItemEntryInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (BackupItemEntryInfo)svcCtx.getMethodReturnValue();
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
     * Writes forward directly to CoreBillEntryBaseControllerBean, with no service context or hooks
     * around them in this class.
     */
    public IObjectPK addnew(Context ctx, BackupItemEntryInfo model) throws BOSException, EASBizException
    {
        return super.addnew(ctx, model);
    }

    public void addnew(Context ctx, IObjectPK pk, BackupItemEntryInfo model) throws BOSException, EASBizException
    {
        super.addnew(ctx, pk, model);
    }

    public void update(Context ctx, IObjectPK pk, BackupItemEntryInfo model) throws BOSException, EASBizException
    {
        super.update(ctx, pk, model);
    }

    public void updatePartial(Context ctx, BackupItemEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        super.updatePartial(ctx, model, selector);
    }

    /**
     * Declares only BOSException, unlike the other writes.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, BackupItemEntryInfo model) throws BOSException
    {
        super.updateBigObject(ctx, pk, model);
    }

    /**
     * Reads all entries; the worker receives svcCtx, and only BOSException is caught because it is
     * the only checked exception declared.
     */
    public BackupItemEntryCollection getBackupItemEntryCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("bdc158c5-9db9-5384-9575-68a8fc89a0b5"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                BackupItemEntryCollection retValue = (BackupItemEntryCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (BackupItemEntryCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Forwards the unfiltered read and its context to the base class.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx) throws BOSException
    {
        return super._getCollection(ctx, svcCtx);
    }


    /**
     * Reads the entries chosen by view in the same guarded sequence.
     */
    public BackupItemEntryCollection getBackupItemEntryCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("658e968b-e81f-5417-8001-8d6af45e1a4d"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                BackupItemEntryCollection retValue = (BackupItemEntryCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (BackupItemEntryCollection)svcCtx.getMethodReturnValue();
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
     * Reads entries by OQL in the same guarded sequence; query errors come from the base class as
     * BOSException.
     */
    public BackupItemEntryCollection getBackupItemEntryCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("38adfbe4-341a-5dd4-b2d8-8fd882052a76"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                BackupItemEntryCollection retValue = (BackupItemEntryCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (BackupItemEntryCollection)svcCtx.getMethodReturnValue();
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
     * Bill-entry getters run the typed read, so hooks apply, and cast the result to
     * CoreBillEntryBaseCollection.
     */
    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBillEntryBaseCollection)getBackupItemEntryCollection(ctx).cast(CoreBillEntryBaseCollection.class);
    }

    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBillEntryBaseCollection)getBackupItemEntryCollection(ctx, view).cast(CoreBillEntryBaseCollection.class);
    }

    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBillEntryBaseCollection)getBackupItemEntryCollection(ctx, oql).cast(CoreBillEntryBaseCollection.class);
    }

    /**
     * CoreBase getters do the same, casting to CoreBaseCollection; each one starts its own service
     * context.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getBackupItemEntryCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getBackupItemEntryCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getBackupItemEntryCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
