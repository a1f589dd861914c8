/*
 * Declares the server contract for tax alert item records, with every call taking the caller's
 * Context. It covers existence checks, reads of a single record, inserts, full and partial
 * updates, deletes, and key or collection queries. It extends TaxBaseBillController and mirrors
 * that parent's set of operations, but typed to TaxAlertItemInfo and TaxAlertItemCollection, so
 * callers get alert-specific results without casting. Every method declares RemoteException
 * alongside BOSException.
 */
package com.dornemex.eas.tm.td.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.td.TaxAlertItemCollection;
import com.dornemex.eas.tm.td.TaxAlertItemInfo;

import java.rmi.RemoteException;

public interface TaxAlertItemController extends TaxBaseBillController
{
    /**
     * The three exists overloads differ only in how the record is picked: by primary key, by a
     * FilterInfo condition, or by an OQL string.
     */
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public TaxAlertItemInfo getTaxAlertItemInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public TaxAlertItemInfo getTaxAlertItemInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public TaxAlertItemInfo getTaxAlertItemInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * One addnew returns the key assigned to the new record, while the other stores the model
     * under a key that the caller supplies.
     */
    public IObjectPK addnew(Context ctx, TaxAlertItemInfo model) throws BOSException, EASBizException, RemoteException;
    public void addnew(Context ctx, IObjectPK pk, TaxAlertItemInfo model) throws BOSException, EASBizException, RemoteException;
    public void update(Context ctx, IObjectPK pk, TaxAlertItemInfo model) throws BOSException, EASBizException, RemoteException;
    /**
     * updatePartial takes no key, so the target record is identified by the model itself; the
     * selector names the properties involved.
     */
    public void updatePartial(Context ctx, TaxAlertItemInfo model, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    /**
     * updateBigObject is the only write operation here that does not declare EASBizException.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, TaxAlertItemInfo model) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException, RemoteException;
    /**
     * Collection reads declare only BOSException and RemoteException; the view overload takes an
     * EntityViewInfo, which can carry a FilterInfo as built elsewhere in this package.
     */
    public TaxAlertItemCollection getTaxAlertItemCollection(Context ctx) throws BOSException, RemoteException;
    public TaxAlertItemCollection getTaxAlertItemCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public TaxAlertItemCollection getTaxAlertItemCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * The filter and OQL delete overloads return an array of keys, while the array overload takes
     * the keys directly and returns nothing.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public void delete(Context ctx, IObjectPK[] arrayPK) throws BOSException, EASBizException, RemoteException;
}
