/*
 * Declares the server-side lookups for government notice bills, on top of the core bill operations
 * it inherits. Collections can be fetched unfiltered, by an entity view or by a query string. A
 * single notice can be fetched by primary key, by key plus a field selector, or by a query string.
 * Every method takes the caller's Context and may throw BOSException or RemoteException, and only
 * the single-notice lookups also declare EASBizException.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBillBaseController;
import com.dornemex.eas.tm.td.cloud.GovernmentNoticeCollection;
import com.dornemex.eas.tm.td.cloud.GovernmentNoticeInfo;

import java.rmi.RemoteException;

public interface GovernmentNoticeController extends CoreBillBaseController
{
    public GovernmentNoticeCollection getGovernmentNoticeCollection(Context ctx) throws BOSException, RemoteException;
    public GovernmentNoticeCollection getGovernmentNoticeCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public GovernmentNoticeCollection getGovernmentNoticeCollection(Context ctx, String oql) throws BOSException, RemoteException;
    public GovernmentNoticeInfo getGovernmentNoticeInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public GovernmentNoticeInfo getGovernmentNoticeInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public GovernmentNoticeInfo getGovernmentNoticeInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
}
