/*
 * Client-side facade that routes generic service calls to IMBillBaseFacadeController.
 * invokeService fetches the controller and adds the current Context. It passes serviceName,
 * serviceMethod and the params Map through unchanged and returns the controller's result as a
 * plain Object. A RemoteException is rewrapped as EJBRemoteException, and getType returns the same
 * type code that IMBillBaseFacadeFactory uses.
 */
package com.dornemex.eas.tm.im.common;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.AbstractBizCtrl;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.common.app.IMBillBaseFacadeController;

import java.rmi.RemoteException;
import java.util.Map;

public class IMBillBaseFacade extends AbstractBizCtrl implements IIMBillBaseFacade
{
    public IMBillBaseFacade()
    {
        super();
        registerInterface(IIMBillBaseFacade.class, this);
    }
    public IMBillBaseFacade(Context ctx)
    {
        super(ctx);
        registerInterface(IIMBillBaseFacade.class, this);
    }
    public BOSObjectType getType()
    {
        return new BOSObjectType("F2292A6C");
    }
    private IMBillBaseFacadeController getController() throws BOSException
    {
        return (IMBillBaseFacadeController)getBizController();
    }
    @Override
    public Object invokeService(String serviceName, String serviceMethod, Map params) throws BOSException, EASBizException
    {
        try {
            return getController().invokeService(getContext(), serviceName, serviceMethod, params);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
