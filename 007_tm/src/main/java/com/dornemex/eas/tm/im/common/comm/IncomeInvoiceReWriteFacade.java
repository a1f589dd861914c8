/*
 * Client-side business control for income invoice rewrite operations. Each public method fetches
 * the bound controller, passes it the current context plus the caller's arguments, and returns the
 * controller's Map unchanged. Because it extends PwyServiceReWriteFacade, each constructor first
 * registers the parent's interface through super and then IIncomeInvoiceReWriteFacade on the same
 * instance.
 */
package com.dornemex.eas.tm.im.common.comm;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.common.comm.app.IncomeInvoiceReWriteFacadeController;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;

public class IncomeInvoiceReWriteFacade extends PwyServiceReWriteFacade implements IIncomeInvoiceReWriteFacade
{
    public IncomeInvoiceReWriteFacade()
    {
        super();
        registerInterface(IIncomeInvoiceReWriteFacade.class, this);
    }
    public IncomeInvoiceReWriteFacade(Context ctx)
    {
        super(ctx);
        registerInterface(IIncomeInvoiceReWriteFacade.class, this);
    }
    public BOSObjectType getType()
    {
        // Overrides the parent's id and must stay equal to the id
        // IncomeInvoiceReWriteFacadeFactory uses, or the factory and this class refer to different
        // types.
        return new BOSObjectType("2CE8AC88");
    }

    private IncomeInvoiceReWriteFacadeController getController() throws BOSException
    {
        // Throws ClassCastException if the bound controller is not an
        // IncomeInvoiceReWriteFacadeController.
        return (IncomeInvoiceReWriteFacadeController)getBizController();
    }
    /**
     *获取物业统一确认接口重写相关参数
     */
    public Map checkConfirmReWrite(List invoices, String orgid, Map transParam) throws BOSException, EASBizException
    {
        try {
            return getController().checkConfirmReWrite(getContext(), invoices, orgid, transParam);
        }
        catch(RemoteException err) {
            // Transport failures become EJBRemoteException; BOSException and EASBizException
            // raised by the controller are not caught and propagate unchanged.
            throw new EJBRemoteException(err);
        }
    }
    /**
     *获取发票查询接口重写相关参数
     */
    public Map billQueryDownload(Map param) throws BOSException, EASBizException
    {
        try {
            return getController().billQueryDownload(getContext(), param);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
