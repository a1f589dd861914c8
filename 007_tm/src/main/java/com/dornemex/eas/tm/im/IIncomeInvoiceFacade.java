/*
 * Declares a business-control contract for income-invoice workflows. These run through generic Map
 * parameters: creating invoices for other bills, exchanges and traces, PDF URLs, and updating
 * invoice data together with BOTP links. Operations are dispatched either through doOperation,
 * which returns an ActionResult, or through executeAction.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.framework.IBizCtrl;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.param.ActionParam;
import com.dornemex.eas.tm.im.param.ActionResult;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public interface IIncomeInvoiceFacade extends IBizCtrl
{
    public ActionResult doOperation(ActionParam actionParam) throws BOSException, EASBizException;
    public Map createIncomeInvoiceForOtherBill(Map param) throws BOSException, EASBizException;
    public Map exchangeInvoice(Map param) throws BOSException, EASBizException;
    public Map removeTrace(Map param) throws BOSException, EASBizException;
    public Map getTrace(Map param) throws BOSException, EASBizException;
    /**
     * Returns nothing, so a failed check shows only as an exception.
     */
    public void checkExchange(Map param) throws BOSException, EASBizException;
    public Set getInvoiceIds(Map param) throws BOSException, EASBizException;
	public void acceptInvoice(String invoiceId, String orgUnitId)throws BOSException, EASBizException;
	/**
	 * Differs from doOperation by taking two extra Maps and an operation string, and by returning
	 * a boolean rather than an ActionResult.
	 */
	public boolean executeAction(ActionParam actionParam, Map messageContextMap, Map transmitMap,String operation) throws BOSException, EASBizException;
	public Map getPdfUrlMap(Set ids)throws BOSException, EASBizException;
	public Map updateInvoiceInfoAndBotp(Map paramMap)throws BOSException, EASBizException;	
	/**
	 * Takes two Lists, returns a concrete HashSet, and declares only BOSException.
	 */
	public HashSet getInvoiceSerialNo(List bosTypeTreeIDSet, List currentTimeList)throws BOSException;
    public Map getBosTypeIdsMap(Map paramMap)throws BOSException, EASBizException;	
    public Map getInvoiceList(Map param) throws BOSException, EASBizException;
}
