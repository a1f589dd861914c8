/*
 * Client-side business object for the facade with type id 3931A856. isReference forwards the uuid
 * and table list to the server controller together with the current context. It converts a
 * RemoteException into an EJBRemoteException, so callers only handle BOSException.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.AbstractBizCtrl;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.tm.im.app.RefCheckFacadeController;

import java.rmi.RemoteException;
import java.util.List;

public class RefCheckFacade extends AbstractBizCtrl implements IRefCheckFacade
{
    public RefCheckFacade()
    {
        super();
        registerInterface(IRefCheckFacade.class, this);
    }
    public RefCheckFacade(Context ctx)
    {
        super(ctx);
        registerInterface(IRefCheckFacade.class, this);
    }
    public BOSObjectType getType()
    {
        // Must match the type id used by RefCheckFacadeFactory.
        return new BOSObjectType("3931A856");
    }
    private RefCheckFacadeController getController() throws BOSException
    {
        return (RefCheckFacadeController)getBizController();
    }
    public boolean isReference(String uuid, List refTableList) throws BOSException
    {
        try {
            return getController().isReference(getContext(), uuid, refTableList);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

}
