/*
 * Declares the remote operations for the invoice check form bill: existence tests, loading,
 * adding, updating, deleting, listing keys and collections, plus the check and handle operations.
 * Every method takes a Context first and declares RemoteException, so callers must handle remote
 * failure. The overloads differ only in how records are chosen: by primary key, by FilterInfo, or
 * by an OQL string.
 */
package com.dornemex.eas.tm.im.inv.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBillBaseController;
import com.dornemex.eas.tm.im.inv.InvoiceCheckFormCollection;
import com.dornemex.eas.tm.im.inv.InvoiceCheckFormInfo;

import java.rmi.RemoteException;

/**
 * Extends CoreBillBaseController, so every base bill operation comes with this contract.
 */
public abstract interface InvoiceCheckFormController extends
		CoreBillBaseController {
	public abstract boolean exists(Context ctx,
			IObjectPK pk) throws BOSException, EASBizException,
			RemoteException;

	public abstract boolean exists(Context ctx,
			FilterInfo filter) throws BOSException, EASBizException,
			RemoteException;

	public abstract boolean exists(Context ctx, String oql)
			throws BOSException, EASBizException, RemoteException;

	public abstract InvoiceCheckFormInfo getInvoiceCheckFormInfo(
			Context ctx, IObjectPK pk) throws BOSException,
			EASBizException, RemoteException;

	/**
	 * The selector form lets the caller choose which fields of the record are loaded.
	 */
	public abstract InvoiceCheckFormInfo getInvoiceCheckFormInfo(
			Context ctx, IObjectPK pk,
			SelectorItemCollection selector)
			throws BOSException, EASBizException, RemoteException;

	public abstract InvoiceCheckFormInfo getInvoiceCheckFormInfo(
			Context ctx, String oql) throws BOSException,
			EASBizException, RemoteException;

	/**
	 * This form returns the key it assigned, while the next form stores the model under a key
	 * supplied by the caller.
	 */
	public abstract IObjectPK addnew(Context ctx,
			InvoiceCheckFormInfo model)
			throws BOSException, EASBizException, RemoteException;

	public abstract void addnew(Context ctx, IObjectPK pk,
			InvoiceCheckFormInfo model)
			throws BOSException, EASBizException, RemoteException;

	public abstract void update(Context ctx, IObjectPK pk,
			InvoiceCheckFormInfo model)
			throws BOSException, EASBizException, RemoteException;

	/**
	 * No key parameter is taken here, so the record to update is identified by the model itself,
	 * and the selector picks the fields written.
	 */
	public abstract void updatePartial(Context ctx,
			InvoiceCheckFormInfo model,
			SelectorItemCollection selector)
			throws BOSException, EASBizException, RemoteException;

	/**
	 * Unlike update, this method does not declare EASBizException.
	 */
	public abstract void updateBigObject(Context ctx,
			IObjectPK pk,
			InvoiceCheckFormInfo model)
			throws BOSException, RemoteException;

	public abstract void delete(Context ctx, IObjectPK pk)
			throws BOSException, EASBizException, RemoteException;

	public abstract IObjectPK[] getPKList(Context ctx)
			throws BOSException, EASBizException, RemoteException;

	public abstract IObjectPK[] getPKList(Context ctx,
			String oql) throws BOSException, EASBizException,
			RemoteException;

	public abstract IObjectPK[] getPKList(Context ctx,
			FilterInfo filter, SorterItemCollection sorter)
			throws BOSException, EASBizException, RemoteException;

	/**
	 * None of the collection getters declare EASBizException, unlike the key-list methods above.
	 */
	public abstract InvoiceCheckFormCollection getInvoiceCheckFormCollection(
			Context ctx) throws BOSException, RemoteException;

	public abstract InvoiceCheckFormCollection getInvoiceCheckFormCollection(
			Context ctx, EntityViewInfo view)
			throws BOSException, RemoteException;

	public abstract InvoiceCheckFormCollection getInvoiceCheckFormCollection(
			Context ctx, String oql) throws BOSException,
			RemoteException;

	/**
	 * Deleting by filter or by OQL returns the keys that matched, while deleting by a key array
	 * returns nothing.
	 */
	public abstract IObjectPK[] delete(Context ctx,
			FilterInfo filter) throws BOSException, EASBizException,
			RemoteException;

	public abstract IObjectPK[] delete(Context ctx, String oql)
			throws BOSException, EASBizException, RemoteException;

	public abstract void delete(Context ctx,
			IObjectPK[] pks) throws BOSException,
			EASBizException, RemoteException;

	/**
	 * cancelCheck, passCheck, undoCheck, handleComplete, undoHandle and syncRemainder take only a
	 * key. checkComplete also takes a model value.
	 */
	public abstract void cancelCheck(Context ctx, IObjectPK pk)
			throws BOSException, EASBizException, RemoteException;

	public abstract void passCheck(Context ctx, IObjectPK pk)
			throws BOSException, EASBizException, RemoteException;

	public abstract void checkComplete(Context ctx,
			IObjectPK pk, IObjectValue model)
			throws BOSException, EASBizException, RemoteException;

	public abstract void undoCheck(Context ctx, IObjectPK pk)
			throws BOSException, EASBizException, RemoteException;

	public abstract void handleComplete(Context ctx,
			IObjectPK pk) throws BOSException, EASBizException,
			RemoteException;

	public abstract void undoHandle(Context ctx, IObjectPK pk)
			throws BOSException, EASBizException, RemoteException;

	public abstract void syncRemainder(Context ctx,
			IObjectPK pk) throws BOSException, EASBizException,
			RemoteException;
}
