/*
 * Business control implementing IWriteBackFacade. Each public operation fetches the
 * WriteBackFacadeController and passes it the current context and the caller's arguments. A
 * RemoteException from that call is rethrown as EJBRemoteException, and BOSException and
 * EASBizException propagate unchanged.
 */
package com.dornemex.eas.tm.im.common.writeback;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.framework.AbstractBizCtrl;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.common.writeback.app.WriteBackFacadeController;

import java.rmi.RemoteException;
import java.util.Set;

public class WriteBackFacade extends AbstractBizCtrl implements IWriteBackFacade
{
    public WriteBackFacade()
    {
        super();
        // Both constructors register this object under IWriteBackFacade, so either way of building
        // it exposes the same interface.
        registerInterface(IWriteBackFacade.class, this);
    }
    public WriteBackFacade(Context ctx)
    {
        super(ctx);
        registerInterface(IWriteBackFacade.class, this);
    }
    public BOSObjectType getType()
    {
        // This type id matches the one WriteBackFacadeFactory uses to create the facade.
        return new BOSObjectType("FD2BEF62");
    }
    private WriteBackFacadeController getController() throws BOSException
    {
        return (WriteBackFacadeController)getBizController();
    }
    /**
     *操作
     */
    public void dispose(String bizAction, IObjectValue info) throws BOSException, EASBizException
    {
        try {
            // Passes the business action and the object value, unchanged, to the controller along
            // with this control's context.
            getController().dispose(getContext(), bizAction, info);
        }
        catch(RemoteException err) {
            // The RemoteException is wrapped rather than declared, so callers only see the
            // exceptions in the method signature plus the wrapper.
            throw new EJBRemoteException(err);
        }
    }
    public void dispose2Order(String bizAction, Set invoiceIds) throws BOSException, EASBizException
    {
        try {
            // Works like dispose, but passes the set of invoice ids to the controller instead of a
            // single object value.
            getController().dispose2Order(getContext(), bizAction, invoiceIds);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
