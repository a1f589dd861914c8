/*
 * Client-side business control for the used-car invoice-making workbench, object type "EDEB2B29".
 * Each public method fetches the controller bound to this control, passes the current Context
 * followed by its own arguments, and returns the controller's result unchanged. The three build
 * methods return the pwy parameter lists for making, printing and cancelling. The check methods
 * run the matching validations on one id or on a set of ids. A RemoteException from the controller
 * is rethrown wrapped in EJBRemoteException, and every other exception passes straight through.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.AbstractBizCtrl;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.app.UsedCarMakeInvoiceFacadeController;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public class UsedCarMakeInvoiceFacade extends AbstractBizCtrl implements IUsedCarMakeInvoiceFacade
{
    public UsedCarMakeInvoiceFacade()
    {
        super();
        // Both constructors register this object under IUsedCarMakeInvoiceFacade and differ only
        // in whether a Context is supplied.
        registerInterface(IUsedCarMakeInvoiceFacade.class, this);
    }
    public UsedCarMakeInvoiceFacade(Context ctx)
    {
        super(ctx);
        registerInterface(IUsedCarMakeInvoiceFacade.class, this);
    }
    public BOSObjectType getType()
    {
        // This id is the same literal UsedCarMakeInvoiceFacadeFactory passes to BOSObjectFactory,
        // so the factory and this control refer to one object type.
        return new BOSObjectType("EDEB2B29");
    }
    private UsedCarMakeInvoiceFacadeController getController() throws BOSException
    {
        // The cast assumes the biz controller for this type is a
        // UsedCarMakeInvoiceFacadeController; any other controller class would fail here with
        // ClassCastException.
        return (UsedCarMakeInvoiceFacadeController)getBizController();
    }
    /**
     *获取生单pwy参数
     */
    public ArrayList buildMakePwyParam(ArrayList invoiceMainIds, com.dornemex.eas.tm.im.common.comm.TransSrcSystemEnum ownerSystem) throws BOSException, EASBizException
    {
        try {
            // The ids list and ownerSystem go to the controller as given, with no local check for
            // null or empty input.
            return getController().buildMakePwyParam(getContext(), invoiceMainIds, ownerSystem);
        }
        catch (RemoteException err) {
        	throw new EJBRemoteException(err);
        }
    }
    /**
     *获取打印pwy参数
     */
    public ArrayList buildPrintPwyParam(ArrayList invoiceMainIds, com.dornemex.eas.tm.im.common.comm.TransSrcSystemEnum ownerSystem, boolean isRePrint) throws BOSException, EASBizException
    {
        try {
            // isRePrint is only forwarded, and this method treats a first print and a reprint in
            // the same way.
            return getController().buildPrintPwyParam(getContext(), invoiceMainIds, ownerSystem, isRePrint);
        }
        catch (RemoteException err) {
        	throw new EJBRemoteException(err);
        }
    }
    /**
     *获取作废pwy参数
     */
    public ArrayList buildCancelPwyParam(ArrayList invoiceMainIds, com.dornemex.eas.tm.im.common.comm.TransSrcSystemEnum ownerSystem) throws BOSException, EASBizException
    {
        try {
            return getController().buildCancelPwyParam(getContext(), invoiceMainIds, ownerSystem);
        }
        catch (RemoteException err) {
        	throw new EJBRemoteException(err);
        }
    }
    /**
     *生单
     */
    public void checkBeforeMake(String invoiceMainId) throws BOSException, EASBizException
    {
        try {
            // The method is void, so a failed check can reach the caller only as a thrown
            // exception.
            getController().checkBeforeMake(getContext(), invoiceMainId);
        }
        catch (RemoteException err) {
        	throw new EJBRemoteException(err);
        }
    }
    /**
     *打印
     */
    public Map checkBeforePrint(Set invoiceMainIds) throws BOSException, EASBizException
    {
        try {
            // This set-based check returns the controller's Map, unlike the single-id
            // checkBeforePrint overload further down, which returns nothing.
            return getController().checkBeforePrint(getContext(), invoiceMainIds);
        }
        catch (RemoteException err) {
        	throw new EJBRemoteException(err);
        }
    }
    /**
     *重打
     */
    public Map checkBeforeRePrint(Set invoiceMainIds) throws BOSException, EASBizException
    {
        try {
            // This mirrors checkBeforePrint(Set) but calls the controller's separate reprint
            // check, so a set-based reprint is not expressed through a flag.
            return getController().checkBeforeRePrint(getContext(), invoiceMainIds);
        }
        catch (RemoteException err) {
        	throw new EJBRemoteException(err);
        }
    }
    /**
     *作废
     */
    public void checkBeforeCancel(String invoiceMainId) throws BOSException, EASBizException
    {
        try {
            // Like checkBeforeMake, this check takes a single id and reports failure only by
            // throwing.
            getController().checkBeforeCancel(getContext(), invoiceMainId);
        }
        catch (RemoteException err) {
        	throw new EJBRemoteException(err);
        }
    }
    /**
     * This single-id variant folds print and reprint into one call through isRePrint, whereas the
     * set-based checks use two separate methods.
     */
    public void checkBeforePrint(String invoiceMainId, boolean isRePrint) throws BOSException, EASBizException
    {
        try {
            getController().checkBeforePrint(getContext(), invoiceMainId, isRePrint);
        }
        catch (RemoteException err) {
        	throw new EJBRemoteException(err);
        }
    }
}
