/*
 * Declares the remote-capable contract for data-source entry records: existence checks,
 * single-record reads, inserts, updates, deletes, key listings and collection queries. Every
 * method takes the caller's Context first. Lookups come in three forms: by primary key, by
 * FilterInfo or by an OQL string. Every method declares RemoteException, so callers must handle
 * remote failures.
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
import com.dornemex.eas.framework.app.CoreBaseController;
import com.dornemex.eas.tm.td.basedata.DataSourceEntryCollection;
import com.dornemex.eas.tm.td.basedata.DataSourceEntryInfo;

import java.rmi.RemoteException;

public interface DataSourceEntryController extends CoreBaseController
{
    /**
     * The three overloads differ only in how the target is chosen: a key, a filter object or an
     * OQL query text.
     */
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public DataSourceEntryInfo getDataSourceEntryInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    /**
     * Performs the same read by key, with an added SelectorItemCollection argument.
     */
    public DataSourceEntryInfo getDataSourceEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public DataSourceEntryInfo getDataSourceEntryInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * One addnew form returns the new key; the other takes a key supplied by the caller.
     */
    public IObjectPK addnew(Context ctx, DataSourceEntryInfo model) throws BOSException, EASBizException, RemoteException;
    public void addnew(Context ctx, IObjectPK pk, DataSourceEntryInfo model) throws BOSException, EASBizException, RemoteException;
    public void update(Context ctx, IObjectPK pk, DataSourceEntryInfo model) throws BOSException, EASBizException, RemoteException;
    /**
     * updatePartial takes no key argument, only the model and a selector. updateBigObject is the
     * one write here that does not declare EASBizException.
     */
    public void updatePartial(Context ctx, DataSourceEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public void updateBigObject(Context ctx, IObjectPK pk, DataSourceEntryInfo model) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    /**
     * Keys can be listed for all records, for an OQL string, or for a filter with a sort order.
     */
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException, RemoteException;
    /**
     * The collection reads declare only BOSException and RemoteException, not EASBizException.
     */
    public DataSourceEntryCollection getDataSourceEntryCollection(Context ctx) throws BOSException, RemoteException;
    public DataSourceEntryCollection getDataSourceEntryCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public DataSourceEntryCollection getDataSourceEntryCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * The filter and OQL deletes return an array of keys; the key-array delete returns nothing.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter)throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] delete(Context ctx, String oql)throws BOSException, EASBizException, RemoteException;
    public void delete(Context ctx, IObjectPK[] pks)throws BOSException, EASBizException, RemoteException;
}
