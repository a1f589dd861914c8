/*
 * Declares the remote-callable operations for the DataSourceToDataFetch entity, typed on
 * DataSourceToDataFetchInfo and DataSourceToDataFetchCollection. Every method takes the caller's
 * Context first and declares RemoteException. It extends CoreBaseController rather than a
 * bill-entry controller.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBaseController;
import com.dornemex.eas.tm.td.cloud.datamodel.DataSourceToDataFetchCollection;
import com.dornemex.eas.tm.td.cloud.datamodel.DataSourceToDataFetchInfo;

import java.rmi.RemoteException;

public interface DataSourceToDataFetchController extends CoreBaseController
{
    /**
     * The exists, getPKList and delete overloads accept records named by a primary key, a
     * FilterInfo or an OQL string.
     */
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public DataSourceToDataFetchInfo getDataSourceToDataFetchInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    /**
     * The selector overload limits or widens the loaded field paths in the same way the selectors
     * in DataFetchFacadeControllerBean do.
     */
    public DataSourceToDataFetchInfo getDataSourceToDataFetchInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public DataSourceToDataFetchInfo getDataSourceToDataFetchInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * One addnew returns the key for the stored model, while the other takes a key supplied by the
     * caller.
     */
    public IObjectPK addnew(Context ctx, DataSourceToDataFetchInfo model) throws BOSException, EASBizException, RemoteException;
    public void addnew(Context ctx, IObjectPK pk, DataSourceToDataFetchInfo model) throws BOSException, EASBizException, RemoteException;
    public void update(Context ctx, IObjectPK pk, DataSourceToDataFetchInfo model) throws BOSException, EASBizException, RemoteException;
    public void updatePartial(Context ctx, DataSourceToDataFetchInfo model, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    /**
     * updateBigObject is the only update variant that does not declare EASBizException.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, DataSourceToDataFetchInfo model) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException, RemoteException;
    /**
     * The collection getters declare only BOSException and RemoteException.
     */
    public DataSourceToDataFetchCollection getDataSourceToDataFetchCollection(Context ctx) throws BOSException, RemoteException;
    public DataSourceToDataFetchCollection getDataSourceToDataFetchCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public DataSourceToDataFetchCollection getDataSourceToDataFetchCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * The filter and OQL deletes return an IObjectPK array. The key-array delete returns nothing.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public void delete(Context ctx, IObjectPK[] arrayPK) throws BOSException, EASBizException, RemoteException;
}
