/*
 * Client-side business control for downloading output invoices. It registers itself under
 * IAutoIncomeInvoiceFacade, reports its object type, and forwards each call to the controller
 * supplied by getBizController, adding the current context. Remote failures from the controller
 * are rethrown as the framework's exception type.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.AbstractBizCtrl;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.basedata.org.CompanyOrgUnitCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.basedata.app.AutoIncomeInvoiceFacadeController;

import java.rmi.RemoteException;
import java.util.Map;

public class AutoIncomeInvoiceFacade extends AbstractBizCtrl implements IAutoIncomeInvoiceFacade
{
    public AutoIncomeInvoiceFacade()
    {
        super();
        // Both constructors register the interface, so the object can be resolved by
        // IAutoIncomeInvoiceFacade whichever constructor is used.
        registerInterface(IAutoIncomeInvoiceFacade.class, this);
    }
    public AutoIncomeInvoiceFacade(Context ctx)
    {
        super(ctx);
        registerInterface(IAutoIncomeInvoiceFacade.class, this);
    }
    public BOSObjectType getType()
    {
        // Uses the same literal as AutoIncomeInvoiceFacadeFactory, so instances built by the
        // factory match this type.
        return new BOSObjectType("1DB20789");
    }
    private AutoIncomeInvoiceFacadeController getController() throws BOSException
    {
        // The cast fails with ClassCastException if the bound controller is not an
        // AutoIncomeInvoiceFacadeController.
        return (AutoIncomeInvoiceFacadeController)getBizController();
    }
    /**
     *销项发票下载
     *@param autoIncomeInvoiceScheme 下载方案
     *@param companyRange 公司范围
     */
    public Map downloadIncomeInvoice(AutoIncomeInvoiceSchemeInfo autoIncomeInvoiceScheme, CompanyOrgUnitCollection companyRange) throws BOSException, EASBizException
    {
        try {
            return getController().downloadIncomeInvoice(getContext(), autoIncomeInvoiceScheme, companyRange);
        }
        catch (RemoteException err) {
            // Wrapping means callers never handle java.rmi.RemoteException directly.
            throw new EJBRemoteException(err);
        }
    }
}
