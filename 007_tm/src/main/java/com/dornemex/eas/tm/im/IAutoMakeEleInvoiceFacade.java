/*
 * Declares the facade for invoice creation, either by auto-make type, bill ID and request type, or
 * from an invoice request with a receivable other-bill.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.framework.IBizCtrl;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.fi.ar.OtherBillInfo;

public abstract interface IAutoMakeEleInvoiceFacade extends IBizCtrl
{
    public void makeEleInvoice(String autoMakeType, String BillId, String reqType) throws BOSException, EASBizException;
    public void makeInvoice(InvoiceReqInfo invoiceReqInfo, OtherBillInfo otherBillInfo) throws BOSException, EASBizException;
}
