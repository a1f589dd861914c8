/*
 * Client-side business control for the check service. Each public method passes its arguments,
 * together with the Context from getContext(), to the CheckServiceFacadeController that
 * getBizController() returns, and it returns that controller's Map unchanged. A RemoteException
 * from the controller is rethrown wrapped in EJBRemoteException, while BOSException and
 * EASBizException pass through. Both constructors register this object under ICheckServiceFacade,
 * and getType returns the same type key that CheckServiceFacadeFactory uses to create instances.
 */
package com.dornemex.eas.tm.im.ps;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.AbstractBizCtrl;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.ps.app.CheckServiceFacadeController;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CheckServiceFacade extends AbstractBizCtrl implements ICheckServiceFacade
{
    /**
     * Registers the same interface as the Context constructor, so both ways of building this
     * object expose ICheckServiceFacade.
     */
    public CheckServiceFacade()
    {
        registerInterface(ICheckServiceFacade.class, this);
    }
    public CheckServiceFacade(Context ctx)
    {
        // Java requires super(ctx) to be the first statement, so the interface registration has to
        // follow it.
        super(ctx);
        registerInterface(ICheckServiceFacade.class, this);
    }
    public BOSObjectType getType()
    {
        // This type key string must stay equal to the one in CheckServiceFacadeFactory; changing
        // one without the other makes the factory request a different object type.
        return new BOSObjectType("28525805");
    }
    private CheckServiceFacadeController getController() throws BOSException
    {
        // Casts whatever getBizController() returns. If that is not a
        // CheckServiceFacadeController, the cast throws ClassCastException, and every forwarding
        // method below hits it before reaching the controller.
        return (CheckServiceFacadeController)getBizController();
    }
    public Map buildCheckInvokeParam(Map param) throws BOSException, EASBizException
    {
        try {
            return getController().buildCheckInvokeParam(getContext(), param);
        }
        catch (RemoteException err) {
            // Wraps the remote failure instead of declaring RemoteException, so the method keeps
            // the throws clause of ICheckServiceFacade; every method below repeats the same
            // wrapping.
            throw new EJBRemoteException(err);
        }
    }
    public Map buildRptQueryInvokeParam(Map param) throws BOSException, EASBizException
    {
        try {
            return getController().buildRptQueryInvokeParam(getContext(), param);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public Map buildRptCreateInvokeParam(Map param) throws BOSException, EASBizException
    {
        try {
            return getController().buildRptCreateInvokeParam(getContext(), param);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public Map buildRptCancelInvokeParam(Map param) throws BOSException, EASBizException
    {
        try {
            return getController().buildRptCancelInvokeParam(getContext(), param);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public Map buildConfirmInvokeParam(Map param) throws BOSException, EASBizException
    {
        try {
            return getController().buildConfirmInvokeParam(getContext(), param);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public Map checkReWrite(Map params) throws BOSException, EASBizException
    {
        try {
            return getController().checkReWrite(getContext(), params);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public Map dealCheckQueryData(Map params) throws BOSException, EASBizException
    {
        try {
            return getController().dealCheckQueryData(getContext(), params);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public Map rptCancelReWirte(Map params) throws BOSException, EASBizException
    {
        try {
            return getController().rptCancelReWirte(getContext(), params);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public Map confirmReWrite(Map params) throws BOSException, EASBizException
    {
        try {
            return getController().confirmReWrite(getContext(), params);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Takes a Set of ids, unlike the Map-based methods above, and hands it to the controller
     * exactly as given.
     */
    public Map groupByOrgTaxNo(Set ids) throws BOSException, EASBizException
    {
        try {
            return getController().groupByOrgTaxNo(getContext(), ids);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The only method with two arguments: the ids List and actionName both go to the controller
     * after the Context, in that order.
     */
    public Map checkInvoiceIsCanDeduct(List ids, String actionName) throws BOSException, EASBizException
    {
        try {
            return getController().checkInvoiceIsCanDeduct(getContext(), ids, actionName);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
