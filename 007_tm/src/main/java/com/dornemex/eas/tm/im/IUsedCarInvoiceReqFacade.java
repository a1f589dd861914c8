/*
 * Declares the business-control contract for used-car invoice requests: checks before invoicing
 * and before printing that take and return raw Maps, and two ways to generate an invoice.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.framework.IBizCtrl;
import com.dornemex.eas.common.EASBizException;

import java.util.List;
import java.util.Map;

public interface IUsedCarInvoiceReqFacade extends IBizCtrl
{
    public Map checkBeforeInvoice(Map param) throws BOSException, EASBizException;
    public Map checkBeforePrint(Map param) throws BOSException, EASBizException;
    /**
     * generateVATInvoice takes a single request id string where generateUsedCarInvoice takes a
     * second list; both return an InvoiceRespInfo.
     */
    public InvoiceRespInfo generateVATInvoice(List vehicleInvoiceReqEntry, String vehicleInvoiceReqId, boolean isTestMode, Map param) throws BOSException, EASBizException;
    public InvoiceRespInfo generateUsedCarInvoice(List vehicleInvoiceReqEntry, List usedCarEntryInfoCollection, boolean isTestMode, Map param) throws BOSException, EASBizException;
}
