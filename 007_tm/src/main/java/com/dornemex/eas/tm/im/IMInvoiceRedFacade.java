/*
 * Exposes one operation through IIMInvoiceRedFacade, which passes a JSON string to an
 * IMInvoiceRedFacadeController's parseDownLoadRedInvoice together with the inherited context and
 * returns the resulting Map. As in the sibling facades, a RemoteException becomes an
 * EJBRemoteException.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.AbstractBizCtrl;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.app.IMInvoiceRedFacadeController;

import java.rmi.RemoteException;
import java.util.Map;

public class IMInvoiceRedFacade extends AbstractBizCtrl implements IIMInvoiceRedFacade
{
    public IMInvoiceRedFacade()
    {
        super();
        registerInterface(IIMInvoiceRedFacade.class, this);
    }
    /**
     * Registers under IIMInvoiceRedFacade like the no-argument form, and also hands ctx to the
     * base class.
     */
    public IMInvoiceRedFacade(Context ctx)
    {
        super(ctx);
        registerInterface(IIMInvoiceRedFacade.class, this);
    }
    /**
     * Must equal the code in IMInvoiceRedFacadeFactory.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("E08008A9");
    }
    /**
     * The cast throws ClassCastException if the base class supplies a controller of another type.
     */
    private IMInvoiceRedFacadeController getController() throws BOSException
    {
        return (IMInvoiceRedFacadeController)getBizController();
    }
    /**
     * The JSON string is not parsed here; it reaches the controller unchanged.
     */
    public Map parseDownLoadRedInvoice(String jsonStr) throws BOSException, EASBizException
    {
        try {
            return getController().parseDownLoadRedInvoice(getContext(), jsonStr);
        }
        catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }

}
