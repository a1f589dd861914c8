/*
 * Client-side business control for IIMCommFacade. Each call is forwarded to the
 * IMCommFacadeController that the framework supplies, with the current context added as the first
 * argument. A RemoteException from that controller is rethrown as EJBRemoteException. Both
 * constructors register this object under IIMCommFacade.
 */
package com.dornemex.eas.tm.im.common.comm;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.AbstractBizCtrl;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.common.comm.app.IMCommFacadeController;

import java.rmi.RemoteException;
import java.util.Map;
import java.util.Set;

public class IMCommFacade extends AbstractBizCtrl implements IIMCommFacade
{
    public IMCommFacade()
    {
        super();
        registerInterface(IIMCommFacade.class, this);
    }
    public IMCommFacade(Context ctx)
    {
        super(ctx);
        registerInterface(IIMCommFacade.class, this);
    }
    public BOSObjectType getType()
    {
        // Same type identifier string that IMCommFacadeFactory uses to create this object.
        return new BOSObjectType("AE7C03B0");
    }
    
    private IMCommFacadeController  getController() throws BOSException
    {
		// The framework's controller must be an IMCommFacadeController, or this cast throws
		// ClassCastException.
		return (IMCommFacadeController)getBizController();
    }
    /**
     *通过给定的键值集合获得对应的参数数据
     */
    public Map getParamByKeys(Set paramKeys) throws BOSException, EASBizException
    {
        try {
            // The key set goes through unchanged, and the Map comes straight back from the
            // controller.
            return getController().getParamByKeys(getContext(), paramKeys);
        }
        catch (RemoteException err) {
           throw new EJBRemoteException(err);
        }
    }

}
