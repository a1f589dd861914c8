/*
 * Declares the server-side contract for FreeMarker template records. Every call takes the caller's
 * Context, and records are found by primary key, by a FilterInfo or by an OQL string.
 */
package com.dornemex.eas.tm.im.common.comm.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.DataBaseController;
import com.dornemex.eas.tm.im.common.comm.IMFreeMarkerCollection;
import com.dornemex.eas.tm.im.common.comm.IMFreeMarkerInfo;

import java.rmi.RemoteException;

public interface IMFreeMarkerController extends DataBaseController
{
    /**
     * Each exists overload answers with a boolean only; the first checks a single key, and the
     * others take a filter or an OQL string.
     */
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;

    public IMFreeMarkerInfo getIMFreeMarkerInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public IMFreeMarkerInfo getIMFreeMarkerInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public IMFreeMarkerInfo getIMFreeMarkerInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;

    /**
     * addnew either returns a key for the new record or stores the record under a key that the
     * caller supplies.
     */
    public IObjectPK addnew(Context ctx, IMFreeMarkerInfo model) throws BOSException, EASBizException, RemoteException;
    public void addnew(Context ctx, IObjectPK pk, IMFreeMarkerInfo model) throws BOSException, EASBizException, RemoteException;
    public void update(Context ctx, IObjectPK pk, IMFreeMarkerInfo model) throws BOSException, EASBizException, RemoteException;
    /**
     * updatePartial writes only the properties that the selector names, and updateBigObject,
     * unlike the other writes, does not declare EASBizException.
     */
    public void updatePartial(Context ctx, IMFreeMarkerInfo model, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public void updateBigObject(Context ctx, IObjectPK bosid, IMFreeMarkerInfo model) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sic) throws BOSException, EASBizException, RemoteException;
    /**
     * The collection getters also omit EASBizException, and the second and third forms narrow the
     * result by an EntityViewInfo or by an OQL string.
     */
    public IMFreeMarkerCollection getIMFreeMarkerCollection(Context ctx) throws BOSException, RemoteException;
    public IMFreeMarkerCollection getIMFreeMarkerCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public IMFreeMarkerCollection getIMFreeMarkerCollection(Context ctx, String oql) throws BOSException, RemoteException;
		/**
		 * The bulk deletes by filter or by OQL return an array of keys, while the array overload
		 * takes keys in and returns nothing.
		 */
		public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException,EASBizException, RemoteException;
		public IObjectPK[] delete(Context ctx, String oql) throws BOSException,EASBizException, RemoteException;
	public void delete(Context ctx, IObjectPK[] arrayPK) throws BOSException, EASBizException, RemoteException;
}
