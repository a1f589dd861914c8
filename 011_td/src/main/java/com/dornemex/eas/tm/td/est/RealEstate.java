/*
 * Forwards every RealEstate operation to the RealEstateController returned by getBizController(),
 * adding the Context from getContext() as the first argument. The class keeps no fields, so each
 * call looks the controller up again, passes the caller's arguments through unchanged and returns
 * the controller's result as is. The only failure handled locally is java.rmi.RemoteException,
 * which every method rethrows as an EJBRemoteException built from it. BOSException and
 * EASBizException from the controller reach the caller untouched. Both constructors call
 * registerInterface, so the object is registered before any method can be used.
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
import com.dornemex.eas.framework.CoreBillBase;
import com.dornemex.eas.tm.td.est.app.RealEstateController;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RealEstate extends CoreBillBase implements IRealEstate
{
    /**
     * Runs the base class's default setup, then registers this object under IRealEstate; the
     * registration has to follow super() because Java runs the superclass constructor first.
     */
    public RealEstate()
    {
        super();
        registerInterface(IRealEstate.class, this);
    }
    /**
     * Does the same registration as the no-argument form, after passing ctx to the base class; ctx
     * is not checked for null here.
     */
    public RealEstate(Context ctx)
    {
        super(ctx);
        registerInterface(IRealEstate.class, this);
    }
    /**
     * Builds a new BOSObjectType from a constant string on every call; nothing is cached, and the
     * string is not read anywhere else in this class.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("2192DCCD");
    }
    /**
     * The cast is checked only at run time: if getBizController() returns anything other than a
     * RealEstateController, the calling method throws ClassCastException, which none of the
     * RemoteException handlers below catch.
     */
    private RealEstateController getController() throws BOSException
    {
        return (RealEstateController)getBizController();
    }
    /**
     * This is the first of three exists overloads, which differ only in how the record is picked:
     * by key, by FilterInfo or by OQL text. Each returns the controller's boolean unchanged.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), pk);
        }
        catch (RemoteException err) {
            // Turns the checked RemoteException into EJBRemoteException, so it need not appear in
            // the signature; every method below repeats this same wrap.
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
    public RealEstateInfo getRealEstateInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getRealEstateInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Hands the selector to the controller next to the key without inspecting it; a null selector
     * goes through as is.
     */
    public RealEstateInfo getRealEstateInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getRealEstateInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public RealEstateInfo getRealEstateInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getRealEstateInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns the key the controller reports for the new record, whereas the overload below takes
     * a key from the caller and returns nothing.
     */
    public IObjectPK addnew(RealEstateInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, RealEstateInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void update(IObjectPK pk, RealEstateInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Unlike update, this takes no key argument, so the controller gets only the model and the
     * selector to work from. Both are forwarded untouched.
     */
    public void updatePartial(RealEstateInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Declares only BOSException, so unlike update, callers need no EASBizException handler here.
     */
    public void updateBigObject(IObjectPK pk, RealEstateInfo model) throws BOSException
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
     * The three getPKList overloads return the controller's array as is, whether the query is
     * unrestricted, given as OQL, or given as a filter plus a sort order.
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
     * The collection reads declare only BOSException; the no-argument, EntityViewInfo and OQL
     * variants pass their argument through without change.
     */
    public RealEstateCollection getRealEstateCollection() throws BOSException
    {
        try {
            return getController().getRealEstateCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public RealEstateCollection getRealEstateCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getRealEstateCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public RealEstateCollection getRealEstateCollection(String oql) throws BOSException
    {
        try {
            return getController().getRealEstateCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Deleting by one key or by an array of keys returns nothing, but the filter and OQL forms
     * return the IObjectPK array that the controller produces.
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
     * cancel, cancelCancel and batchDelete take a raw Set of ids and return a raw ArrayList.
     * Element types are not checked on either side, and an empty or null set is passed on
     * unchanged.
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
    public ArrayList batchDelete(Set idSet) throws BOSException, EASBizException
    {
        try {
            return getController().batchDelete(getContext(), idSet);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Forwards buildId and the buildingId list in that order and returns the controller's raw Map;
     * neither argument is validated or checked for null here.
     */
    public Map getRentArea(String buildId, List buildingId) throws BOSException, EASBizException
    {
        try {
            return getController().getRentArea(getContext(), buildId, buildingId);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
