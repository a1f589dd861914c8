/*
 * Gives callers ICustomerMailingEntry access to CustomerMailingEntry records by forwarding each
 * lookup, insert, update and delete to the CustomerMailingEntryController that the base class
 * supplies. Every public method takes the controller from getController, puts the instance's
 * context first in the argument list, and returns the controller's result as it stands. A
 * RemoteException is turned into EJBRemoteException. BOSException and EASBizException are not
 * caught and reach the caller directly. Beyond what CoreBillEntryBase keeps, the class has no
 * fields, so the construction-time context applies to all calls.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import java.util.*;
import com.dornemex.eas.framework.CoreBillEntryBase;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import java.rmi.RemoteException;
import com.dornemex.eas.tm.im.basedata.app.CustomerMailingEntryController;

public class CustomerMailingEntry extends CoreBillEntryBase implements ICustomerMailingEntry
{
    /**
     * With no argument, the context comes from CoreBillEntryBase's default handling, and all
     * forwarded calls use it; the registration below matches the Context constructor.
     */
    public CustomerMailingEntry()
    {
        super();
        registerInterface(ICustomerMailingEntry.class, this);
    }
    /**
     * Stores the given Context through the base class so getContext returns it for every
     * controller call, then registers this object under ICustomerMailingEntry; the super call has
     * to come first in Java.
     */
    public CustomerMailingEntry(Context ctx)
    {
        super(ctx);
        registerInterface(ICustomerMailingEntry.class, this);
    }
    /**
     * Each call creates a fresh BOSObjectType from the same constant string, so two calls give two
     * distinct objects.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("6F311EEB");
    }
    /**
     * Casts the base class's biz controller; a controller of any other type fails here with
     * ClassCastException, before the forwarded call runs. All public methods rely on this helper.
     */
    private CustomerMailingEntryController getController() throws BOSException
    {
        return (CustomerMailingEntryController)getBizController();
    }
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), pk);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Filter form of exists; the FilterInfo is not examined here, so only the controller decides
     * how it matches.
     */
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), filter);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Accepts the condition as OQL text, which is passed on exactly as written, with no validation
     * in this class.
     */
    public boolean exists(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public CustomerMailingEntryInfo getCustomerMailingEntryInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getCustomerMailingEntryInfo(getContext(), pk);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Adds a selector to the key, letting the controller choose which properties to fill in the
     * returned info; the single-argument overload gives it no such hint.
     */
    public CustomerMailingEntryInfo getCustomerMailingEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getCustomerMailingEntryInfo(getContext(), pk, selector);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public CustomerMailingEntryInfo getCustomerMailingEntryInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getCustomerMailingEntryInfo(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The controller creates the key and this method returns it; when the caller already has a
     * key, the two-argument overload below applies.
     */
    public IObjectPK addnew(CustomerMailingEntryInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The key is chosen by the caller and nothing comes back, so that pk stays the caller's
     * reference to the inserted entry.
     */
    public void addnew(IObjectPK pk, CustomerMailingEntryInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void update(IObjectPK pk, CustomerMailingEntryInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * No key argument exists here, so the record to change has to be identifiable from the model
     * alone; the selector is handed over beside it.
     */
    public void updatePartial(CustomerMailingEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Only BOSException is declared, which means the controller method it calls throws no
     * EASBizException; RemoteException is still wrapped.
     */
    public void updateBigObject(IObjectPK pk, CustomerMailingEntryInfo model) throws BOSException
    {
        try {
            getController().updateBigObject(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Deletes one entry by key; the filter, OQL and array variants below take several at once.
     */
    public void delete(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), pk);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Sends just the context, so the key list is unfiltered from this side and is whatever the
     * controller returns.
     */
    public IObjectPK[] getPKList() throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext());
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The filter and sorter go on together without null checks here; the controller determines
     * what a missing one means.
     */
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), filter, sorter);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * As with the other collection getters, only BOSException is declared, so EASBizException
     * cannot come out of it.
     */
    public CustomerMailingEntryCollection getCustomerMailingEntryCollection() throws BOSException
    {
        try {
            return getController().getCustomerMailingEntryCollection(getContext());
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The view is passed on as the sole query description for the controller.
     */
    public CustomerMailingEntryCollection getCustomerMailingEntryCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getCustomerMailingEntryCollection(getContext(), view);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public CustomerMailingEntryCollection getCustomerMailingEntryCollection(String oql) throws BOSException
    {
        try {
            return getController().getCustomerMailingEntryCollection(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Hands back the key array returned by the controller's filter-based delete.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), filter);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns nothing, unlike the filter and OQL variants, so callers needing keys back should use
     * those.
     */
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), arrayPK);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
