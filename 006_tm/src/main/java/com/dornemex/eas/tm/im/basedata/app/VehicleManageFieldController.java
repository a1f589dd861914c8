/*
 * Declares the remote-callable contract for vehicle field data, built on the base-data controller
 * rather than the bill-entry controller that the entry interface extends. Its operations mirror
 * the entry contract but are typed to the field info and collection classes. Each takes the
 * caller's Context first, and each declares RemoteException and BOSException. Records are
 * addressed by key, filter or OQL text.
 */
package com.dornemex.eas.tm.im.basedata.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.DataBaseController;
import com.dornemex.eas.tm.im.basedata.VehicleManageFieldCollection;
import com.dornemex.eas.tm.im.basedata.VehicleManageFieldInfo;

import java.rmi.RemoteException;

public interface VehicleManageFieldController extends DataBaseController
{
    /**
     * Existence checks by primary key, by filter object or by OQL string.
     */
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * Single-record reads; the selector overload restricts which fields are loaded.
     */
    public VehicleManageFieldInfo getVehicleManageFieldInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public VehicleManageFieldInfo getVehicleManageFieldInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public VehicleManageFieldInfo getVehicleManageFieldInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * addnew either returns the generated key or stores the record under the key the caller
     * passes.
     */
    public IObjectPK addnew(Context ctx, VehicleManageFieldInfo model) throws BOSException, EASBizException, RemoteException;
    public void addnew(Context ctx, IObjectPK pk, VehicleManageFieldInfo model) throws BOSException, EASBizException, RemoteException;
    public void update(Context ctx, IObjectPK pk, VehicleManageFieldInfo model) throws BOSException, EASBizException, RemoteException;
    /**
     * Takes no key, so the record is identified through the model; only the selector's fields are
     * written.
     */
    public void updatePartial(Context ctx, VehicleManageFieldInfo model, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    /**
     * The only writer here that does not declare EASBizException.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, VehicleManageFieldInfo model) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    /**
     * Key queries: unfiltered, by OQL, or by filter with a sort order.
     */
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException, RemoteException;
    /**
     * Collection reads, unfiltered, by view or by OQL, declaring no EASBizException.
     */
    public VehicleManageFieldCollection getVehicleManageFieldCollection(Context ctx) throws BOSException, RemoteException;
    public VehicleManageFieldCollection getVehicleManageFieldCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public VehicleManageFieldCollection getVehicleManageFieldCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * Bulk deletes by filter or OQL return an array of keys; the last overload deletes a given key
     * array.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public void delete(Context ctx, IObjectPK[] arrayPK) throws BOSException, EASBizException, RemoteException;
}
