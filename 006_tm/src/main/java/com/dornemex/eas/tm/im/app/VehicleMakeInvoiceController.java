/*
 * Server-side contract for the vehicle make invoice bill, built on VehicleInvoiceBaseController.
 * It covers existence checks, loading single bills and collections, create, update and delete,
 * audit and unaudit, red operations, and check and after hooks keyed by bill id around making,
 * printing, cancelling, copying and editing. Every method takes the caller's Context first and
 * declares RemoteException, so implementations can be reached remotely. Overloads differ only in
 * how rows are chosen: primary key, FilterInfo, OQL string or EntityViewInfo.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.tm.im.VehicleMakeInvoiceCollection;
import com.dornemex.eas.tm.im.VehicleMakeInvoiceInfo;
import com.dornemex.eas.tm.im.common.app.VehicleInvoiceBaseController;

import java.rmi.RemoteException;
import java.util.Map;

public abstract interface VehicleMakeInvoiceController extends VehicleInvoiceBaseController
{
	/**
	 * The three exists overloads test for a bill by primary key, by filter or by OQL string.
	 */
	public abstract boolean exists(Context ctx, IObjectPK pk)
			throws BOSException, EASBizException, RemoteException;

	public abstract boolean exists(Context ctx, FilterInfo filter)
			throws BOSException, EASBizException, RemoteException;

	public abstract boolean exists(Context ctx, String oql)
			throws BOSException, EASBizException, RemoteException;

	public abstract VehicleMakeInvoiceInfo getVehicleMakeInvoiceInfo(Context ctx, IObjectPK pk)
			throws BOSException, EASBizException, RemoteException;

	/**
	 * The selector overload limits which fields of the bill are loaded.
	 */
	public abstract VehicleMakeInvoiceInfo getVehicleMakeInvoiceInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector)
			throws BOSException, EASBizException, RemoteException;

	public abstract VehicleMakeInvoiceInfo getVehicleMakeInvoiceInfo(Context ctx, String oql)
			throws BOSException, EASBizException, RemoteException;

	/**
	 * One addnew returns the primary key of the new bill; the other stores it under a key the
	 * caller supplies.
	 */
	public abstract IObjectPK addnew(Context ctx, VehicleMakeInvoiceInfo model)
			throws BOSException, EASBizException, RemoteException;

	public abstract void addnew(Context ctx, IObjectPK pk, VehicleMakeInvoiceInfo model)
			throws BOSException, EASBizException, RemoteException;

	public abstract void update(Context ctx, IObjectPK pk, VehicleMakeInvoiceInfo model)
			throws BOSException, EASBizException, RemoteException;

	/**
	 * Updates only the fields named by the selector, unlike update, which takes the whole model.
	 */
	public abstract void updatePartial(Context ctx, VehicleMakeInvoiceInfo model, SelectorItemCollection selector)
			throws BOSException, EASBizException, RemoteException;

	/**
	 * Unlike the other writes, this one does not declare EASBizException.
	 */
	public abstract void updateBigObject(Context ctx, IObjectPK pk, VehicleMakeInvoiceInfo model)
			throws BOSException, RemoteException;

	public abstract void delete(Context ctx, IObjectPK pk)
			throws BOSException, EASBizException, RemoteException;

	public abstract IObjectPK[] getPKList(Context ctx)
			throws BOSException, EASBizException, RemoteException;

	public abstract IObjectPK[] getPKList(Context ctx, String oql)
			throws BOSException, EASBizException, RemoteException;

	public abstract IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter)
			throws BOSException, EASBizException, RemoteException;

	/**
	 * Collection reads declare only BOSException and RemoteException, so business exceptions are
	 * not part of their contract.
	 */
	public abstract VehicleMakeInvoiceCollection getVehicleMakeInvoiceCollection(Context ctx)
			throws BOSException, RemoteException;

	public abstract VehicleMakeInvoiceCollection getVehicleMakeInvoiceCollection(Context ctx, EntityViewInfo view)
			throws BOSException, RemoteException;

	public abstract VehicleMakeInvoiceCollection getVehicleMakeInvoiceCollection(Context ctx, String oql)
			throws BOSException, RemoteException;

	/**
	 * Filter and OQL deletes return the keys of the bills they removed; the array overload takes
	 * the keys directly and returns nothing.
	 */
	public abstract IObjectPK[] delete(Context ctx, FilterInfo filter)
			throws BOSException, EASBizException, RemoteException;

	public abstract IObjectPK[] delete(Context ctx, String oql)
			throws BOSException, EASBizException, RemoteException;

	public abstract void delete(Context ctx, IObjectPK[] pks)
			throws BOSException, EASBizException, RemoteException;

	/**
	 * Audit and unAudit take both the key and a CoreBaseInfo model of the bill.
	 */
	public abstract void audit(Context ctx, IObjectPK pk, CoreBaseInfo model)
			throws BOSException, EASBizException, RemoteException;

	public abstract void unAudit(Context ctx, IObjectPK pk, CoreBaseInfo model)
			throws BOSException, EASBizException, RemoteException;

	/**
	 * Returns an IObjectValue built from the given bill id; checkBeforeRed is its matching check.
	 */
	public abstract IObjectValue red(Context ctx, String billId)
			throws BOSException, EASBizException, RemoteException;

	public abstract void checkBeforeRed(Context ctx, String billId)
			throws BOSException, EASBizException, RemoteException;

	/**
	 * redInvoice takes an open parameter map, and checkBeforeRedInvoice returns a map for the
	 * caller to inspect.
	 */
	public abstract void redInvoice(Context ctx, String billId, Map param)
			throws BOSException, EASBizException, RemoteException;

	public abstract Map checkBeforeRedInvoice(Context ctx, String billId, Map param)
			throws BOSException, EASBizException, RemoteException;

	public abstract void checkBeforeCopy(Context ctx, String billId)
			throws BOSException, EASBizException, RemoteException;

	/**
	 * These after hooks receive the bill id and a parameter map after making, printing or
	 * cancelling an invoice.
	 */
	public abstract void afterMakeInvoice(Context ctx, String billId, Map param)
			throws BOSException, EASBizException, RemoteException;

	public abstract void afterPrintInvoice(Context ctx, String billId, Map param)
			throws BOSException, EASBizException, RemoteException;

	public abstract void afterCancelInvoice(Context ctx, String billId, Map param)
			throws BOSException, EASBizException, RemoteException;

	/**
	 * Saves any IObjectValue and returns its primary key.
	 */
	public abstract IObjectPK saveWithoutBusiness(Context ctx, IObjectValue model)
			throws BOSException, EASBizException, RemoteException;

	public abstract void checkBeforeEdit(Context ctx, String billId)
			throws BOSException, EASBizException, RemoteException;
}
