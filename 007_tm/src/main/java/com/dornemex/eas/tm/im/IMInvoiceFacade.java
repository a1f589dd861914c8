/*
 * Exposes invoicing operations through IIMInvoiceFacade: making invoices, building request
 * parameter lists, pre-print checks, printing, listing, red invoice download, mail orders,
 * electronic ticket resend, print logging and string encryption. Each public method fetches an
 * IMInvoiceFacadeController, passes the inherited context first and then its own arguments
 * unchanged, and returns the controller's result directly. A RemoteException from the controller
 * is wrapped in an EJBRemoteException. Other exceptions pass through as thrown. No state is kept,
 * so the order of calls is decided by callers and the controller, not here.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.AbstractBizCtrl;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.app.IMInvoiceFacadeController;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Any new interface method needs a delegate here that follows the same fetch, forward and wrap
 * pattern.
 */
public class IMInvoiceFacade extends AbstractBizCtrl implements IIMInvoiceFacade
{
    /**
     * Both constructors register this object under IIMInvoiceFacade; the second also hands ctx to
     * the base class.
     */
    public IMInvoiceFacade()
    {
        super();
        registerInterface(IIMInvoiceFacade.class, this);
    }
    public IMInvoiceFacade(Context ctx)
    {
        super(ctx);
        registerInterface(IIMInvoiceFacade.class, this);
    }
    /**
     * This code must match the one in IMInvoiceFacadeFactory, or the factory would create objects
     * of a different type.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("0125313C");
    }
    /**
     * The cast throws ClassCastException if the base class supplies a controller of another type.
     */
    private IMInvoiceFacadeController getController() throws BOSException
    {
        return (IMInvoiceFacadeController)getBizController();
    }
    /**
     * The params object goes to the controller unchanged and its InvoiceRespInfo is returned as
     * is.
     */
    public InvoiceRespInfo makeInvoice(MakeInvoiceParam params) throws BOSException, EASBizException
    {
        try {
            return getController().makeInvoice(getContext(), params);
        }
        catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * The ids list, service type and owner system are forwarded as given; the returned list is the
     * controller's own.
     */
    public ArrayList buildPwyParam(ArrayList ids, PwyServiceType serviceType, com.dornemex.eas.tm.im.common.comm.TransSrcSystemEnum ownerSystem) throws BOSException, EASBizException
    {
        try {
            return getController().buildPwyParam(getContext(), ids, serviceType, ownerSystem);
        }
        catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * Same as buildPwyParam, plus an otherParams map passed through untouched.
     */
    public ArrayList buildPwyParamEx(ArrayList ids, PwyServiceType serviceType, com.dornemex.eas.tm.im.common.comm.TransSrcSystemEnum owerSystem, Map otherParams) throws BOSException, EASBizException
    {
        try {
            return getController().buildPwyParamEx(getContext(), ids, serviceType, owerSystem, otherParams);
        }
        catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * Maps the given ids through the controller and returns its list without change.
     */
    public ArrayList getInvoiceID(ArrayList ids) throws BOSException, EASBizException
    {
        try {
            return getController().getInvoiceID(getContext(), ids);
        }
        catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * The id set is forwarded whole; the Map it returns comes straight from the controller.
     */
    public Map checkBeforePrint(Set idSet) throws BOSException, EASBizException
    {
        try {
            return getController().checkBeforePrint(getContext(), idSet);
        }
        catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * The print form and the print-list form below differ only in the controller method they call.
     */
    public ArrayList buildPwyPrintParam(ArrayList ids, com.dornemex.eas.tm.im.common.comm.TransSrcSystemEnum ownerSystem) throws BOSException, EASBizException
    {
        try {
            return getController().buildPwyPrintParam(getContext(), ids, ownerSystem);
        }
        catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public ArrayList buildPwyPrintListParam(ArrayList ids, com.dornemex.eas.tm.im.common.comm.TransSrcSystemEnum ownerSystem) throws BOSException, EASBizException
    {
        try {
            return getController().buildPwyPrintListParam(getContext(), ids, ownerSystem);
        }
        catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * The request object is passed as given; the response is not inspected here.
     */
    public InvoiceRespInfo printInvoice(InvoiceReqInfo req) throws BOSException, EASBizException
    {
        try {
            return getController().printInvoice(getContext(), req);
        }
        catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public InvoiceRespInfo printInvoiceList(InvoiceReqInfo req) throws BOSException, EASBizException
    {
        try {
            return getController().printInvoiceList(getContext(), req);
        }
        catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * The list of JSON data is forwarded unchanged to the controller.
     */
    public Map downLoadRedInvoice(ArrayList jsonData) throws BOSException, EASBizException
    {
        try {
            return getController().downLoadRedInvoice(getContext(), jsonData);
        }
        catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * Sends the request straight to the controller's list method and returns its response.
     */
    public InvoiceRespInfo list(InvoiceReqInfo req) throws BOSException, EASBizException
    {
        try {
            return getController().list(getContext(), req);
        }
        catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * Works like checkBeforePrint but calls the controller's reprint check.
     */
    public Map checkBeforeRePrint(Set idSet) throws BOSException, EASBizException
    {
        try {
            return getController().checkBeforeRePrint(getContext(), idSet);
        }
        catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * Returns a List rather than the ArrayList most builder methods here return.
     */
    public List buildMailOrderParam(ArrayList ids, com.dornemex.eas.tm.im.common.comm.TransSrcSystemEnum ownerSystem) throws BOSException, EASBizException
    {
        try {
            return getController().buildMailOrderParam(getContext(), ids, ownerSystem);
        }
        catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * The id set goes to the controller's print-list check as given.
     */
    public Map checkBeforePrintList(Set idSet) throws BOSException, EASBizException
    {
        try {
            return getController().checkBeforePrintList(getContext(), idSet);
        }
        catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * No encryption happens in this class; content and password reach the controller unchanged.
     */
    public String encryptAES(String content, String password) throws BOSException, EASBizException
    {
        try {
            return getController().encryptAES(getContext(), content, password);
        }
        catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * Unlike buildPwyParam, this form takes no service type.
     */
    public ArrayList autoBuildPwyParam(ArrayList ids, com.dornemex.eas.tm.im.common.comm.TransSrcSystemEnum ownerSystem) throws BOSException, EASBizException
    {
        try {
            return getController().autoBuildPwyParam(getContext(), ids, ownerSystem);
        }
        catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * Returns nothing; the JSON string is handed over unparsed here.
     */
    public void parseExpressInfo(String dataJSON) throws BOSException, EASBizException
    {
        try {
            getController().parseExpressInfo(getContext(), dataJSON);
        }
        catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * A single id string is forwarded and the controller's Map is returned.
     */
    public Map buildMailOrderSearchPwyParam(String id) throws BOSException, EASBizException
    {
        try {
            return getController().buildMailOrderSearchPwyParam(getContext(), id);
        }
        catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * Takes no arguments beyond the context, and returns nothing, so a failed check can only
     * surface as an exception.
     */
    public void checkIMKLicense() throws BOSException, EASBizException
    {
        try {
            getController().checkIMKLicense(getContext());
        }
        catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * The ArrayList is named idSet but is forwarded as the list it is.
     */
    public Map checkBeforeElecTicketResend(ArrayList idSet) throws BOSException, EASBizException
    {
        try {
            return getController().checkBeforeElecTicketResend(getContext(), idSet);
        }
        catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public ArrayList buildElecTicketResend(ArrayList ids, com.dornemex.eas.tm.im.common.comm.TransSrcSystemEnum ownerSystem) throws BOSException, EASBizException
    {
        try {
            return getController().buildElecTicketResend(getContext(), ids, ownerSystem);
        }
        catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * Declares only BOSException, so the controller's method cannot throw a checked
     * EASBizException; idSet and opType go through unchanged.
     */
    public Map beginPrintInvoiceLog(Set idSet, String opType) throws BOSException
    {
        try {
            return getController().beginPrintInvoiceLog(getContext(), idSet, opType);
        }
        catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * All three arguments are forwarded as given, and the controller's list is returned.
     */
    public ArrayList makeInvoiceSaveRelation(InvoiceReqInfo invoiceReq, Map destBillRelation, List invoiceColl) throws BOSException, EASBizException
    {
        try {
            return getController().makeInvoiceSaveRelation(getContext(), invoiceReq, destBillRelation, invoiceColl);
        }
        catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * Same forwarding as encryptAES, but calls the controller's encryptAES128.
     */
    public String encryptAES128(String content, String password) throws BOSException, EASBizException
    {
        try {
            return getController().encryptAES128(getContext(), content, password);
        }
        catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }

}
