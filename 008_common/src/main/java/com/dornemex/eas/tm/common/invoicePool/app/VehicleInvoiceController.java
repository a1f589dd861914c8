/*
 * Declares the remote operations on vehicle invoices: existence checks, typed reads, inserts,
 * updates, deletes and key listing. Each method takes the caller's Context first and declares
 * RemoteException, so it may be called across a remote boundary. Members marked @Override
 * re-declare operations of CheckInvoiceBaseController, while the others take or return
 * VehicleInvoiceInfo or VehicleInvoiceCollection. Records are found by primary key, by FilterInfo
 * or by OQL string, giving parallel forms for exists, reads, key listing and delete.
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
import com.dornemex.eas.tm.common.invoicePool.VehicleInvoiceCollection;
import com.dornemex.eas.tm.common.invoicePool.VehicleInvoiceInfo;

import java.rmi.RemoteException;

public interface VehicleInvoiceController extends CheckInvoiceBaseController
{
    @Override
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    @Override
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    @Override
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public VehicleInvoiceInfo getVehicleInvoiceInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    /**
     * The selector restricts which fields are loaded. The single-key form takes none.
     */
    public VehicleInvoiceInfo getVehicleInvoiceInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public VehicleInvoiceInfo getVehicleInvoiceInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * Returns the new record's key. The three-argument overload uses a key supplied by the caller.
     */
    public IObjectPK addnew(Context ctx, VehicleInvoiceInfo model) throws BOSException, EASBizException, RemoteException;
    public void addnew(Context ctx, IObjectPK pk, VehicleInvoiceInfo model) throws BOSException, EASBizException, RemoteException;
    public void update(Context ctx, IObjectPK pk, VehicleInvoiceInfo model) throws BOSException, EASBizException, RemoteException;
    /**
     * Persists only the fields listed in the selector.
     */
    public void updatePartial(Context ctx, VehicleInvoiceInfo model, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    /**
     * Does not declare EASBizException, unlike the other write methods.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, VehicleInvoiceInfo model) throws BOSException, RemoteException;
    @Override
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    @Override
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;
    @Override
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    @Override
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException, RemoteException;
    public VehicleInvoiceCollection getVehicleInvoiceCollection(Context ctx) throws BOSException, RemoteException;
    /**
     * The view combines filter, sorter and selector in one argument.
     */
    public VehicleInvoiceCollection getVehicleInvoiceCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public VehicleInvoiceCollection getVehicleInvoiceCollection(Context ctx, String oql) throws BOSException, RemoteException;
    @Override
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    @Override
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    @Override
    public void delete(Context ctx, IObjectPK[] arrayPK) throws BOSException, EASBizException, RemoteException;
}
