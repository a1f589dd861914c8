/*
 * Client-side facade for TaxBaseBankEntry records. Each public method fetches the business
 * controller, forwards its arguments along with the current context, and returns the controller's
 * answer unchanged. No state is kept here beyond what the DataBase parent holds, and both the
 * context and the controller are read from it on every call. Every method catches RemoteException
 * from the controller and rethrows it wrapped in EJBRemoteException, so no RemoteException ever
 * reaches a caller.
 */
package com.dornemex.eas.tm.td.basedata;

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
import com.dornemex.eas.tm.td.basedata.app.TaxBaseBankEntryController;
import java.rmi.RemoteException;

public class TaxBaseBankEntry extends DataBase implements ITaxBaseBankEntry
{
    /**
     * The parent constructor runs first, then this object registers itself as the
     * ITaxBaseBankEntry implementation; later calls send the controller whatever getContext()
     * yields.
     */
    public TaxBaseBankEntry()
    {
        super();
        registerInterface(ITaxBaseBankEntry.class, this);
    }
    /**
     * The given context goes to the parent before registration; no method below takes a context
     * argument, because each passes getContext() to the controller instead.
     */
    public TaxBaseBankEntry(Context ctx)
    {
        super(ctx);
        registerInterface(ITaxBaseBankEntry.class, this);
    }
    /**
     * Builds a new BOSObjectType from a fixed string on every call, so two calls never return the
     * same object.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("47F25CAC");
    }
    /**
     * Casts the parent's business controller to TaxBaseBankEntryController; if the parent supplies
     * a controller of another type, the cast throws ClassCastException before any remote call.
     * Nothing is cached, so every method repeats this lookup.
     */
    private TaxBaseBankEntryController getController() throws BOSException
    {
        return (TaxBaseBankEntryController)getBizController();
    }
    /**
     * The three exists overloads differ only in how the record is identified (primary key, filter
     * or query string), and each returns the controller's boolean as is.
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
    public TaxBaseBankEntryInfo getTaxBaseBankEntryInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getTaxBaseBankEntryInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Passes the selector through untouched together with the key, leaving its interpretation to
     * the controller.
     */
    public TaxBaseBankEntryInfo getTaxBaseBankEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getTaxBaseBankEntryInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxBaseBankEntryInfo getTaxBaseBankEntryInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getTaxBaseBankEntryInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns the key that the controller produced for the new record, whereas the overload below
     * takes a key from the caller and returns nothing.
     */
    public IObjectPK addnew(TaxBaseBankEntryInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, TaxBaseBankEntryInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Full update addressed by pk; updatePartial below sends a selector instead of a key.
     */
    public void update(IObjectPK pk, TaxBaseBankEntryInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void updatePartial(TaxBaseBankEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Declares only BOSException, so unlike the other write methods its signature carries no
     * EASBizException; a remote failure still arrives as EJBRemoteException.
     */
    public void updateBigObject(IObjectPK pk, TaxBaseBankEntryInfo model) throws BOSException
    {
        try {
            getController().updateBigObject(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Deletion comes in three forms: by a single key (returns nothing), by filter or query string
     * (each returns the controller's key array), and by an array of keys.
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
     * Filter and sorter travel together in one call, so selection and ordering are both decided by
     * the controller; the other overloads list every key or the keys matched by a query string.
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
     * Like updateBigObject, the collection getters declare only BOSException; this form asks the
     * controller for a collection with no view or query.
     */
    public TaxBaseBankEntryCollection getTaxBaseBankEntryCollection() throws BOSException
    {
        try {
            return getController().getTaxBaseBankEntryCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxBaseBankEntryCollection getTaxBaseBankEntryCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getTaxBaseBankEntryCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxBaseBankEntryCollection getTaxBaseBankEntryCollection(String oql) throws BOSException
    {
        try {
            return getController().getTaxBaseBankEntryCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The controller's key array is returned directly with no copy or check, so an empty or null
     * result reaches the caller as it is.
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
     * The whole array goes to the controller in one call, so any per-key work happens there rather
     * than in a loop here.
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
