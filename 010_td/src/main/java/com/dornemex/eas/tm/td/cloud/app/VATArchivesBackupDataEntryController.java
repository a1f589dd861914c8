/*
 * Declares the server operations for backup-data entry records. One entry can be fetched by
 * primary key, by key with a selector limiting the loaded fields, or by a query string.
 * Collections can be fetched for all entries, for an entity view, or for a query string. Every
 * call takes the caller's Context, and the single-entry lookups can also raise EASBizException.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBillEntryBaseController;
import com.dornemex.eas.tm.td.cloud.VATArchivesBackupDataEntryCollection;
import com.dornemex.eas.tm.td.cloud.VATArchivesBackupDataEntryInfo;

import java.rmi.RemoteException;

public interface VATArchivesBackupDataEntryController extends CoreBillEntryBaseController {

	VATArchivesBackupDataEntryInfo getVATArchivesBackupDataEntryInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException,
			RemoteException;

	/**
	 * The selector decides which fields of the entry are loaded.
	 */
	VATArchivesBackupDataEntryInfo getVATArchivesBackupDataEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector)
			throws BOSException, EASBizException, RemoteException;

	/**
	 * The string form finds a single entry through a query string instead of a key.
	 */
	VATArchivesBackupDataEntryInfo getVATArchivesBackupDataEntryInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;

	VATArchivesBackupDataEntryCollection getVATArchivesBackupDataEntryCollection(Context ctx) throws BOSException, RemoteException;

	/**
	 * The view supplies the filter, sorting and selected fields for the returned collection.
	 */
	VATArchivesBackupDataEntryCollection getVATArchivesBackupDataEntryCollection(Context ctx, EntityViewInfo view) throws BOSException,
			RemoteException;

	VATArchivesBackupDataEntryCollection getVATArchivesBackupDataEntryCollection(Context ctx, String oql) throws BOSException, RemoteException;
}
