/*
 * Declares the business-control contract for vehicle invoice requests: checks before invoicing and
 * before printing that take and return raw Maps, and generateInvoice, which takes two lists, an
 * isTestMode flag and a Map and returns an InvoiceRespInfo.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.framework.IBizCtrl;
import com.dornemex.eas.common.EASBizException;

import java.util.List;
import java.util.Map;

public interface IVehicleInvoiceReqFacade extends IBizCtrl
{
    public Map checkBeforeInvoice(Map param) throws BOSException, EASBizException;
    public InvoiceRespInfo generateInvoice(List vehicleInvoiceReqEntry, List usedCarEntryInfoCollection, boolean isTestMode, Map param) throws BOSException, EASBizException;
    public Map checkBeforePrint(Map param) throws BOSException, EASBizException;
}
