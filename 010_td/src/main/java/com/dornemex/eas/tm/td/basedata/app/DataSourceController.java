/*
 * Remote interface for creating, reading, updating and deleting data source base data, built on
 * the framework's DataBaseController. Records are selected by primary key, by a FilterInfo, or by
 * an OQL string. Reads yield a single DataSourceInfo or a DataSourceCollection. All methods take
 * the caller's Context as the first argument and declare BOSException and RemoteException.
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
import com.dornemex.eas.tm.td.basedata.DataSourceCollection;
import com.dornemex.eas.tm.td.basedata.DataSourceInfo;

import java.rmi.RemoteException;

public interface DataSourceController extends DataBaseController
{
    /**
     * Presence checks by primary key, by filter, or by OQL query.
     */
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * Single-record reads. The overload with a selector limits which fields are loaded.
     */
    public DataSourceInfo getDataSourceInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public DataSourceInfo getDataSourceInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public DataSourceInfo getDataSourceInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * The first insert returns the new record's key, and the second stores the model under a key
     * given by the caller.
     */
    public IObjectPK addnew(Context ctx, DataSourceInfo model) throws BOSException, EASBizException, RemoteException;
    public void addnew(Context ctx, IObjectPK pk, DataSourceInfo model) throws BOSException, EASBizException, RemoteException;
    public void update(Context ctx, IObjectPK pk, DataSourceInfo model) throws BOSException, EASBizException, RemoteException;
    /**
     * Writes only the fields listed in the selector.
     */
    public void updatePartial(Context ctx, DataSourceInfo model, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    /**
     * This write declares no EASBizException, unlike the other updates.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, DataSourceInfo model) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    /**
     * Key lists: every key, the keys matching an OQL query, or the keys matching a filter in
     * sorter order.
     */
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException, RemoteException;
    /**
     * Collection reads, with no criteria, with an EntityViewInfo, or with an OQL string. None
     * declares EASBizException.
     */
    public DataSourceCollection getDataSourceCollection(Context ctx) throws BOSException, RemoteException;
    public DataSourceCollection getDataSourceCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public DataSourceCollection getDataSourceCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * Deletes by filter or by OQL return an IObjectPK array. The array overload below deletes the
     * listed keys and returns nothing.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public void delete(Context ctx, IObjectPK[] arrayPK) throws BOSException, EASBizException, RemoteException;
}
