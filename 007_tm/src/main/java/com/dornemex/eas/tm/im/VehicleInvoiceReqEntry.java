/*
 * Exposes vehicle invoice request entry records through IVehicleInvoiceReqEntry, forwarding each
 * existence check, lookup, insert, update, key listing and delete to a
 * VehicleInvoiceReqEntryController. Every call follows one pattern: fetch the controller, add the
 * current Context from getContext, call the method of the same name, and rethrow any
 * RemoteException as EJBRemoteException. Business and BOS exceptions are not caught, so validation
 * failures from the controller surface to the caller unchanged. No fields are declared here, so no
 * call depends on an earlier one having been made.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.common.IVehicleInvoiceReqEntryBase;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.util.BOSObjectType;
import java.util.*;
import com.dornemex.eas.tm.im.common.VehicleInvoiceReqEntryBase;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import java.rmi.RemoteException;
import com.dornemex.eas.tm.im.app.VehicleInvoiceReqEntryController;

/**
 * Extends the same VehicleInvoiceReqEntryBase as the used-car variant and differs only in
 * interface, type string and controller class.
 */
public class VehicleInvoiceReqEntry extends VehicleInvoiceReqEntryBase implements IVehicleInvoiceReqEntry
{
    /**
     * Registration under IVehicleInvoiceReqEntry comes after super(), once the base object exists.
     */
    public VehicleInvoiceReqEntry()
    {
        super();
        registerInterface(IVehicleInvoiceReqEntry.class, this);
    }
    /**
     * Passes the Context to the base class, then registers this object under the same interface as
     * the no-argument form.
     */
    public VehicleInvoiceReqEntry(Context ctx)
    {
        super(ctx);
        registerInterface(IVehicleInvoiceReqEntry.class, this);
    }
    /**
     * Returns a new BOSObjectType on each call, built from a string that differs from the used-car
     * variant's.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("A6D7B81C");
    }
    /**
     * A ClassCastException escapes from every public method if getBizController returns some other
     * controller type.
     */
    private VehicleInvoiceReqEntryController getController() throws BOSException
    {
        return (VehicleInvoiceReqEntryController)getBizController();
    }
    /**
     * Existence check by key, answered by the controller.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), pk);
        } catch (RemoteException err) {
            // RemoteException is the only exception turned into another type; everything else
            // thrown by the controller passes through unchanged.
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Existence check by filter; the filter is forwarded without inspection.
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
     * Existence check by query text, forwarded unparsed.
     */
    public boolean exists(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Fetches the full entry stored under pk.
     */
    public VehicleInvoiceReqEntryInfo getVehicleInvoiceReqEntryInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getVehicleInvoiceReqEntryInfo(getContext(), pk);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The selector limits which properties are loaded for the entry.
     */
    public VehicleInvoiceReqEntryInfo getVehicleInvoiceReqEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getVehicleInvoiceReqEntryInfo(getContext(), pk, selector);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Single-entry lookup driven by a query string.
     */
    public VehicleInvoiceReqEntryInfo getVehicleInvoiceReqEntryInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getVehicleInvoiceReqEntryInfo(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Inserts the model and hands back the key the controller generates.
     */
    public IObjectPK addnew(VehicleInvoiceReqEntryInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Inserts under a key chosen by the caller, so it returns void.
     */
    public void addnew(IObjectPK pk, VehicleInvoiceReqEntryInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Replaces the entry stored at pk with the model's values.
     */
    public void update(IObjectPK pk, VehicleInvoiceReqEntryInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Writes only the selected properties; the target record comes from the model, since no key is
     * given.
     */
    public void updatePartial(VehicleInvoiceReqEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Its throws clause lacks EASBizException, so only BOSException or unchecked exceptions can
     * leave this method.
     */
    public void updateBigObject(IObjectPK pk, VehicleInvoiceReqEntryInfo model) throws BOSException
    {
        try {
            getController().updateBigObject(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void delete(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), pk);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Lists every stored key without filtering.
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
     * Filters the keys and orders them by the sorter.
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
     * Returns all entries in a single collection.
     */
    public VehicleInvoiceReqEntryCollection getVehicleInvoiceReqEntryCollection() throws BOSException
    {
        try {
            return getController().getVehicleInvoiceReqEntryCollection(getContext());
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns the entries selected by the view.
     */
    public VehicleInvoiceReqEntryCollection getVehicleInvoiceReqEntryCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getVehicleInvoiceReqEntryCollection(getContext(), view);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public VehicleInvoiceReqEntryCollection getVehicleInvoiceReqEntryCollection(String oql) throws BOSException
    {
        try {
            return getController().getVehicleInvoiceReqEntryCollection(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Removes the entries matching the filter and returns the keys the controller gives back.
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
     * Removes the listed keys; no result is returned.
     */
    public void delete(IObjectPK[] pks) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), pks);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
