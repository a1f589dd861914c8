/*
 * Client-side implementation of the service interface. Each call fetches the business controller
 * from the base class and forwards its arguments together with getContext(), so the controller
 * receives the caller's context with every request. Both constructors register this object under
 * the interface, so the framework can resolve it by that type.
 */
package com.dornemex.eas.tm.im.ws;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.AbstractBizCtrl;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.ws.app.IMWebServiceFacadeController;

import java.rmi.RemoteException;

public class IMWebServiceFacade extends AbstractBizCtrl implements IIMWebServiceFacade
{
    public IMWebServiceFacade()
    {
        super();
        registerInterface(IIMWebServiceFacade.class, this);
    }
    public IMWebServiceFacade(Context ctx)
    {
        super(ctx);
        registerInterface(IIMWebServiceFacade.class, this);
    }
    public BOSObjectType getType()
    {
        // The factory creates instances by this same type code, so the two strings must stay
        // equal.
        return new BOSObjectType("4A657477");
    }
    private IMWebServiceFacadeController getController() throws BOSException
    {
        return (IMWebServiceFacadeController)getBizController();
    }
    /**
     *消息接收入口
     */
    public String messageReceived(String type, String dataJSON) throws BOSException, EASBizException
    {
        try {
            return getController().messageReceived(getContext(), type, dataJSON);
        }
        catch(RemoteException err) {
            // A RemoteException from the controller is rewrapped as EJBRemoteException, so the
            // method only has to declare BOSException and EASBizException.
            throw new EJBRemoteException(err);
        }
    }

    /**
     *导入票据
     */
    public String importBill(String billType, String billDataJSON, int billStatus) throws BOSException, EASBizException
    {
        try {
            return getController().importBill(getContext(), billType, billDataJSON, billStatus);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

}
