/*
 * Client-side access object for check item records. Every public method sends the session context
 * from getContext(), then its own arguments, to the controller from getBizController(), and
 * returns whatever the controller returns. No state is kept here beyond what the base class holds,
 * so each result depends only on the controller and that context. A java.rmi.RemoteException from
 * the controller is rethrown wrapped in EJBRemoteException, while BOSException and EASBizException
 * pass through unchanged. Both constructors register the object under ICheckItem, so the
 * registration is in place before any call.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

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
import com.dornemex.eas.tm.td.cloud.datamodel.app.CheckItemController;
import java.rmi.RemoteException;

/**
 * getContext() and getBizController() are not defined here, so they come from CheckBase or its
 * ancestors; every operation below relies on both.
 */
public class CheckItem extends CheckBase implements ICheckItem
{
    /**
     * The no-argument form leaves the context to the base class, but it still registers this
     * instance under ICheckItem.
     */
    public CheckItem()
    {
        super();
        registerInterface(ICheckItem.class, this);
    }
    /**
     * ctx is handed to the base class; from then on every delegated call sends getContext() along
     * with its arguments.
     */
    public CheckItem(Context ctx)
    {
        super(ctx);
        registerInterface(ICheckItem.class, this);
    }
    /**
     * Builds a new BOSObjectType from a fixed identifier string on every call; changing that
     * string changes which object type this class reports.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("9EC2F658");
    }
    /**
     * Casts whatever getBizController() returns. If it is not a CheckItemController, the cast
     * throws ClassCastException, which no caller here catches, since they catch only
     * RemoteException.
     */
    private CheckItemController getController() throws BOSException
    {
        return (CheckItemController)getBizController();
    }
    /**
     * The answer comes wholly from the controller; the filter and OQL overloads below differ only
     * in how the record is selected.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), pk);
        }
        catch (RemoteException err) {
            // This method declares only BOSException and EASBizException, so EJBRemoteException
            // must be unchecked or a subtype of one of them; callers never see the raw
            // RemoteException.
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
    /**
     * Returns the controller's value object for pk; the controller alone decides what happens when
     * no record matches.
     */
    public CheckItemInfo getCheckItemInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getCheckItemInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The selector goes to the controller unchanged, together with pk, in a single call.
     */
    public CheckItemInfo getCheckItemInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getCheckItemInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public CheckItemInfo getCheckItemInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getCheckItemInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns the primary key the controller reports for the stored model; the overload below
     * takes the key from the caller instead and returns nothing.
     */
    public IObjectPK addnew(CheckItemInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The caller already holds the key here, so nothing comes back.
     */
    public void addnew(IObjectPK pk, CheckItemInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Sends the key and the whole model; updatePartial below takes a selector in place of a key.
     */
    public void update(IObjectPK pk, CheckItemInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The model and selector are forwarded as given; the controller decides which properties are
     * written.
     */
    public void updatePartial(CheckItemInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Unlike update, this declares only BOSException, besides the wrapper for remote failures.
     */
    public void updateBigObject(IObjectPK pk, CheckItemInfo model) throws BOSException
    {
        try {
            getController().updateBigObject(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The single-key delete returns nothing, while the filter and OQL forms below return the keys
     * the controller reports.
     */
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
     * With no argument the controller decides the whole key list; the OQL and filter-plus-sorter
     * overloads narrow or order it.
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
    /**
     * Filter and sorter travel together in one controller call, so both the selection and the
     * order of the returned keys come from the controller.
     */
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), filter, sorter);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The collection getters declare only BOSException, unlike getCheckItemInfo, which also
     * declares EASBizException.
     */
    public CheckItemCollection getCheckItemCollection() throws BOSException
    {
        try {
            return getController().getCheckItemCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The EntityViewInfo is sent as is and interpreted entirely by the controller.
     */
    public CheckItemCollection getCheckItemCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getCheckItemCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public CheckItemCollection getCheckItemCollection(String oql) throws BOSException
    {
        try {
            return getController().getCheckItemCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns the key array the controller reports for this filter; what comes back when nothing
     * matches is the controller's choice.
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
    /**
     * The whole array goes to the controller in one call rather than one call per key, and nothing
     * is returned.
     */
    public void delete(IObjectPK[] pks) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), pks);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
