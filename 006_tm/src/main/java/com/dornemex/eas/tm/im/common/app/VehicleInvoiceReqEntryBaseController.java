/*
 * Declares the typed operations for the vehicle invoice request entry base record, extending
 * InvoiceReqEntryBaseController. Each method takes the caller's Context first and declares
 * RemoteException. Records are chosen by IObjectPK, FilterInfo or a query string, and reads yield
 * VehicleInvoiceReqEntryBaseInfo or VehicleInvoiceReqEntryBaseCollection.
 */
package com.dornemex.eas.tm.im.common.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.common.VehicleInvoiceReqEntryBaseCollection;
import com.dornemex.eas.tm.im.common.VehicleInvoiceReqEntryBaseInfo;

import java.rmi.RemoteException;

public abstract interface VehicleInvoiceReqEntryBaseController extends InvoiceReqEntryBaseController
{
    /**
     * The three exists overloads pick records by key, by filter or by query string and give back
     * only a boolean.
     */
    public abstract boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public abstract boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public abstract boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * Loads one entry; passing a selector restricts the loaded fields, and the string form finds
     * the entry by query instead of by key.
     */
    public abstract VehicleInvoiceReqEntryBaseInfo getVehicleInvoiceReqEntryBaseInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public abstract VehicleInvoiceReqEntryBaseInfo getVehicleInvoiceReqEntryBaseInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public abstract VehicleInvoiceReqEntryBaseInfo getVehicleInvoiceReqEntryBaseInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * The first addnew hands back the key it produced, while the second stores the model under a
     * caller-chosen key and returns nothing.
     */
    public abstract IObjectPK addnew(Context ctx, VehicleInvoiceReqEntryBaseInfo model) throws BOSException, EASBizException, RemoteException;
    public abstract void addnew(Context ctx, IObjectPK pk, VehicleInvoiceReqEntryBaseInfo model) throws BOSException, EASBizException, RemoteException;
    public abstract void update(Context ctx, IObjectPK pk, VehicleInvoiceReqEntryBaseInfo model) throws BOSException, EASBizException, RemoteException;
    /**
     * Writes only the properties the selector names, in contrast to update, which takes the full
     * model plus its key.
     */
    public abstract void updatePartial(Context ctx, VehicleInvoiceReqEntryBaseInfo model, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    /**
     * This write method, unlike the others, does not declare EASBizException.
     */
    public abstract void updateBigObject(Context ctx, IObjectPK pk, VehicleInvoiceReqEntryBaseInfo model) throws BOSException, RemoteException;
    public abstract void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    /**
     * Returns keys for every entry, for entries matched by a query string, or for entries matched
     * by a filter in the sorter's order.
     */
    public abstract IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;
    public abstract IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public abstract IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException, RemoteException;
    /**
     * The collection reads declare only BOSException and RemoteException; the EntityViewInfo
     * overload bundles filter and selector into one argument.
     */
    public abstract VehicleInvoiceReqEntryBaseCollection getVehicleInvoiceReqEntryBaseCollection(Context ctx) throws BOSException, RemoteException;
    public abstract VehicleInvoiceReqEntryBaseCollection getVehicleInvoiceReqEntryBaseCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public abstract VehicleInvoiceReqEntryBaseCollection getVehicleInvoiceReqEntryBaseCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * Deleting by filter or by query returns an array of keys, while deleting by a key array
     * returns nothing.
     */
    public abstract IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public abstract IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public abstract void delete(Context ctx, IObjectPK[] arrayPK) throws BOSException, EASBizException, RemoteException;
}
