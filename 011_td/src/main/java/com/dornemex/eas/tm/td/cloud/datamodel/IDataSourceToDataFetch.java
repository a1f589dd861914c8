/*
 * Declares the remote persistence contract for DataSourceToDataFetchInfo records. It offers
 * existence tests, lookups, inserts, updates, key listings, collection queries and deletes.
 * Targets are addressed by IObjectPK, FilterInfo or OQL string. BOSException is declared
 * throughout, and EASBizException everywhere except updateBigObject and the collection getters.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBase;

/**
 * Extends ICoreBase rather than an entry base, matching ICheckView in this package.
 */
public interface IDataSourceToDataFetch extends ICoreBase
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public DataSourceToDataFetchInfo getDataSourceToDataFetchInfo(IObjectPK pk) throws BOSException, EASBizException;
    /**
     * Passing a selector narrows which fields are read; the pk-only and OQL overloads take no
     * selector.
     */
    public DataSourceToDataFetchInfo getDataSourceToDataFetchInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public DataSourceToDataFetchInfo getDataSourceToDataFetchInfo(String oql) throws BOSException, EASBizException;
    /**
     * Yields the stored key; addnew(pk, model) instead takes the key from the caller and returns
     * nothing.
     */
    public IObjectPK addnew(DataSourceToDataFetchInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, DataSourceToDataFetchInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, DataSourceToDataFetchInfo model) throws BOSException, EASBizException;
    public void updatePartial(DataSourceToDataFetchInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    public void updateBigObject(IObjectPK pk, DataSourceToDataFetchInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    /**
     * The sorter controls the order of the returned keys; getPKList() and getPKList(String) offer
     * no sorting.
     */
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException;
    public DataSourceToDataFetchCollection getDataSourceToDataFetchCollection() throws BOSException;
    public DataSourceToDataFetchCollection getDataSourceToDataFetchCollection(EntityViewInfo view) throws BOSException;
    public DataSourceToDataFetchCollection getDataSourceToDataFetchCollection(String oql) throws BOSException;
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    /**
     * The array form returns void, so callers that need the removed keys must use the filter or
     * OQL delete.
     */
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;
}
