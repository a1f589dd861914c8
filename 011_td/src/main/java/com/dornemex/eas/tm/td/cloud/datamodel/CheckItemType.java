/*
 * Client-side access object for check item type records. Each public method prepends getContext()
 * to its arguments, calls the same-named method on the CheckItemTypeController from
 * getBizController(), and returns that result unchanged. The class holds no fields of its own, so
 * repeated calls with the same arguments differ only by what the controller does. Remote failures
 * arrive as java.rmi.RemoteException and are rethrown wrapped in EJBRemoteException; business and
 * framework exceptions pass straight through. CheckItemTypeFactory builds instances under the same
 * type string that getType returns here.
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
import com.dornemex.eas.framework.DataBase;
import com.dornemex.eas.tm.td.cloud.datamodel.app.CheckItemTypeController;
import java.rmi.RemoteException;

/**
 * Context and controller lookup are inherited from DataBase or its ancestors, since getContext()
 * and getBizController() are not declared in this class.
 */
public class CheckItemType extends DataBase implements ICheckItemType
{
    /**
     * Registration runs even without a context, so the object answers to ICheckItemType straight
     * after construction.
     */
    public CheckItemType()
    {
        super();
        registerInterface(ICheckItemType.class, this);
    }
    /**
     * ctx is passed to DataBase before registration; the delegating methods then send getContext()
     * with every call.
     */
    public CheckItemType(Context ctx)
    {
        super(ctx);
        registerInterface(ICheckItemType.class, this);
    }
    /**
     * Returns a new BOSObjectType on each call; the string must stay equal to the one in
     * CheckItemTypeFactory, or the factory and this class would name different object types.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("FD580DB2");
    }
    /**
     * A plain cast of the inherited biz controller. A controller of another class fails with
     * ClassCastException, which escapes every method below because they catch only
     * RemoteException.
     */
    private CheckItemTypeController getController() throws BOSException
    {
        return (CheckItemTypeController)getBizController();
    }
    /**
     * Existence is decided by the controller alone; the three exists overloads differ only in
     * taking a key, a filter or an OQL string.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), pk);
        }
        catch (RemoteException err) {
            // Thrown from a method that declares only BOSException and EASBizException, so
            // EJBRemoteException must be unchecked or a subtype of one of those; the original
            // RemoteException is passed in as its argument.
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
     * Loads the value object for pk through the controller; behaviour for a missing record is the
     * controller's.
     */
    public CheckItemTypeInfo getCheckItemTypeInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getCheckItemTypeInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The selector is forwarded unchanged with pk, in the same single controller call.
     */
    public CheckItemTypeInfo getCheckItemTypeInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getCheckItemTypeInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The OQL string is sent as is; no parsing or checking happens on this side.
     */
    public CheckItemTypeInfo getCheckItemTypeInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getCheckItemTypeInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns the key the controller reports for the stored model; use the next overload when the
     * key is chosen beforehand.
     */
    public IObjectPK addnew(CheckItemTypeInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Caller-chosen key, so the method returns nothing.
     */
    public void addnew(IObjectPK pk, CheckItemTypeInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Sends the key and full model in one call; updatePartial takes a selector instead of a key.
     */
    public void update(IObjectPK pk, CheckItemTypeInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Model and selector reach the controller unchanged; which properties are written is decided
     * there.
     */
    public void updatePartial(CheckItemTypeInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Declares only BOSException, unlike update, apart from the wrapped remote failure.
     */
    public void updateBigObject(IObjectPK pk, CheckItemTypeInfo model) throws BOSException
    {
        try {
            getController().updateBigObject(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The single-key delete returns nothing; the filter and OQL forms return the keys the
     * controller reports.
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
     * Returns the full key list as the controller builds it; the other two overloads restrict or
     * order that list.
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
     * Filter and sorter go in one call, so both selection and order of the keys come from the
     * controller.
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
     * The collection getters declare only BOSException, while getCheckItemTypeInfo also declares
     * EASBizException.
     */
    public CheckItemTypeCollection getCheckItemTypeCollection() throws BOSException
    {
        try {
            return getController().getCheckItemTypeCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The EntityViewInfo is passed through untouched for the controller to apply.
     */
    public CheckItemTypeCollection getCheckItemTypeCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getCheckItemTypeCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public CheckItemTypeCollection getCheckItemTypeCollection(String oql) throws BOSException
    {
        try {
            return getController().getCheckItemTypeCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns the controller's key array for the filter; the result when nothing matches is up to
     * the controller.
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
    /**
     * The OQL form mirrors the filter form and returns the controller's key array.
     */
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
     * All keys go to the controller in one call, not one call per key, and nothing is returned.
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
