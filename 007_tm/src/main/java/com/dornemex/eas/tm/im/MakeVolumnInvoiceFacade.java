/*
 * Client-side business-control proxy with one operation, checkBeforeInvoice. It passes the current
 * Context and the caller's ID list to MakeVolumnInvoiceFacadeController and returns that list
 * unchanged. A RemoteException is rewrapped as EJBRemoteException, and both constructors register
 * IMakeVolumnInvoiceFacade.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.AbstractBizCtrl;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.app.MakeVolumnInvoiceFacadeController;

import java.rmi.RemoteException;
import java.util.ArrayList;

public class MakeVolumnInvoiceFacade extends AbstractBizCtrl implements IMakeVolumnInvoiceFacade
{
    public MakeVolumnInvoiceFacade()
    {
        super();
        registerInterface(IMakeVolumnInvoiceFacade.class, this);
    }
    public MakeVolumnInvoiceFacade(Context ctx)
    {
        super(ctx);
        registerInterface(IMakeVolumnInvoiceFacade.class, this);
    }
    public BOSObjectType getType()
    {
        // This type string must match the one in MakeVolumnInvoiceFacadeFactory, which creates
        // instances by it.
        return new BOSObjectType("D1F527AF");
    }
    private MakeVolumnInvoiceFacadeController getController() throws BOSException
    {
        return (MakeVolumnInvoiceFacadeController)getBizController();
    }
    /*
     * 申开单量开发票前检查
     */
    public ArrayList checkBeforeInvoice(ArrayList ids)throws BOSException, EASBizException
    {
        try {
            return getController().checkBeforeInvoice(getContext(), ids);
        }
        catch (RemoteException err) {
            // Wrapping keeps RemoteException out of the method's declared exceptions.
            throw new EJBRemoteException(err);
        }

    }

}
