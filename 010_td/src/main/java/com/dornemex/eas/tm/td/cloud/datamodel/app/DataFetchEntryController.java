/*
 * Declares the remote contract for data-fetch entry records on the CoreBillEntryBaseController
 * base: existence checks, single and collection reads, create, update and delete, each addressed
 * by IObjectPK, FilterInfo or OQL string. Every method takes a Context first and declares
 * RemoteException.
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
import com.dornemex.eas.framework.app.CoreBillEntryBaseController;
import com.dornemex.eas.tm.td.cloud.datamodel.DataFetchEntryCollection;
import com.dornemex.eas.tm.td.cloud.datamodel.DataFetchEntryInfo;

import java.rmi.RemoteException;

public interface DataFetchEntryController extends CoreBillEntryBaseController
{
    /**
     * exists accepts a primary key, a FilterInfo or an OQL string.
     */
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * Single reads return DataFetchEntryInfo by key, by key plus a SelectorItemCollection, or by
     * OQL.
     */
    public DataFetchEntryInfo getDataFetchEntryInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public DataFetchEntryInfo getDataFetchEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public DataFetchEntryInfo getDataFetchEntryInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * addnew with only a model returns an IObjectPK; the other form receives the key from the
     * caller and returns nothing.
     */
    public IObjectPK addnew(Context ctx, DataFetchEntryInfo model) throws BOSException, EASBizException, RemoteException;
    public void addnew(Context ctx, IObjectPK pk, DataFetchEntryInfo model) throws BOSException, EASBizException, RemoteException;
    public void update(Context ctx, IObjectPK pk, DataFetchEntryInfo model) throws BOSException, EASBizException, RemoteException;
    public void updatePartial(Context ctx, DataFetchEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    /**
     * updateBigObject is the one write call here that does not declare EASBizException.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, DataFetchEntryInfo model) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    /**
     * getPKList returns key arrays for all entries, for an OQL string, or for a filter with a
     * SorterItemCollection.
     */
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, com.dornemex.bos.metadata.entity.SorterItemCollection sort) throws BOSException, EASBizException, RemoteException;
    /**
     * Collection reads return DataFetchEntryCollection and, like updateBigObject, omit
     * EASBizException.
     */
    public DataFetchEntryCollection getDataFetchEntryCollection(Context ctx) throws BOSException, RemoteException;
    public DataFetchEntryCollection getDataFetchEntryCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public DataFetchEntryCollection getDataFetchEntryCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * The filter and OQL deletes return IObjectPK arrays; the array overload returns void.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public void delete(Context ctx, IObjectPK[] arrayPK) throws BOSException, EASBizException, RemoteException;
}
