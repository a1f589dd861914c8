/*
 * Client-side business object for vehicle-management bills that holds no data of its own. Each
 * data method hands its arguments, plus the Context kept by CoreBillBase, to the
 * VehicleManageController that getController obtains from the framework. Any RemoteException from
 * that call is rethrown as EJBRemoteException, so callers only deal with the checked exceptions
 * each method declares. The constructors register this instance under IVehicleManage, and getType
 * supplies the type string the framework uses to identify the entity.
 */
package com.dornemex.eas.tm.im.basedata;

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
import com.dornemex.eas.tm.im.basedata.app.VehicleManageController;

import java.rmi.RemoteException;

/**
 * Both constructors call registerInterface after super, so the instance is registered as
 * IVehicleManage whether or not a Context is supplied.
 */
public class VehicleManage extends CoreBillBase implements IVehicleManage
{
    public VehicleManage()
    {
        super();
        registerInterface(IVehicleManage.class, this);
    }
    /**
     * The ctx given here is passed to CoreBillBase, which stores it for later use.
     */
    public VehicleManage(Context ctx)
    {
        super(ctx);
        registerInterface(IVehicleManage.class, this);
    }
    /**
     * Builds a new BOSObjectType on every call. The string must stay equal to the one
     * VehicleManageFactory uses, or the factory and this object would name different types.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("566BA6EB");
    }
    /**
     * Casts whatever getBizController returns, so a controller of another class would fail here
     * with a ClassCastException before any forwarded call runs.
     */
    private VehicleManageController getController() throws BOSException
    {
        return (VehicleManageController)getBizController();
    }
    /**
     * Forwards the primary key with the current context; the boolean comes straight from the
     * controller.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), pk);
        }
        catch (RemoteException err) {
            // Wraps the RemoteException, which the method does not declare, so the remote failure
            // still reaches the caller.
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Same check as the key form, but it asks whether any record matches the filter.
     */
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), filter);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Same check again, with the condition given as an OQL string.
     */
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
     * Loads one record by key and returns the controller's VehicleManageInfo unchanged.
     */
    public VehicleManageInfo getVehicleManageInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getVehicleManageInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The selector is passed through so the controller decides which fields to fill.
     */
    public VehicleManageInfo getVehicleManageInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getVehicleManageInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Lookup driven by an OQL string instead of a key.
     */
    public VehicleManageInfo getVehicleManageInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getVehicleManageInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Saves a new record and returns the key the controller assigns.
     */
    public IObjectPK addnew(VehicleManageInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Saves a new record under a key the caller supplies and returns nothing.
     */
    public void addnew(IObjectPK pk, VehicleManageInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Replaces the record stored under pk with the given model.
     */
    public void update(IObjectPK pk, VehicleManageInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Takes no key argument; the controller works out the target record from the model and writes
     * the fields named in the selector.
     */
    public void updatePartial(VehicleManageInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Declares only BOSException, unlike update, so callers get no EASBizException from this path.
     */
    public void updateBigObject(IObjectPK pk, VehicleManageInfo model) throws BOSException
    {
        try {
            getController().updateBigObject(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Deletes a single record by key.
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
     * Returns the controller's key array with no filter or sort applied.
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
    /**
     * Key list restricted by an OQL condition.
     */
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
     * Filter and sorter both go to the controller, which applies them.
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
     * Declares only BOSException; returns the controller's collection as is.
     */
    public VehicleManageCollection getVehicleManageCollection() throws BOSException
    {
        try {
            return getController().getVehicleManageCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The EntityViewInfo travels whole to the controller, which interprets it.
     */
    public VehicleManageCollection getVehicleManageCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getVehicleManageCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Collection selected by an OQL string.
     */
    public VehicleManageCollection getVehicleManageCollection(String oql) throws BOSException
    {
        try {
            return getController().getVehicleManageCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Deletes the records matching the filter and returns the keys the controller reports.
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
    /**
     * OQL form of the bulk delete, with the same key array result.
     */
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
     * Deletes the listed keys but, unlike the filter and OQL forms, returns no key array.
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
    /**
     * Asks the controller to mark the record active.
     */
    public void active(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            getController().active(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Counterpart of active; it passes the same key to the controller's inActive.
     */
    public void inActive(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            getController().inActive(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
