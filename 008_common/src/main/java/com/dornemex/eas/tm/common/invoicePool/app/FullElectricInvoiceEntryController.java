/*
 * Declares the remote operations on full electric invoice entry lines. They cover existence
 * checks, single lookups, adds, updates, deletes and key or collection queries, with the
 * bill-entry operations inherited from BillEntryBaseController. Each call takes the caller's
 * Context, names its lines by primary key, FilterInfo or OQL string, and declares RemoteException.
 */
package com.dornemex.eas.tm.common.invoicePool.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.BillEntryBaseController;
import com.dornemex.eas.tm.common.invoicePool.FullElectricInvoiceEntryCollection;
import com.dornemex.eas.tm.common.invoicePool.FullElectricInvoiceEntryInfo;

import java.rmi.RemoteException;

public interface FullElectricInvoiceEntryController extends BillEntryBaseController
{
    /**
     * Three overloads test for an entry line by key, filter or OQL string and return only a
     * boolean.
     */
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * Loads one entry line by key; the selector form limits the fields read, and the OQL form
     * finds the line by query.
     */
    public FullElectricInvoiceEntryInfo getFullElectricInvoiceEntryInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public FullElectricInvoiceEntryInfo getFullElectricInvoiceEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public FullElectricInvoiceEntryInfo getFullElectricInvoiceEntryInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * One form returns the new line's key; the other stores the line under a key the caller
     * supplies.
     */
    public IObjectPK addnew(Context ctx, FullElectricInvoiceEntryInfo model) throws BOSException, EASBizException, RemoteException;
    public void addnew(Context ctx, IObjectPK pk, FullElectricInvoiceEntryInfo model) throws BOSException, EASBizException, RemoteException;
    public void update(Context ctx, IObjectPK pk, FullElectricInvoiceEntryInfo model) throws BOSException, EASBizException, RemoteException;
    /**
     * The selector names the fields to write, unlike update, which takes the key and the whole
     * model.
     */
    public void updatePartial(Context ctx, FullElectricInvoiceEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    /**
     * Declares no EASBizException, unlike the other writers here.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, FullElectricInvoiceEntryInfo model) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    /**
     * Keys come back as arrays: all keys, keys matching an OQL string, or keys matching a filter
     * in the sorter's order.
     */
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException, RemoteException;
    /**
     * Collection getters declare only BOSException and RemoteException.
     */
    public FullElectricInvoiceEntryCollection getFullElectricInvoiceEntryCollection(Context ctx) throws BOSException, RemoteException;
    public FullElectricInvoiceEntryCollection getFullElectricInvoiceEntryCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public FullElectricInvoiceEntryCollection getFullElectricInvoiceEntryCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * Filter and OQL deletes return an array of keys; the array form takes the keys to delete and
     * returns nothing.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public void delete(Context ctx, IObjectPK[] arrayPK) throws BOSException, EASBizException, RemoteException;
}
