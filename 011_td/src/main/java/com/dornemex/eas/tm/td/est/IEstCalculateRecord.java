/*
 * Data access contract for EstCalculateRecordInfo records on the plain data base interface.
 * Besides the framework's standard reads, writes and deletes by key, filter or query string, it
 * adds batchAddNew, which takes a whole EstCalculateRecordCollection in one call. The collection
 * reads return the typed collection class, so callers get items without casting.
 */
package com.dornemex.eas.tm.td.est;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.IDataBase;

public interface IEstCalculateRecord extends IDataBase
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public EstCalculateRecordInfo getEstCalculateRecordInfo(IObjectPK pk) throws BOSException, EASBizException;
    public EstCalculateRecordInfo getEstCalculateRecordInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public EstCalculateRecordInfo getEstCalculateRecordInfo(String oql) throws BOSException, EASBizException;
    /**
     * addnew(model) returns the assigned key; addnew(pk, model) stores the record under a key the
     * caller supplies.
     */
    public IObjectPK addnew(EstCalculateRecordInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, EstCalculateRecordInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, EstCalculateRecordInfo model) throws BOSException, EASBizException;
    public void updatePartial(EstCalculateRecordInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * Declares only BOSException, so it cannot raise EASBizException the way update can.
     */
    public void updateBigObject(IObjectPK pk, EstCalculateRecordInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    /**
     * Returns the keys matching the filter, with the sorter collection passed as the second
     * argument.
     */
    public IObjectPK[] getPKList(FilterInfo finfo, SorterItemCollection receiver) throws BOSException, EASBizException;
    public EstCalculateRecordCollection getEstCalculateRecordCollection() throws BOSException;
    public EstCalculateRecordCollection getEstCalculateRecordCollection(EntityViewInfo view) throws BOSException;
    public EstCalculateRecordCollection getEstCalculateRecordCollection(String oql) throws BOSException;
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;
    /**
     * Adds many records in one call but returns no keys, unlike addnew(model).
     */
    public void batchAddNew(EstCalculateRecordCollection estCalculateRecordCollection) throws BOSException, EASBizException;
}
