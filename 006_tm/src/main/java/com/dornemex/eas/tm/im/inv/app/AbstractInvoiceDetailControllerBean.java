/*
 * Exposes typed operations on invoice detail records. Each standard read, write and delete is
 * forwarded unchanged to the underscore methods inherited from CoreBillBaseControllerBean, with
 * results cast to InvoiceDetailInfo, InvoiceDetailCollection or IObjectPK[]. Five further entry
 * points, makeReverse, invoiceSync, invoiceCompare, blankDelete and cancelDelete, hand their
 * arguments to abstract hooks, so a concrete subclass must implement all five. The class keeps no
 * state, checks no record status and imposes no order on these calls.
 */
package com.dornemex.eas.tm.im.inv.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBillBase;
import com.dornemex.eas.tm.im.MakeInvoiceInfo;
import java.util.Map;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.IMFacadeFactory;
import com.dornemex.eas.tm.im.MakeInvoiceFactory;
import com.dornemex.eas.tm.im.inv.InvoiceDetailCollection;
import com.dornemex.eas.tm.im.inv.InvoiceDetailCompareStatus;
import com.dornemex.eas.tm.im.inv.InvoiceDetailFactory;
import com.dornemex.eas.tm.im.inv.InvoiceDetailInfo;
import com.dornemex.eas.tm.im.inv.InvoiceDetailStatus;
import com.dornemex.eas.tm.im.inv.OutputInvoiceType;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.enums.EnumUtils;
import java.sql.SQLException;
import java.util.Date;
import org.apache.log4j.Logger;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import java.util.*;
import com.dornemex.eas.framework.app.CoreBillBaseController;
import java.rmi.RemoteException;
import com.dornemex.eas.tm.im.inv.*;
import com.dornemex.eas.framework.app.CoreBillBaseControllerBean;
import com.dornemex.bos.service.IServiceContext;

public abstract class AbstractInvoiceDetailControllerBean extends CoreBillBaseControllerBean implements InvoiceDetailController
{
    /**
     * Creates a new type object from a fixed key at every call rather than holding one.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("16D3C61A");
    }

    /**
     * Checks existence by key; the following overloads test by FilterInfo and by query string, all
     * returning the inherited boolean.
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
     * Each read casts the inherited general value to InvoiceDetailInfo, so a different runtime
     * type raises ClassCastException.
     */
    public InvoiceDetailInfo getInvoiceDetailInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return (InvoiceDetailInfo)_getValue(ctx, pk);
    }
    public InvoiceDetailInfo getInvoiceDetailInfo(Context ctx, IObjectPK pk, com.dornemex.bos.metadata.entity.SelectorItemCollection selector) throws BOSException, EASBizException
    {
        return (InvoiceDetailInfo)_getValue(ctx, pk, selector);
    }
    public InvoiceDetailInfo getInvoiceDetailInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        return (InvoiceDetailInfo)_getValue(ctx, oql);
    }
    /**
     * Returns the key from _addnew; the overload below writes under a caller-supplied key and
     * returns nothing.
     */
    public IObjectPK addnew(Context ctx, InvoiceDetailInfo model) throws BOSException, EASBizException
    {
        return (IObjectPK)_addnew(ctx, model);
    }
    public void addnew(Context ctx, IObjectPK pk, InvoiceDetailInfo model) throws BOSException, EASBizException
    {
        _addnew(ctx, pk, model);
    }
    public void update(Context ctx, IObjectPK pk, InvoiceDetailInfo model) throws BOSException, EASBizException
    {
        _update(ctx, pk, model);
    }
    /**
     * Has no key parameter, so the record can only be identified through the model; the selector
     * is passed through as given.
     */
    public void updatePartial(Context ctx, InvoiceDetailInfo model, com.dornemex.bos.metadata.entity.SelectorItemCollection selector) throws BOSException, EASBizException
    {
        _updatePartial(ctx, model, selector);
    }
    /**
     * Declares only BOSException, so EASBizException is not part of this write's contract.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, InvoiceDetailInfo model) throws BOSException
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
     * Collection reads give the inherited method a null IServiceContext.
     */
    public InvoiceDetailCollection getInvoiceDetailCollection(Context ctx) throws BOSException
    {
        return (InvoiceDetailCollection)_getCollection(ctx, (IServiceContext) null);
    }
    public InvoiceDetailCollection getInvoiceDetailCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (InvoiceDetailCollection)_getCollection(ctx, (IServiceContext) null, view);
    }
    public InvoiceDetailCollection getInvoiceDetailCollection(Context ctx, String oql) throws BOSException
    {
        return (InvoiceDetailCollection)_getCollection(ctx, (IServiceContext) null, oql);
    }
    /**
     * The filter and query deletes return the key array from _delete; the array delete below
     * returns nothing.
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
     * Takes a MakeInvoiceInfo instead of a key, so which invoice is reversed is decided from that
     * object inside _makeReverse.
     */
    public void makeReverse(Context ctx, MakeInvoiceInfo makeInvoiceInfo) throws BOSException, EASBizException
    {
        _makeReverse(ctx, makeInvoiceInfo);
    }
    protected abstract void _makeReverse(Context ctx, MakeInvoiceInfo makeInvoiceInfo) throws BOSException, EASBizException;
    /**
     * Forwards the key to _invoiceSync with no checks here.
     */
    public void invoiceSync(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        _invoiceSync(ctx, pk);
    }
    protected abstract void _invoiceSync(Context ctx, IObjectPK pk) throws BOSException, EASBizException;
    /**
     * Passes the key and the map together; the map reaches the hook unchanged, including when it
     * is null.
     */
    public void invoiceCompare(Context ctx, IObjectPK pk, Map params) throws BOSException, EASBizException
    {
        _invoiceCompare(ctx, pk, params);
    }
    /**
     * The hook names its map param while the public method calls it params; both refer to the same
     * object.
     */
    protected abstract void _invoiceCompare(Context ctx, IObjectPK pk, Map param) throws BOSException, EASBizException;
    /**
     * Like invoiceCompare, this forwards key and map unchanged; no check here ties the map's
     * content to the key.
     */
    public void blankDelete(Context ctx, IObjectPK pk, Map params) throws BOSException, EASBizException
    {
        _blankDelete(ctx, pk, params);
    }
    protected abstract void _blankDelete(Context ctx, IObjectPK pk, Map param) throws BOSException, EASBizException;
    /**
     * Takes only the key and forwards it to _cancelDelete; any link to an earlier blankDelete is
     * left to the subclass.
     */
    public void cancelDelete(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        _cancelDelete(ctx, pk);
    }
    /**
     * Last of the five hooks. Since they all return nothing, failure is reported only through
     * BOSException or EASBizException.
     */
    protected abstract void _cancelDelete(Context ctx, IObjectPK pk) throws BOSException, EASBizException;
}
