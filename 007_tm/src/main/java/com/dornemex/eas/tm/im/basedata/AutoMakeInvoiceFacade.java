/*
 * Client-side business control for issuing invoices. It registers itself under
 * IAutoMakeInvoiceFacade, reports its object type, and forwards makeInvoice to the controller
 * supplied by getBizController, adding the current context. Unlike the download facade, its
 * company range is a FullOrgUnitCollection.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.AbstractBizCtrl;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.basedata.org.FullOrgUnitCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.basedata.app.AutoMakeInvoiceFacadeController;

import java.rmi.RemoteException;
import java.util.Map;

public class AutoMakeInvoiceFacade extends AbstractBizCtrl implements IAutoMakeInvoiceFacade
{
    public AutoMakeInvoiceFacade()
    {
        super();
        // Both constructors register the interface, so lookup by IAutoMakeInvoiceFacade works
        // whichever constructor is used.
        registerInterface(IAutoMakeInvoiceFacade.class, this);
    }
    public AutoMakeInvoiceFacade(Context ctx)
    {
        super(ctx);
        registerInterface(IAutoMakeInvoiceFacade.class, this);
    }
    public BOSObjectType getType()
    {
        // Uses the same literal as AutoMakeInvoiceFacadeFactory, so instances built by the factory
        // match this type.
        return new BOSObjectType("E4FC2224");
    }
    private AutoMakeInvoiceFacadeController getController() throws BOSException
    {
        // The cast fails with ClassCastException if the bound controller is not an
        // AutoMakeInvoiceFacadeController.
        return (AutoMakeInvoiceFacadeController)getBizController();
    }
    /**
     *开具发票
     *@param autoMakeInvoiceScheme 开具方案
     *@param companyRange 公司
     */
    public Map makeInvoice(AutoMakeInvoiceSchemeInfo autoMakeInvoiceScheme, FullOrgUnitCollection companyRange) throws BOSException, EASBizException
    {
        try {
            return getController().makeInvoice(getContext(), autoMakeInvoiceScheme, companyRange);
        }
        catch (RemoteException err) {
            // Wrapping means callers never handle java.rmi.RemoteException directly.
            throw new EJBRemoteException(err);
        }
    }
}
