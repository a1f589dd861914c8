/*
 * Gives callers create, read, update, delete and query access to VehicleInvoiceReqEntryBaseInfo
 * records through IVehicleInvoiceReqEntryBase, forwarding each call to a
 * VehicleInvoiceReqEntryBaseController. Each public method casts the inherited business
 * controller, prepends getContext() to the caller's arguments, and returns whatever the controller
 * returns. A RemoteException from the controller is rethrown wrapped in an EJBRemoteException;
 * BOSException and EASBizException are not caught and reach the caller unchanged. No fields are
 * declared here, so there is no state shared between calls beyond the superclass's.
 */
package com.dornemex.eas.tm.im.common;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import org.apache.log4j.Logger;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.util.BOSObjectType;
import java.util.*;
import com.dornemex.eas.tm.im.common.InvoiceReqEntryBase;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import java.rmi.RemoteException;
import com.dornemex.eas.tm.im.common.app.VehicleInvoiceReqEntryBaseController;

/**
 * Inherits getType from InvoiceReqEntryBase because it is not overridden here.
 */
public class VehicleInvoiceReqEntryBase extends InvoiceReqEntryBase implements IVehicleInvoiceReqEntryBase
{
    /**
     * Registers this instance against IVehicleInvoiceReqEntryBase only after super() has run,
     * since registration happens on the already constructed superclass part.
     */
    public VehicleInvoiceReqEntryBase()
    {
        super();
        registerInterface(IVehicleInvoiceReqEntryBase.class, this);
    }
    /**
     * Same registration as the no-argument constructor, but the superclass also receives the
     * Context that later calls read back through getContext().
     */
    public VehicleInvoiceReqEntryBase(Context ctx)
    {
        super(ctx);
        registerInterface(IVehicleInvoiceReqEntryBase.class, this);
    }
    /**
     * Fetched afresh on every call rather than cached; a controller of any other type makes the
     * cast throw ClassCastException, which no method here handles.
     */
    private VehicleInvoiceReqEntryBaseController getController() throws BOSException
    {
        return (VehicleInvoiceReqEntryBaseController)getBizController();
    }
    /**
     * Returns the controller's answer for one key; the overloads below do the same for a
     * FilterInfo or an OQL string.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), pk);
        } catch (RemoteException err) {
            // Wrapping is the only handling; nothing is retried or logged, and every other method
            // repeats this step.
            throw new EJBRemoteException(err);
        }
    }
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), filter);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public boolean exists(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public VehicleInvoiceReqEntryBaseInfo getVehicleInvoiceReqEntryBaseInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getVehicleInvoiceReqEntryBaseInfo(getContext(), pk);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Hands the key and selector to the controller as given, without checking either for null.
     */
    public VehicleInvoiceReqEntryBaseInfo getVehicleInvoiceReqEntryBaseInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getVehicleInvoiceReqEntryBaseInfo(getContext(), pk, selector);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Names the record by OQL string instead of by key.
     */
    public VehicleInvoiceReqEntryBaseInfo getVehicleInvoiceReqEntryBaseInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getVehicleInvoiceReqEntryBaseInfo(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The controller chooses the new record's key and this method returns it.
     */
    public IObjectPK addnew(VehicleInvoiceReqEntryBaseInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The caller supplies the key, so nothing is returned.
     */
    public void addnew(IObjectPK pk, VehicleInvoiceReqEntryBaseInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The key and the model are passed separately, in that order, matching the controller's
     * signature.
     */
    public void update(IObjectPK pk, VehicleInvoiceReqEntryBaseInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Only the model and selector are sent; any key has to travel inside the model.
     */
    public void updatePartial(VehicleInvoiceReqEntryBaseInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Declares just BOSException, so unlike update it cannot surface a checked EASBizException.
     */
    public void updateBigObject(IObjectPK pk, VehicleInvoiceReqEntryBaseInfo model) throws BOSException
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
     * With no arguments the controller is asked for every key; the overloads narrow the set by OQL
     * string or by filter with a sorter.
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
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), filter, sorter);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns the controller's collection as is; these getters declare only BOSException.
     */
    public VehicleInvoiceReqEntryBaseCollection getVehicleInvoiceReqEntryBaseCollection() throws BOSException
    {
        try {
            return getController().getVehicleInvoiceReqEntryBaseCollection(getContext());
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public VehicleInvoiceReqEntryBaseCollection getVehicleInvoiceReqEntryBaseCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getVehicleInvoiceReqEntryBaseCollection(getContext(), view);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public VehicleInvoiceReqEntryBaseCollection getVehicleInvoiceReqEntryBaseCollection(String oql) throws BOSException
    {
        try {
            return getController().getVehicleInvoiceReqEntryBaseCollection(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Filter and OQL deletes return the keys the controller reports, while key-based deletes
     * return void.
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
     * Sends the whole key array in one controller call.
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
