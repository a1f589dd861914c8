/*
 * Declares the remote contract for customized web menu entries. It has three single-record lookups
 * (by key, by key with a selector, or by query string) and three collection lookups (with no
 * argument, a view, or a query string). It adds a batch save for the current user. Every method
 * also declares RemoteException, so callers going through a remote proxy must handle transport
 * failure as well as the business exceptions.
 */
package com.dornemex.eas.tm.td.cloud.common.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.DataBaseController;
import com.dornemex.eas.tm.td.cloud.common.TMCustomizedWEBMenuCollection;
import com.dornemex.eas.tm.td.cloud.common.TMCustomizedWEBMenuInfo;
import java.rmi.RemoteException;

public interface TMCustomizedWEBMenuController extends DataBaseController
{
    public TMCustomizedWEBMenuInfo getTMCustomizedWEBMenuInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public TMCustomizedWEBMenuInfo getTMCustomizedWEBMenuInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public TMCustomizedWEBMenuInfo getTMCustomizedWEBMenuInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public TMCustomizedWEBMenuCollection getTMCustomizedWEBMenuCollection(Context ctx) throws BOSException, RemoteException;
    public TMCustomizedWEBMenuCollection getTMCustomizedWEBMenuCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public TMCustomizedWEBMenuCollection getTMCustomizedWEBMenuCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * Takes a TMWEBMenuCollection, not customized entries, and no user parameter; the
     * implementation works out the user from ctx.
     */
    public void batchSaveForCurrentUser(Context ctx, com.dornemex.eas.tm.td.cloud.common.TMWEBMenuCollection menus) throws BOSException, com.dornemex.eas.common.EASBizException, RemoteException;
}
