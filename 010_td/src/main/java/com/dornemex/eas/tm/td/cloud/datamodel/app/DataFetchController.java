/*
 * Declares the remote contract for data-fetch records: lookup, create, update, delete and list
 * calls addressed by IObjectPK, FilterInfo or OQL string. It also has calls that return a Set for
 * a dataFetchID, take a dataRangeID with a dataSourceID, return an ArrayList for a parameter Map
 * and take a target and a source data-range ID. Every method takes the caller's Context first and
 * declares RemoteException.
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
import com.dornemex.eas.framework.app.DataBaseController;
import com.dornemex.eas.tm.td.cloud.datamodel.DataFetchCollection;
import com.dornemex.eas.tm.td.cloud.datamodel.DataFetchInfo;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public interface DataFetchController extends DataBaseController
{
    /**
     * The three exists overloads test for a record by primary key, by FilterInfo or by an OQL
     * string.
     */
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * Single reads return DataFetchInfo by key, by key plus a SelectorItemCollection, or by OQL.
     */
    public DataFetchInfo getDataFetchInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public DataFetchInfo getDataFetchInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public DataFetchInfo getDataFetchInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * Two create forms: one returns an IObjectPK, and the other receives the key from the caller
     * and returns nothing.
     */
    public IObjectPK addnew(Context ctx, DataFetchInfo model) throws BOSException, EASBizException, RemoteException;
    public void addnew(Context ctx, IObjectPK pk, DataFetchInfo model) throws BOSException, EASBizException, RemoteException;
    public void update(Context ctx, IObjectPK pk, DataFetchInfo model) throws BOSException, EASBizException, RemoteException;
    /**
     * updatePartial takes no key, only the model and a selector; updateBigObject declares
     * BOSException and RemoteException but not EASBizException.
     */
    public void updatePartial(Context ctx, DataFetchInfo model, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public void updateBigObject(Context ctx, IObjectPK pk, DataFetchInfo model) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    /**
     * Key lists come back as IObjectPK arrays: for all records, for an OQL string, or for a filter
     * with a SorterItemCollection.
     */
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, com.dornemex.bos.metadata.entity.SorterItemCollection sort) throws BOSException, EASBizException, RemoteException;
    /**
     * Collection reads declare no EASBizException, unlike most other calls here.
     */
    public DataFetchCollection getDataFetchCollection(Context ctx) throws BOSException, RemoteException;
    public DataFetchCollection getDataFetchCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public DataFetchCollection getDataFetchCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * The filter and OQL deletes return IObjectPK arrays; the array overload takes keys and
     * returns nothing.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public void delete(Context ctx, IObjectPK[] arrayPK) throws BOSException, EASBizException, RemoteException;
    
    /**
     * 根据数据提取方案 权限获取 数据源
     * @param ctx
     * @param dataFetchID
     * @return
     * @throws BOSException
     * @throws EASBizException
     */
    public  Set getDataSourceByID(Context ctx,String dataFetchID) throws BOSException, EASBizException,RemoteException;
    
    /**
     * 数据提取方案 选择数据源 
     * @param ctx
     * @param dataRangeID
     * @param dataSourceID
     * @throws BOSException
     * @throws EASBizException
     */
    public void addDataSourceToDataFetch(Context ctx,String dataRangeID,String dataSourceID) throws BOSException, EASBizException,RemoteException;
    
    
    /*
     * 根据表名获取其下的所有科目
     */
    public ArrayList getAccountByDataSource(Context ctx,Map param) throws BOSException, EASBizException,RemoteException;
    
    
    /**
     * 
     * @param ctx
     * @param targetDataRangeID   目标数据源
     * @param sourceDataRangeID  提取数据源
     * @throws BOSException
     * @throws EASBizException
     */
    public void copyDataSourceAndTakeDataCondition(Context ctx,String targetDataRangeID,String sourceDataRangeID) throws BOSException, EASBizException,RemoteException;
}
