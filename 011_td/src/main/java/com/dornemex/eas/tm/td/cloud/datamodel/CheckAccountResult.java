/*
 * Gives callers a typed facade for CheckAccountResultInfo records by forwarding every query and
 * write to a CheckAccountResultController. Each public method fetches the controller afresh
 * through getController and passes the object's own Context as the first argument. It returns the
 * controller's result unchanged. A RemoteException from the controller is wrapped in
 * EJBRemoteException, so callers never handle the checked remote exception themselves. The class
 * declares no fields; the only state it uses is the context held by the ObjectBase parent.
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
import com.dornemex.eas.framework.ObjectBase;
import com.dornemex.eas.tm.td.cloud.datamodel.app.CheckAccountResultController;
import java.rmi.RemoteException;

public class CheckAccountResult extends ObjectBase implements ICheckAccountResult
{
    /**
     * Builds the facade without a Context. registerInterface runs after super(), so the finished
     * object is registered as the ICheckAccountResult implementation.
     */
    public CheckAccountResult()
    {
        super();
        registerInterface(ICheckAccountResult.class, this);
    }
    /**
     * Hands ctx to ObjectBase, and getContext later returns it to every controller call.
     * Registration then happens exactly as in the no-argument constructor.
     */
    public CheckAccountResult(Context ctx)
    {
        super(ctx);
        registerInterface(ICheckAccountResult.class, this);
    }
    /**
     * Builds a new BOSObjectType from a fixed type string on every call. The string is all that
     * separates this entity type from its siblings, so editing it changes the type the object
     * reports.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("1F638B05");
    }
    /**
     * Casts whatever getBizController yields to CheckAccountResultController. If a controller of
     * another type comes back, the cast throws ClassCastException before any remote call is made.
     * Nothing is cached, so each public method looks the controller up again.
     */
    private CheckAccountResultController getController() throws BOSException
    {
        return (CheckAccountResultController)getBizController();
    }
    /**
     * Existence can be checked in three ways: by primary key, by FilterInfo or by an OQL string.
     * In every form the answer comes entirely from the controller.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), pk);
        }
        catch (RemoteException err) {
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
     * The single-key read returns the controller's object as is. The selector overload lets the
     * caller limit which properties are loaded, and the OQL overload lets a query pick the record.
     */
    public CheckAccountResultInfo getCheckAccountResultInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getCheckAccountResultInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public CheckAccountResultInfo getCheckAccountResultInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getCheckAccountResultInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public CheckAccountResultInfo getCheckAccountResultInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getCheckAccountResultInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns the key the controller assigns to the new record. The overload below instead stores
     * the model under a key the caller supplies and returns nothing.
     */
    public IObjectPK addnew(CheckAccountResultInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, CheckAccountResultInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Writes model under the given pk. updatePartial, by contrast, takes no key argument and
     * passes only the model and the selector of properties to write.
     */
    public void update(IObjectPK pk, CheckAccountResultInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void updatePartial(CheckAccountResultInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Declares only BOSException, so unlike update its callers need no EASBizException handler.
     */
    public void updateBigObject(IObjectPK pk, CheckAccountResultInfo model) throws BOSException
    {
        try {
            getController().updateBigObject(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Deletes one record by key. The filter and OQL overloads further down return a key array from
     * the controller, while the array overload deletes a set of keys the caller already has.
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
     * The no-argument form asks the controller for every key. The other two forms narrow the list
     * by OQL, or by a filter plus a sorter that alone decides the ordering.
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
     * Collection reads declare only BOSException. The no-argument form passes nothing but the
     * context, the view form hands the whole EntityViewInfo to the controller, and the OQL form
     * passes a query string.
     */
    public CheckAccountResultCollection getCheckAccountResultCollection() throws BOSException
    {
        try {
            return getController().getCheckAccountResultCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public CheckAccountResultCollection getCheckAccountResultCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getCheckAccountResultCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public CheckAccountResultCollection getCheckAccountResultCollection(String oql) throws BOSException
    {
        try {
            return getController().getCheckAccountResultCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns the controller's key array directly, without inspecting or copying it.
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
     * Returns nothing, unlike the filter and OQL deletes, because the caller supplied the keys
     * itself.
     */
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), arrayPK);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
