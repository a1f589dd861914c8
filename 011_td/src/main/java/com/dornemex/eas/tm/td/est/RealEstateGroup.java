/*
 * Delegates each operation on RealEstateGroup records to a RealEstateGroupController obtained from
 * getBizController(), placing getContext() ahead of the caller's arguments. No fields are kept, so
 * the controller is fetched again on every call and its result is returned without change. Any
 * java.rmi.RemoteException is rethrown as an EJBRemoteException made from it, while BOSException
 * and EASBizException propagate as thrown. The base class is TreeBase, and the bulk removal method
 * is named deleteBatch.
 */
package com.dornemex.eas.tm.td.est;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.TreeBase;
import com.dornemex.eas.tm.td.est.app.RealEstateGroupController;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Set;

/**
 * Uses registerInterface, getContext() and getBizController() inherited from TreeBase; no method
 * here adds checks before delegating.
 */
public class RealEstateGroup extends TreeBase implements IRealEstateGroup
{
    /**
     * Registers this object under IRealEstateGroup only after super() completes, as Java requires;
     * the Context-taking constructor below does the same after super(ctx).
     */
    public RealEstateGroup()
    {
        super();
        registerInterface(IRealEstateGroup.class, this);
    }
    public RealEstateGroup(Context ctx)
    {
        super(ctx);
        registerInterface(IRealEstateGroup.class, this);
    }
    /**
     * Returns a newly built BOSObjectType for a constant string on each call; the value is never
     * compared or parsed in this class.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("D5C621B2");
    }
    /**
     * Casts at run time, so a controller of the wrong type surfaces as ClassCastException from
     * whichever public method was called, not as EJBRemoteException.
     */
    private RealEstateGroupController getController() throws BOSException
    {
        return (RealEstateGroupController)getBizController();
    }
    /**
     * The key, FilterInfo and OQL forms of exists all pass their single argument with the context
     * and return the controller's answer directly.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), pk);
        }
        catch (RemoteException err) {
            // Wrapping converts the checked RemoteException so the signature lists only
            // BOSException and EASBizException; each method below handles it the same way.
            throw new EJBRemoteException(err);
        }
    }
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), filter);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public boolean exists(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public RealEstateGroupInfo getRealEstateGroupInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getRealEstateGroupInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Forwards the selector beside the key exactly as received; nothing here checks that it is
     * non-null or non-empty.
     */
    public RealEstateGroupInfo getRealEstateGroupInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getRealEstateGroupInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public RealEstateGroupInfo getRealEstateGroupInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getRealEstateGroupInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The one-argument addnew returns the key the controller assigns, while the two-argument form
     * uses a key supplied by the caller and returns nothing.
     */
    public IObjectPK addnew(RealEstateGroupInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, RealEstateGroupInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void update(IObjectPK pk, RealEstateGroupInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Sends only the model and the selector, with no separate key, so whatever identifies the
     * record has to travel inside the model.
     */
    public void updatePartial(RealEstateGroupInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Declares only BOSException, in contrast with update, so callers are not made to handle
     * EASBizException for this call.
     */
    public void updateBigObject(IObjectPK pk, RealEstateGroupInfo model) throws BOSException
    {
        try {
            getController().updateBigObject(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void delete(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Each getPKList overload returns the controller's array untouched; the filter-and-sorter form
     * forwards both arguments in the same order.
     */
    public IObjectPK[] getPKList() throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sortColl) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), filter, sortColl);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The collection getters declare only BOSException and pass their view or OQL argument through
     * unaltered.
     */
    public RealEstateGroupCollection getRealEstateGroupCollection() throws BOSException
    {
        try {
            return getController().getRealEstateGroupCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public RealEstateGroupCollection getRealEstateGroupCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getRealEstateGroupCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public RealEstateGroupCollection getRealEstateGroupCollection(String oql) throws BOSException
    {
        try {
            return getController().getRealEstateGroupCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The filter and OQL delete forms return an IObjectPK array from the controller, unlike
     * deletion by one key or by an array of keys.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), filter);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void delete(IObjectPK[] pks) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), pks);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * cancel and cancelCancel take a raw Set and return a raw ArrayList; element types are neither
     * checked nor converted here.
     */
    public ArrayList cancel(Set idSet) throws BOSException, EASBizException
    {
        try {
            return getController().cancel(getContext(), idSet);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public ArrayList cancelCancel(Set idSet) throws BOSException, EASBizException
    {
        try {
            return getController().cancelCancel(getContext(), idSet);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Passes the raw idSet through unchanged and returns the controller's raw ArrayList; an empty
     * or null set is not intercepted before the call.
     */
    public ArrayList deleteBatch(Set idSet) throws BOSException, EASBizException
    {
        try {
            return getController().deleteBatch(getContext(), idSet);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
