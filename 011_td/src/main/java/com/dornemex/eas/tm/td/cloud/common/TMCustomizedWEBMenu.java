/*
 * Gives callers a local handle for reading customized web menu records and saving a batch of
 * menus, by forwarding each call to a TMCustomizedWEBMenuController. Every public method takes the
 * same path: fetch the controller through the inherited getBizController, pass it the inherited
 * context ahead of the caller's arguments, and return its answer unchanged. A RemoteException from
 * the controller is rethrown as EJBRemoteException, while BOSException and EASBizException
 * propagate as thrown. The class keeps no fields of its own, so its methods need no particular
 * call order.
 */
package com.dornemex.eas.tm.td.cloud.common;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.DataBase;
import com.dornemex.eas.tm.td.cloud.common.app.TMCustomizedWEBMenuController;
import java.rmi.RemoteException;

public class TMCustomizedWEBMenu extends DataBase implements ITMCustomizedWEBMenu
{
    public TMCustomizedWEBMenu()
    {
        super();
        // Both constructors register this instance under ITMCustomizedWEBMenu; the no-argument
        // form supplies no Context, so whatever each call forwards comes from the inherited
        // getContext.
        registerInterface(ITMCustomizedWEBMenu.class, this);
    }
    public TMCustomizedWEBMenu(Context ctx)
    {
        super(ctx);
        registerInterface(ITMCustomizedWEBMenu.class, this);
    }
    public BOSObjectType getType()
    {
        return new BOSObjectType("05B3ED9F");
    }
    private TMCustomizedWEBMenuController getController() throws BOSException
    {
        // The controller is looked up again on every call rather than cached, and the cast throws
        // ClassCastException if the inherited lookup yields another controller type.
        return (TMCustomizedWEBMenuController)getBizController();
    }
    public TMCustomizedWEBMenuInfo getTMCustomizedWEBMenuInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getTMCustomizedWEBMenuInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TMCustomizedWEBMenuInfo getTMCustomizedWEBMenuInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getTMCustomizedWEBMenuInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TMCustomizedWEBMenuInfo getTMCustomizedWEBMenuInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getTMCustomizedWEBMenuInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TMCustomizedWEBMenuCollection getTMCustomizedWEBMenuCollection() throws BOSException
    {
        try {
            return getController().getTMCustomizedWEBMenuCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TMCustomizedWEBMenuCollection getTMCustomizedWEBMenuCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getTMCustomizedWEBMenuCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TMCustomizedWEBMenuCollection getTMCustomizedWEBMenuCollection(String oql) throws BOSException
    {
        try {
            return getController().getTMCustomizedWEBMenuCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The menus reach the controller as one TMWEBMenuCollection alongside the context; no user
     * argument is passed, so those two values are all the controller receives from this call.
     */
    public void batchSaveForCurrentUser(TMWEBMenuCollection menus) throws BOSException, EASBizException
    {
        try {
            getController().batchSaveForCurrentUser(getContext(), menus);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
