/*
 * Client-side facade for invoice-request checks and invoice generation. Each of its four business
 * methods fetches the UsedCarInvoiceReqFacadeController through getController, passes getContext()
 * as the first argument and forwards the caller's arguments unchanged. A RemoteException from the
 * controller is rethrown as EJBRemoteException, while BOSException and EASBizException propagate
 * as thrown.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.AbstractBizCtrl;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.app.UsedCarInvoiceReqFacadeController;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;

public class UsedCarInvoiceReqFacade extends AbstractBizCtrl implements IUsedCarInvoiceReqFacade
{
    public UsedCarInvoiceReqFacade()
    {
        super();
        // Both constructors register this instance as the IUsedCarInvoiceReqFacade implementation
        // once the parent constructor has run.
        registerInterface(IUsedCarInvoiceReqFacade.class, this);
    }
    public UsedCarInvoiceReqFacade(Context ctx)
    {
        super(ctx);
        registerInterface(IUsedCarInvoiceReqFacade.class, this);
    }
    public BOSObjectType getType()
    {
        // Matches the key that UsedCarInvoiceReqFacadeFactory passes to BOSObjectFactory.
        return new BOSObjectType("8B4ED7DB");
    }
    private UsedCarInvoiceReqFacadeController getController() throws BOSException
    {
        // The cast throws ClassCastException if getBizController supplies a controller of any
        // other type.
        return (UsedCarInvoiceReqFacadeController)getBizController();
    }
    /**
     *开票前检查
     */
    public Map checkBeforeInvoice(Map params) throws BOSException, EASBizException
    {
        try {
            // Returns the controller's Map as is; nothing here inspects or copies it.
            return getController().checkBeforeInvoice(getContext(), params);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     *打印前检查
     */
    public Map checkBeforePrint(Map params) throws BOSException, EASBizException
    {
        try {
            return getController().checkBeforePrint(getContext(), params);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     *一般发票开票接口
     */
    public InvoiceRespInfo generateVATInvoice(List idList, String invoiceType, boolean isReq, Map combinRule) throws BOSException, EASBizException
    {
        try {
            return getController().generateVATInvoice(getContext(), idList, invoiceType, isReq, combinRule);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     *车辆销售发票开票接口
     */
    public InvoiceRespInfo generateUsedCarInvoice(List idList, List entryIdList, boolean isReq, Map combinRule) throws BOSException, EASBizException
    {
        try {
            // Unlike generateVATInvoice, this variant takes a list of entry IDs next to the bill
            // IDs instead of an invoice type string; both return the controller's InvoiceRespInfo.
            return getController().generateUsedCarInvoice(getContext(), idList, entryIdList, isReq, combinRule);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

}
