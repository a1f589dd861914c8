/*
 * Declares the remote-callable operations on machine invoices, extending the invoice-pool base
 * contract with typed lookup, save, update, listing and delete calls. Every method takes the
 * caller's Context first and may throw RemoteException. Records can be reached three ways, by
 * primary key, by filter object and by OQL string. These same three ways recur for existence
 * tests, key lists and deletes.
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
import com.dornemex.eas.tm.common.invoicePool.MachineInvoiceCollection;
import com.dornemex.eas.tm.common.invoicePool.MachineInvoiceInfo;

import java.rmi.RemoteException;

public interface MachineInvoiceController extends InvoiceBaseController {
	public boolean exists(Context ctx, IObjectPK pk)
			throws BOSException, EASBizException, RemoteException;

	/**
	 * Same existence test as the key form, but matched by filter conditions.
	 */
	public boolean exists(Context ctx, FilterInfo filter)
			throws BOSException, EASBizException, RemoteException;

	/**
	 * Existence test driven by an OQL query string.
	 */
	public boolean exists(Context ctx, String oql)
			throws BOSException, EASBizException, RemoteException;

	public MachineInvoiceInfo getMachineInvoiceInfo(Context ctx, IObjectPK pk)
			throws BOSException, EASBizException, RemoteException;

	/**
	 * The selector limits which fields are loaded.
	 */
	public MachineInvoiceInfo getMachineInvoiceInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector)
			throws BOSException, EASBizException, RemoteException;

	public MachineInvoiceInfo getMachineInvoiceInfo(Context ctx, String oql)
			throws BOSException, EASBizException, RemoteException;

	/**
	 * Returns the key of the new record.
	 */
	public IObjectPK addnew(Context ctx, MachineInvoiceInfo model)
			throws BOSException, EASBizException, RemoteException;

	/**
	 * Saves under a key the caller supplies, so nothing is returned.
	 */
	public void addnew(Context ctx, IObjectPK pk, MachineInvoiceInfo model)
			throws BOSException, EASBizException, RemoteException;

	public void update(Context ctx, IObjectPK pk, MachineInvoiceInfo model)
			throws BOSException, EASBizException, RemoteException;

	/**
	 * Only the fields named in the selector are written.
	 */
	public void updatePartial(Context ctx, MachineInvoiceInfo model, SelectorItemCollection selector)
			throws BOSException, EASBizException, RemoteException;

	/**
	 * Unlike the other writes, declares no EASBizException.
	 */
	public void updateBigObject(Context ctx, IObjectPK pk, MachineInvoiceInfo model)
			throws BOSException, RemoteException;

	public void delete(Context ctx, IObjectPK pk)
			throws BOSException, EASBizException, RemoteException;

	public IObjectPK[] getPKList(Context ctx)
			throws BOSException, EASBizException, RemoteException;

	public IObjectPK[] getPKList(Context ctx, String oql)
			throws BOSException, EASBizException, RemoteException;

	/**
	 * Keys matching the filter, ordered by sortColl.
	 */
	public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sortColl)
			throws BOSException, EASBizException, RemoteException;

	/**
	 * Collection reads, like updateBigObject, declare no EASBizException.
	 */
	public MachineInvoiceCollection getMachineInvoiceCollection(Context ctx)
			throws BOSException, RemoteException;

	public MachineInvoiceCollection getMachineInvoiceCollection(Context ctx, EntityViewInfo view)
			throws BOSException, RemoteException;

	public MachineInvoiceCollection getMachineInvoiceCollection(Context ctx, String oql)
			throws BOSException, RemoteException;

	/**
	 * Filter and OQL deletes return an array of keys; the single-key and key-array forms return
	 * nothing.
	 */
	public IObjectPK[] delete(Context ctx, FilterInfo filter)
			throws BOSException, EASBizException, RemoteException;

	public IObjectPK[] delete(Context ctx, String oql)
			throws BOSException, EASBizException, RemoteException;

	public void delete(Context ctx, IObjectPK[] arrayPK)
			throws BOSException, EASBizException, RemoteException;
}
