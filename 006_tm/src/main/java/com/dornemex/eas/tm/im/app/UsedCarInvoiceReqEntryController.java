/*
 * Declares the remote operations on UsedCarInvoiceReqEntryInfo records and extends
 * VehicleInvoiceReqEntryBaseController. These cover existence tests, single reads, inserts, full,
 * partial and big-object updates, deletes, and key or collection queries. Across the overloads a
 * record is addressed by IObjectPK, FilterInfo or OQL string. Bulk results come back as IObjectPK
 * arrays or as a UsedCarInvoiceReqEntryCollection. Every method takes the caller's Context first
 * and declares RemoteException.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.UsedCarInvoiceReqEntryCollection;
import com.dornemex.eas.tm.im.UsedCarInvoiceReqEntryInfo;
import com.dornemex.eas.tm.im.common.app.VehicleInvoiceReqEntryBaseController;

import java.rmi.RemoteException;

public interface UsedCarInvoiceReqEntryController extends VehicleInvoiceReqEntryBaseController
{
    /**
     * Each exists overload locates the entry in its own way, by key, by FilterInfo or by OQL, and
     * answers with a boolean.
     */
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public UsedCarInvoiceReqEntryInfo getUsedCarInvoiceReqEntryInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    /**
     * The selector overload accepts a SelectorItemCollection alongside the key, while the OQL
     * overload locates the entry by its query string alone.
     */
    public UsedCarInvoiceReqEntryInfo getUsedCarInvoiceReqEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public UsedCarInvoiceReqEntryInfo getUsedCarInvoiceReqEntryInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * Only the one-argument addnew returns a key; the overload that takes an IObjectPK returns
     * void, since the caller supplies the key.
     */
    public IObjectPK addnew(Context ctx, UsedCarInvoiceReqEntryInfo model) throws BOSException, EASBizException, RemoteException;
    public void addnew(Context ctx, IObjectPK pk, UsedCarInvoiceReqEntryInfo model) throws BOSException, EASBizException, RemoteException;
    public void update(Context ctx, IObjectPK pk, UsedCarInvoiceReqEntryInfo model) throws BOSException, EASBizException, RemoteException;
    public void updatePartial(Context ctx, UsedCarInvoiceReqEntryInfo model,SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    /**
     * updateBigObject and the three collection getters leave EASBizException out of their throws
     * clauses, so their callers handle only BOSException and RemoteException.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, UsedCarInvoiceReqEntryInfo model) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter,SorterItemCollection sorter) throws BOSException, EASBizException, RemoteException;
    public UsedCarInvoiceReqEntryCollection getUsedCarInvoiceReqEntryCollection(Context ctx) throws BOSException, RemoteException;
    public UsedCarInvoiceReqEntryCollection getUsedCarInvoiceReqEntryCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public UsedCarInvoiceReqEntryCollection getUsedCarInvoiceReqEntryCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * Deleting by FilterInfo or OQL yields an IObjectPK array, whereas the single-key and
     * key-array deletes return void.
     */
    public IObjectPK[] delete(Context ctx,FilterInfo filter)throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] delete(Context ctx,String oql)throws BOSException, EASBizException, RemoteException;
    public void delete(Context ctx, IObjectPK[] pk) throws BOSException, EASBizException, RemoteException;
}
