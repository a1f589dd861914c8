/*
 * Client-side business object for auto-import records: every public method gets the controller
 * through getBizController, passes it the context from getContext plus the caller's arguments, and
 * returns the controller's result unchanged. Each call turns a RemoteException into an
 * EJBRemoteException, so callers see only BOSException, plus EASBizException for the single-record
 * lookups. Both constructors register this object under IAutoImport, and getType gives the object
 * type.
 */
package com.dornemex.eas.tools.datatask;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.DataBase;
import com.dornemex.eas.tools.datatask.app.AutoImportController;

import java.rmi.RemoteException;

public class AutoImport extends DataBase implements IAutoImport
{
    public AutoImport()
    {
        super();
        // Both constructors register, so the IAutoImport binding exists whether or not a Context
        // was supplied.
        registerInterface(IAutoImport.class, this);
    }
    public AutoImport(Context ctx)
    {
        super(ctx);
        registerInterface(IAutoImport.class, this);
    }
    public BOSObjectType getType()
    {
        // AutoImportFactory builds instances with this same type literal, so the two must stay in
        // step.
        return new BOSObjectType("B68D07A8");
    }
    /**
     * Casts whatever getBizController returns; a controller of another class fails here with
     * ClassCastException before any remote call is made.
     */
    private AutoImportController getController() throws BOSException
    {
        return (AutoImportController)getBizController();
    }
    public AutoImportInfo getAutoImportInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getAutoImportInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            // Wrapping keeps the checked RemoteException out of the signature; the original
            // exception is handed to the wrapper.
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Like the key-only lookup, but forwards the selector to the controller as well.
     */
    public AutoImportInfo getAutoImportInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getAutoImportInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The OQL string goes to the controller as is; nothing here parses or checks it.
     */
    public AutoImportInfo getAutoImportInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getAutoImportInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * No filter is passed, only the context; the view and OQL overloads below narrow the query.
     */
    public AutoImportCollection getAutoImportCollection() throws BOSException
    {
        try {
            return getController().getAutoImportCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public AutoImportCollection getAutoImportCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getAutoImportCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public AutoImportCollection getAutoImportCollection(String oql) throws BOSException
    {
        try {
            return getController().getAutoImportCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns the controller's answer directly; no local check is made.
     */
    public boolean canAddOrUpdate() throws BOSException
    {
        try {
            return getController().canAddOrUpdate(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The id is forwarded without any null or blank check; enableTask below works the same way.
     */
    public void disableTask(String id) throws BOSException
    {
        try {
            getController().disableTask(getContext(), id);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void enableTask(String id) throws BOSException
    {
        try {
            getController().enableTask(getContext(), id);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The long comes straight from the controller; no unit conversion happens here.
     */
    public long getMaxIdleTimeInMinutes() throws BOSException
    {
        try {
            return getController().getMaxIdleTimeInMinutes(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The schedule string is forwarded unchanged.
     */
    public void updateSchedule(String shedule) throws BOSException
    {
        try {
            getController().updateSchedule(getContext(), shedule);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
