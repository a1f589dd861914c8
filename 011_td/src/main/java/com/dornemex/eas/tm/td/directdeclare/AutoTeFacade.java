/*
 * A client-side business control that forwards the automatic state-sync request to
 * AutoTeFacadeController. Both constructors register the instance under IAutoTeFacade, one with
 * and one without a Context. autoSyncTeState then passes getContext() to the controller and
 * rethrows any RemoteException as EJBRemoteException.
 */
package com.dornemex.eas.tm.td.directdeclare;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.AbstractBizCtrl;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.td.directdeclare.app.AutoTeFacadeController;

import java.rmi.RemoteException;

public class AutoTeFacade extends AbstractBizCtrl implements IAutoTeFacade
{
    public AutoTeFacade()
    {
        super();
        registerInterface(IAutoTeFacade.class, this);
    }
    public AutoTeFacade(Context ctx)
    {
        super(ctx);
        registerInterface(IAutoTeFacade.class, this);
    }
    public BOSObjectType getType()
    {
        return new BOSObjectType("104BEAC2");
    }
    private AutoTeFacadeController getController() throws BOSException
    {
        // Casts the controller supplied by the framework; a controller of another type would throw
        // ClassCastException here.
        return (AutoTeFacadeController)getBizController();
    }
    /**
     *自动同步泰易状态
     */
    public void autoSyncTeState() throws BOSException, EASBizException
    {
        try {
            getController().autoSyncTeState(getContext());
        }
        catch(RemoteException err) {
            // IAutoTeFacade does not declare RemoteException, so it is wrapped before rethrowing.
            throw new EJBRemoteException(err);
        }
    }

}
