/*
 * Declares the remote operations on invoice receive entry records: existence checks, single-record
 * reads, inserts, full and partial updates, deletes, key listing and collection queries. Every
 * method takes the caller's Context first and declares RemoteException, so it can be called across
 * a remote boundary. The overloads pick records in one of three ways: by an IObjectPK, by a
 * FilterInfo, or by an OQL string.
 */
package com.dornemex.eas.tm.im.inv.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBillEntryBaseController;
import com.dornemex.eas.tm.im.inv.InvoiceReceiveEntryCollection;
import com.dornemex.eas.tm.im.inv.InvoiceReceiveEntryInfo;

import java.rmi.RemoteException;

/**
 * The methods below are typed to InvoiceReceiveEntryInfo and InvoiceReceiveEntryCollection on top
 * of the inherited bill-entry controller contract.
 */
public interface InvoiceReceiveEntryController extends CoreBillEntryBaseController
{
    /**
     * The three exists overloads differ only in how the record is selected: primary key, filter,
     * or OQL text.
     */
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * The second overload also takes a SelectorItemCollection, and the third picks the record by
     * OQL text.
     */
    public InvoiceReceiveEntryInfo getInvoiceReceiveEntryInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public InvoiceReceiveEntryInfo getInvoiceReceiveEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public InvoiceReceiveEntryInfo getInvoiceReceiveEntryInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * One addnew returns the key of the stored record, and the other takes that key from the
     * caller.
     */
    public IObjectPK addnew(Context ctx, InvoiceReceiveEntryInfo model) throws BOSException, EASBizException, RemoteException;
    public void addnew(Context ctx, IObjectPK pk, InvoiceReceiveEntryInfo model) throws BOSException, EASBizException, RemoteException;
    /**
     * updatePartial takes a selector with the model and no separate key, and updateBigObject is
     * the only write that does not declare EASBizException.
     */
    public void update(Context ctx, IObjectPK pk, InvoiceReceiveEntryInfo model) throws BOSException, EASBizException, RemoteException;
    public void updatePartial(Context ctx, InvoiceReceiveEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public void updateBigObject(Context ctx, IObjectPK pk, InvoiceReceiveEntryInfo model) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    /**
     * These return keys rather than records, and the third overload also takes a
     * SorterItemCollection with its filter.
     */
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException, RemoteException;
    /**
     * Unlike the single-record reads, none of the collection queries declares EASBizException.
     */
    public InvoiceReceiveEntryCollection getInvoiceReceiveEntryCollection(Context ctx) throws BOSException, RemoteException;
    public InvoiceReceiveEntryCollection getInvoiceReceiveEntryCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public InvoiceReceiveEntryCollection getInvoiceReceiveEntryCollection(Context ctx, String oql) throws BOSException, RemoteException;
	/**
	 * The filter and OQL delete overloads return an array of keys, while the array-of-keys
	 * overload returns nothing.
	 */
	public IObjectPK[] delete(Context ctx, FilterInfo filter)  throws BOSException, EASBizException, RemoteException;
	public IObjectPK[] delete(Context ctx, String oql)  throws BOSException, EASBizException, RemoteException;
	public void delete(Context ctx, IObjectPK[] arrayPK) throws BOSException, EASBizException, RemoteException;
}
