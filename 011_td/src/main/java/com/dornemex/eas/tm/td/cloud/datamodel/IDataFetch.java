/*
 * Declares the remote contract for DataFetchInfo records plus operations that link data sources to
 * a fetch. The CRUD members follow the usual key, FilterInfo and OQL addressing.
 * getDataSourceByID, addDataSourceToDataFetch and copyDataSourceAndTakeDataCondition work on
 * String ids. getAccountByDataSource takes a raw Map and returns a raw ArrayList, so element and
 * key types are agreed outside the compiler.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.IDataBase;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

/**
 * Extends IDataBase, so inherited base-data members apply in addition to the ones below.
 */
public interface IDataFetch extends IDataBase
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public DataFetchInfo getDataFetchInfo(IObjectPK pk) throws BOSException, EASBizException;
    public DataFetchInfo getDataFetchInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public DataFetchInfo getDataFetchInfo(String oql) throws BOSException, EASBizException;
    public IObjectPK addnew(DataFetchInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, DataFetchInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, DataFetchInfo model) throws BOSException, EASBizException;
    public void updatePartial(DataFetchInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    public void updateBigObject(IObjectPK pk, DataFetchInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, com.dornemex.bos.metadata.entity.SorterItemCollection sort) throws BOSException, EASBizException;
    public DataFetchCollection getDataFetchCollection() throws BOSException;
    public DataFetchCollection getDataFetchCollection(EntityViewInfo view) throws BOSException;
    public DataFetchCollection getDataFetchCollection(String oql) throws BOSException;
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;
    /**
     * Takes the id as a String and returns a raw Set whose element type the signature leaves open.
     */
    public Set getDataSourceByID(String dataFetchID) throws BOSException, EASBizException;
    /**
     * Both ids are plain Strings in the order dataRangeID, then dataSourceID; a swapped call still
     * compiles.
     */
    public void addDataSourceToDataFetch(String dataRangeID, String dataSourceID) throws BOSException, EASBizException;
    /**
     * Input is a raw Map and output a raw ArrayList, so neither the parameter keys nor the element
     * type is checked here.
     */
    public ArrayList getAccountByDataSource(Map param) throws BOSException, EASBizException;
    /**
     * The target id comes first and the source id second; since both are Strings, a reversed call
     * still compiles.
     */
    public void copyDataSourceAndTakeDataCondition(String targetDataRangeID, String sourceDataRangeID) throws BOSException, EASBizException;
}
