/*
 * Exposes the service operations for InvoiceInvMgr bills as a thin façade. Each public method
 * passes its arguments unchanged to a protected underscore method and casts the result to the
 * bill-specific type. The generic create, read, update, delete and query calls reach underscore
 * methods inherited through CoreBillBaseControllerBean. createInvoiceAlarm and updateInvMgr
 * instead reach abstract hooks that a concrete subclass has to implement. No fields are kept, so
 * each call depends only on its Context and arguments, and the class imposes no order between
 * calls.
 */
package com.dornemex.eas.tm.im.inv.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBillBaseController;
import com.dornemex.eas.tm.im.MakeInvoiceInfo;
import com.dornemex.eas.tm.im.inv.InvoiceInvMgrCollection;
import com.dornemex.eas.tm.im.inv.InvoiceInvMgrInfo;
import java.rmi.RemoteException;
import java.util.Map;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.framework.ejb.EJBFactory;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.base.codingrule.CodingRuleInfo;
import com.dornemex.eas.base.codingrule.CodingRuleManagerFactory;
import com.dornemex.eas.base.codingrule.ICodingRuleManager;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.IMFacadeFactory;
import com.dornemex.eas.tm.im.inv.IInvoiceAlarm;
import com.dornemex.eas.tm.im.inv.IInvoiceDetail;
import com.dornemex.eas.tm.im.inv.InvoiceAlarmFactory;
import com.dornemex.eas.tm.im.inv.InvoiceAlarmInfo;
import com.dornemex.eas.tm.im.inv.InvoiceDetailFactory;
import com.dornemex.eas.tm.im.inv.InvoiceDetailInfo;
import com.dornemex.eas.tm.im.inv.InvoiceDetailStatus;
import com.dornemex.eas.tm.im.inv.InvoiceInvMgrEntryCollection;
import com.dornemex.eas.tm.im.inv.InvoiceInvMgrEntryInfo;
import com.dornemex.eas.tm.im.inv.InvoiceInvMgrStatus;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.NumberFormat;
import java.util.HashMap;
import org.apache.log4j.Logger;
import com.dornemex.eas.framework.ICoreBillBase;
import com.dornemex.bos.util.BOSObjectType;
import java.util.*;
import com.dornemex.eas.framework.app.CoreBillBaseControllerBean;
import com.dornemex.eas.tm.im.inv.*;
import com.dornemex.bos.service.IServiceContext;

/**
 * Abstract, so it cannot be instantiated. A concrete subclass must supply _createInvoiceAlarm and
 * _updateInvMgr before every InvoiceInvMgrController operation can be served.
 */
public abstract class AbstractInvoiceInvMgrControllerBean extends CoreBillBaseControllerBean implements InvoiceInvMgrController
{
    /**
     * Overrides the superclass hook with a new BOSObjectType built from a fixed code on every
     * call. No instance is cached, so repeated calls give distinct but equally built objects.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("1FDB7230");
    }
    /**
     * The three exists overloads choose the lookup by argument type (primary key, FilterInfo or
     * OQL string) and return the inherited _exists result unchanged.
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
     * The getter overloads cast the generic value from _getValue to InvoiceInvMgrInfo. If the
     * delegate returned any other type, the cast would throw ClassCastException here rather than
     * in the caller.
     */
    public InvoiceInvMgrInfo getInvoiceInvMgrInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return (InvoiceInvMgrInfo)_getValue(ctx, pk);
    }
    /**
     * Forwards the selector untouched, so which properties are loaded is decided entirely by the
     * caller's SelectorItemCollection.
     */
    public InvoiceInvMgrInfo getInvoiceInvMgrInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        return (InvoiceInvMgrInfo)_getValue(ctx, pk, selector);
    }
    public InvoiceInvMgrInfo getInvoiceInvMgrInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        return (InvoiceInvMgrInfo)_getValue(ctx, oql);
    }
    /**
     * Returns the key produced by _addnew, cast to IObjectPK. The overload below instead takes a
     * key chosen by the caller and returns nothing.
     */
    public IObjectPK addnew(Context ctx, InvoiceInvMgrInfo model) throws BOSException, EASBizException
    {
        return (IObjectPK)_addnew(ctx, model);
    }
    public void addnew(Context ctx, IObjectPK pk, InvoiceInvMgrInfo model) throws BOSException, EASBizException
    {
        _addnew(ctx, pk, model);
    }
    public void update(Context ctx, IObjectPK pk, InvoiceInvMgrInfo model) throws BOSException, EASBizException
    {
        _update(ctx, pk, model);
    }
    /**
     * Unlike update, no key is passed. Only the model and the selector reach _updatePartial, so
     * any identification of the target record can come only from the model.
     */
    public void updatePartial(Context ctx, InvoiceInvMgrInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        _updatePartial(ctx, model, selector);
    }
    /**
     * Declares only BOSException, so unlike update a caller need not handle EASBizException on
     * this path.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, InvoiceInvMgrInfo model) throws BOSException
    {
        _updateBigObject(ctx, pk, model);
    }
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        _delete(ctx, pk);
    }
    /**
     * The getPKList overloads differ only in how records are narrowed: not at all, by an OQL
     * string, or by a filter with a sorter. Each casts the delegate's result to IObjectPK[].
     */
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
     * All three collection getters pass a null IServiceContext to _getCollection, so no service
     * context is forwarded. The view and OQL overloads narrow the rows.
     */
    public InvoiceInvMgrCollection getInvoiceInvMgrCollection(Context ctx) throws BOSException
    {
        return (InvoiceInvMgrCollection)_getCollection(ctx, (IServiceContext) null);
    }
    public InvoiceInvMgrCollection getInvoiceInvMgrCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (InvoiceInvMgrCollection)_getCollection(ctx, (IServiceContext) null, view);
    }
    public InvoiceInvMgrCollection getInvoiceInvMgrCollection(Context ctx, String oql) throws BOSException
    {
        return (InvoiceInvMgrCollection)_getCollection(ctx, (IServiceContext) null, oql);
    }
    /**
     * The filter- and OQL-based deletes return the affected keys from _delete as an array, whereas
     * the array-of-keys overload below returns nothing.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException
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
     * Forwards the invoice key to the abstract _createInvoiceAlarm, where the same parameter is
     * named pk, and returns the key the hook yields.
     */
    public IObjectPK createInvoiceAlarm(Context ctx, IObjectPK invoiceId) throws BOSException, EASBizException
    {
        return (IObjectPK)_createInvoiceAlarm(ctx, invoiceId);
    }
    /**
     * Hook that every concrete subclass must implement. The key it returns reaches the
     * createInvoiceAlarm caller unchanged apart from the IObjectPK cast.
     */
    protected abstract IObjectPK _createInvoiceAlarm(Context ctx, IObjectPK pk) throws BOSException, EASBizException;
    /**
     * Returns the raw Map from the abstract _updateInvMgr. Its keys and values are defined only by
     * the subclass implementation.
     */
    public Map updateInvMgr(Context ctx, MakeInvoiceInfo makeInvoiceInfo) throws BOSException, EASBizException
    {
        return (Map)_updateInvMgr(ctx, makeInvoiceInfo);
    }
    /**
     * Because the hook is declared to return Map, the cast in updateInvMgr cannot fail, and a null
     * result passes straight through.
     */
    protected abstract Map _updateInvMgr(Context ctx, MakeInvoiceInfo makeInvoiceInfo) throws BOSException, EASBizException;
}
