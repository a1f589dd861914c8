/*
 * Declares the remote persistence contract for DataFetchFieldsMappingInfo rows. Reads, existence
 * tests and deletes accept an IObjectPK, a FilterInfo or OQL text. Inserts, full updates,
 * selector-driven partial updates and updateBigObject cover the writes. Listings return raw keys
 * or a DataFetchFieldsMappingCollection.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBillEntryBase;

/**
 * Extends ICoreBillEntryBase, so implementations carry that base's members as well.
 */
public interface IDataFetchFieldsMapping extends ICoreBillEntryBase
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public DataFetchFieldsMappingInfo getDataFetchFieldsMappingInfo(IObjectPK pk) throws BOSException, EASBizException;
    public DataFetchFieldsMappingInfo getDataFetchFieldsMappingInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public DataFetchFieldsMappingInfo getDataFetchFieldsMappingInfo(String oql) throws BOSException, EASBizException;
    /**
     * Returns the key of the stored record; the overload that follows takes a caller-chosen key
     * instead and returns nothing.
     */
    public IObjectPK addnew(DataFetchFieldsMappingInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, DataFetchFieldsMappingInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, DataFetchFieldsMappingInfo model) throws BOSException, EASBizException;
    /**
     * Has no key parameter, so the target has to be carried by the model, with the selector naming
     * the fields involved.
     */
    public void updatePartial(DataFetchFieldsMappingInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    public void updateBigObject(IObjectPK pk, DataFetchFieldsMappingInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException;
    /**
     * The collection getters declare only BOSException, unlike the key-list and lookup calls,
     * which also declare EASBizException.
     */
    public DataFetchFieldsMappingCollection getDataFetchFieldsMappingCollection() throws BOSException;
    public DataFetchFieldsMappingCollection getDataFetchFieldsMappingCollection(EntityViewInfo view) throws BOSException;
    public DataFetchFieldsMappingCollection getDataFetchFieldsMappingCollection(String oql) throws BOSException;
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    /**
     * Returns nothing, unlike delete(FilterInfo) and delete(String), which return the affected
     * keys as an array.
     */
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;
}
