/*
 * Declares the remote-capable contract for records that link data sources to account
 * configurations. It has the usual exists, read, insert, update, delete, key-list and collection
 * operations, plus two link-specific calls. The generic calls take a Context first and select
 * records by key, FilterInfo or OQL string. Every method declares RemoteException.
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
import com.dornemex.eas.tm.td.basedata.DataSourceToAccountCollection;
import com.dornemex.eas.tm.td.basedata.DataSourceToAccountInfo;

import java.rmi.RemoteException;
import java.util.Set;

public interface DataSourceToAccountController extends CoreBaseController
{
    /**
     * Existence can be tested by key, by filter object or by OQL text.
     */
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public DataSourceToAccountInfo getDataSourceToAccountInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public DataSourceToAccountInfo getDataSourceToAccountInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public DataSourceToAccountInfo getDataSourceToAccountInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * addnew either returns a newly assigned key or stores the record under a key the caller
     * passes in.
     */
    public IObjectPK addnew(Context ctx, DataSourceToAccountInfo model) throws BOSException, EASBizException, RemoteException;
    public void addnew(Context ctx, IObjectPK pk, DataSourceToAccountInfo model) throws BOSException, EASBizException, RemoteException;
    public void update(Context ctx, IObjectPK pk, DataSourceToAccountInfo model) throws BOSException, EASBizException, RemoteException;
    /**
     * updatePartial carries no key argument, and updateBigObject omits EASBizException from its
     * throws clause.
     */
    public void updatePartial(Context ctx, DataSourceToAccountInfo model, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public void updateBigObject(Context ctx, IObjectPK pk, DataSourceToAccountInfo model) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    /**
     * Keys can be listed for every record, for an OQL string, or for a filter plus a sorter.
     */
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException, RemoteException;
    public DataSourceToAccountCollection getDataSourceToAccountCollection(Context ctx) throws BOSException, RemoteException;
    public DataSourceToAccountCollection getDataSourceToAccountCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public DataSourceToAccountCollection getDataSourceToAccountCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * The filter and OQL deletes return an array of keys, while the key-array delete returns void.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter)throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] delete(Context ctx, String oql)throws BOSException, EASBizException, RemoteException;
    public void delete(Context ctx, IObjectPK[] pks)throws BOSException, EASBizException, RemoteException;
    /**
     * Returns a raw Set for an account id plus organisation and company unit ids. In the bean
     * shown, either unit id may be null to drop that condition, and the set holds data source id
     * strings.
     */
    public Set getDataSourceByAccount(Context ctx, String accountId, String orgUnitId, String companyOrgUnitID) throws BOSException, EASBizException, RemoteException;
    /**
     * Adds one link. In the bean shown, if a row already matches all the non-null arguments, the
     * call returns without inserting.
     */
    public void addAccountDataSource(Context ctx, String accountId, String dataSourceId, String orgUnitId, String companyOrgUnitID) throws BOSException, EASBizException, RemoteException;
}
