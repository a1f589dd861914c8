/*
 * Business control that forwards calls to the MakeInvoiceFacadeController obtained from
 * getBizController, adding its own Context. It registers itself as IMakeInvoiceFacade and reports
 * type F306FA52, the same string MakeInvoiceFacadeFactory uses.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.AbstractBizCtrl;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.util.BOSObjectType;

import java.rmi.RemoteException;

public class MakeInvoiceFacade extends AbstractBizCtrl implements IMakeInvoiceFacade
{
    public MakeInvoiceFacade()
    {
        super();
        registerInterface(IMakeInvoiceFacade.class, this);
    }
    public MakeInvoiceFacade(Context ctx)
    {
        super(ctx);
        registerInterface(IMakeInvoiceFacade.class, this);
    }
    public BOSObjectType getType()
    {
        return new BOSObjectType("F306FA52");
    }
    private MakeInvoiceFacadeController getController() throws BOSException
    {
        // The cast assumes the bound controller implements MakeInvoiceFacadeController.
        return (MakeInvoiceFacadeController)getBizController();
    }
    /**
     *获取所有没有开票的单据数量
     */
    public int getAllNotMakeInvoice() throws BOSException
    {
        try {
            return getController().getAllNotMakeInvoice(getContext());
        }
        catch(RemoteException err)
        {
            // RemoteException is wrapped in EJBRemoteException, so the method can declare only
            // BOSException.
            throw new EJBRemoteException(err);
        }
    }

}
