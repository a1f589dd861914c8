/*
 * Business object that passes each call to the InvMgrFacadeController given by getBizController,
 * adding this object's Context as the first argument. Every method turns a RemoteException from
 * the controller into an EJBRemoteException, so callers only handle BOSException and
 * EASBizException. The maps, sets and collections go through without changes in either direction.
 */
package com.dornemex.eas.tm.im.inv;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.framework.AbstractBizCtrl;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.inv.app.InvMgrFacadeController;

import java.rmi.RemoteException;
import java.util.Map;
import java.util.Set;

public class InvMgrFacade extends AbstractBizCtrl implements IInvMgrFacade
{
    public InvMgrFacade()
    {
        super();
        // Both constructors register IInvMgrFacade against this instance, so an object built with
        // or without a Context is set up the same way.
        registerInterface(IInvMgrFacade.class, this);
    }
    public InvMgrFacade(Context ctx)
    {
        super(ctx);
        registerInterface(IInvMgrFacade.class, this);
    }
    public BOSObjectType getType()
    {
        // InvMgrFacadeFactory uses the same type code to create instances, so the two literals
        // must stay equal.
        return new BOSObjectType("0B3B6C25");
    }
    private InvMgrFacadeController getController() throws BOSException
    {
        // The cast expects the framework's controller for this type to be an
        // InvMgrFacadeController; any other controller fails here with ClassCastException.
        return (InvMgrFacadeController)getBizController();
    }
    public Map operationDispatch(Map invInfoMap) throws BOSException, EASBizException
    {
        try {
            return getController().operationDispatch(getContext(), invInfoMap);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public Map checkUpdateInvMgr(Set invIDs) throws BOSException, EASBizException
    {
        try {
            return getController().checkUpdateInvMgr(getContext(), invIDs);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectCollection getTaxPlateByTaxNumber(String taxNumber) throws BOSException, EASBizException
    {
        try {
            return getController().getTaxPlateByTaxNumber(getContext(), taxNumber);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

}
