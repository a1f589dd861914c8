/*
 * Passes every RealEstateGroupEntry operation to the RealEstateGroupEntryController returned by
 * getBizController(), with getContext() supplied as the first argument. The class holds no state,
 * so each method fetches the controller anew and returns its result directly. A
 * java.rmi.RemoteException is always rethrown as an EJBRemoteException created from it, and the
 * declared BOSException and EASBizException pass straight through. Built on CoreBillEntryBase, the
 * class offers only the read, write and delete calls, with no cancel or set-based batch methods.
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
import com.dornemex.eas.framework.CoreBillEntryBase;
import com.dornemex.eas.tm.td.est.app.RealEstateGroupEntryController;
import java.rmi.RemoteException;

/**
 * Relies on CoreBillEntryBase for registerInterface, getContext() and getBizController(); each
 * method below only forwards and wraps.
 */
public class RealEstateGroupEntry extends CoreBillEntryBase implements IRealEstateGroupEntry
{
    /**
     * Registration under IRealEstateGroupEntry follows super(), which Java requires to run first;
     * the other constructor passes ctx up before registering in the same way.
     */
    public RealEstateGroupEntry()
    {
        super();
        registerInterface(IRealEstateGroupEntry.class, this);
    }
    public RealEstateGroupEntry(Context ctx)
    {
        super(ctx);
        registerInterface(IRealEstateGroupEntry.class, this);
    }
    /**
     * Creates a new BOSObjectType from a constant string per call; the string is not used
     * elsewhere in this class.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("59A535E0");
    }
    /**
     * Because the cast is checked only at run time, a mismatched controller raises
     * ClassCastException in the calling method, and the RemoteException handlers do not catch it.
     */
    private RealEstateGroupEntryController getController() throws BOSException
    {
        return (RealEstateGroupEntryController)getBizController();
    }
    /**
     * exists accepts a key, a FilterInfo or OQL text; whichever is given is forwarded with the
     * context and the controller's boolean is returned.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), pk);
        }
        catch (RemoteException err) {
            // Keeps the checked RemoteException out of every signature by wrapping it; all later
            // methods use the identical catch.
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
    public RealEstateGroupEntryInfo getRealEstateGroupEntryInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getRealEstateGroupEntryInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Forwards the selector with the key as is; a null selector is not replaced or rejected here.
     */
    public RealEstateGroupEntryInfo getRealEstateGroupEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getRealEstateGroupEntryInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public RealEstateGroupEntryInfo getRealEstateGroupEntryInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getRealEstateGroupEntryInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns the key from the controller for the created entry, while the overload below takes
     * the caller's key and returns nothing.
     */
    public IObjectPK addnew(RealEstateGroupEntryInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, RealEstateGroupEntryInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void update(IObjectPK pk, RealEstateGroupEntryInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Receives no key, so the controller works only from the model and the selector, both
     * forwarded as given.
     */
    public void updatePartial(RealEstateGroupEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Lists only BOSException, unlike update, so callers handle no EASBizException for this call.
     */
    public void updateBigObject(IObjectPK pk, RealEstateGroupEntryInfo model) throws BOSException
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
     * The getPKList overloads return the controller's key array as is, whether unrestricted, given
     * as OQL, or given as a filter with a sorter.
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
     * The collection getters declare only BOSException and forward their EntityViewInfo or OQL
     * argument unchanged.
     */
    public RealEstateGroupEntryCollection getRealEstateGroupEntryCollection() throws BOSException
    {
        try {
            return getController().getRealEstateGroupEntryCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public RealEstateGroupEntryCollection getRealEstateGroupEntryCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getRealEstateGroupEntryCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public RealEstateGroupEntryCollection getRealEstateGroupEntryCollection(String oql) throws BOSException
    {
        try {
            return getController().getRealEstateGroupEntryCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The filter and OQL delete forms return an IObjectPK array from the controller, whereas
     * deletion by a single key returns nothing.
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
     * Deletes by an array of keys and returns nothing; the array is passed on without being
     * checked for null, empty or repeated entries.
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
