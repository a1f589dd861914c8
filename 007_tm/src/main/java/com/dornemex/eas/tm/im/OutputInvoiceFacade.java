/*
 * A business control for invoice output. Each call fetches the OutputInvoiceFacadeController,
 * passes this object's context first, and rethrows a RemoteException as EJBRemoteException, so
 * callers see only BOS and business exceptions. Both constructors register the object as its own
 * IOutputInvoiceFacade implementation. getType returns the same type string that
 * OutputInvoiceFacadeFactory uses to create it.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.AbstractBizCtrl;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.app.OutputInvoiceFacadeController;

import java.rmi.RemoteException;
import java.util.Map;

public class OutputInvoiceFacade extends AbstractBizCtrl implements IOutputInvoiceFacade
{
    public OutputInvoiceFacade()
    {
        super();
        registerInterface(IOutputInvoiceFacade.class, this);
    }
    public OutputInvoiceFacade(Context ctx)
    {
        super(ctx);
        registerInterface(IOutputInvoiceFacade.class, this);
    }
    public BOSObjectType getType()
    {
        return new BOSObjectType("4E16C3DF");
    }
    /**
     * Casts the controller the framework supplies; the cast fails if the controller bound to this
     * type is not an OutputInvoiceFacadeController.
     */
    private OutputInvoiceFacadeController getController() throws BOSException
    {
        return (OutputInvoiceFacadeController)getBizController();
    }
    public Map invoke(PwyServiceType type, String orgId, MakeInvoiceInfo piaoJu) throws BOSException, EASBizException
    {
        try {
            return getController().invoke(getContext(), type, orgId, piaoJu);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Works like the three-argument invoke, but also forwards paramMap to the controller.
     */
    public Map invoke(PwyServiceType type, String orgid, MakeInvoiceInfo invoiceArray, Map paramMap) throws BOSException, EASBizException
    {
        try {
            return getController().invoke(getContext(), type, orgid, invoiceArray, paramMap);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns nothing; the controller receives the ID, the data and the map unchanged.
     */
    public void reWritePwyLog(String pwyID, String pwyData, Map paramMap) throws BOSException, EASBizException
    {
        try {
            getController().reWritePwyLog(getContext(), pwyID, pwyData, paramMap);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
