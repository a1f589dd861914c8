/*
 * Server-side contract for TakeDataContdition records, built on DataBaseController. It offers
 * existence checks, single reads, inserts, updates, deletes and list queries, each run with the
 * caller's Context. Reads and deletes come in overloads keyed by primary key, FilterInfo or OQL
 * string. It adds two members of its own: a String lookup keyed by a source id, and a boolean
 * check over a set of ids. Every method declares RemoteException, so callers handle remote
 * failures as well as BOSException.
 */
package com.dornemex.eas.tm.td.basedata.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.DataBaseController;
import com.dornemex.eas.tm.td.basedata.TakeDataContditionCollection;
import com.dornemex.eas.tm.td.basedata.TakeDataContditionInfo;

import java.rmi.RemoteException;
import java.util.Set;

public interface TakeDataContditionController extends DataBaseController
{
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;

    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;

    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;

    /**
     * Single reads come in three forms: by pk, by pk with a SelectorItemCollection, or by OQL.
     */
    public TakeDataContditionInfo getTakeDataContditionInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;

    public TakeDataContditionInfo getTakeDataContditionInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;

    public TakeDataContditionInfo getTakeDataContditionInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;

    /**
     * One addnew form returns the new primary key; the other takes it from the caller and returns
     * nothing.
     */
    public IObjectPK addnew(Context ctx, TakeDataContditionInfo model) throws BOSException, EASBizException, RemoteException;

    public void addnew(Context ctx, IObjectPK pk, TakeDataContditionInfo model) throws BOSException, EASBizException, RemoteException;

    public void update(Context ctx, IObjectPK pk, TakeDataContditionInfo model) throws BOSException, EASBizException, RemoteException;

    public void updatePartial(Context ctx, TakeDataContditionInfo model, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;

    /**
     * Declares no EASBizException, unlike the other update methods.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, TakeDataContditionInfo model) throws BOSException, RemoteException;

    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;

    /**
     * getPKList takes no filter, an OQL string, or a FilterInfo with a SorterItemCollection.
     */
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;

    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;

    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException, RemoteException;

    /**
     * None of the collection queries declares EASBizException.
     */
    public TakeDataContditionCollection getTakeDataContditionCollection(Context ctx) throws BOSException, RemoteException;

    public TakeDataContditionCollection getTakeDataContditionCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;

    public TakeDataContditionCollection getTakeDataContditionCollection(Context ctx, String oql) throws BOSException, RemoteException;

    /**
     * Deleting by filter or by OQL returns an IObjectPK array, while deleting by a pk array
     * returns nothing.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;

    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;

    public void delete(Context ctx, IObjectPK[] pks) throws BOSException, EASBizException, RemoteException;

    /**
     * Takes a source id as a String and returns a String id; its behaviour is defined by the
     * implementing class.
     */
    public String getIdBySourceId(Context ctx, String sourceId) throws BOSException, EASBizException, RemoteException;

    /**
     * Takes a raw Set of ids and returns one boolean for the whole set, not one result per id.
     */
    public boolean hasMaintenance(Context ctx, Set idSet) throws BOSException, EASBizException, RemoteException;
}
