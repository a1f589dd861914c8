/*
 * Declares a business-control contract for issuing and printing outbound invoices. Requests either
 * go through InvoiceReqInfo calls that return InvoiceRespInfo, or through builder methods that
 * turn id lists and a TransSrcSystemEnum source into parameter lists. Several check methods take a
 * Set of ids and return a Map, while the builders take an ArrayList.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.framework.IBizCtrl;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.common.comm.TransSrcSystemEnum;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public interface IIMInvoiceFacade extends IBizCtrl
{
    public InvoiceRespInfo makeInvoice(MakeInvoiceParam param) throws BOSException, EASBizException;
    /**
     * buildPwyParamEx has the same arguments plus a print-parameter Map. autoBuildPwyParam drops
     * the PwyServiceType argument.
     */
    public ArrayList buildPwyParam(ArrayList pkList,PwyServiceType serviceType,TransSrcSystemEnum sourceSystemICA) throws BOSException, EASBizException;
    public ArrayList buildPwyParamEx(ArrayList pkList,PwyServiceType serviceType,TransSrcSystemEnum sourceSystemICA,Map printParam) throws BOSException, EASBizException;
    public ArrayList getInvoiceID(ArrayList pkList) throws BOSException, EASBizException;
    public Map checkBeforePrint(Set ids)throws BOSException, EASBizException;
    /**
     * buildPwyPrintListParam has the same signature; likewise printInvoice and printInvoiceList
     * both take InvoiceReqInfo.
     */
    public ArrayList buildPwyPrintParam(ArrayList invoiceIdList,TransSrcSystemEnum sourceSystemICA) throws BOSException, EASBizException;
    public ArrayList buildPwyPrintListParam(ArrayList invoiceIdList,TransSrcSystemEnum sourceSystemICA) throws BOSException, EASBizException;
    public InvoiceRespInfo printInvoice(InvoiceReqInfo reqView) throws BOSException, EASBizException;
    public InvoiceRespInfo printInvoiceList(InvoiceReqInfo reqView) throws BOSException, EASBizException;
    public Map downLoadRedInvoice(ArrayList redIds) throws BOSException, EASBizException;
    public InvoiceRespInfo list(InvoiceReqInfo param) throws BOSException, EASBizException;
    public Map checkBeforeRePrint(Set ids) throws BOSException, EASBizException;
    public List buildMailOrderParam(ArrayList invoiceIdList,TransSrcSystemEnum sourceSystemICA) throws BOSException, EASBizException;
    public Map checkBeforePrintList(Set ids) throws BOSException, EASBizException;
    /**
     * encryptAES128 has the same two string arguments; this interface shows only their names and
     * signatures, nothing about how they differ.
     */
    public String encryptAES(String content, String secret) throws BOSException, EASBizException;
    public ArrayList autoBuildPwyParam(ArrayList pkList,TransSrcSystemEnum sourceSystemICA)throws BOSException, EASBizException;
    public void parseExpressInfo(String content) throws BOSException, EASBizException;
    public Map buildMailOrderSearchPwyParam(String content) throws BOSException, EASBizException;
    public void checkIMKLicense()throws BOSException, EASBizException;
    public Map checkBeforeElecTicketResend(ArrayList pkList)throws BOSException, EASBizException;
    public ArrayList buildElecTicketResend(ArrayList pkList,TransSrcSystemEnum sourceSystemICA)throws BOSException, EASBizException;
    /**
     * Takes the id set plus a user id, and is the only method here that declares BOSException
     * without EASBizException.
     */
    public Map beginPrintInvoiceLog(Set ids, String userId)throws BOSException;
    /**
     * Takes a request object together with a Map and a List, and returns an ArrayList.
     */
    public ArrayList makeInvoiceSaveRelation(InvoiceReqInfo pwyInvoiceParam,Map map,List list)throws BOSException, EASBizException;
    public String encryptAES128(String content, String secret) throws BOSException, EASBizException;
}
