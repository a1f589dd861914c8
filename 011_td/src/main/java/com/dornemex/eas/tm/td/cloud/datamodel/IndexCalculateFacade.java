/*
 * Client-side business control for index calculation. calculateIndex passes the caller's map and
 * the current Context to the IndexCalculateFacadeController obtained from getBizController, then
 * returns that controller's map. Both constructors register this object under
 * IIndexCalculateFacade.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.AbstractBizCtrl;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.td.cloud.datamodel.app.IndexCalculateFacadeController;

import java.rmi.RemoteException;
import java.util.Map;

public class IndexCalculateFacade extends AbstractBizCtrl implements IIndexCalculateFacade
{
    public IndexCalculateFacade()
    {
        super();
        registerInterface(IIndexCalculateFacade.class, this);
    }
    public IndexCalculateFacade(Context ctx)
    {
        super(ctx);
        registerInterface(IIndexCalculateFacade.class, this);
    }
    public BOSObjectType getType()
    {
        // IndexCalculateFacadeFactory creates objects with this same type code, so the two must
        // stay identical.
        return new BOSObjectType("F03BA231");
    }
    private IndexCalculateFacadeController getController() throws BOSException
    {
        // The cast requires the framework's controller for this type to be an
        // IndexCalculateFacadeController.
        return (IndexCalculateFacadeController)getBizController();
    }
    /**
     *计算原有的指标，加入map中
     */
    public Map calculateIndex(Map para) throws BOSException, EASBizException
    {
        try {
            return getController().calculateIndex(getContext(), para);
        }
        catch(RemoteException err) {
            // The checked RemoteException is rewrapped in EJBRemoteException, so it never leaves
            // this method as RemoteException.
            throw new EJBRemoteException(err);
        }
    }

}
