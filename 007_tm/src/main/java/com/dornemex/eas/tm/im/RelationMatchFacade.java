/*
 * Report-style business object for the facade with type id D32B605C, built on CommRptBase. getData
 * and match both send the RptParams and the current context to the server controller. Each returns
 * the RptParams the controller gives back. A RemoteException from either call becomes an
 * EJBRemoteException, while BOSException and EASBizException pass through unchanged.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.report.CommRptBase;
import com.dornemex.eas.framework.report.util.RptParams;
import com.dornemex.eas.tm.im.app.RelationMatchFacadeController;

import java.rmi.RemoteException;

public class RelationMatchFacade extends CommRptBase implements IRelationMatchFacade
{
    public RelationMatchFacade()
    {
        super();
        // Registering the interface lets the framework route IRelationMatchFacade calls to this
        // instance.
        registerInterface(IRelationMatchFacade.class, this);
    }
    public RelationMatchFacade(Context ctx)
    {
        super(ctx);
        registerInterface(IRelationMatchFacade.class, this);
    }
    public BOSObjectType getType()
    {
        // The same type id is used by RelationMatchFacadeFactory to create this object.
        return new BOSObjectType("D32B605C");
    }
    private RelationMatchFacadeController getController() throws BOSException
    {
        return (RelationMatchFacadeController)getBizController();
    }
    public RptParams getData(RptParams params) throws BOSException, EASBizException
    {
        try {
            return getController().getData(getContext(), params);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public RptParams match(RptParams params) throws BOSException, EASBizException
    {
        try {
            return getController().match(getContext(), params);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

}
