/*
 * Client-side business object for electronic invoicing. Each public method fetches the controller
 * from the framework, forwards its arguments together with the current context, and turns a
 * RemoteException into an EJBRemoteException. As a result, callers only have to handle
 * BOSException and EASBizException. Both constructors register the object under
 * IAutoMakeEleInvoiceFacade.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.AbstractBizCtrl;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.fi.ar.OtherBillInfo;
import com.dornemex.eas.tm.im.app.AutoMakeEleInvoiceFacadeController;

import java.rmi.RemoteException;

public class AutoMakeEleInvoiceFacade extends AbstractBizCtrl implements IAutoMakeEleInvoiceFacade
{
    public AutoMakeEleInvoiceFacade()
    {
        super();
        // Each constructor registers the interface, so the no-argument form and the Context form
        // expose the same interface.
        registerInterface(IAutoMakeEleInvoiceFacade.class, this);
    }
    public AutoMakeEleInvoiceFacade(Context ctx)
    {
        super(ctx);
        registerInterface(IAutoMakeEleInvoiceFacade.class, this);
    }
    public BOSObjectType getType()
    {
        // Must equal the type id used in AutoMakeEleInvoiceFacadeFactory; if they differ, the
        // factory and this object refer to different business types.
        return new BOSObjectType("28C0D6ED");
    }
    private AutoMakeEleInvoiceFacadeController getController() throws BOSException
    {
        // The cast assumes the framework supplies an AutoMakeEleInvoiceFacadeController for this
        // type; any other controller causes a ClassCastException here.
        return (AutoMakeEleInvoiceFacadeController)getBizController();
    }
    /**
     *生成电子发票
     *@param sourceRule 源单规则
     *@param destRule 目标单规则
     *@param company 所属公司
     */
    public void makeEleInvoice(String sourceRule, String destRule, String company) throws BOSException, EASBizException
    {
        try {
            // The context comes from getContext(), so callers never pass it themselves.
            getController().makeEleInvoice(getContext(), sourceRule, destRule, company);
        }
        catch (RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *按开票请求为其他应收单开票
     *@param req 开票请求
     *@param info 其他应收单
     */
    public void makeInvoice(InvoiceReqInfo req, OtherBillInfo info) throws BOSException, EASBizException
    {
        try {
            // Uses the same pattern as makeEleInvoice: the context is added here, and a remote
            // failure reaches the caller as EJBRemoteException.
            getController().makeInvoice(getContext(), req, info);
        }
        catch (RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }

}
