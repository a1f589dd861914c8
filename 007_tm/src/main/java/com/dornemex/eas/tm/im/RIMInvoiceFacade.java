/*
 * Client-side business object for the facade with type id 2AB2F218. It forwards isOpenRIM to the
 * server controller and passes the current context along. A RemoteException from that call is
 * rethrown as an EJBRemoteException.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.AbstractBizCtrl;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.app.RIMInvoiceFacadeController;

import java.rmi.RemoteException;

public class RIMInvoiceFacade extends AbstractBizCtrl implements IRIMInvoiceFacade
{
    public RIMInvoiceFacade()
    {
        super();
        // Registering the interface on this instance lets the framework dispatch IRIMInvoiceFacade
        // calls to it.
        registerInterface(IRIMInvoiceFacade.class, this);
    }
    public RIMInvoiceFacade(Context ctx)
    {
        super(ctx);
        registerInterface(IRIMInvoiceFacade.class, this);
    }
    public BOSObjectType getType()
    {
        // Must match the type id that RIMInvoiceFacadeFactory uses to create this object.
        return new BOSObjectType("2AB2F218");
    }
    private RIMInvoiceFacadeController getController() throws BOSException
    {
        return (RIMInvoiceFacadeController)getBizController();
    }
    /**
     *判断应用端 
     */
    public boolean isOpenRIM(String orgID) throws BOSException, EASBizException
    {
        try {
            return getController().isOpenRIM(getContext(), orgID);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

}
