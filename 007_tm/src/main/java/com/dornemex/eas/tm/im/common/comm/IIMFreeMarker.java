/*
 * Declares persistence operations for template records of type IMFreeMarkerInfo, which the message
 * setting links as its send and result templates. It covers existence checks, single and bulk
 * reads, inserts, updates and deletes, mostly overloaded to name rows by primary key, FilterInfo
 * or OQL string.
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

public interface IIMFreeMarker extends IDataBase
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public IMFreeMarkerInfo getIMFreeMarkerInfo(IObjectPK pk) throws BOSException, EASBizException;
    public IMFreeMarkerInfo getIMFreeMarkerInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public IMFreeMarkerInfo getIMFreeMarkerInfo(String oql) throws BOSException, EASBizException;
    /**
     * Returns the generated key, while the next overload saves under a key the caller supplies.
     */
    public IObjectPK addnew(IMFreeMarkerInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, IMFreeMarkerInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, IMFreeMarkerInfo model) throws BOSException, EASBizException;
    /**
     * Updates only the fields listed in the selector, leaving the rest as stored.
     */
    public void updatePartial(IMFreeMarkerInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    public void updateBigObject(IObjectPK pk, IMFreeMarkerInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    /**
     * The key-list overloads return keys only; fetching the records needs a separate read.
     */
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException;
    public IMFreeMarkerCollection getIMFreeMarkerCollection() throws BOSException;
    /**
     * The view form carries filter, sort and selection together, and it declares only
     * BOSException.
     */
    public IMFreeMarkerCollection getIMFreeMarkerCollection(EntityViewInfo view) throws BOSException;
    public IMFreeMarkerCollection getIMFreeMarkerCollection(String oql) throws BOSException;
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] pks) throws BOSException, EASBizException;
}
