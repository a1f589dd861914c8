/*
 * Gives callers ICustomerTaxEntry access to CustomerTaxEntry records by passing every lookup,
 * insert, update and delete to the CustomerTaxEntryController that the base class provides. Each
 * public method gets the controller from getController, supplies the instance's context as the
 * leading argument, and returns the controller's answer unmodified. Any RemoteException is
 * rethrown as EJBRemoteException, while BOSException and EASBizException are left to propagate.
 * The class adds no fields to what CoreBillEntryBase holds, so the context set at construction is
 * used by every call.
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
import com.dornemex.eas.tm.im.basedata.app.CustomerTaxEntryController;

public class CustomerTaxEntry extends CoreBillEntryBase implements ICustomerTaxEntry
{
    /**
     * The no-argument constructor relies on CoreBillEntryBase for the context that later forwarded
     * calls send; registration follows exactly as in the Context form.
     */
    public CustomerTaxEntry()
    {
        super();
        registerInterface(ICustomerTaxEntry.class, this);
    }
    /**
     * Passes the Context to the base class, which returns it through getContext on every
     * controller call, then registers this object under ICustomerTaxEntry; the super call must
     * lead, as Java requires.
     */
    public CustomerTaxEntry(Context ctx)
    {
        super(ctx);
        registerInterface(ICustomerTaxEntry.class, this);
    }
    /**
     * Returns a newly built BOSObjectType from one constant string each time, so results of
     * separate calls are distinct objects.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("3C03F00B");
    }
    /**
     * Casts the base class's biz controller to CustomerTaxEntryController; if it is another type,
     * ClassCastException stops the call before anything is forwarded. Every public method below
     * uses this.
     */
    private CustomerTaxEntryController getController() throws BOSException
    {
        return (CustomerTaxEntryController)getBizController();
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
     * The FilterInfo is forwarded unread, so the controller alone interprets it.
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
     * Forwards the OQL condition verbatim; this class neither parses nor checks it.
     */
    public boolean exists(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public CustomerTaxEntryInfo getCustomerTaxEntryInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getCustomerTaxEntryInfo(getContext(), pk);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The selector goes to the controller with the key so it can pick which properties to load,
     * which the key-only overload leaves to the controller.
     */
    public CustomerTaxEntryInfo getCustomerTaxEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getCustomerTaxEntryInfo(getContext(), pk, selector);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public CustomerTaxEntryInfo getCustomerTaxEntryInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getCustomerTaxEntryInfo(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * No key is given; the controller assigns one and this method returns it. Use the two-argument
     * form when the caller already has the key.
     */
    public IObjectPK addnew(CustomerTaxEntryInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The caller fixes the key, and the method returns nothing, so that same pk is the caller's
     * handle to the new entry.
     */
    public void addnew(IObjectPK pk, CustomerTaxEntryInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void update(IObjectPK pk, CustomerTaxEntryInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Takes no key, so the model must carry whatever the controller needs to locate the record;
     * the selector is sent along with it.
     */
    public void updatePartial(CustomerTaxEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * With only BOSException declared, the controller method used here cannot raise
     * EASBizException; a RemoteException is still wrapped.
     */
    public void updateBigObject(IObjectPK pk, CustomerTaxEntryInfo model) throws BOSException
    {
        try {
            getController().updateBigObject(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Deletes exactly one entry by key; the filter, OQL and array overloads below take several at
     * once.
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
     * Nothing but the context is sent, so the returned keys carry no filter from this side.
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
     * The parameter is named sort here rather than sorter, but it is forwarded in the same
     * position; neither it nor the filter is null-checked.
     */
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sort) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), filter, sort);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Declares only BOSException, like the other collection getters, so no EASBizException can
     * come out of it.
     */
    public CustomerTaxEntryCollection getCustomerTaxEntryCollection() throws BOSException
    {
        try {
            return getController().getCustomerTaxEntryCollection(getContext());
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The view alone describes the query that the controller runs.
     */
    public CustomerTaxEntryCollection getCustomerTaxEntryCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getCustomerTaxEntryCollection(getContext(), view);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public CustomerTaxEntryCollection getCustomerTaxEntryCollection(String oql) throws BOSException
    {
        try {
            return getController().getCustomerTaxEntryCollection(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns the key array from the controller's filter-based delete as received.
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
     * Void, unlike the filter and OQL forms, so callers that need keys back must choose those.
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
