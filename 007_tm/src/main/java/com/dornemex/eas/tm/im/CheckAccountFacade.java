/*
 * Client-side business control with three operations: fetching bill data by SQL, checking a
 * supplier password and updating relation data. Each method passes the current context and its
 * arguments to CheckAccountFacadeController. A RemoteException from the controller is rethrown as
 * EJBRemoteException, while BOSException and EASBizException pass through.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.AbstractBizCtrl;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.app.CheckAccountFacadeController;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;

public class CheckAccountFacade extends AbstractBizCtrl implements ICheckAccountFacade
{
    public CheckAccountFacade()
    {
        super();
        registerInterface(ICheckAccountFacade.class, this);
    }
    public CheckAccountFacade(Context ctx)
    {
        super(ctx);
        registerInterface(ICheckAccountFacade.class, this);
    }
    public BOSObjectType getType()
    {
        return new BOSObjectType("9DD104A6");
    }
    /**
     * Casts the framework's business controller; a controller of any other class fails here with
     * ClassCastException.
     */
    private CheckAccountFacadeController getController() throws BOSException
    {
        return (CheckAccountFacadeController)getBizController();
    }

    public Map takeBillData(String takeDataSQL, int from, int len) throws BOSException, EASBizException
    {
        try {
            // The SQL text and the from and len values reach the controller unchanged, and its map
            // is returned as is.
            return getController().takeBillData(getContext(), takeDataSQL, from, len);
        }
        catch(RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }

    public void checkSupplierPassword(String supplier) throws BOSException, EASBizException
    {
        try {
            getController().checkSupplierPassword(getContext(), supplier);
        }
        catch(RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }

    public void updateRelationsData(List relationList) throws BOSException, EASBizException
    {
        try {
            getController().updateRelationsData(getContext(), relationList);
        }
        catch(RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }

}
