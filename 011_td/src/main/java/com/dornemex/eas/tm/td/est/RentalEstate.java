/*
 * Sends each RentalEstate operation to the RentalEstateController obtained from
 * getBizController(), with getContext() placed before the caller's arguments. No state is kept, so
 * every call fetches the controller again and returns its result unchanged. A
 * java.rmi.RemoteException is rethrown as an EJBRemoteException built from it, while BOSException
 * and EASBizException propagate as the controller throws them. Besides reads, writes and deletes,
 * the class exposes set-based cancel, cancelCancel and batchDelete calls.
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
import com.dornemex.eas.tm.td.est.app.RentalEstateController;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Set;

/**
 * Uses registerInterface, getContext() and getBizController() from CoreBillBase; the methods here
 * add no validation of their own.
 */
public class RentalEstate extends CoreBillBase implements IRentalEstate
{
    /**
     * Registers under IRentalEstate after super(), which Java runs first; the Context-taking form
     * below repeats the registration after super(ctx).
     */
    public RentalEstate()
    {
        super();
        registerInterface(IRentalEstate.class, this);
    }
    public RentalEstate(Context ctx)
    {
        super(ctx);
        registerInterface(IRentalEstate.class, this);
    }
    /**
     * Builds a fresh BOSObjectType from a constant string whenever it is called; nothing in this
     * class inspects that string.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("AD4C3F13");
    }
    /**
     * The cast is only verified at run time, so a controller of another type fails with
     * ClassCastException inside the calling method, outside the RemoteException catches.
     */
    private RentalEstateController getController() throws BOSException
    {
        return (RentalEstateController)getBizController();
    }
    /**
     * The three exists overloads select by key, FilterInfo or OQL string and return the
     * controller's boolean without change.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), pk);
        }
        catch (RemoteException err) {
            // Wrapping the checked RemoteException keeps it out of the throws clause; each method
            // below follows the same pattern.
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
    public RentalEstateInfo getRentalEstateInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getRentalEstateInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Passes the selector together with the key as received, with no null or content checks.
     */
    public RentalEstateInfo getRentalEstateInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getRentalEstateInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public RentalEstateInfo getRentalEstateInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getRentalEstateInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns the controller-assigned key, whereas the two-argument addnew below takes a
     * caller-supplied key and returns nothing.
     */
    public IObjectPK addnew(RentalEstateInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, RentalEstateInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void update(IObjectPK pk, RentalEstateInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Takes no key, so the model and selector alone are what the controller receives to locate and
     * change the record.
     */
    public void updatePartial(RentalEstateInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Declares just BOSException, unlike update, so no EASBizException handling is required from
     * callers.
     */
    public void updateBigObject(IObjectPK pk, RentalEstateInfo model) throws BOSException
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
     * The getPKList overloads return the controller's array untouched, whether the query is
     * unrestricted, given as OQL, or given as a filter with a sort collection.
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
     * The collection getters declare only BOSException and forward the view or OQL argument
     * exactly as given.
     */
    public RentalEstateCollection getRentalEstateCollection() throws BOSException
    {
        try {
            return getController().getRentalEstateCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public RentalEstateCollection getRentalEstateCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getRentalEstateCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public RentalEstateCollection getRentalEstateCollection(String oql) throws BOSException
    {
        try {
            return getController().getRentalEstateCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The filter and OQL delete forms return the controller's IObjectPK array, while deleting by
     * one key or by an array of keys returns nothing.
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
     * cancel and cancelCancel accept a raw Set and return a raw ArrayList, with no element type
     * checks here.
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
     * Forwards the raw idSet as is and returns the controller's raw ArrayList; an empty or null
     * set reaches the controller unchanged.
     */
    public ArrayList batchDelete(Set idSet) throws BOSException, EASBizException
    {
        try {
            return getController().batchDelete(getContext(), idSet);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
