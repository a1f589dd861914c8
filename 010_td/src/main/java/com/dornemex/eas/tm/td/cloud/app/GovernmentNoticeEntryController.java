/*
 * Declares the server-side read contract for government notice entry records, each call taking a
 * Context first. One entry can be fetched by primary key, by key plus a SelectorItemCollection, or
 * by a query string. Collections can be fetched unfiltered, by an entity view or by a query
 * string, and any other operations come only from CoreBillEntryBaseController.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBillEntryBaseController;
import com.dornemex.eas.tm.td.cloud.GovernmentNoticeEntryCollection;
import com.dornemex.eas.tm.td.cloud.GovernmentNoticeEntryInfo;

import java.rmi.RemoteException;

public  interface GovernmentNoticeEntryController extends CoreBillEntryBaseController
{

	public GovernmentNoticeEntryInfo getGovernmentNoticeEntryInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;

	public GovernmentNoticeEntryInfo getGovernmentNoticeEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException,
			RemoteException;

	public GovernmentNoticeEntryInfo getGovernmentNoticeEntryInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;

	public GovernmentNoticeEntryCollection getGovernmentNoticeEntryCollection(Context ctx) throws BOSException, RemoteException;

	/**
	 * Unlike the String overload below, this query arrives as an EntityViewInfo object, although
	 * the parameter is also named oql.
	 */
	public GovernmentNoticeEntryCollection getGovernmentNoticeEntryCollection(Context ctx, EntityViewInfo oql) throws BOSException, RemoteException;

	public GovernmentNoticeEntryCollection getGovernmentNoticeEntryCollection(Context ctx, String oql) throws BOSException, RemoteException;

}
