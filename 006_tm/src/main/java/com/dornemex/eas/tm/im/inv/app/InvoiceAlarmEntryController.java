/*
 * Declares the server-side contract for invoice alarm entry lines: existence checks, fetching one
 * entry or a collection, add, update and delete. Most operations come in overloads that take a
 * primary key, a FilterInfo, or an OQL string. Every method takes a Context first and declares
 * RemoteException.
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
import com.dornemex.eas.framework.app.CoreBillEntryBaseController;
import com.dornemex.eas.tm.im.inv.InvoiceAlarmEntryCollection;
import com.dornemex.eas.tm.im.inv.InvoiceAlarmEntryInfo;

import java.rmi.RemoteException;

public interface InvoiceAlarmEntryController extends CoreBillEntryBaseController
{
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public InvoiceAlarmEntryInfo getInvoiceAlarmEntryInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public InvoiceAlarmEntryInfo getInvoiceAlarmEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public InvoiceAlarmEntryInfo getInvoiceAlarmEntryInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * The first addnew returns the key of the added entry; the second takes a key from the caller
     * and returns nothing.
     */
    public IObjectPK addnew(Context ctx, InvoiceAlarmEntryInfo model) throws BOSException, EASBizException, RemoteException;
    public void addnew(Context ctx, IObjectPK pk, InvoiceAlarmEntryInfo model) throws BOSException, EASBizException, RemoteException;
    public void update(Context ctx, IObjectPK pk, InvoiceAlarmEntryInfo model) throws BOSException, EASBizException, RemoteException;
    /**
     * updatePartial takes a selector together with the model instead of a separate primary key.
     */
    public void updatePartial(Context ctx, InvoiceAlarmEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    /**
     * Unlike update, updateBigObject does not declare EASBizException.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, InvoiceAlarmEntryInfo model) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException, RemoteException;
    /**
     * The collection getters declare only BOSException and RemoteException, not EASBizException.
     */
    public InvoiceAlarmEntryCollection getInvoiceAlarmEntryCollection(Context ctx) throws BOSException, RemoteException;
    public InvoiceAlarmEntryCollection getInvoiceAlarmEntryCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public InvoiceAlarmEntryCollection getInvoiceAlarmEntryCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * The filter and OQL forms of delete return an array of keys, while the key-array form returns
     * nothing.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public void delete(Context ctx, IObjectPK[] arrayPK) throws BOSException, EASBizException, RemoteException;
}
