/*
 * Declares a business controller with two operations that take a Context and may throw
 * BOSException, EASBizException or RemoteException: makeEleInvoice works from an object id, a bill
 * type and the current org id, and makeInvoice from an InvoiceReqInfo and an OtherBillInfo.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.BizController;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.fi.ar.OtherBillInfo;
import com.dornemex.eas.tm.im.InvoiceReqInfo;

import java.rmi.RemoteException;

public interface AutoMakeEleInvoiceFacadeController extends BizController
{
    public void makeEleInvoice(Context ctx, String objId, String billType, String currentOrgId) throws BOSException, EASBizException, RemoteException;
    public void makeInvoice(Context ctx, InvoiceReqInfo appBill, OtherBillInfo otherBillInfo) throws BOSException, EASBizException, RemoteException;
}
