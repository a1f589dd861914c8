/*
 * Exposes three operations that each hand the caller's parameter map, together with the current
 * context, to the business controller the framework supplies, and return that controller's map
 * unchanged. Either constructor registers this object under IESTFacade, so the interface can be
 * used right after construction. A RemoteException from the controller call is rethrown wrapped.
 */
package com.dornemex.eas.tm.td.est;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.AbstractBizCtrl;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.td.est.app.ESTFacadeController;

import java.rmi.RemoteException;
import java.util.Map;

public class ESTFacade extends AbstractBizCtrl implements IESTFacade
{
    public ESTFacade()
    {
        super();
        registerInterface(IESTFacade.class, this);
    }
    public ESTFacade(Context ctx)
    {
        super(ctx);
        registerInterface(IESTFacade.class, this);
    }
    /**
     * The type code is the same string ESTFacadeFactory passes when creating instances, so objects
     * built there resolve to this type.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("9797071D");
    }
    private ESTFacadeController getController() throws BOSException
    {
        // The cast fails if the framework supplies a controller of a different class.
        return (ESTFacadeController)getBizController();
    }
    /**
     *计算并申报<p>
     */ 
    public Map calculateAndDeclare(Map params) throws BOSException, EASBizException
    {
        try {
            return getController().calculateAndDeclare(getContext(), params);
        }
        catch(RemoteException err)
        {
            // Wrapping keeps RemoteException out of the declared throws list. The two methods
            // below follow the same pattern.
            throw new EJBRemoteException(err);
        }
    }

    /**
     *自动生成纳税申报<p>
     */ 
    public Map autoCreateReport(Map params) throws BOSException, EASBizException
    {
        try {
            return getController().autoCreateReport(getContext(), params);
        }
        catch(RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }

    /**
     *生成纳税申报<p>
     */ 
    public Map createReport(Map params) throws BOSException, EASBizException
    {
        try {
            return getController().createReport(getContext(), params);
        }
        catch(RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }

}
