/*
 * Client-side business control for invoice rewrite queries. Both public methods fetch the bound
 * MakeInvoiceReWriteFacadeController, pass it the current context and the caller's Map, and return
 * the controller's Map. Because it extends PwyServiceReWriteFacade, each constructor registers the
 * parent's interface through super and then IMakeInvoiceReWriteFacade on the same instance.
 */
package com.dornemex.eas.tm.im.common.comm;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.common.comm.app.MakeInvoiceReWriteFacadeController;

import java.rmi.RemoteException;
import java.util.Map;

public class MakeInvoiceReWriteFacade extends PwyServiceReWriteFacade implements IMakeInvoiceReWriteFacade
{
    public MakeInvoiceReWriteFacade()
    {
        super();
        registerInterface(IMakeInvoiceReWriteFacade.class, this);
    }
    public MakeInvoiceReWriteFacade(Context ctx)
    {
        super(ctx);
        registerInterface(IMakeInvoiceReWriteFacade.class, this);
    }
    public BOSObjectType getType()
    {
        // Overrides the parent's id and must stay equal to the id in
        // MakeInvoiceReWriteFacadeFactory.
        return new BOSObjectType("EEB415CD");
    }

    private MakeInvoiceReWriteFacadeController getController() throws BOSException
    {
        // Throws ClassCastException if the bound controller is of another type.
        return (MakeInvoiceReWriteFacadeController)getBizController();
    }
    /**
     *获取批量查询接口重写相关参数
     */
    public Map billQueryDownload(Map transParam) throws BOSException, EASBizException
    {
        try {
            return getController().billQueryDownload(getContext(), transParam);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *获取查询接口重写相关参数
     */
    public Map billSingleQueryDownload(Map transParam) throws BOSException, EASBizException
    {
        try {
            return getController().billSingleQueryDownload(getContext(), transParam);
        }
        catch(RemoteException err) {
            // RemoteException is wrapped in EJBRemoteException; the declared BOSException and
            // EASBizException from the controller pass through untouched.
            throw new EJBRemoteException(err);
        }
    }
}
