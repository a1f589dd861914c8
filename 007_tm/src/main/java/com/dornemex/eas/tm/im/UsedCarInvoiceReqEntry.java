/*
 * Gives callers one typed entry point for used-car invoice request entry records and passes every
 * read, write and delete to a business controller. Each public method gets the controller through
 * getController, passes the Context from getContext as the first argument, and returns the
 * controller's answer unchanged. A RemoteException from the controller is rethrown as
 * EJBRemoteException, while BOSException and EASBizException reach the caller as they are. The
 * class keeps no fields of its own, so calls can come in any order and any state lives behind the
 * controller or in the base class.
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
import org.apache.log4j.Logger;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.util.BOSObjectType;
import java.util.*;
import com.dornemex.eas.tm.im.common.VehicleInvoiceReqEntryBase;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import java.rmi.RemoteException;
import com.dornemex.eas.tm.im.app.UsedCarInvoiceReqEntryController;

/**
 * Shares the VehicleInvoiceReqEntryBase superclass with VehicleInvoiceReqEntry but answers to
 * IUsedCarInvoiceReqEntry and casts to its own controller type.
 */
public class UsedCarInvoiceReqEntry extends VehicleInvoiceReqEntryBase implements IUsedCarInvoiceReqEntry
{
    /**
     * The base constructor runs first, and only then is this object registered under
     * IUsedCarInvoiceReqEntry, so registration never sees a half-built base.
     */
    public UsedCarInvoiceReqEntry()
    {
        super();
        registerInterface(IUsedCarInvoiceReqEntry.class, this);
    }
    /**
     * Does the same registration, but hands the given Context to the base constructor instead of
     * using the base class's no-argument setup.
     */
    public UsedCarInvoiceReqEntry(Context ctx)
    {
        super(ctx);
        registerInterface(IUsedCarInvoiceReqEntry.class, this);
    }
    /**
     * Builds a fresh BOSObjectType from a fixed string on every call rather than sharing one
     * instance; VehicleInvoiceReqEntry uses a different string here.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("60F3A997");
    }
    /**
     * Casts whatever getBizController returns, so a controller of any other type fails with
     * ClassCastException, which no method here catches.
     */
    private UsedCarInvoiceReqEntryController getController() throws BOSException
    {
        return (UsedCarInvoiceReqEntryController)getBizController();
    }
    /**
     * Asks the controller whether a record with this primary key is stored.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), pk);
        } catch (RemoteException err) {
            // Only RemoteException is rewrapped; since updateBigObject declares nothing but
            // BOSException and throws this too, EJBRemoteException must be a BOSException or
            // unchecked.
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The FilterInfo goes to the controller as given, so an empty or null filter is handled there
     * and not checked here.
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
     * The query is passed as plain text, and this class neither parses nor checks it.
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
     * Loads the whole entry for the key.
     */
    public UsedCarInvoiceReqEntryInfo getUsedCarInvoiceReqEntryInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getUsedCarInvoiceReqEntryInfo(getContext(), pk);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Same lookup by key, with the selector deciding which properties the controller fills in.
     */
    public UsedCarInvoiceReqEntryInfo getUsedCarInvoiceReqEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getUsedCarInvoiceReqEntryInfo(getContext(), pk, selector);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Finds a single entry from a query string instead of a key.
     */
    public UsedCarInvoiceReqEntryInfo getUsedCarInvoiceReqEntryInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getUsedCarInvoiceReqEntryInfo(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Stores a new entry and returns the key the controller assigns to it.
     */
    public IObjectPK addnew(UsedCarInvoiceReqEntryInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The caller supplies the key, so there is nothing to return.
     */
    public void addnew(IObjectPK pk, UsedCarInvoiceReqEntryInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Overwrites the stored entry at pk with the values in model.
     */
    public void update(IObjectPK pk, UsedCarInvoiceReqEntryInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * No key argument is passed, so the record to change is identified from the model itself, and
     * only the properties named in the selector are written.
     */
    public void updatePartial(UsedCarInvoiceReqEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Declares only BOSException, unlike update, so the controller's updateBigObject cannot throw
     * EASBizException as a checked exception.
     */
    public void updateBigObject(IObjectPK pk, UsedCarInvoiceReqEntryInfo model) throws BOSException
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
     * Returns the keys of every entry, with no filter or order applied.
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
     * The sorter sets the order of the returned keys, and the filter limits which keys are
     * included.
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
     * Loads every entry at once; like the other collection getters it declares only BOSException.
     */
    public UsedCarInvoiceReqEntryCollection getUsedCarInvoiceReqEntryCollection() throws BOSException
    {
        try {
            return getController().getUsedCarInvoiceReqEntryCollection(getContext());
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Loads the entries that the given view describes.
     */
    public UsedCarInvoiceReqEntryCollection getUsedCarInvoiceReqEntryCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getUsedCarInvoiceReqEntryCollection(getContext(), view);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public UsedCarInvoiceReqEntryCollection getUsedCarInvoiceReqEntryCollection(String oql) throws BOSException
    {
        try {
            return getController().getUsedCarInvoiceReqEntryCollection(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Deletes every entry that matches the filter and returns the key array the controller
     * reports.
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
     * Deletes a batch given as keys and, unlike the filter and query forms, returns nothing.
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
