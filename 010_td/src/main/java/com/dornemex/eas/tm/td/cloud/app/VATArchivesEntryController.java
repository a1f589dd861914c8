/*
 * Declares the server operations for VAT archive entry records. A single entry can be fetched by
 * primary key, by key with a selector limiting the loaded fields, or by a query string.
 * Collections can be fetched for all entries, an entity view, or a query string. Each call takes
 * the caller's Context, and single-entry lookups can also raise EASBizException.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBillEntryBaseController;
import com.dornemex.eas.tm.td.cloud.VATArchivesEntryCollection;
import com.dornemex.eas.tm.td.cloud.VATArchivesEntryInfo;

import java.rmi.RemoteException;

public interface VATArchivesEntryController extends CoreBillEntryBaseController {

	VATArchivesEntryInfo getVATArchivesEntryInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;

	/**
	 * The selector decides which entry fields are loaded.
	 */
	VATArchivesEntryInfo getVATArchivesEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException,
			EASBizException, RemoteException;

	VATArchivesEntryInfo getVATArchivesEntryInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;

	VATArchivesEntryCollection getVATArchivesEntryCollection(Context ctx) throws BOSException, RemoteException;

	/**
	 * The view carries the filter, ordering and field selection for the collection.
	 */
	VATArchivesEntryCollection getVATArchivesEntryCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;

	VATArchivesEntryCollection getVATArchivesEntryCollection(Context ctx, String oql) throws BOSException, RemoteException;
}
