/*
 * Declares the remote contract for invoice alarm bills: the usual core-bill operations to check
 * existence, load, add, update, delete and list records by key, filter, view or OQL string, plus
 * two alarm-specific calls that each act on one record chosen by its key.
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
import com.dornemex.eas.tm.im.inv.InvoiceAlarmCollection;
import com.dornemex.eas.tm.im.inv.InvoiceAlarmInfo;

import java.rmi.RemoteException;
import java.util.Map;

public interface InvoiceAlarmController extends CoreBillBaseController
{
    /**
     * The three overloads differ only in how the record is chosen: by key, by filter or by OQL
     * text.
     */
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public InvoiceAlarmInfo getInvoiceAlarmInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public InvoiceAlarmInfo getInvoiceAlarmInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public InvoiceAlarmInfo getInvoiceAlarmInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * This overload returns the key of the added record, while the next one takes the key from the
     * caller.
     */
    public IObjectPK addnew(Context ctx, InvoiceAlarmInfo model) throws BOSException, EASBizException, RemoteException;
    public void addnew(Context ctx, IObjectPK pk, InvoiceAlarmInfo model) throws BOSException, EASBizException, RemoteException;
    public void update(Context ctx, IObjectPK pk, InvoiceAlarmInfo model) throws BOSException, EASBizException, RemoteException;
    /**
     * Takes the key from the passed info itself, together with a selector of fields.
     */
    public void updatePartial(Context ctx, InvoiceAlarmInfo pkInvoiceAlarmInfo, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    /**
     * Unlike the other writes, this one declares no EASBizException.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, InvoiceAlarmInfo model) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException, RemoteException;
    /**
     * The collection getters declare only BOSException and RemoteException, not EASBizException.
     */
    public InvoiceAlarmCollection getInvoiceAlarmCollection(Context ctx) throws BOSException, RemoteException;
    public InvoiceAlarmCollection getInvoiceAlarmCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public InvoiceAlarmCollection getInvoiceAlarmCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * Deleting by filter or by OQL returns an array of keys, while deleting by a key array returns
     * nothing.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public void delete(Context ctx, IObjectPK[] arrayPK) throws BOSException, EASBizException, RemoteException;
    public void reCalculate(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    /**
     * Takes one record's key and a parameter map and returns a map, unlike reCalculate, which
     * returns nothing.
     */
    public Map setAlarmQty(Context ctx, IObjectPK pk, Map paramsMap) throws BOSException, EASBizException, RemoteException;
}
