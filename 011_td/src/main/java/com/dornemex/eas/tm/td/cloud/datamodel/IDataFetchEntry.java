/*
 * Declares the remote persistence contract for DataFetchEntryInfo rows. It offers existence
 * checks, reads with or without a field selector, inserts, updates, key listings, collection
 * queries and deletes. Each target is named by IObjectPK, FilterInfo or OQL. BOSException may come
 * from every call, and EASBizException from all but updateBigObject and the collection getters.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBillEntryBase;

/**
 * Extends ICoreBillEntryBase, the same base as the other entry interfaces in this package.
 */
public interface IDataFetchEntry extends ICoreBillEntryBase
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public DataFetchEntryInfo getDataFetchEntryInfo(IObjectPK pk) throws BOSException, EASBizException;
    public DataFetchEntryInfo getDataFetchEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public DataFetchEntryInfo getDataFetchEntryInfo(String oql) throws BOSException, EASBizException;
    /**
     * Returns the stored key; the overload below takes the key as an argument and returns nothing.
     */
    public IObjectPK addnew(DataFetchEntryInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, DataFetchEntryInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, DataFetchEntryInfo model) throws BOSException, EASBizException;
    public void updatePartial(DataFetchEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * Unlike update, this declares only BOSException.
     */
    public void updateBigObject(IObjectPK pk, DataFetchEntryInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    /**
     * The sorter orders the returned keys; the other getPKList overloads accept no ordering.
     */
    public IObjectPK[] getPKList(FilterInfo filter, com.dornemex.bos.metadata.entity.SorterItemCollection sort) throws BOSException, EASBizException;
    public DataFetchEntryCollection getDataFetchEntryCollection() throws BOSException;
    public DataFetchEntryCollection getDataFetchEntryCollection(EntityViewInfo view) throws BOSException;
    public DataFetchEntryCollection getDataFetchEntryCollection(String oql) throws BOSException;
    /**
     * The filter and OQL deletes return an array of keys, whereas the array form returns nothing.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;
}
