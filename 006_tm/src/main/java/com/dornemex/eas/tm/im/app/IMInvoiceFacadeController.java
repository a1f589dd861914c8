/*
 * Declares the remote business-controller contract for invoice work: issuing invoices, building
 * parameter lists keyed by PwyServiceType and TransSrcSystemEnum, checks before printing and the
 * print calls, red invoice download, mail order and express handling, electronic ticket resend,
 * licence checking and string encryption. Every method takes a Context first and declares
 * BOSException and RemoteException; all but beginPrintInvoiceLog also declare EASBizException. The
 * build methods other than buildMailOrderSearchPwyParam return a raw ArrayList or List, while
 * makeInvoice, printInvoice, printInvoiceList and list return an InvoiceRespInfo.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.BizController;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.InvoiceReqInfo;
import com.dornemex.eas.tm.im.InvoiceRespInfo;
import com.dornemex.eas.tm.im.MakeInvoiceParam;
import com.dornemex.eas.tm.im.PwyServiceType;
import com.dornemex.eas.tm.im.common.comm.TransSrcSystemEnum;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public interface IMInvoiceFacadeController extends BizController
{
    public InvoiceRespInfo makeInvoice(Context ctx, MakeInvoiceParam param) throws BOSException, EASBizException, RemoteException;
    public ArrayList buildPwyParam(Context ctx, ArrayList idList, PwyServiceType pwyType, TransSrcSystemEnum srcSystem) throws BOSException, EASBizException, RemoteException;
    /**
     * Takes the same parameters as buildPwyParam, plus a raw Map of extra params.
     */
    public ArrayList buildPwyParamEx(Context ctx, ArrayList idList, PwyServiceType pwyType, TransSrcSystemEnum srcSystem, Map params) throws BOSException, EASBizException, RemoteException;
    /**
     * Here the Context parameter is named LMC; the method takes a raw ArrayList of
     * taxMakeInvoiceIDs and returns a raw ArrayList.
     */
    public ArrayList getInvoiceID(Context LMC, ArrayList taxMakeInvoiceIDList) throws BOSException, EASBizException, RemoteException;
    /**
     * Because the IDs arrive as a Set, duplicate taxMakeInvoiceIDs collapse before the call;
     * checkBeforeRePrint and checkBeforePrintList take the same Set shape.
     */
    public Map checkBeforePrint(Context ctx, Set taxMakeInvoiceIDSet) throws BOSException, EASBizException, RemoteException;
    public ArrayList buildPwyPrintParam(Context ctx, ArrayList idList, TransSrcSystemEnum srcSystem) throws BOSException, EASBizException, RemoteException;
    public ArrayList buildPwyPrintListParam(Context ctx, ArrayList idList, TransSrcSystemEnum srcSystem) throws BOSException, EASBizException, RemoteException;
    public InvoiceRespInfo printInvoice(Context ctx, InvoiceReqInfo info) throws BOSException, EASBizException, RemoteException;
    public InvoiceRespInfo printInvoiceList(Context ctx, InvoiceReqInfo info) throws BOSException, EASBizException, RemoteException;
    /**
     * Takes a raw ArrayList named idArr, unlike the Set taken by the print checks.
     */
    public Map downLoadRedInvoice(Context ctx, ArrayList idArr) throws BOSException, EASBizException, RemoteException;
    public InvoiceRespInfo list(Context ctx, InvoiceReqInfo info) throws BOSException, EASBizException, RemoteException;
    public Map checkBeforeRePrint(Context ctx, Set taxMakeInvoiceIDSet) throws BOSException, EASBizException, RemoteException;
    public List buildMailOrderParam(Context ctx, ArrayList makeInvoiceInfoColl, TransSrcSystemEnum srcSystem) throws BOSException, EASBizException, RemoteException;
    public Map checkBeforePrintList(Context ctx, Set taxMakeInvoiceIDSet) throws BOSException, EASBizException, RemoteException;
    public String encryptAES(Context ctx, String str, String key) throws BOSException, EASBizException, RemoteException;
    /**
     * Takes the same arguments as buildPwyParam except the PwyServiceType.
     */
    public ArrayList autoBuildPwyParam(Context ctx, ArrayList idList, TransSrcSystemEnum srcSystem) throws BOSException, EASBizException, RemoteException;
    public void parseExpressInfo(Context ctx, String respStr) throws BOSException, EASBizException, RemoteException;
    public Map buildMailOrderSearchPwyParam(Context ctx, String orderNmbr) throws BOSException, EASBizException, RemoteException;
    public void checkIMKLicense(Context ctx) throws BOSException, EASBizException, RemoteException;
    public Map checkBeforeElecTicketResend(Context ctx, ArrayList idArr) throws BOSException, EASBizException, RemoteException;
    public ArrayList buildElecTicketResend(Context ctx, ArrayList idArr, TransSrcSystemEnum srcSystem) throws BOSException, EASBizException, RemoteException;
    /**
     * Takes the same Set of taxMakeInvoiceIDs as the print checks, plus an oper string, and
     * returns a raw Map.
     */
    public Map beginPrintInvoiceLog(Context ctx, Set taxMakeInvoiceIDSet, String oper) throws BOSException, RemoteException;
    /**
     * Takes the request, a raw response Map and a raw List of IDs, and returns a raw ArrayList.
     */
    public ArrayList makeInvoiceSaveRelation(Context ctx, InvoiceReqInfo reqInfo, Map respMap, List idList) throws BOSException, EASBizException, RemoteException;
    /**
     * Has the same string, key and return shape as encryptAES above.
     */
    public String encryptAES128(Context ctx, String str, String key) throws BOSException, EASBizException, RemoteException;
}
