/*
 * Declares the remote facade for income invoice operations. It covers running an ActionParam into
 * an ActionResult, creating invoices for other bills, exchange and its check, and reading and
 * removing traces. It also covers accepting an invoice with a remark, and looking up invoice ids,
 * PDF URLs, serial numbers, BOS type ids and invoice lists. Most calls pass parameters and results
 * as untyped Map values, so the keys and value types are agreed between caller and implementation,
 * not checked by the compiler.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.BizController;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.param.ActionParam;
import com.dornemex.eas.tm.im.param.ActionResult;

import java.rmi.RemoteException;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public interface IncomeInvoiceFacadeController extends BizController
{
    public ActionResult doOperation(Context ctx, ActionParam action) throws BOSException, EASBizException, RemoteException;
    public Map createIncomeInvoiceForOtherBill(Context ctx, Map param) throws BOSException, EASBizException, RemoteException;
    public Map exchangeInvoice(Context ctx, Map param) throws BOSException, EASBizException, RemoteException;
    public Map removeTrace(Context ctx, Map param) throws BOSException, EASBizException, RemoteException;
    public Map getTrace(Context ctx, Map param) throws BOSException, EASBizException, RemoteException;
    public void checkExchange(Context ctx, Map param) throws BOSException, EASBizException, RemoteException;
    public Set getInvoiceIds(Context ctx, Map param) throws BOSException, EASBizException, RemoteException;
    public void acceptInvoice(Context ctx, String id,String remark) throws BOSException, EASBizException, RemoteException;
    /**
     * Unlike doOperation, this call also takes two separate id maps and a bill type id, and it
     * reports back only a boolean.
     */
    public boolean executeAction(Context ctx, ActionParam action,Map billIdsMap,Map blueBillIdsMap,String billTypeId) throws BOSException, EASBizException, RemoteException;
    public Map getPdfUrlMap(Context ctx, Set invoiceIds) throws BOSException, EASBizException, RemoteException;
    public Map updateInvoiceInfoAndBotp(Context ctx, Map param) throws BOSException, EASBizException, RemoteException;
    /**
     * This is the only method here that does not declare EASBizException; it receives invoice
     * codes and invoice numbers as two separate lists.
     */
    public HashSet getInvoiceSerialNo(Context ctx, List invoiceCodeList, List invoiceNoList) throws BOSException, RemoteException;
    public Map getBosTypeIdsMap(Context ctx, Map param) throws BOSException, EASBizException, RemoteException;
    public Map getInvoiceList(Context ctx, Map param) throws BOSException, EASBizException, RemoteException;
}
