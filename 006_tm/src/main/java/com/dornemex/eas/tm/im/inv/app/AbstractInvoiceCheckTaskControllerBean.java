/*
 * Exposes typed operations on invoice check task records. The standard read, write and delete
 * calls are forwarded unchanged to the underscore methods of CoreBillBaseControllerBean, with
 * results cast to InvoiceCheckTaskInfo, InvoiceCheckTaskCollection or IObjectPK[]. It adds five
 * entry points, audit, unAudit, genForm, delForm and updateStatus, each passing only the key to an
 * abstract hook that a concrete subclass must supply. No state is shared and no ordering between
 * these calls is enforced here.
 */
package com.dornemex.eas.tm.im.inv.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBillBaseController;
import com.dornemex.eas.tm.im.inv.InvoiceCheckTaskCollection;
import com.dornemex.eas.tm.im.inv.InvoiceCheckTaskInfo;
import java.rmi.RemoteException;
import com.dornemex.eas.framework.ICoreBillBase;
import com.dornemex.bos.util.BOSObjectType;
import java.util.*;
import com.dornemex.eas.framework.app.CoreBillBaseControllerBean;
import com.dornemex.eas.tm.im.inv.*;
import com.dornemex.bos.service.IServiceContext;

public abstract class AbstractInvoiceCheckTaskControllerBean extends CoreBillBaseControllerBean implements InvoiceCheckTaskController
{
    /**
     * Builds a fresh type object from a fixed key on every call.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("FBB85C44");
    }
    /**
     * Existence checks by key, FilterInfo or query string return the inherited result as is.
     */
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return _exists(ctx, pk);
    }
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException
    {
        return _exists(ctx, filter);
    }
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException
    {
        return _exists(ctx, oql);
    }
    /**
     * Reads cast the general inherited value to InvoiceCheckTaskInfo; a mismatch fails with
     * ClassCastException at runtime.
     */
    public InvoiceCheckTaskInfo getInvoiceCheckTaskInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return (InvoiceCheckTaskInfo)_getValue(ctx, pk);
    }
    public InvoiceCheckTaskInfo getInvoiceCheckTaskInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        return (InvoiceCheckTaskInfo)_getValue(ctx, pk, selector);
    }
    public InvoiceCheckTaskInfo getInvoiceCheckTaskInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        return (InvoiceCheckTaskInfo)_getValue(ctx, oql);
    }
    /**
     * Returns the key from _addnew; the next overload uses a key the caller already holds.
     */
    public IObjectPK addnew(Context ctx, InvoiceCheckTaskInfo model) throws BOSException, EASBizException
    {
        return (IObjectPK)_addnew(ctx, model);
    }
    public void addnew(Context ctx, IObjectPK pk, InvoiceCheckTaskInfo model) throws BOSException, EASBizException
    {
        _addnew(ctx, pk, model);
    }
    public void update(Context ctx, IObjectPK pk, InvoiceCheckTaskInfo model) throws BOSException, EASBizException
    {
        _update(ctx, pk, model);
    }
    public void updatePartial(Context ctx, InvoiceCheckTaskInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        _updatePartial(ctx, model, selector);
    }
    /**
     * Unlike the other writes, this declares only BOSException.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, InvoiceCheckTaskInfo model) throws BOSException
    {
        _updateBigObject(ctx, pk, model);
    }
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        _delete(ctx, pk);
    }
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException
    {
        return (IObjectPK[])_getPKList(ctx);
    }
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException
    {
        return (IObjectPK[])_getPKList(ctx, oql);
    }
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException
    {
        return (IObjectPK[])_getPKList(ctx, filter, sorter);
    }
    /**
     * Collection reads pass a null IServiceContext and throw only BOSException.
     */
    public InvoiceCheckTaskCollection getInvoiceCheckTaskCollection(Context ctx) throws BOSException
    {
        return (InvoiceCheckTaskCollection)_getCollection(ctx, (IServiceContext) null);
    }
    public InvoiceCheckTaskCollection getInvoiceCheckTaskCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (InvoiceCheckTaskCollection)_getCollection(ctx, (IServiceContext) null, view);
    }
    public InvoiceCheckTaskCollection getInvoiceCheckTaskCollection(Context ctx, String oql) throws BOSException
    {
        return (InvoiceCheckTaskCollection)_getCollection(ctx, (IServiceContext) null, oql);
    }
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException
    {
        return (IObjectPK[])_delete(ctx, filter);
    }
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException
    {
        return (IObjectPK[])_delete(ctx, oql);
    }
    /**
     * Deletes all given keys through one forwarded call and returns nothing.
     */
    public void delete(Context ctx, IObjectPK[] pks) throws BOSException, EASBizException
    {
        _delete(ctx, pks);
    }
    /**
     * Forwards the key to _audit; nothing here checks whether the record is already audited.
     */
    public void audit(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        _audit(ctx, pk);
    }
    /**
     * Receives only the key, so the subclass must load any record data it needs itself.
     */
    protected abstract void _audit(Context ctx, IObjectPK pk) throws BOSException, EASBizException;
    /**
     * Forwards to _unAudit with no state check, so any rule tying this to a prior audit lives in
     * the subclass.
     */
    public void unAudit(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        _unAudit(ctx, pk);
    }
    protected abstract void _unAudit(Context ctx, IObjectPK pk) throws BOSException, EASBizException;
    /**
     * Passes the task key to _genForm; any form records created are the subclass's work, not this
     * class's.
     */
    public void genForm(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        _genForm(ctx, pk);
    }
    protected abstract void _genForm(Context ctx, IObjectPK pk) throws BOSException, EASBizException;
    /**
     * Forwards to _delForm; whether this requires a prior genForm is not checked here.
     */
    public void delForm(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        _delForm(ctx, pk);
    }
    protected abstract void _delForm(Context ctx, IObjectPK pk) throws BOSException, EASBizException;
    /**
     * Passes only the key to _updateStatus, so the new status must be worked out inside the hook
     * rather than given by the caller.
     */
    public void updateStatus(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        _updateStatus(ctx, pk);
    }
    protected abstract void _updateStatus(Context ctx, IObjectPK pk) throws BOSException, EASBizException;
}
