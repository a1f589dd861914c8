/*
 * Client-side facade for the contract detail request business object. Every operation fetches the
 * controller from the framework and forwards the call with this object's context and the bill id.
 * A RemoteException from the controller is rethrown as an EJBRemoteException, while BOSException
 * and EASBizException pass through unchanged. The two constructors differ only in whether a
 * context is supplied, and both register this instance under IContractDetailReqFacade.
 */
package com.dornemex.eas.sscbusiness.contract;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.AbstractBizCtrl;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.sscbusiness.contract.app.ContractDetailReqFacadeController;

import java.rmi.RemoteException;

public class ContractDetailReqFacade extends AbstractBizCtrl implements IContractDetailReqFacade
{
    public ContractDetailReqFacade()
    {
        super();
        registerInterface(IContractDetailReqFacade.class, this);
    }
    public ContractDetailReqFacade(Context ctx)
    {
        super(ctx);
        registerInterface(IContractDetailReqFacade.class, this);
    }
    /**
     * Matches the type code that ContractDetailReqFacadeFactory creates objects for.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("27D593DC");
    }
    /**
     * Casts to the contract detail controller; the controller is fetched on every call and not
     * cached in a field.
     */
    private ContractDetailReqFacadeController getController() throws BOSException
    {
        return (ContractDetailReqFacadeController)getBizController();
    }
    /**
     *审核通过
     */
    public void setAuditOK(BOSUuid billID) throws BOSException, EASBizException
    {
        try {
            getController().setAuditOK(getContext(), billID);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * setAuditNG and the four methods after it follow setAuditOK exactly, differing only in which
     * controller operation receives the bill id.
     */
    public void setAuditNG(BOSUuid billID) throws BOSException, EASBizException
    {
        try {
            getController().setAuditNG(getContext(), billID);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void reverseAudit(BOSUuid billID) throws BOSException, EASBizException
    {
        try {
            getController().reverseAudit(getContext(), billID);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void discard(BOSUuid billID) throws BOSException, EASBizException
    {
        try {
            getController().discard(getContext(), billID);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void reverseDiscard(BOSUuid billID) throws BOSException, EASBizException
    {
        try {
            getController().reverseDiscard(getContext(), billID);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void callback(BOSUuid billID) throws BOSException, EASBizException
    {
        try {
            getController().callback(getContext(), billID);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
