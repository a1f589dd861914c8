/*
 * Client-side business object for the help-message facade. Each constructor registers it under
 * ITMMsgURLFacade. getDataBaseMsgURL forwards to the controller obtained from the framework,
 * passing the current context.
 */
package com.dornemex.eas.tm.common.help.msgHelp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.AbstractBizCtrl;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.common.help.msgHelp.app.TMMsgURLFacadeController;

import java.rmi.RemoteException;
import java.util.Map;

public class TMMsgURLFacade extends AbstractBizCtrl implements ITMMsgURLFacade
{
    public TMMsgURLFacade()
    {
        super();
        registerInterface(ITMMsgURLFacade.class, this);
    }
    public TMMsgURLFacade(Context ctx)
    {
        super(ctx);
        registerInterface(ITMMsgURLFacade.class, this);
    }
    public BOSObjectType getType()
    {
        // Same type code that TMMsgURLFacadeFactory uses to create this object.
        return new BOSObjectType("ED67B234");
    }
    private TMMsgURLFacadeController getController() throws BOSException
    {
        // The cast holds only if the framework's controller for this type is a
        // TMMsgURLFacadeController.
        return (TMMsgURLFacadeController)getBizController();
    }

	public Map getDataBaseMsgURL(String module) throws BOSException, EASBizException
    {
        try {
            return getController().getDataBaseMsgURL(getContext(), module);
        }
        catch(RemoteException err) {
                throw new EJBRemoteException(err);
        }
    }

}
