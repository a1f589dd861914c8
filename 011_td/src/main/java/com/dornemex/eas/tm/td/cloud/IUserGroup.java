/*
 * Declares storage and query operations for UserGroupInfo records on top of IDataBase. These are
 * existence checks, reads, inserts, updates, deletes and key or collection lookups keyed by
 * IObjectPK, FilterInfo or OQL. It also declares three group-specific calls for listing user IDs,
 * assigning users and marking a default group.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.IDataBase;

import java.util.List;
import java.util.Set;

public interface IUserGroup extends IDataBase
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public UserGroupInfo getUserGroupInfo(IObjectPK pk) throws BOSException, EASBizException;
    public UserGroupInfo getUserGroupInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public UserGroupInfo getUserGroupInfo(String oql) throws BOSException, EASBizException;
    /**
     * Returns the new key, and the keyed overload below takes one from the caller instead.
     */
    public IObjectPK addnew(UserGroupInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, UserGroupInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, UserGroupInfo model) throws BOSException, EASBizException;
    public void updatePartial(UserGroupInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * Declares only BOSException, so EASBizException never escapes this call.
     */
    public void updateBigObject(IObjectPK pk, UserGroupInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException;
    public UserGroupCollection getUserGroupCollection() throws BOSException;
    public UserGroupCollection getUserGroupCollection(EntityViewInfo view) throws BOSException;
    public UserGroupCollection getUserGroupCollection(String oql) throws BOSException;
    /**
     * Returns an array of keys, unlike delete(IObjectPK[]), which returns void.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;
    /**
     * Raw Set in and raw List out, so element types are unchecked and callers must cast results.
     */
    public List getUserIDList(Set set) throws BOSException, EASBizException;
    /**
     * Takes two IObjectCollection arguments and a boolean and returns a raw List, so the order of
     * the two collections matters to callers.
     */
    public List assignUser(IObjectCollection coll, IObjectCollection coll1, boolean flag) throws BOSException, EASBizException;
    /**
     * Identifies the group by a plain String id rather than an IObjectPK.
     */
    public void setDefaultGroup(String id) throws BOSException, EASBizException;
}
