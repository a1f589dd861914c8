/*
 * Declares facade calls over lists of bills, building on IIMBillBaseFacade. It includes a void
 * check, an invoice-generation call that returns an InvoiceRespInfo, a print pre-check that
 * returns a Map, and lookups for exchange rates, customer tax data and organization-unit settings.
 * Every member declares BOSException and EASBizException.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.common.IIMBillBaseFacade;

import java.util.List;
import java.util.Map;

public interface IMakeInvoiceReqFacade extends IIMBillBaseFacade
{
    /**
     * Returns void, so a failed check can only show up as a thrown exception.
     */
    public void checkInvoiceInfo(List bos, String clientType, boolean isSameMes) throws BOSException, EASBizException;
    /**
     * Takes three flags apart from the bill list: isToRel, isTransaction and a descMap, and
     * returns an InvoiceRespInfo.
     */
    public com.dornemex.eas.tm.im.InvoiceRespInfo generateInvoice(List bos, boolean isToRel, boolean isTransaction, String clientType, Map descMap) throws BOSException, EASBizException;
    public Map checkBeforePrint(List bos, boolean isSame, boolean isSameDay, String clientType) throws BOSException, EASBizException;
    public com.dornemex.eas.basedata.assistant.ExchangeRateInfo getExchangeRate(Map exchangeRateMap) throws BOSException, EASBizException;
    public Map getCustomerTaxInfo(Map params) throws BOSException, EASBizException;
    /**
     * Identifies the bill by a String billID, while the IMakeInvoiceReq audit calls take an
     * IObjectPK and a model.
     */
    public void passAudit(String billID) throws BOSException, EASBizException;
    public void unpassAudit(String billID) throws BOSException, EASBizException;
    public Map getAsstActType(String orgUnitID) throws BOSException, EASBizException;
    public Map checkInvInfo(List orgUnitIDList, boolean isSameDepartment) throws BOSException, EASBizException;
}
