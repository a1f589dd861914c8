/*
 * Declares the server contract for draft confirmation bills, with every call taking the caller's
 * Context and declaring RemoteException. It offers the same existence, read, insert, update,
 * delete and query operations as TaxBaseBillController, typed to TaxDraftConfirmBillInfo and
 * TaxDraftConfirmBillCollection. It adds deleteVoucher, the only operation here that the parent
 * does not declare.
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
import com.dornemex.eas.tm.td.TaxDraftConfirmBillCollection;
import com.dornemex.eas.tm.td.TaxDraftConfirmBillInfo;

import java.rmi.RemoteException;

public interface TaxDraftConfirmBillController extends TaxBaseBillController
{
    /**
     * Records can be tested by primary key, by FilterInfo condition or by OQL string, as in the
     * parent contract.
     */
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * The three reads pick one bill by key, by key plus a SelectorItemCollection naming
     * properties, or by OQL text.
     */
    public TaxDraftConfirmBillInfo getTaxDraftConfirmBillInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public TaxDraftConfirmBillInfo getTaxDraftConfirmBillInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public TaxDraftConfirmBillInfo getTaxDraftConfirmBillInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * One addnew returns the key assigned to the new bill, while the other stores it under a key
     * the caller supplies.
     */
    public IObjectPK addnew(Context ctx, TaxDraftConfirmBillInfo model) throws BOSException, EASBizException, RemoteException;
    public void addnew(Context ctx, IObjectPK pk, TaxDraftConfirmBillInfo model) throws BOSException, EASBizException, RemoteException;
    public void update(Context ctx, IObjectPK pk, TaxDraftConfirmBillInfo model) throws BOSException, EASBizException, RemoteException;
    /**
     * updatePartial takes no key, so the bill is identified by the model; updateBigObject is the
     * only write that does not declare EASBizException.
     */
    public void updatePartial(Context ctx, TaxDraftConfirmBillInfo model, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public void updateBigObject(Context ctx, IObjectPK pk, TaxDraftConfirmBillInfo model) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    /**
     * Key queries return only IObjectPK values: of all bills, of those matched by OQL, or of those
     * matched by a filter in sorter order.
     */
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException, RemoteException;
    /**
     * Collection reads declare only BOSException and RemoteException, never EASBizException.
     */
    public TaxDraftConfirmBillCollection getTaxDraftConfirmBillCollection(Context ctx) throws BOSException, RemoteException;
    public TaxDraftConfirmBillCollection getTaxDraftConfirmBillCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public TaxDraftConfirmBillCollection getTaxDraftConfirmBillCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * The filter and OQL deletes return an array of keys, while the key-array delete returns
     * nothing.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public void delete(Context ctx, IObjectPK[] arrayPK) throws BOSException, EASBizException, RemoteException;
    /**
     * Takes the key of a source bill rather than of a voucher and returns a boolean result; it
     * declares EASBizException as well as BOSException.
     */
    public boolean deleteVoucher(Context ctx, IObjectPK sourceBillPk) throws BOSException, EASBizException, RemoteException;
}
