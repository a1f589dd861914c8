/*
 * Declares the business interface for contract tax entry records. It has the same shape as the
 * contract entry controller, typed to ContractTaxEntryInfo and ContractTaxEntryCollection.
 * Existence checks, single loads, key lists and collection reads each come in pk, filter and OQL
 * forms, alongside add, update and delete variants. Every method declares RemoteException
 * alongside BOSException.
 */
package com.dornemex.eas.tm.td.est.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBillEntryBaseController;
import com.dornemex.eas.tm.td.est.ContractTaxEntryCollection;
import com.dornemex.eas.tm.td.est.ContractTaxEntryInfo;

import java.rmi.RemoteException;

public interface ContractTaxEntryController extends
		CoreBillEntryBaseController {
	public boolean exists(Context ctx, IObjectPK pk) throws BOSException,
			EASBizException, RemoteException;

	public boolean exists(Context ctx, FilterInfo filter) throws BOSException,
			EASBizException, RemoteException;

	public boolean exists(Context ctx, String oql) throws BOSException,
			EASBizException, RemoteException;

	public ContractTaxEntryInfo getContractTaxEntryInfo(Context ctx,
			IObjectPK pk) throws BOSException, EASBizException, RemoteException;

	/**
	 * Loads by pk together with a SelectorItemCollection; the other single-entry lookups take only
	 * a pk or an OQL string.
	 */
	public ContractTaxEntryInfo getContractTaxEntryInfo(Context ctx,
			IObjectPK pk, SelectorItemCollection selector)
			throws BOSException, EASBizException, RemoteException;

	public ContractTaxEntryInfo getContractTaxEntryInfo(Context ctx,
			String oql) throws BOSException, EASBizException, RemoteException;

	public IObjectPK addnew(Context ctx, ContractTaxEntryInfo model)
			throws BOSException, EASBizException, RemoteException;

	/**
	 * The pk-taking addnew returns void, while the model-only form returns the new IObjectPK.
	 */
	public void addnew(Context ctx, IObjectPK pk, ContractTaxEntryInfo model)
			throws BOSException, EASBizException, RemoteException;

	public void update(Context ctx, IObjectPK pk, ContractTaxEntryInfo model)
			throws BOSException, EASBizException, RemoteException;

	public void updatePartial(Context ctx, ContractTaxEntryInfo model,
			SelectorItemCollection selector) throws BOSException,
			EASBizException, RemoteException;

	/**
	 * This is the only write without EASBizException in its throws clause.
	 */
	public void updateBigObject(Context ctx, IObjectPK pk,
			ContractTaxEntryInfo model) throws BOSException, RemoteException;

	public void delete(Context ctx, IObjectPK pk) throws BOSException,
			EASBizException, RemoteException;

	public IObjectPK[] getPKList(Context ctx) throws BOSException,
			EASBizException, RemoteException;

	public IObjectPK[] getPKList(Context ctx, String oql)
			throws BOSException, EASBizException, RemoteException;

	/**
	 * Only the filter form of getPKList takes a SorterItemCollection as well.
	 */
	public IObjectPK[] getPKList(Context ctx, FilterInfo filter,
			SorterItemCollection sorter) throws BOSException, EASBizException,
			RemoteException;

	public ContractTaxEntryCollection getContractTaxEntryCollection(Context ctx)
			throws BOSException, RemoteException;

	public ContractTaxEntryCollection getContractTaxEntryCollection(Context ctx,
			EntityViewInfo view) throws BOSException, RemoteException;

	public ContractTaxEntryCollection getContractTaxEntryCollection(Context ctx,
			String oql) throws BOSException, RemoteException;

	/**
	 * The filter and OQL deletes return IObjectPK arrays, while the single-pk and pk-array forms
	 * return nothing.
	 */
	public IObjectPK[] delete(Context ctx, FilterInfo filter)
			throws BOSException, EASBizException, RemoteException;

	public IObjectPK[] delete(Context ctx, String oql) throws BOSException,
			EASBizException, RemoteException;

	public void delete(Context ctx, IObjectPK[] arrayPK) throws BOSException,
			EASBizException, RemoteException;
}
