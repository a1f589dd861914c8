/*
 * Client-side delegate that forwards bill workflow operations to SettlementBillFacadeController.
 * Each public method gets the controller through getBizController and passes the current context
 * from getContext first, followed by its own arguments unchanged. A RemoteException is turned into
 * an EJBRemoteException, while BOSException and EASBizException from the controller pass through
 * untouched. No fields are kept here, so calls may come in any order the controller accepts.
 */
package com.dornemex.eas.sscbusiness.contract;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.AbstractBizCtrl;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.sscbusiness.contract.app.SettlementBillFacadeController;

import java.rmi.RemoteException;

public class SettlementBillFacade extends AbstractBizCtrl implements ISettlementBillFacade
{
    /**
     * Both constructors register this object under ISettlementBillFacade after the base class is
     * set up; this one passes no Context to the base.
     */
    public SettlementBillFacade()
    {
        super();
        registerInterface(ISettlementBillFacade.class, this);
    }
    public SettlementBillFacade(Context ctx)
    {
        super(ctx);
        registerInterface(ISettlementBillFacade.class, this);
    }
    /**
     * Must stay equal to the type string that SettlementBillFacadeFactory uses, so the type this
     * object reports matches the one the factory asks for.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("82B41923");
    }
    /**
     * Throws ClassCastException if the base class returns a controller of another type, and every
     * operation below depends on this cast.
     */
    private SettlementBillFacadeController getController() throws BOSException
    {
        return (SettlementBillFacadeController)getBizController();
    }
    /**
     *反审批
     */
    public void antiAudit(BOSUuid billId) throws BOSException, EASBizException
    {
        try {
            // getContext() is read on each call and not stored, so the controller receives
            // whatever context the facade holds at that moment.
            getController().antiAudit(getContext(), billId);
        }
        catch(RemoteException err)
        {
            // Wrapping keeps RemoteException out of the method signature, so callers handle only
            // the declared exceptions.
            throw new EJBRemoteException(err);
        }
    }
    /**
     *作废
     */
    public void abandon(BOSUuid billId) throws BOSException, EASBizException
    {
        try {
            getController().abandon(getContext(), billId);
        }
        catch(RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *生成其它单据
     */
    public BOSUuid genOtherBill(BOSUuid billId) throws BOSException, EASBizException
    {
        try {
            // Returns the controller's BOSUuid unchanged, null included.
            return getController().genOtherBill(getContext(), billId);
        }
        catch(RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *转草稿
     */
    public void setDraftState(BOSUuid billId) throws BOSException, EASBizException
    {
        try {
            getController().setDraftState(getContext(), billId);
        }
        catch(RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *提交
     */
    public void setSubmitState(BOSUuid billId) throws BOSException, EASBizException
    {
        try {
            getController().setSubmitState(getContext(), billId);
        }
        catch(RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *送审
     */
    public void setApproveState(BOSUuid billId, BOSUuid auditorId) throws BOSException, EASBizException
    {
        try {
            // The three review-state methods take auditorId as a second BOSUuid and pass it after
            // billId, in that order.
            getController().setApproveState(getContext(), billId, auditorId);
        }
        catch(RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *已审核
     */
    public void setPassState(BOSUuid billId, BOSUuid auditorId) throws BOSException, EASBizException
    {
        try {
            getController().setPassState(getContext(), billId, auditorId);
        }
        catch(RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *审核不通过
     */
    public void setNoPassState(BOSUuid billId, BOSUuid auditorId) throws BOSException, EASBizException
    {
        try {
            getController().setNoPassState(getContext(), billId, auditorId);
        }
        catch(RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *废弃
     */
    public void setAbandonState(BOSUuid billId) throws BOSException, EASBizException
    {
        try {
            getController().setAbandonState(getContext(), billId);
        }
        catch(RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *关闭
     */
    public void setCloseState(BOSUuid billId) throws BOSException, EASBizException
    {
        try {
            getController().setCloseState(getContext(), billId);
        }
        catch(RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *批量提交
     */
    public void batchSubmit(String billIds, String auditorId) throws BOSException, EASBizException
    {
        try {
            // The batch methods take ids as Strings rather than BOSUuid and pass the text on
            // unparsed, so the controller decides its format.
            getController().batchSubmit(getContext(), billIds, auditorId);
        }
        catch(RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *批量审核
     */
    public void batchAudit(String billIds, String auditorId) throws BOSException, EASBizException
    {
        try {
            // Batch audit and anti-audit have the same argument shape as batchSubmit, so the same
            // String formats apply to them.
            getController().batchAudit(getContext(), billIds, auditorId);
        }
        catch(RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *批量反审核
     */
    public void batchAntiAudit(String billIds, String auditorId) throws BOSException, EASBizException
    {
        try {
            getController().batchAntiAudit(getContext(), billIds, auditorId);
        }
        catch(RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }
}
