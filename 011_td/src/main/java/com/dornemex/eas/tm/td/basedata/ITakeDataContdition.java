/*
 * Contract for TakeDataContdition records, built on IDataBase. It declares the usual exists, read,
 * add, update, key-list, collection and delete methods, each addressed by primary key, FilterInfo
 * or oql. Two extra queries are added: getIdBySourceId turns a source id into a String id, and
 * hasMaintenance returns one boolean for a whole Set of ids. Both extras may raise
 * EASBizException, like most members.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.IDataBase;
import java.util.Set;

public interface ITakeDataContdition extends IDataBase
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public TakeDataContditionInfo getTakeDataContditionInfo(IObjectPK pk) throws BOSException, EASBizException;
    public TakeDataContditionInfo getTakeDataContditionInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public TakeDataContditionInfo getTakeDataContditionInfo(String oql) throws BOSException, EASBizException;
    public IObjectPK addnew(TakeDataContditionInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, TakeDataContditionInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, TakeDataContditionInfo model) throws BOSException, EASBizException;
    public void updatePartial(TakeDataContditionInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    public void updateBigObject(IObjectPK pk, TakeDataContditionInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException;
    public TakeDataContditionCollection getTakeDataContditionCollection() throws BOSException;
    public TakeDataContditionCollection getTakeDataContditionCollection(EntityViewInfo view) throws BOSException;
    public TakeDataContditionCollection getTakeDataContditionCollection(String oql) throws BOSException;
    /**
     * Deleting by filter or oql returns the affected keys, and the array overload returns void.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] pks) throws BOSException, EASBizException;
    /**
     * Takes a source id and returns a String id. The result when nothing matches is left to the
     * implementation.
     */
    public String getIdBySourceId(String sourceId) throws BOSException, EASBizException;
    /**
     * Returns one boolean for the entire idSet, not one per id. The result for an empty set
     * depends on the implementation.
     */
    public boolean hasMaintenance(Set idSet) throws BOSException, EASBizException;
}
