/*
 * Facade for invoice request operations. Each public method puts the current Context from
 * getContext() in front of its own arguments and forwards them to the
 * MakeInvoiceReqFacadeController returned by getBizController(). A checked RemoteException from
 * the controller is rethrown wrapped in EJBRemoteException, while BOSException and EASBizException
 * pass through untouched. Both constructors register this instance under IMakeInvoiceReqFacade.
 * getType reports the same type code that MakeInvoiceReqFacadeFactory uses.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.basedata.assistant.ExchangeRateInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.app.MakeInvoiceReqFacadeController;
import com.dornemex.eas.tm.im.common.IMBillBaseFacade;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;

public class MakeInvoiceReqFacade extends IMBillBaseFacade implements IMakeInvoiceReqFacade
{
    public MakeInvoiceReqFacade()
    {
        super();
        // Both constructors do this, so an instance registers the same way whether or not it was
        // built with a Context.
        registerInterface(IMakeInvoiceReqFacade.class, this);
    }
    public MakeInvoiceReqFacade(Context ctx)
    {
        super(ctx);
        registerInterface(IMakeInvoiceReqFacade.class, this);
    }
    public BOSObjectType getType()
    {
        // The same code appears in every MakeInvoiceReqFacadeFactory method.
        return new BOSObjectType("A218A220");
    }
    /**
     * The cast expects getBizController to return a MakeInvoiceReqFacadeController; any other
     * controller type fails with ClassCastException on the first forwarded call.
     */
    private MakeInvoiceReqFacadeController getController() throws BOSException
    {
        return (MakeInvoiceReqFacadeController)getBizController();
    }
    public void checkInvoiceInfo(List ids, String invoiceType, boolean isReq) throws BOSException, EASBizException
    {
        try {
            getController().checkInvoiceInfo(getContext(), ids, invoiceType, isReq);
        } catch (RemoteException err) {
            // Turns the checked RemoteException, which these methods do not declare, into
            // EJBRemoteException; every method below repeats this pattern.
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Passes isPrint, isReq, invoiceType and combinRule through as given and returns the
     * controller's InvoiceRespInfo without change.
     */
    public InvoiceRespInfo generateInvoice(List ids, boolean isPrint, boolean isReq, String invoiceType, Map combinRule) throws BOSException, EASBizException
    {
        try {
            return getController().generateInvoice(getContext(), ids, isPrint, isReq, invoiceType, combinRule);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public Map checkBeforePrint(List ids, boolean isPrintList, boolean isRePrint, String sourceType) throws BOSException, EASBizException
    {
        try {
            return getController().checkBeforePrint(getContext(), ids, isPrintList, isRePrint, sourceType);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public ExchangeRateInfo getExchangeRate(Map makeInvoiceReqMap) throws BOSException, EASBizException
    {
        try {
            return getController().getExchangeRate(getContext(), makeInvoiceReqMap);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public Map getCustomerTaxInfo(Map taxInfoMap) throws BOSException, EASBizException
    {
        try {
            return getController().getCustomerTaxInfo(getContext(), taxInfoMap);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * passAudit and unpassAudit each take a single request id string, not a list of ids like the
     * check methods.
     */
    public void passAudit(String makeInvoiceReqId)throws BOSException, EASBizException
    {
        try {
            getController().passAudit(getContext(), makeInvoiceReqId);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void unpassAudit(String id)throws BOSException, EASBizException
    {
        try {
            getController().unpassAudit(getContext(), id);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
	public Map getAsstActType(String assID) throws BOSException,EASBizException {
		try {
			return getController().getAsstActType(getContext(), assID);
		} catch (RemoteException err) {
			throw new EJBRemoteException(err);
		}
	}


	/**
	 * Unlike checkInvoiceInfo, this takes no invoice type and returns the controller's Map instead
	 * of returning nothing.
	 */
	public Map checkInvInfo(List ids, boolean isReq) throws BOSException,
			EASBizException {
		try {
			return getController().checkInvInfo(getContext(), ids, isReq);
		} catch (RemoteException err) {
			throw new EJBRemoteException(err);
		}
	}


	
}
