/*
 * Client-side facade for the tax separation invoice lookup. It forwards the call, with the current
 * context in front, to the TaxSeparationFacadeController obtained from getBizController, and
 * returns that controller's Map unchanged. Both constructors register the instance under
 * ITaxSeparationFacade. A RemoteException from the controller is rethrown as EJBRemoteException.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.AbstractBizCtrl;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.app.TaxSeparationFacadeController;

import java.rmi.RemoteException;
import java.util.Map;

public class TaxSeparationFacade extends AbstractBizCtrl implements ITaxSeparationFacade
{
    public TaxSeparationFacade()
    {
        super();
        registerInterface(ITaxSeparationFacade.class, this);
    }
    public TaxSeparationFacade(Context ctx)
    {
        super(ctx);
        registerInterface(ITaxSeparationFacade.class, this);
    }
    public BOSObjectType getType()
    {
        // Same literal that TaxSeparationFacadeFactory uses for this facade type.
        return new BOSObjectType("4B5A7A84");
    }
    private TaxSeparationFacadeController getController() throws BOSException
    {
        // The cast assumes the framework supplies a TaxSeparationFacadeController; any other
        // controller fails with ClassCastException.
        return (TaxSeparationFacadeController)getBizController();
    }
    public Map getTaxSepInvoice(String strNumber, int type) throws BOSException, EASBizException
    {
        try {
            // strNumber and type are passed on without checks.
            return getController().getTaxSepInvoice(getContext(), strNumber, type);
        }
        catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }

}
