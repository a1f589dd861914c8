/*
 * Declares the remote-callable operations on non-compliant invoice records: typed lookups, saves,
 * updates, listings and deletes, plus four handlers driven by parameter maps. It extends
 * ObjectBaseController directly, not the invoice-pool base contract that machine invoices use.
 * Each method takes the caller's Context first and may throw RemoteException. Records can be
 * reached by primary key, by filter object or by OQL string.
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
import com.dornemex.eas.framework.app.ObjectBaseController;
import com.dornemex.eas.tm.common.invoicePool.NonCompliantInvoiceCollection;
import com.dornemex.eas.tm.common.invoicePool.NonCompliantInvoiceInfo;

import java.rmi.RemoteException;
import java.util.Map;

public interface NonCompliantInvoiceController extends ObjectBaseController {
	public boolean exists(Context ctx, IObjectPK pk)
			throws BOSException, EASBizException, RemoteException;

	/**
	 * Existence test matched by filter conditions instead of a key.
	 */
	public boolean exists(Context ctx, FilterInfo filter)
			throws BOSException, EASBizException, RemoteException;

	/**
	 * Existence test driven by an OQL query string.
	 */
	public boolean exists(Context ctx, String oql)
			throws BOSException, EASBizException, RemoteException;

	public NonCompliantInvoiceInfo getNonCompliantInvoiceInfo(Context ctx, IObjectPK pk)
			throws BOSException, EASBizException, RemoteException;

	/**
	 * The selector limits which fields are loaded.
	 */
	public NonCompliantInvoiceInfo getNonCompliantInvoiceInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector)
			throws BOSException, EASBizException, RemoteException;

	public NonCompliantInvoiceInfo getNonCompliantInvoiceInfo(Context ctx, String oql)
			throws BOSException, EASBizException, RemoteException;

	/**
	 * Returns the key of the new record.
	 */
	public IObjectPK addnew(Context ctx, NonCompliantInvoiceInfo model)
			throws BOSException, EASBizException, RemoteException;

	/**
	 * Saves under a key the caller supplies, so nothing is returned.
	 */
	public void addnew(Context ctx, IObjectPK pk, NonCompliantInvoiceInfo model)
			throws BOSException, EASBizException, RemoteException;

	public void update(Context ctx, IObjectPK pk, NonCompliantInvoiceInfo model)
			throws BOSException, EASBizException, RemoteException;

	/**
	 * Only the fields named in the selector are written.
	 */
	public void updatePartial(Context ctx, NonCompliantInvoiceInfo model, SelectorItemCollection selector)
			throws BOSException, EASBizException, RemoteException;

	/**
	 * Unlike the other writes, declares no EASBizException.
	 */
	public void updateBigObject(Context ctx, IObjectPK pk, NonCompliantInvoiceInfo model)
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
	 * Collection reads declare no EASBizException.
	 */
	public NonCompliantInvoiceCollection getNonCompliantInvoiceCollection(Context ctx)
			throws BOSException, RemoteException;

	public NonCompliantInvoiceCollection getNonCompliantInvoiceCollection(Context ctx, EntityViewInfo view)
			throws BOSException, RemoteException;

	public NonCompliantInvoiceCollection getNonCompliantInvoiceCollection(Context ctx, String oql)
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

	/**
	 * Batch form: takes one parameter map and returns a map. The single-record form,
	 * nonCompliantInvoiceHandler, takes a key plus a map and returns nothing.
	 */
	public Map batchNCHandler(Context ctx, Map nCParams)
			throws BOSException, EASBizException, RemoteException;

	/**
	 * Batch counterpart of repealHandler, with the same map-in, map-out shape as batchNCHandler.
	 */
	public Map batchRepealHandler(Context ctx, Map repealParams)
			throws BOSException, EASBizException, RemoteException;

	/**
	 * Acts on the one record named by pk, using the entries in nCParams.
	 */
	public void nonCompliantInvoiceHandler(Context ctx, IObjectPK pk, Map nCParams)
			throws BOSException, EASBizException, RemoteException;

	/**
	 * Acts on the one record named by pk, using the entries in repealParams.
	 */
	public void repealHandler(Context ctx, IObjectPK pk, Map repealParams)
			throws BOSException, EASBizException, RemoteException;
}
