/*
 * Declares the server operations for VAT archive bills. Collections can be read for all bills, for
 * an entity view or for a query string. A single bill can be read by primary key, by key with a
 * field selector, or by query string. Every call takes the caller's Context. Single-bill lookups
 * may also raise EASBizException, and all calls may raise RemoteException.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBillBaseController;
import com.dornemex.eas.tm.td.cloud.VATArchivesCollection;
import com.dornemex.eas.tm.td.cloud.VATArchivesInfo;

import java.rmi.RemoteException;

public interface VATArchivesController extends CoreBillBaseController {

	VATArchivesCollection getVATArchivesCollection(Context ctx) throws BOSException, RemoteException;

	VATArchivesCollection getVATArchivesCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;

	VATArchivesCollection getVATArchivesCollection(Context ctx, String oql) throws BOSException, RemoteException;

	VATArchivesInfo getVATArchivesInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;

	/**
	 * The selector limits which fields of the bill are loaded.
	 */
	VATArchivesInfo getVATArchivesInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException,
			RemoteException;

	VATArchivesInfo getVATArchivesInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
}
