/*
 * Server-side contract for user group records, built on DataBaseController. It offers existence
 * checks, single reads, inserts, updates, deletes, primary-key listings and collection queries,
 * each available with a primary key, a FilterInfo, an OQL string or an EntityViewInfo. It also
 * declares three group-specific operations on user ids and user-to-group assignment. Every method
 * takes the Context first and declares BOSException and RemoteException, so callers must handle a
 * failed remote call as well as framework errors.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.DataBaseController;
import com.dornemex.eas.tm.td.cloud.UserGroupCollection;
import com.dornemex.eas.tm.td.cloud.UserGroupInfo;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Set;

public interface UserGroupController extends DataBaseController
{
    /**
     * These three overloads answer the same existence question, keyed by primary key, by filter or
     * by OQL text.
     */
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public UserGroupInfo getUserGroupInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    /**
     * The selector overload limits which fields of the record are loaded.
     */
    public UserGroupInfo getUserGroupInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public UserGroupInfo getUserGroupInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public IObjectPK addnew(Context ctx, UserGroupInfo model) throws BOSException, EASBizException, RemoteException;
    public void addnew(Context ctx, IObjectPK pk, UserGroupInfo model) throws BOSException, EASBizException, RemoteException;
    public void update(Context ctx, IObjectPK pk, UserGroupInfo model) throws BOSException, EASBizException, RemoteException;
    /**
     * Writes only the fields named in the selector, leaving the record's other fields as they
     * were.
     */
    public void updatePartial(Context ctx, UserGroupInfo model, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    /**
     * Unlike the other updates, this one and the collection queries do not declare
     * EASBizException.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, UserGroupInfo model) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * The filter picks the records and the sorter sets the order of the returned keys.
     */
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection orderby) throws BOSException, EASBizException, RemoteException;
    public UserGroupCollection getUserGroupCollection(Context ctx) throws BOSException, RemoteException;
    public UserGroupCollection getUserGroupCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public UserGroupCollection getUserGroupCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * The filter and OQL delete overloads return the primary keys they matched, while the array
     * overload returns nothing.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public void delete(Context ctx, IObjectPK[] pks) throws BOSException, EASBizException, RemoteException;
    public List getUserIDList(Context ctx, Set disUserIds) throws BOSException, EASBizException, RemoteException;
    /**
     * Takes the selected users, the selected groups and an isClean flag, and returns a List.
     */
    public List assignUser(Context ctx, IObjectCollection selectedUser, IObjectCollection selectedGroup, boolean isClean) throws BOSException, EASBizException, RemoteException;
    /**
     * The group is passed as a plain string id rather than as a primary key.
     */
    public void setDefaultGroup(Context ctx, String grpID) throws BOSException, EASBizException, RemoteException;
}
