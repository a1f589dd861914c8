/*
 * Declares the business contract for downloading income invoices for a scheme over a collection of
 * company units, returning a Map.
 */
package com.dornemex.eas.tm.im.basedata.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.BizController;
import com.dornemex.eas.basedata.org.CompanyOrgUnitCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.basedata.AutoIncomeInvoiceSchemeInfo;

import java.rmi.RemoteException;

public interface AutoIncomeInvoiceFacadeController extends BizController
{
    /**
     * Declares RemoteException besides the business exceptions; the abstract bean's implementation
     * of this method omits it.
     */
    public java.util.Map downloadIncomeInvoice(Context ctx, AutoIncomeInvoiceSchemeInfo autoIncomeInvoiceScheme, CompanyOrgUnitCollection companyRange) throws BOSException, EASBizException, RemoteException;
}
