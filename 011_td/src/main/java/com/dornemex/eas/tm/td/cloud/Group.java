/*
 * Client-side business object for a tree of groups, offering read, write and delete operations
 * plus group-specific actions. Every method passes getContext() and its arguments to
 * GroupController and returns whatever the controller returns, so all business rules live in the
 * controller. A RemoteException is rethrown as EJBRemoteException, which keeps each method within
 * its declared BOSException/EASBizException signature. Both constructors register the instance
 * under IGroup, and getType returns the same key that GroupFactory creates instances with.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.TreeBase;
import com.dornemex.eas.tm.td.cloud.app.GroupController;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;

public class Group extends TreeBase implements IGroup
{
    public Group()
    {
        super();
        registerInterface(IGroup.class, this);
    }
    /**
     * Binds this object to ctx; getContext() then hands that Context to every controller call.
     */
    public Group(Context ctx)
    {
        super(ctx);
        registerInterface(IGroup.class, this);
    }
    public BOSObjectType getType()
    {
        // Builds a new BOSObjectType on each call; the string must equal the one in all four
        // GroupFactory methods.
        return new BOSObjectType("3EAAFFCB");
    }
    private GroupController getController() throws BOSException
    {
        // Casts the base class's controller to GroupController; a controller of any other class
        // raises ClassCastException.
        return (GroupController)getBizController();
    }
    /**
     * Tests existence by primary key; the FilterInfo and OQL overloads below run the same check
     * with a condition instead.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), pk);
        }
        catch (RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), filter);
        }
        catch (RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }
    public boolean exists(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), oql);
        }
        catch (RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Single-record lookup by key, by key with a selector forwarded to the controller, or by OQL
     * string.
     */
    public GroupInfo getGroupInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getGroupInfo(getContext(), pk);
        }
        catch (RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }
    public GroupInfo getGroupInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getGroupInfo(getContext(), pk, selector);
        }
        catch (RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }
    public GroupInfo getGroupInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getGroupInfo(getContext(), oql);
        }
        catch (RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Creates a record and returns the key the controller reports, whereas the two-argument addnew
     * takes the key from the caller and returns nothing.
     */
    public IObjectPK addnew(GroupInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, GroupInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch (RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Full update keyed by pk; updatePartial below takes no key and forwards a selector along with
     * the model.
     */
    public void update(IObjectPK pk, GroupInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        }
        catch (RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }
    public void updatePartial(GroupInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        }
        catch (RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }
    public void updateBigObject(IObjectPK pk, GroupInfo model) throws BOSException
    {
        try {
            getController().updateBigObject(getContext(), pk, model);
        }
        catch (RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Deletes one record by key; the overloads below either delete by filter or OQL and return the
     * controller's key array, or take an array of keys and return nothing.
     */
    public void delete(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), pk);
        }
        catch (RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns key lists as arrays: all keys, keys for an OQL string, or keys for a filter with a
     * sorter passed through.
     */
    public IObjectPK[] getPKList() throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext());
        }
        catch (RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), oql);
        }
        catch (RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), filter, sorter);
        }
        catch (RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Unlike the key-based lookups, the collection queries declare only BOSException; they return
     * GroupCollection for all records, an EntityViewInfo result or an OQL result.
     */
    public GroupCollection getGroupCollection() throws BOSException
    {
        try {
            return getController().getGroupCollection(getContext());
        }
        catch (RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }
    public GroupCollection getGroupCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getGroupCollection(getContext(), view);
        }
        catch (RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }
    public GroupCollection getGroupCollection(String oql) throws BOSException
    {
        try {
            return getController().getGroupCollection(getContext(), oql);
        }
        catch (RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), filter);
        }
        catch (RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), oql);
        }
        catch (RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), arrayPK);
        }
        catch (RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Takes the id as a String rather than an IObjectPK and returns the controller's String result
     * unchanged.
     */
    public String deleteGroup(String groupId) throws BOSException, EASBizException
    {
        try {
            return getController().deleteGroup(getContext(), groupId);
        }
        catch (RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Passes one group id and an array of org ids; the Map it returns is the controller's and is
     * untyped, so callers must cast its entries themselves.
     */
    public Map assignOrgGroup(String groupId, String[] orgIds) throws BOSException, EASBizException
    {
        try {
            return getController().assignOrgGroup(getContext(), groupId, orgIds);
        }
        catch (RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Takes an untyped List of ids and returns the controller's raw Map, in the same way as
     * assignOrgGroup.
     */
    public Map relieveOrgGrouop(List idList) throws BOSException, EASBizException
    {
        try {
            return getController().relieveOrgGrouop(getContext(), idList);
        }
        catch (RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Accepts any IObjectValue, not only GroupInfo, and returns the controller's boolean
     * unchanged.
     */
    public boolean checkNumber(IObjectValue model) throws BOSException, EASBizException
    {
        try {
            return getController().checkNumber(getContext(), model);
        }
        catch (RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }
}
