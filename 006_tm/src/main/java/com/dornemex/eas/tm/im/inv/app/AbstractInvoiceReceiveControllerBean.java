/*
 * Exposes the service operations for InvoiceReceive bills. The generic create, read, update,
 * delete and query calls forward to underscore methods inherited through
 * CoreBillBaseControllerBean. Seven workflow operations forward to abstract hooks that a concrete
 * subclass implements. Each public method passes its arguments on unchanged and casts the result,
 * so this class does only routing and typing. It keeps no state and enforces no order between
 * operations such as receiveConfirm, audit or unAudit; any such sequencing has to be checked
 * inside the subclass hooks.
 */
package com.dornemex.eas.tm.im.inv.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBillBase;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.IMFacadeFactory;
import com.dornemex.eas.tm.im.InvoiceReceiveException;
import com.dornemex.eas.tm.im.inv.InvoiceReceiveEntryCollection;
import com.dornemex.eas.tm.im.inv.InvoiceReceiveEntryInfo;
import com.dornemex.eas.tm.im.inv.InvoiceReceiveEunm;
import com.dornemex.eas.tm.im.inv.InvoiceReceiveFactory;
import com.dornemex.eas.tm.im.inv.InvoiceReceiveInfo;
import com.dornemex.eas.tm.im.inv.InvoiceReceiveStatusEnum;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Iterator;
import org.apache.log4j.Logger;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import java.util.*;
import com.dornemex.eas.framework.app.CoreBillBaseController;
import java.rmi.RemoteException;
import com.dornemex.eas.tm.im.inv.*;
import com.dornemex.eas.framework.app.CoreBillBaseControllerBean;
import com.dornemex.bos.service.IServiceContext;

/**
 * Abstract: a concrete subclass must implement all seven underscore hooks declared below before
 * the class can be instantiated.
 */
public abstract class AbstractInvoiceReceiveControllerBean extends CoreBillBaseControllerBean implements InvoiceReceiveController
{
    /**
     * Overrides the superclass hook with a new BOSObjectType built from a fixed code on every
     * call, without caching.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("A74E7E3A");
    }
    /**
     * The exists overloads select the lookup by argument type and return the inherited _exists
     * result unchanged.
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
    public InvoiceReceiveInfo getInvoiceReceiveInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return (InvoiceReceiveInfo)_getValue(ctx, pk);
    }
    /**
     * The fully qualified SelectorItemCollection is the same type as the imported one. The
     * selector goes to _getValue as given, and the result is cast to InvoiceReceiveInfo.
     */
    public InvoiceReceiveInfo getInvoiceReceiveInfo(Context ctx, IObjectPK pk, com.dornemex.bos.metadata.entity.SelectorItemCollection selector) throws BOSException, EASBizException
    {
        return (InvoiceReceiveInfo)_getValue(ctx, pk, selector);
    }
    public InvoiceReceiveInfo getInvoiceReceiveInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        return (InvoiceReceiveInfo)_getValue(ctx, oql);
    }
    /**
     * Returns the key produced by _addnew. The overload below takes a key supplied by the caller
     * and returns nothing.
     */
    public IObjectPK addnew(Context ctx, InvoiceReceiveInfo model) throws BOSException, EASBizException
    {
        return (IObjectPK)_addnew(ctx, model);
    }
    public void addnew(Context ctx, IObjectPK pk, InvoiceReceiveInfo model) throws BOSException, EASBizException
    {
        _addnew(ctx, pk, model);
    }
    public void update(Context ctx, IObjectPK pk, InvoiceReceiveInfo model) throws BOSException, EASBizException
    {
        _update(ctx, pk, model);
    }
    /**
     * No key is passed, so any identification of the record can come only from the model handed to
     * _updatePartial.
     */
    public void updatePartial(Context ctx, InvoiceReceiveInfo model, com.dornemex.bos.metadata.entity.SelectorItemCollection selector) throws BOSException, EASBizException
    {
        _updatePartial(ctx, model, selector);
    }
    public void updateBigObject(Context ctx, IObjectPK pk, InvoiceReceiveInfo model) throws BOSException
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
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, com.dornemex.bos.metadata.entity.SorterItemCollection sorter) throws BOSException, EASBizException
    {
        return (IObjectPK[])_getPKList(ctx, filter, sorter);
    }
    /**
     * The collection getters always pass a null IServiceContext and cast the result to
     * InvoiceReceiveCollection.
     */
    public InvoiceReceiveCollection getInvoiceReceiveCollection(Context ctx) throws BOSException
    {
        return (InvoiceReceiveCollection)_getCollection(ctx, (IServiceContext) null);
    }
    public InvoiceReceiveCollection getInvoiceReceiveCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (InvoiceReceiveCollection)_getCollection(ctx, (IServiceContext) null, view);
    }
    public InvoiceReceiveCollection getInvoiceReceiveCollection(Context ctx, String oql) throws BOSException
    {
        return (InvoiceReceiveCollection)_getCollection(ctx, (IServiceContext) null, oql);
    }
    /**
     * The filter and OQL deletes return the affected keys as an array, whereas the array-of-keys
     * form returns nothing.
     */
    public IObjectPK[] delete(Context ctx, com.dornemex.bos.metadata.entity.FilterInfo filter) throws BOSException, EASBizException
    {
        return (IObjectPK[])_delete(ctx, filter);
    }
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException
    {
        return (IObjectPK[])_delete(ctx, oql);
    }
    public void delete(Context ctx, IObjectPK[] arrayPK) throws BOSException, EASBizException
    {
        _delete(ctx, arrayPK);
    }
    /**
     * returnConfirm and receiveConfirm each take only a key and return nothing, so callers can see
     * any change they make only by reloading the bill.
     */
    public void returnConfirm(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        _returnConfirm(ctx, pk);
    }
    protected abstract void _returnConfirm(Context ctx, IObjectPK pk) throws BOSException, EASBizException;
    public void receiveConfirm(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        _receiveConfirm(ctx, pk);
    }
    protected abstract void _receiveConfirm(Context ctx, IObjectPK pk) throws BOSException, EASBizException;
    /**
     * audit and unAudit forward to separate hooks. Nothing here stops a repeated call or a call in
     * either order, so such checks are left to the implementations.
     */
    public void audit(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        _audit(ctx, pk);
    }
    protected abstract void _audit(Context ctx, IObjectPK pk) throws BOSException, EASBizException;
    public void unAudit(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        _unAudit(ctx, pk);
    }
    protected abstract void _unAudit(Context ctx, IObjectPK pk) throws BOSException, EASBizException;
    /**
     * Unlike the other operations, this one takes the id as a plain String and declares only
     * BOSException. The String cast is a no-op because the hook already returns String, and a null
     * result passes through.
     */
    public String getReturnTime(Context ctx, String id) throws BOSException
    {
        return (String)_getReturnTime(ctx, id);
    }
    protected abstract String _getReturnTime(Context ctx, String id) throws BOSException;
    /**
     * Takes only a key and no model, so whatever data _submitSave needs it must obtain through
     * that key and the Context.
     */
    public void submitSave(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        _submitSave(ctx, pk);
    }
    protected abstract void _submitSave(Context ctx, IObjectPK pk) throws BOSException, EASBizException;
    /**
     * The only workflow operation with a model argument. It is typed as the generic IObjectValue,
     * so any check on its concrete type is left to _receiveAllocate.
     */
    public void receiveAllocate(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException
    {
        _receiveAllocate(ctx, pk, model);
    }
    /**
     * Receives the key and model exactly as the caller passed them, including null values.
     */
    protected abstract void _receiveAllocate(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException;
}
