/*
 * Declares the remotely callable operations on TeService records, built on CoreBaseController:
 * existence checks, single and bulk lookups, key lists, creation, update and deletion. Every
 * method receives the caller's Context first and declares RemoteException, so callers must handle
 * a failed remote call as well as business errors.
 */
package com.dornemex.eas.tm.td.directdeclare.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBaseController;
import com.dornemex.eas.tm.td.directdeclare.TeServiceCollection;
import com.dornemex.eas.tm.td.directdeclare.TeServiceInfo;

import java.rmi.RemoteException;

public interface TeServiceController extends CoreBaseController
{
    /**
     * Existence can be tested by primary key, by FilterInfo condition or by an OQL string.
     */
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * The selector overload limits which fields of the record are loaded.
     */
    public TeServiceInfo getTeServiceInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public TeServiceInfo getTeServiceInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public TeServiceInfo getTeServiceInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * The first addnew returns the key of the stored record; the second stores it under a key the
     * caller supplies.
     */
    public IObjectPK addnew(Context ctx, TeServiceInfo model) throws BOSException, EASBizException, RemoteException;
    public void addnew(Context ctx, IObjectPK pk, TeServiceInfo model) throws BOSException, EASBizException, RemoteException;
    public void update(Context ctx, IObjectPK pk, TeServiceInfo model) throws BOSException, EASBizException, RemoteException;
    /**
     * Writes only the fields the selector names.
     */
    public void updatePartial(Context ctx, TeServiceInfo model, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    /**
     * Declares no EASBizException, unlike update.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, TeServiceInfo model) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * The sorter decides the order of the returned keys.
     */
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sic) throws BOSException, EASBizException, RemoteException;
    /**
     * The collection getters declare only BOSException and RemoteException.
     */
    public TeServiceCollection getTeServiceCollection(Context ctx) throws BOSException, RemoteException;
    public TeServiceCollection getTeServiceCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public TeServiceCollection getTeServiceCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * The filter and OQL delete forms return IObjectPK arrays; the key-array form returns nothing.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filterInfo)throws BOSException, EASBizException, RemoteException;
	public IObjectPK[] delete(Context ctx, String oql)throws BOSException, EASBizException, RemoteException;
	public void delete(Context ctx, IObjectPK[] arrayPK)throws BOSException, EASBizException, RemoteException;
}
