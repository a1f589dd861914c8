/*
 * Remote-capable server contract for storing and querying LocalServiceInfo records; every
 * operation takes the caller's Context and declares RemoteException. Lookups and deletes come in
 * forms keyed by a primary key, a FilterInfo or an OQL string. Collections can be fetched whole,
 * through an EntityViewInfo, or by OQL.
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
import com.dornemex.eas.tm.im.common.comm.LocalServiceCollection;
import com.dornemex.eas.tm.im.common.comm.LocalServiceInfo;

import java.rmi.RemoteException;

public interface LocalServiceController extends DataBaseController
{
	public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
	public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
	public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
	public LocalServiceInfo getLocalServiceInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
	public LocalServiceInfo getLocalServiceInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
	public LocalServiceInfo getLocalServiceInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * One addnew form returns the key of the new record; the other takes the key to use from the
     * caller and returns nothing.
     */
    public IObjectPK addnew(Context ctx, LocalServiceInfo model) throws BOSException, EASBizException, RemoteException;
    public void addnew(Context ctx, IObjectPK pk, LocalServiceInfo model) throws BOSException, EASBizException, RemoteException;
    public void update(Context ctx, IObjectPK pk, LocalServiceInfo model) throws BOSException, EASBizException, RemoteException;
    public void updatePartial(Context ctx, LocalServiceInfo model, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    /**
     * Unlike the other writes, updateBigObject does not declare EASBizException.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, LocalServiceInfo model) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    /**
     * Keys only, without full records: all of them, by a string query, or by a filter with a sort
     * order.
     */
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, String ObjectUuidPKAL) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sortedColl) throws BOSException, EASBizException, RemoteException;
    public LocalServiceCollection getLocalServiceCollection(Context ctx) throws BOSException, RemoteException;
    public LocalServiceCollection getLocalServiceCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public LocalServiceCollection getLocalServiceCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * Bulk deletes by filter or OQL return the matched keys; the array form at the end takes the
     * keys directly and returns nothing.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;

    public void delete(Context ctx, IObjectPK[] pk) throws BOSException, EASBizException, RemoteException;
}
