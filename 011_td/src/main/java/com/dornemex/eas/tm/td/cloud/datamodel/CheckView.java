/*
 * Client-side access object for check views. Besides the standard existence, read, write, delete,
 * key-list and collection calls, it offers getCheckIDList and assignCheck. Each method sends
 * getContext() and its arguments to the CheckViewController from getBizController(), and returns
 * what comes back, with no state held between calls. A java.rmi.RemoteException is rethrown as
 * EJBRemoteException, while BOSException and EASBizException pass through. Both constructors
 * register the object under ICheckView before any call can be made.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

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
import com.dornemex.eas.framework.CoreBase;
import com.dornemex.eas.tm.td.cloud.datamodel.app.CheckViewController;
import java.rmi.RemoteException;
import java.util.List;
import java.util.Set;

/**
 * getContext() and getBizController() are inherited from CoreBase or its ancestors, and every
 * method below needs both.
 */
public class CheckView extends CoreBase implements ICheckView
{
    /**
     * Registers under ICheckView even when no context is given.
     */
    public CheckView()
    {
        super();
        registerInterface(ICheckView.class, this);
    }
    /**
     * ctx goes to CoreBase before registration; each delegated call then sends getContext().
     */
    public CheckView(Context ctx)
    {
        super(ctx);
        registerInterface(ICheckView.class, this);
    }
    /**
     * A fresh BOSObjectType on each call, from a fixed identifier string; changing the string
     * changes the reported object type.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("9EC8B5EA");
    }
    /**
     * Casts the inherited biz controller. A controller of another class fails with
     * ClassCastException, which escapes every method, since they catch only RemoteException.
     */
    private CheckViewController getController() throws BOSException
    {
        return (CheckViewController)getBizController();
    }
    /**
     * The controller alone decides existence; the three overloads differ only in taking a key, a
     * filter or an OQL string.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), pk);
        }
        catch (RemoteException err) {
            // Thrown from a method that declares only BOSException and EASBizException, so
            // EJBRemoteException must be unchecked or a subtype of one of them.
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
     * Loads the value object for pk; a missing record is handled by the controller.
     */
    public CheckViewInfo getCheckViewInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getCheckViewInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * pk and selector go over together, unchanged.
     */
    public CheckViewInfo getCheckViewInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getCheckViewInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public CheckViewInfo getCheckViewInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getCheckViewInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns the key the controller assigns or reports for the stored model; the next overload
     * takes the key from the caller.
     */
    public IObjectPK addnew(CheckViewInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The key comes from the caller, so nothing is returned.
     */
    public void addnew(IObjectPK pk, CheckViewInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Full-model update by key; updatePartial uses a selector in place of a key.
     */
    public void update(IObjectPK pk, CheckViewInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Model and selector reach the controller unchanged, and it chooses which properties to write.
     */
    public void updatePartial(CheckViewInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Declares only BOSException, apart from the remote wrapper, unlike update.
     */
    public void updateBigObject(IObjectPK pk, CheckViewInfo model) throws BOSException
    {
        try {
            getController().updateBigObject(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The single-key delete returns nothing; the filter and OQL forms return key arrays.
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
     * The controller builds the full list; the other overloads restrict or order it.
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
     * Filter and sorter travel in one call, so selection and order both come from the controller.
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
     * The collection getters declare only BOSException, unlike getCheckViewInfo, which also
     * declares EASBizException.
     */
    public CheckViewCollection getCheckViewCollection() throws BOSException
    {
        try {
            return getController().getCheckViewCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The EntityViewInfo is passed through untouched for the controller to apply.
     */
    public CheckViewCollection getCheckViewCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getCheckViewCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public CheckViewCollection getCheckViewCollection(String oql) throws BOSException
    {
        try {
            return getController().getCheckViewCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns the controller's key array for the filter; the empty-match result is the
     * controller's choice.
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
     * The whole array is sent in one call instead of one call per key.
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
    /**
     * The whole parentIds set and the checkType value go to the controller in one call; the
     * contents of the returned raw List are defined there, and an empty set gets whatever result
     * the controller gives.
     */
    public List getCheckIDList(Set parentIds, CheckTypeEnum checkType) throws BOSException, EASBizException
    {
        try {
            return getController().getCheckIDList(getContext(), parentIds, checkType);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Both collections, the type and the isExec flag are passed through unchanged in a single
     * call, and the raw List the controller builds is returned as is.
     */
    public List assignCheck(IObjectCollection collection, IObjectCollection userCol, CheckTypeEnum type, boolean isExec) throws BOSException, EASBizException
    {
        try {
            return getController().assignCheck(getContext(), collection, userCol, type, isExec);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
