/*
 * Declares the remote operations on full electric invoice records: existence checks, single
 * lookups, adds, updates, deletes and key or collection queries. Each call takes the caller's
 * Context first and names its records by primary key, FilterInfo or OQL string. Every method
 * declares RemoteException, and the check operations of CheckInvoiceBaseController are inherited
 * on top.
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
import com.dornemex.eas.tm.common.invoicePool.FullElectricInvoiceCollection;
import com.dornemex.eas.tm.common.invoicePool.FullElectricInvoiceInfo;

import java.rmi.RemoteException;

public interface FullElectricInvoiceController extends CheckInvoiceBaseController
{
    /**
     * Three overloads test for a record by primary key, by filter or by OQL string, and return
     * only a boolean rather than the record itself.
     */
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * Loads one invoice by key; the selector overload limits which fields are read, and the OQL
     * overload finds the record by query instead of key.
     */
    public FullElectricInvoiceInfo getFullElectricInvoiceInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public FullElectricInvoiceInfo getFullElectricInvoiceInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public FullElectricInvoiceInfo getFullElectricInvoiceInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * The first form returns the key of the new record; the second stores the record under a key
     * the caller supplies and returns nothing.
     */
    public IObjectPK addnew(Context ctx, FullElectricInvoiceInfo model) throws BOSException, EASBizException, RemoteException;
    public void addnew(Context ctx, IObjectPK pk, FullElectricInvoiceInfo model) throws BOSException, EASBizException, RemoteException;
    public void update(Context ctx, IObjectPK pk, FullElectricInvoiceInfo model) throws BOSException, EASBizException, RemoteException;
    /**
     * Takes a selector naming the fields to write, unlike update, which takes a key and the whole
     * model.
     */
    public void updatePartial(Context ctx, FullElectricInvoiceInfo model, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    /**
     * Unlike the other writers, this one declares no EASBizException, only BOSException and
     * RemoteException.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, FullElectricInvoiceInfo model) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    /**
     * Key lists come back as arrays: all keys, keys matching an OQL string, or keys matching a
     * filter in the sorter's order.
     */
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException, RemoteException;
    /**
     * Collection getters declare only BOSException and RemoteException, so business-rule failures
     * are not part of their contract.
     */
    public FullElectricInvoiceCollection getFullElectricInvoiceCollection(Context ctx) throws BOSException, RemoteException;
    public FullElectricInvoiceCollection getFullElectricInvoiceCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public FullElectricInvoiceCollection getFullElectricInvoiceCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * Bulk delete by filter or OQL returns an array of keys, while the array form takes the keys
     * directly and returns nothing.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public void delete(Context ctx, IObjectPK[] arrayPK) throws BOSException, EASBizException, RemoteException;
}
