/*
 * Declares the remote contract for web menus on TreeBaseController rather than DataBaseController.
 * It offers single-record lookups by key, key with selector or query string, collection lookups,
 * and two further operations. buildPermissionMenu takes a type string and returns a menu
 * collection. getDepMenuParams takes and returns a raw Map, so caller and implementation must
 * agree on keys and value types themselves. Every method also declares RemoteException.
 */
package com.dornemex.eas.tm.td.cloud.common.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.TreeBaseController;
import com.dornemex.eas.tm.td.cloud.common.TMWEBMenuCollection;
import com.dornemex.eas.tm.td.cloud.common.TMWEBMenuInfo;
import java.rmi.RemoteException;
import java.util.Map;

public interface TMWEBMenuController extends TreeBaseController
{
    public TMWEBMenuInfo getTMWEBMenuInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public TMWEBMenuInfo getTMWEBMenuInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public TMWEBMenuInfo getTMWEBMenuInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public TMWEBMenuCollection getTMWEBMenuCollection(Context ctx) throws BOSException, RemoteException;
    public TMWEBMenuCollection getTMWEBMenuCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public TMWEBMenuCollection getTMWEBMenuCollection(Context ctx, String oql) throws BOSException, RemoteException;
    public TMWEBMenuCollection buildPermissionMenu(Context ctx, String typeStr) throws BOSException, EASBizException, RemoteException;
    /**
     * The raw Map carries no type information, so a change to the keys on either side compiles
     * cleanly and fails only at runtime.
     */
    public Map getDepMenuParams(Context ctx, Map params) throws BOSException, EASBizException, RemoteException;
}
