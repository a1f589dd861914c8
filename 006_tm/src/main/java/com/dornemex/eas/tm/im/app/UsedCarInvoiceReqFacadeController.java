/*
 * Declares a remote facade that extends BizController, with two checks that take and return a Map
 * and two generators that return an InvoiceRespInfo. Each call takes the Context first and
 * declares RemoteException.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.BizController;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.InvoiceRespInfo;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;

public interface UsedCarInvoiceReqFacadeController extends BizController
{
	public Map checkBeforeInvoice(Context ctx, Map paramMap) throws BOSException, EASBizException, RemoteException;
	public Map checkBeforePrint(Context ctx, Map paramMap) throws BOSException, EASBizException, RemoteException;
	/**
	 * generateVATInvoice works from a List of ids, an invoiceType string and a head flag, whereas
	 * generateUsedCarInvoice takes separate poInfos and reqInfos lists and a fromFcc flag.
	 */
	public InvoiceRespInfo generateVATInvoice(Context ctx, List ids, String invoiceType, boolean head, Map params) throws BOSException, EASBizException, RemoteException;
	public InvoiceRespInfo generateUsedCarInvoice(Context ctx, List poInfos, List reqInfos, boolean fromFcc, Map params) throws BOSException, EASBizException, RemoteException;
}
