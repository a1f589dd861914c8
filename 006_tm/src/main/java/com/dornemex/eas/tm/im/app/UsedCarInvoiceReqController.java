/*
 * Declares the remote operations on UsedCarInvoiceReqInfo bills and extends
 * VehicleInvoiceReqBaseController. Alongside reads, inserts, updates, deletes and key or
 * collection queries addressed by IObjectPK, FilterInfo or OQL string, it declares audit, unAudit
 * and adjustEntries, which take a generic CoreBaseInfo, and checkBefore methods keyed by a plain
 * String id. Each method takes the Context first and declares BOSException and RemoteException,
 * and most also declare EASBizException.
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
import com.dornemex.eas.tm.im.UsedCarInvoiceReqCollection;
import com.dornemex.eas.tm.im.UsedCarInvoiceReqInfo;
import com.dornemex.eas.tm.im.common.app.VehicleInvoiceReqBaseController;

import java.rmi.RemoteException;

public interface UsedCarInvoiceReqController extends VehicleInvoiceReqBaseController
{
    /**
     * Existence can be tested by key, by FilterInfo or by OQL string; each overload answers with a
     * boolean.
     */
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public UsedCarInvoiceReqInfo getUsedCarInvoiceReqInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public UsedCarInvoiceReqInfo getUsedCarInvoiceReqInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public UsedCarInvoiceReqInfo getUsedCarInvoiceReqInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * The first addnew returns an IObjectPK, while the second takes the IObjectPK from the caller
     * and returns void.
     */
    public IObjectPK addnew(Context ctx, UsedCarInvoiceReqInfo model) throws BOSException, EASBizException, RemoteException;
    public void addnew(Context ctx, IObjectPK pk, UsedCarInvoiceReqInfo model) throws BOSException, EASBizException, RemoteException;
    public void update(Context ctx, IObjectPK pk, UsedCarInvoiceReqInfo model) throws BOSException, EASBizException, RemoteException;
    /**
     * updatePartial takes no IObjectPK, so the model passed in is the only argument that can carry
     * the bill's identity.
     */
    public void updatePartial(Context ctx, UsedCarInvoiceReqInfo model,SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    /**
     * updateBigObject and the three collection getters leave EASBizException out of their throws
     * clauses.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, UsedCarInvoiceReqInfo model) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter,SorterItemCollection sorter) throws BOSException, EASBizException, RemoteException;
    public UsedCarInvoiceReqCollection getUsedCarInvoiceReqCollection(Context ctx) throws BOSException, RemoteException;
    public UsedCarInvoiceReqCollection getUsedCarInvoiceReqCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public UsedCarInvoiceReqCollection getUsedCarInvoiceReqCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * The FilterInfo and OQL delete forms return an IObjectPK array; the single-key and key-array
     * forms return void.
     */
    public IObjectPK[] delete(Context ctx,FilterInfo filter)throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] delete(Context ctx,String oql)throws BOSException, EASBizException, RemoteException;
    public void delete(Context ctx, IObjectPK[] pk) throws BOSException, EASBizException, RemoteException;
    /**
     * audit, unAudit and adjustEntries accept a CoreBaseInfo rather than a UsedCarInvoiceReqInfo,
     * so any CoreBaseInfo subtype compiles as an argument.
     */
    public void audit(Context ctx, IObjectPK pk, com.dornemex.eas.framework.CoreBaseInfo model) throws BOSException, EASBizException, RemoteException;
    public void unAudit(Context ctx, IObjectPK pk, com.dornemex.eas.framework.CoreBaseInfo model) throws BOSException, EASBizException, RemoteException;
    /**
     * The checkBefore methods take a String id rather than an IObjectPK and return void, so the
     * caller learns of a failed check only through one of the declared exceptions.
     */
    public void checkBeforeCopy(Context ctx, String billId) throws BOSException, EASBizException, RemoteException;
    public void adjustEntries(Context ctx, IObjectPK pk, com.dornemex.eas.framework.CoreBaseInfo model) throws BOSException, EASBizException, RemoteException;
    public void checkBeforeAdjustEntries(Context ctx, String billId) throws BOSException, EASBizException, RemoteException;
    public void checkBeforeEdit(Context ctx, String oid) throws BOSException, EASBizException, RemoteException;
}
