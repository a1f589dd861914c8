/*
 * Declares persistence operations for communication-setting records: existence checks, single and
 * bulk reads, inserts, updates and deletes. Most operations come in overloads that name the target
 * rows by primary key, by FilterInfo or by OQL string. Handles to it come from
 * CommunicationSetFactory.
 */
package com.dornemex.eas.tm.im.common.comm;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.IDataBase;

public interface ICommunicationSet extends IDataBase
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public CommunicationSetInfo getCommunicationSetInfo(IObjectPK pk) throws BOSException, EASBizException;
    public CommunicationSetInfo getCommunicationSetInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public CommunicationSetInfo getCommunicationSetInfo(String oql) throws BOSException, EASBizException;
    /**
     * One addnew returns the new key, while the other stores the record under a key the caller
     * supplies.
     */
    public IObjectPK addnew(CommunicationSetInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, CommunicationSetInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, CommunicationSetInfo model) throws BOSException, EASBizException;
    /**
     * Writes only the fields named by the selector, whereas update takes the whole model.
     */
    public void updatePartial(CommunicationSetInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * Unlike the other writes, declares only BOSException.
     */
    public void updateBigObject(IObjectPK pk, CommunicationSetInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException;
    /**
     * The collection reads declare only BOSException, not EASBizException.
     */
    public CommunicationSetCollection getCommunicationSetCollection() throws BOSException;
    public CommunicationSetCollection getCommunicationSetCollection(EntityViewInfo view) throws BOSException;
    public CommunicationSetCollection getCommunicationSetCollection(String oql) throws BOSException;
    /**
     * The filter and OQL deletes return IObjectPK arrays, while the array overload takes keys and
     * returns nothing.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] pks) throws BOSException, EASBizException;
}
