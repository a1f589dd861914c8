/*
 * Declares the base server contract shared by tax bill types, with every call taking the caller's
 * Context. It covers existence checks, reads by key or OQL, inserts, full and partial updates,
 * deletes, and key or collection queries over TaxBaseBillInfo records. It extends
 * CoreBillBaseController. TaxAlertItemController and TaxDraftConfirmBillController both extend it
 * with their own record types. Every method declares RemoteException; the collection reads and
 * updateBigObject do not declare EASBizException.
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
import com.dornemex.eas.framework.app.CoreBillBaseController;
import com.dornemex.eas.tm.td.TaxBaseBillCollection;
import com.dornemex.eas.tm.td.TaxBaseBillInfo;

import java.rmi.RemoteException;

public interface TaxBaseBillController extends CoreBillBaseController
{
    /**
     * A record can be tested by key, by FilterInfo condition or by OQL text, matching how the
     * other operations pick records.
     */
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;

    /**
     * The selector overload takes a SelectorItemCollection naming the properties of interest; the
     * OQL overload picks the record by query text instead of by key.
     */
    public TaxBaseBillInfo getTaxBaseBillInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public TaxBaseBillInfo getTaxBaseBillInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public TaxBaseBillInfo getTaxBaseBillInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * One addnew returns the new record's key, while the other stores the model under a key chosen
     * by the caller.
     */
    public IObjectPK addnew(Context ctx, TaxBaseBillInfo model) throws BOSException, EASBizException, RemoteException;
    public void addnew(Context ctx, IObjectPK pk, TaxBaseBillInfo model) throws BOSException, EASBizException, RemoteException;
    public void update(Context ctx, IObjectPK pk, TaxBaseBillInfo model) throws BOSException, EASBizException, RemoteException;
    public void updatePartial(Context ctx, TaxBaseBillInfo model, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public void updateBigObject(Context ctx, IObjectPK pk, TaxBaseBillInfo model) throws BOSException, RemoteException;

    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    /**
     * getPKList returns only keys: of all records, of those matched by OQL, or of those matched by
     * a filter in the order the sorter gives.
     */
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException, RemoteException;

    public TaxBaseBillCollection getTaxBaseBillCollection(Context ctx) throws BOSException, RemoteException;
    public TaxBaseBillCollection getTaxBaseBillCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public TaxBaseBillCollection getTaxBaseBillCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * The filter and OQL deletes return an array of keys, while the key-array delete returns
     * nothing.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public void delete(Context ctx, IObjectPK[] arrayPK) throws BOSException, EASBizException, RemoteException;
}
