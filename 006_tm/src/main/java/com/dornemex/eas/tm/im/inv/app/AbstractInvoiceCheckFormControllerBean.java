/*
 * Exposes typed operations on invoice check form records. The standard read, write and delete set
 * is forwarded unchanged to the inherited underscore methods of CoreBillBaseControllerBean, with
 * results cast to InvoiceCheckFormInfo, InvoiceCheckFormCollection or IObjectPK[]. Seven further
 * entry points, from cancelCheck to syncRemainder, each forward their key to a matching abstract
 * hook, so all workflow logic belongs to a subclass. This class checks no status and enforces no
 * call order between those operations; any such rule must be kept by the hooks.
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
import com.dornemex.eas.tm.im.inv.InvoiceCheckFormCollection;
import com.dornemex.eas.tm.im.inv.InvoiceCheckFormInfo;
import java.rmi.RemoteException;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.IMFacadeFactory;
import com.dornemex.eas.tm.im.basedata.TaxPlateInfo;
import com.dornemex.eas.tm.im.inv.InvoiceCheckDiffCollection;
import com.dornemex.eas.tm.im.inv.InvoiceCheckDiffFactory;
import com.dornemex.eas.tm.im.inv.InvoiceCheckFormEntryCollection;
import com.dornemex.eas.tm.im.inv.InvoiceCheckFormEntryInfo;
import com.dornemex.eas.tm.im.inv.InvoiceCheckFormStatus;
import com.dornemex.eas.tm.im.inv.InvoiceCheckTaskFactory;
import com.dornemex.eas.tm.im.inv.InvoiceInvMgrCollection;
import com.dornemex.eas.tm.im.inv.InvoiceInvMgrEntryCollection;
import com.dornemex.eas.tm.im.inv.InvoiceInvMgrEntryInfo;
import com.dornemex.eas.tm.im.inv.InvoiceInvMgrFactory;
import com.dornemex.eas.tm.im.inv.InvoiceInvMgrInfo;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.app.ContextUtil;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import org.apache.log4j.Logger;
import com.dornemex.eas.framework.ICoreBillBase;
import com.dornemex.bos.util.BOSObjectType;
import java.util.*;
import com.dornemex.eas.framework.app.CoreBillBaseControllerBean;
import com.dornemex.eas.tm.im.inv.*;
import com.dornemex.bos.service.IServiceContext;

public abstract class AbstractInvoiceCheckFormControllerBean extends CoreBillBaseControllerBean implements InvoiceCheckFormController
{
    /**
     * Creates a fresh type object from a fixed key on each call; nothing is cached.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("FBB23383");
    }
    /**
     * The three existence checks select by key, by FilterInfo or by query string, and return the
     * inherited result untouched.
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
     * Reads cast the inherited general value to InvoiceCheckFormInfo; the selector overload passes
     * its selection through without change.
     */
    public InvoiceCheckFormInfo getInvoiceCheckFormInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return (InvoiceCheckFormInfo)_getValue(ctx, pk);
    }
    public InvoiceCheckFormInfo getInvoiceCheckFormInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        return (InvoiceCheckFormInfo)_getValue(ctx, pk, selector);
    }
    public InvoiceCheckFormInfo getInvoiceCheckFormInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        return (InvoiceCheckFormInfo)_getValue(ctx, oql);
    }
    /**
     * Returns the key from _addnew; the following overload writes under a key the caller already
     * has.
     */
    public IObjectPK addnew(Context ctx, InvoiceCheckFormInfo model) throws BOSException, EASBizException
    {
        return (IObjectPK)_addnew(ctx, model);
    }
    public void addnew(Context ctx, IObjectPK pk, InvoiceCheckFormInfo model) throws BOSException, EASBizException
    {
        _addnew(ctx, pk, model);
    }
    public void update(Context ctx, IObjectPK pk, InvoiceCheckFormInfo model) throws BOSException, EASBizException
    {
        _update(ctx, pk, model);
    }
    public void updatePartial(Context ctx, InvoiceCheckFormInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        _updatePartial(ctx, model, selector);
    }
    /**
     * This is the only write that declares just BOSException, so callers need not handle
     * EASBizException for it.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, InvoiceCheckFormInfo model) throws BOSException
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
     * Collection reads supply a null IServiceContext to the inherited method.
     */
    public InvoiceCheckFormCollection getInvoiceCheckFormCollection(Context ctx) throws BOSException
    {
        return (InvoiceCheckFormCollection)_getCollection(ctx, (IServiceContext) null);
    }
    public InvoiceCheckFormCollection getInvoiceCheckFormCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (InvoiceCheckFormCollection)_getCollection(ctx, (IServiceContext) null, view);
    }
    public InvoiceCheckFormCollection getInvoiceCheckFormCollection(Context ctx, String oql) throws BOSException
    {
        return (InvoiceCheckFormCollection)_getCollection(ctx, (IServiceContext) null, oql);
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
     * Deletes the given keys in one forwarded call and returns nothing; the filter and query
     * deletes above return key arrays instead.
     */
    public void delete(Context ctx, IObjectPK[] pks) throws BOSException, EASBizException
    {
        _delete(ctx, pks);
    }
    /**
     * Forwards the key unchanged to _cancelCheck; nothing here loads the record or checks its
     * state first.
     */
    public void cancelCheck(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        _cancelCheck(ctx, pk);
    }
    /**
     * Subclasses implement the cancel step. It receives only the key, so any record data must be
     * loaded inside the hook.
     */
    protected abstract void _cancelCheck(Context ctx, IObjectPK pk) throws BOSException, EASBizException;
    /**
     * Forwards straight to _passCheck with the same key and no checks of its own.
     */
    public void passCheck(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        _passCheck(ctx, pk);
    }
    protected abstract void _passCheck(Context ctx, IObjectPK pk) throws BOSException, EASBizException;
    /**
     * The one workflow call that also takes a model. The pk and model are passed on together, and
     * nothing here checks that they refer to the same record.
     */
    public void checkComplete(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException
    {
        _checkComplete(ctx, pk, model);
    }
    /**
     * The model is typed only as IObjectValue, so the subclass must cast it to whatever type it
     * expects.
     */
    protected abstract void _checkComplete(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException;
    /**
     * Forwards the key to _undoCheck; whether this may follow checkComplete is decided only by the
     * subclass.
     */
    public void undoCheck(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        _undoCheck(ctx, pk);
    }
    protected abstract void _undoCheck(Context ctx, IObjectPK pk) throws BOSException, EASBizException;
    /**
     * Forwards the key to _handleComplete unchanged.
     */
    public void handleComplete(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        _handleComplete(ctx, pk);
    }
    protected abstract void _handleComplete(Context ctx, IObjectPK pk) throws BOSException, EASBizException;
    /**
     * Forwards to _undoHandle. Like the other workflow calls it returns nothing, so failure is
     * reported only through BOSException or EASBizException.
     */
    public void undoHandle(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        _undoHandle(ctx, pk);
    }
    protected abstract void _undoHandle(Context ctx, IObjectPK pk) throws BOSException, EASBizException;
    /**
     * Forwards the key to _syncRemainder, the last of the seven hooks a concrete subclass must
     * implement.
     */
    public void syncRemainder(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        _syncRemainder(ctx, pk);
    }
    protected abstract void _syncRemainder(Context ctx, IObjectPK pk) throws BOSException, EASBizException;
}
