/*
 * Provides the IVehicleManageField operations by handing every call to a business controller. Each
 * method fetches the controller through getController, passes it the Context held by this object
 * along with the caller's arguments, and returns the controller's result unchanged. A
 * RemoteException from the controller is always rethrown wrapped in EJBRemoteException, so none of
 * these methods declares RemoteException. The only state kept here is the context given at
 * construction and the interface registration made by both constructors.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.DataBaseController;
import java.rmi.RemoteException;
import org.apache.log4j.Logger;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.util.BOSObjectType;
import java.util.*;
import com.dornemex.eas.framework.DataBase;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.eas.tm.im.basedata.app.VehicleManageFieldController;

public class VehicleManageField extends DataBase implements IVehicleManageField
{
    /**
     * Builds the object with no explicit Context; getContext then returns whatever the DataBase
     * superclass supplies, and every controller call below passes that value.
     */
    public VehicleManageField()
    {
        super();
        // Registers this instance as the implementation of IVehicleManageField. Both constructors
        // do it, so the registration holds however the object is created.
        registerInterface(IVehicleManageField.class, this);
    }
    public VehicleManageField(Context ctx)
    {
        // Stores the caller's Context, which every forwarding method below passes to the
        // controller as its first argument.
        super(ctx);
        registerInterface(IVehicleManageField.class, this);
    }
    public BOSObjectType getType()
    {
        // Builds a new BOSObjectType from a fixed identifier string on every call, so callers
        // never share an instance.
        return new BOSObjectType("CDFAA4CF");
    }
    /**
     * Looks the controller up again on every call and keeps no copy of it. The cast throws
     * ClassCastException if getBizController returns an object of any other type.
     */
    private VehicleManageFieldController getController() throws BOSException
    {
        return (VehicleManageFieldController)getBizController();
    }
    /**
     * The three exists overloads differ only in the key: a primary key, a FilterInfo, or an OQL
     * string. Each returns the controller's boolean as it stands.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), pk);
        } catch (RemoteException err) {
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
    /**
     * Reads one record by primary key. The overloads that follow narrow the loaded properties with
     * a SelectorItemCollection or locate the record with an OQL string instead.
     */
    public VehicleManageFieldInfo getVehicleManageFieldInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getVehicleManageFieldInfo(getContext(), pk);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public VehicleManageFieldInfo getVehicleManageFieldInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getVehicleManageFieldInfo(getContext(), pk, selector);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public VehicleManageFieldInfo getVehicleManageFieldInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getVehicleManageFieldInfo(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Inserts the model and returns the primary key the controller assigns. The overload below
     * takes the key from the caller and returns nothing.
     */
    public IObjectPK addnew(VehicleManageFieldInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, VehicleManageFieldInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void update(IObjectPK pk, VehicleManageFieldInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Passes the selector with the model so the controller can limit the update to the listed
     * properties. The full update above passes a primary key and no selector.
     */
    public void updatePartial(VehicleManageFieldInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Unlike the other write methods, declares only BOSException, so no EASBizException can reach
     * callers of updateBigObject.
     */
    public void updateBigObject(IObjectPK pk, VehicleManageFieldInfo model) throws BOSException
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
     * The three getPKList overloads return only keys: all of them, those matching an OQL string,
     * or those matching a filter in the sorter's order.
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
     * The collection readers declare only BOSException. The overloads select all records, records
     * matching an EntityViewInfo, or records matching an OQL string.
     */
    public VehicleManageFieldCollection getVehicleManageFieldCollection() throws BOSException
    {
        try {
            return getController().getVehicleManageFieldCollection(getContext());
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public VehicleManageFieldCollection getVehicleManageFieldCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getVehicleManageFieldCollection(getContext(), view);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public VehicleManageFieldCollection getVehicleManageFieldCollection(String oql) throws BOSException
    {
        try {
            return getController().getVehicleManageFieldCollection(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Deletes by filter and returns the controller's array of keys. The OQL overload below does
     * the same with a query string.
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
     * Deletes a caller-supplied set of keys and returns nothing, unlike the filter and OQL forms
     * above.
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
