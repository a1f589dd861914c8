/*
 * Implements IFormulaFacade on the calling side by passing each call to a FormulaFacadeController
 * obtained from the framework base class. Both constructors register the interface with this
 * instance. getType returns the same type key that FormulaFacadeFactory uses to create the object.
 */
package com.dornemex.eas.tm.td;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.AbstractBizCtrl;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.td.app.FormulaFacadeController;

import java.rmi.RemoteException;
import java.util.Map;

public class FormulaFacade extends AbstractBizCtrl implements IFormulaFacade
{
    public FormulaFacade()
    {
        super();
        registerInterface(IFormulaFacade.class, this);
    }
    public FormulaFacade(Context ctx)
    {
        super(ctx);
        registerInterface(IFormulaFacade.class, this);
    }
    public BOSObjectType getType()
    {
        return new BOSObjectType("02A867E5");
    }
    /**
     * The cast works only if the framework has bound a FormulaFacadeController for this type.
     */
    private FormulaFacadeController getController() throws BOSException
    {
        return (FormulaFacadeController)getBizController();
    }
    /**
     * Passes the caller's context and the map to the controller unchanged. A RemoteException is
     * rethrown wrapped in EJBRemoteException, while BOSException and EASBizException pass through
     * as they are.
     */
    public Map execute(Map pM) throws BOSException, EASBizException
    {
        try {
            return getController().execute(getContext(), pM);
        }
        catch(RemoteException e)
        {
            throw new EJBRemoteException(e);
        }
    }

}
