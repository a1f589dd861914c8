/*
 * Declares the remote read contract for rental contract entry rows, the line items of a rental
 * contract bill. A single entry is fetched by key, by key with a selector limiting loaded
 * properties, or by OQL. Collections are fetched unfiltered, through an EntityViewInfo, or by OQL.
 * Writes and deletes come from the CoreBillEntryBaseController contract.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBillEntryBaseController;
import com.dornemex.eas.tm.td.cloud.RentalContractEntryCollection;
import com.dornemex.eas.tm.td.cloud.RentalContractEntryInfo;

import java.rmi.RemoteException;

public interface RentalContractEntryController extends CoreBillEntryBaseController
{
	/**
	 * Only the key and selector forms and the OQL form exist here, with no FilterInfo variant.
	 */
	public RentalContractEntryInfo getRentalContractEntryInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
	public RentalContractEntryInfo getRentalContractEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
	public RentalContractEntryInfo getRentalContractEntryInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
	public RentalContractEntryCollection getRentalContractEntryCollection(Context ctx) throws BOSException, RemoteException;
	/**
	 * The view carries filter, sorter and selector together for the collection query.
	 */
	public RentalContractEntryCollection getRentalContractEntryCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
	public RentalContractEntryCollection getRentalContractEntryCollection(Context ctx, String oql) throws BOSException, RemoteException;
}
