/*
 * Client-side business control that forwards invoice import to the controller along with the
 * current context, and rethrows remote failures as EJBRemoteException.
 */
package com.dornemex.eas.tm.common.ws;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.AbstractBizCtrl;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.common.ws.app.TMWebServiceFacadeController;

import java.rmi.RemoteException;

public class TMWebServiceFacade extends AbstractBizCtrl implements ITMWebServiceFacade
{
    public TMWebServiceFacade()
    {
        super();
        registerInterface(ITMWebServiceFacade.class, this);
    }
    public TMWebServiceFacade(Context ctx)
    {
        super(ctx);
        registerInterface(ITMWebServiceFacade.class, this);
    }
    public BOSObjectType getType()
    {
        // This is the same type code the factory passes when it creates instances.
        return new BOSObjectType("929392C0");
    }
    private TMWebServiceFacadeController getController() throws BOSException
    {
        return (TMWebServiceFacadeController)getBizController();
    }
    /**
     *import the invoice
     */
    public String importInvoice(String jsonText) throws BOSException, EASBizException
    {
        try {
            // The controller needs the context passed in explicitly. A RemoteException is wrapped
            // here, so callers never see it in its raw form.
            return getController().importInvoice(getContext(), jsonText);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

}
