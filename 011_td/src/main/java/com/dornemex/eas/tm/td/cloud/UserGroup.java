/*
 * Delegating business object for user group records. Each public method other than getType takes
 * the controller from the inherited getBizController, passes the current context first and
 * forwards its arguments unchanged, converting a RemoteException from the call into an
 * EJBRemoteException. The two constructors differ only in whether a Context is supplied, and both
 * register the object under IUserGroup. Results such as UserGroupInfo, UserGroupCollection, key
 * arrays and lists come straight back from the controller, and the class declares no fields of its
 * own.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.DataBase;
import com.dornemex.eas.tm.td.cloud.app.UserGroupController;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Set;

public class UserGroup extends DataBase implements IUserGroup
{
    public UserGroup()
    {
        super();
        // Both constructors make this call, so the object is registered under IUserGroup whichever
        // constructor built it.
        registerInterface(IUserGroup.class, this);
    }
    public UserGroup(Context ctx)
    {
        super(ctx);
        registerInterface(IUserGroup.class, this);
    }
    public BOSObjectType getType()
    {
        // UserGroupFactory creates instances with the same literal, so the two strings must stay
        // equal. If they drift apart, the factory and this class name different types.
        return new BOSObjectType("59B644C0");
    }
    private UserGroupController getController() throws BOSException
    {
        // The cast assumes the inherited controller is a UserGroupController. Every forwarding
        // method goes through here, so a controller of another class fails with ClassCastException
        // before any call is made.
        return (UserGroupController)getBizController();
    }
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The three exists overloads select records by primary key, by FilterInfo or by an OQL
            // string, and return the controller's boolean unchanged.
            return getController().exists(getContext(), pk);
        }
        catch (RemoteException e) {
            // No method here declares RemoteException, so this wrapping is what lets the
            // controller's checked remote failure leave the method. The caught exception is handed
            // to the wrapper, and every forwarding method repeats the pattern.
            throw new EJBRemoteException(e);
        }
    }
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), filter);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public boolean exists(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), oql);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public UserGroupInfo getUserGroupInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getUserGroupInfo(getContext(), pk);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public UserGroupInfo getUserGroupInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getUserGroupInfo(getContext(), pk, selector);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public UserGroupInfo getUserGroupInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getUserGroupInfo(getContext(), oql);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * This addnew takes only the model and returns the IObjectPK the controller gives back. The
     * next overload passes a key the caller already holds and returns nothing.
     */
    public IObjectPK addnew(UserGroupInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public void addnew(IObjectPK pk, UserGroupInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public void update(IObjectPK pk, UserGroupInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * Unlike update, no key is passed here; only the model and the selector reach the controller.
     */
    public void updatePartial(UserGroupInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * Declares only BOSException, so callers need not handle EASBizException for this call, unlike
     * update.
     */
    public void updateBigObject(IObjectPK pk, UserGroupInfo model) throws BOSException
    {
        try {
            getController().updateBigObject(getContext(), pk, model);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public void delete(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), pk);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * The three getPKList overloads return the controller's key array for no criteria, for an OQL
     * string, or for a filter with a sorter. Any ordering of the array comes from the forwarded
     * sorter and the controller.
     */
    public IObjectPK[] getPKList() throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext());
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), oql);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), filter, sorter);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * The collection getters declare only BOSException and differ in what they forward: nothing,
     * an EntityViewInfo or an OQL string.
     */
    public UserGroupCollection getUserGroupCollection() throws BOSException
    {
        try {
            return getController().getUserGroupCollection(getContext());
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public UserGroupCollection getUserGroupCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getUserGroupCollection(getContext(), view);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public UserGroupCollection getUserGroupCollection(String oql) throws BOSException
    {
        try {
            return getController().getUserGroupCollection(getContext(), oql);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * Deleting by filter or by OQL returns the key array handed back by the controller. Deleting
     * by a single key or by a key array returns nothing.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), filter);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), oql);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), arrayPK);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * The set of group identifiers is forwarded as given. The raw List result carries no element
     * type, so callers must cast its elements.
     */
    public List getUserIDList(Set groupIds) throws BOSException, EASBizException
    {
        try {
            return getController().getUserIDList(getContext(), groupIds);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * isAssign is forwarded unchanged, so one method covers both values of the flag. Both
     * collections go across as IObjectCollection, and the returned List is raw.
     */
    public List assignUser(IObjectCollection groupCols, IObjectCollection userCols, boolean isAssign) throws BOSException, EASBizException
    {
        try {
            return getController().assignUser(getContext(), groupCols, userCols, isAssign);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * Only the bill ID string is forwarded, and no null or empty check is made here, so those
     * cases are left to the controller.
     */
    public void setDefaultGroup(String billID) throws BOSException, EASBizException
    {
        try {
            getController().setDefaultGroup(getContext(), billID);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }

}
