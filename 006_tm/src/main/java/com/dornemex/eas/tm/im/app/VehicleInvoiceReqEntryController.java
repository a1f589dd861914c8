/*
 * Declares the remote operations for vehicle invoice request entries. It extends
 * VehicleInvoiceReqEntryBaseController and restates entity-typed existence checks, reads, inserts,
 * updates, deletes, key listing and collection queries over VehicleInvoiceReqEntryInfo. Every
 * method takes the caller's Context first and declares RemoteException. All but updateBigObject
 * and the collection reads also declare EASBizException, and lookups come in key, filter or view,
 * and oql string forms.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.common.IVehicleInvoiceReqEntryBase;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.util.BOSObjectType;
import java.util.*;
import com.dornemex.eas.tm.im.common.app.VehicleInvoiceReqEntryBaseController;
import java.rmi.RemoteException;
import com.dornemex.eas.tm.im.*;


public interface VehicleInvoiceReqEntryController extends VehicleInvoiceReqEntryBaseController
{
    /**
     * The exists overloads take a key, a filter or an oql string.
     */
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * Reads return VehicleInvoiceReqEntryInfo directly, so callers need no cast.
     */
    public VehicleInvoiceReqEntryInfo getVehicleInvoiceReqEntryInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public VehicleInvoiceReqEntryInfo getVehicleInvoiceReqEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public VehicleInvoiceReqEntryInfo getVehicleInvoiceReqEntryInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * Returns the key of the new entry; the overload below stores the entry under a key the caller
     * already holds.
     */
    public IObjectPK addnew(Context ctx, VehicleInvoiceReqEntryInfo model) throws BOSException, EASBizException, RemoteException;
    public void addnew(Context ctx, IObjectPK pk, VehicleInvoiceReqEntryInfo model) throws BOSException, EASBizException, RemoteException;
    public void update(Context ctx, IObjectPK pk, VehicleInvoiceReqEntryInfo model) throws BOSException, EASBizException, RemoteException;
    /**
     * Has no key parameter, so the model must carry its own identity; the selector lists which
     * properties to write.
     */
    public void updatePartial(Context ctx, VehicleInvoiceReqEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    /**
     * Unlike the other writes, this omits EASBizException.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, VehicleInvoiceReqEntryInfo model) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException, RemoteException;
    /**
     * Collection reads return every entry, the entries matching an EntityViewInfo, or the entries
     * matched by an oql string.
     */
    public VehicleInvoiceReqEntryCollection getVehicleInvoiceReqEntryCollection(Context ctx) throws BOSException, RemoteException;
    public VehicleInvoiceReqEntryCollection getVehicleInvoiceReqEntryCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public VehicleInvoiceReqEntryCollection getVehicleInvoiceReqEntryCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * Deletes by filter or oql return an IObjectPK array; the key-array overload below, whose
     * parameter is named pks, returns nothing.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public void delete(Context ctx, IObjectPK[] pks) throws BOSException, EASBizException, RemoteException;
}
