/*
 * Declares the server-side operations on automatic income-invoice type bill records. It covers
 * existence tests, single-record reads, inserts, full, partial and big-object updates, deletes,
 * key listing and collection queries. Every method takes the Context first and declares
 * RemoteException, so callers must handle remote failure as well as BOSException.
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
import com.dornemex.eas.tm.im.basedata.AutoIncomeInvoiceTypeBillCollection;
import com.dornemex.eas.tm.im.basedata.AutoIncomeInvoiceTypeBillInfo;

import java.rmi.RemoteException;

public interface AutoIncomeInvoiceTypeBillController extends DataBaseController
{
    /**
     * The three exists overloads test for a record by primary key, by filter or by an OQL string.
     */
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * Reads one record by key; the next overload loads only the fields in the selector, and the
     * third finds the record by OQL.
     */
    public AutoIncomeInvoiceTypeBillInfo getAutoIncomeInvoiceTypeBillInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public AutoIncomeInvoiceTypeBillInfo getAutoIncomeInvoiceTypeBillInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public AutoIncomeInvoiceTypeBillInfo getAutoIncomeInvoiceTypeBillInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * Inserts a record and returns the key it was stored under; the next overload stores it under
     * a key the caller supplies.
     */
    public IObjectPK addnew(Context ctx, AutoIncomeInvoiceTypeBillInfo model) throws BOSException, EASBizException, RemoteException;
    public void addnew(Context ctx, IObjectPK pk, AutoIncomeInvoiceTypeBillInfo model) throws BOSException, EASBizException, RemoteException;
    public void update(Context ctx, IObjectPK pk, AutoIncomeInvoiceTypeBillInfo model) throws BOSException, EASBizException, RemoteException;
    /**
     * Writes only the fields named in the selector.
     */
    public void updatePartial(Context ctx, AutoIncomeInvoiceTypeBillInfo model, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    /**
     * Unlike the other write methods, this one declares no EASBizException.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, AutoIncomeInvoiceTypeBillInfo model) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * Lists keys of the records matching the filter, ordered by the sorter.
     */
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException, RemoteException;

	/**
	 * The collection queries declare no EASBizException; they return all records, those matched by
	 * a view, or those matched by OQL.
	 */
	public AutoIncomeInvoiceTypeBillCollection getAutoIncomeInvoiceTypeBillCollection(Context ctx) throws BOSException, RemoteException;
    public AutoIncomeInvoiceTypeBillCollection getAutoIncomeInvoiceTypeBillCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public AutoIncomeInvoiceTypeBillCollection getAutoIncomeInvoiceTypeBillCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * Filter and OQL deletes return a key array, while the array overload returns nothing.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public void delete(Context ctx, IObjectPK[] arrayPK) throws BOSException, EASBizException, RemoteException;
}
