/*
 * Client-side business control for income-invoice operations, identified by object type
 * "D4678C37". Each public operation follows the same pattern. It fetches the registered
 * controller, casts it to IncomeInvoiceFacadeController, and calls the method of the same name
 * with the current context added as the first argument. Any RemoteException is rethrown as
 * EJBRemoteException. The class keeps no state of its own beyond the context held by
 * AbstractBizCtrl. The Map, Set and List arguments go to the controller as they are, and its
 * results come back as they are.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.AbstractBizCtrl;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.app.IncomeInvoiceFacadeController;
import com.dornemex.eas.tm.im.param.ActionParam;
import com.dornemex.eas.tm.im.param.ActionResult;

import java.rmi.RemoteException;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class IncomeInvoiceFacade extends AbstractBizCtrl implements IIncomeInvoiceFacade
{
    /**
     * Both constructors register this object under IIncomeInvoiceFacade. Code that asks the base
     * class for that interface finds the same object whichever constructor built it.
     */
    public IncomeInvoiceFacade()
    {
        super();
        registerInterface(IIncomeInvoiceFacade.class, this);
    }
    /**
     * The given context is handed to the base class. getContext then supplies it to every
     * delegated call below.
     */
    public IncomeInvoiceFacade(Context ctx)
    {
        super(ctx);
        registerInterface(IIncomeInvoiceFacade.class, this);
    }
    /**
     * This type ID must match the one IncomeInvoiceFacadeFactory passes to BOSObjectFactory, so
     * that lookups by type resolve to this control.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("D4678C37");
    }
    /**
     * The cast expects the base class's controller to be an IncomeInvoiceFacadeController. Any
     * other controller type fails here with ClassCastException before any operation runs.
     */
    private IncomeInvoiceFacadeController getController() throws BOSException
    {
        return (IncomeInvoiceFacadeController)getBizController();
    }
    /**
     * Returns the controller's ActionResult for the given ActionParam. Only the remote-exception
     * wrapping is added here.
     */
    public ActionResult doOperation(ActionParam param) throws BOSException, EASBizException
    {
        try {
            return getController().doOperation(getContext(), param);
        }
        catch(RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The map the caller supplies and the map returned are both defined entirely by the
     * controller. This method neither reads nor checks any keys.
     */
    public Map createIncomeInvoiceForOtherBill(Map xtraParam) throws BOSException, EASBizException
    {
        try {
            return getController().createIncomeInvoiceForOtherBill(getContext(), xtraParam);
        }
        catch(RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }
    public Map exchangeInvoice(Map param) throws BOSException, EASBizException
    {
        try {
            return getController().exchangeInvoice(getContext(), param);
        }
        catch(RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }
    public Map removeTrace(Map params) throws BOSException, EASBizException
    {
        try {
            return getController().removeTrace(getContext(), params);
        }
        catch(RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }
    public Map getTrace(Map params) throws BOSException, EASBizException
    {
        try {
            return getController().getTrace(getContext(), params);
        }
        catch(RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns nothing, so a failed exchange check can only show up as an exception thrown by the
     * controller.
     */
    public void checkExchange(Map params) throws BOSException, EASBizException
    {
        try {
            getController().checkExchange(getContext(), params);
        }
        catch(RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }
    public Set getInvoiceIds(Map params) throws BOSException, EASBizException
    {
        try {
            return getController().getInvoiceIds(getContext(), params);
        }
        catch(RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The invoice code and the invoice number are passed as two separate strings. Both are
     * forwarded in that order.
     */
    public void acceptInvoice(String invoiceCode, String invoiceNumber) throws BOSException, EASBizException
    {
        try {
            getController().acceptInvoice(getContext(), invoiceCode, invoiceNumber);
        }
        catch(RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Hands the caller's errorMsg and errorDetailMsg maps to the controller along with invoiceId.
     * The boolean result is exactly what the controller returns.
     */
    public boolean executeAction(ActionParam param, Map errorMsg, Map errorDetailMsg, String invoiceId) throws BOSException, EASBizException
    {
        try {
            return getController().executeAction(getContext(), param, errorMsg, errorDetailMsg, invoiceId);
        }
        catch(RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * invoiceList is a Set, so any duplicate entries were already removed before this call.
     */
    public Map getPdfUrlMap(Set invoiceList) throws BOSException, EASBizException
    {
        try {
            return getController().getPdfUrlMap(getContext(), invoiceList);
        }
        catch(RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }
    public Map updateInvoiceInfoAndBotp(Map param) throws BOSException, EASBizException
    {
        try {
            return getController().updateInvoiceInfoAndBotp(getContext(), param);
        }
        catch(RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * This is the only operation here that declares BOSException alone, without EASBizException,
     * in its throws clause.
     */
    public HashSet getInvoiceSerialNo(List invoiceCodes, List invoiceNumbers) throws BOSException
    {
        try {
            return getController().getInvoiceSerialNo(getContext(), invoiceCodes, invoiceNumbers);
        }
        catch(RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }
    public Map getBosTypeIdsMap(Map param) throws BOSException, EASBizException
    {
        try {
            return getController().getBosTypeIdsMap(getContext(), param);
        }
        catch(RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }
    public Map getInvoiceList(Map param) throws BOSException, EASBizException
    {
        try {
            return getController().getInvoiceList(getContext(), param);
        }
        catch(RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }

			
}
