/*
 * Remote contract for storing and querying calculation records. It covers existence checks, single
 * reads, inserts, updates, deletes, key listings and collection queries. Every method takes the
 * caller's Context first and declares RemoteException. Lookups are overloaded by primary key, by
 * FilterInfo or by an OQL string. The bean in this package overrides addnew and batchAddNew so
 * that new records get default values.
 */
package com.dornemex.eas.tm.td.est.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.DataBaseController;
import com.dornemex.eas.tm.td.est.EstCalculateRecordCollection;
import com.dornemex.eas.tm.td.est.EstCalculateRecordInfo;

import java.rmi.RemoteException;

public interface EstCalculateRecordController extends DataBaseController
{

    /**
     * The three exists overloads answer the same question for a key, a filter or an OQL string.
     */
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;

    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;

    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;

    public EstCalculateRecordInfo getEstCalculateRecordInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;

    /**
     * This overload also takes a SelectorItemCollection along with the key.
     */
    public EstCalculateRecordInfo getEstCalculateRecordInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;

    public EstCalculateRecordInfo getEstCalculateRecordInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;

    /**
     * One addnew returns the key of the new record, while the other inserts under a key the caller
     * supplies.
     */
    public IObjectPK addnew(Context ctx, EstCalculateRecordInfo model) throws BOSException, EASBizException, RemoteException;

    public void addnew(Context ctx, IObjectPK pk, EstCalculateRecordInfo model) throws BOSException, EASBizException, RemoteException;

    public void update(Context ctx, IObjectPK pk, EstCalculateRecordInfo model) throws BOSException, EASBizException, RemoteException;

    public void updatePartial(Context ctx, EstCalculateRecordInfo model, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;

    /**
     * Unlike most methods here, updateBigObject does not declare EASBizException.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, EstCalculateRecordInfo model) throws BOSException, RemoteException;

    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;

    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;

    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;

    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sort) throws BOSException, EASBizException, RemoteException;

    /**
     * The collection queries also omit EASBizException and throw only BOSException or
     * RemoteException.
     */
    public EstCalculateRecordCollection getEstCalculateRecordCollection(Context ctx) throws BOSException, RemoteException;

    public EstCalculateRecordCollection getEstCalculateRecordCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;

    public EstCalculateRecordCollection getEstCalculateRecordCollection(Context ctx, String oql) throws BOSException, RemoteException;

    /**
     * Delete by filter or by OQL returns an array of keys, whereas delete by key array returns
     * nothing.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;

    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;

    public void delete(Context ctx, IObjectPK[] arrayPK) throws BOSException, EASBizException, RemoteException;

    /**
     * The bean inserts each record separately through its own addnew, so batch inserts get the
     * same defaults.
     */
    public void batchAddNew(Context ctx, EstCalculateRecordCollection colls) throws BOSException, EASBizException, RemoteException;

}
