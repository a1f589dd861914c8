/*
 * Declares business operations on settlement bills, each addressed by a BOSUuid. The operations
 * are reverse audit, abandon, generating another bill, and setters for the draft, submit, approve,
 * pass, no-pass, abandon and close states. The approve, pass and no-pass setters also take a
 * process id. Three batch calls accept ids as one string plus a from-state string.
 */
package com.dornemex.eas.sscbusiness.contract;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.framework.IBizCtrl;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.common.EASBizException;

public interface ISettlementBillFacade extends IBizCtrl
{
    public void antiAudit(BOSUuid id) throws BOSException, EASBizException;
    public void abandon(BOSUuid id) throws BOSException, EASBizException;
    /**
     * Returns a BOSUuid for the bill it generates from the settlement bill whose id is given.
     */
    public BOSUuid genOtherBill(BOSUuid id) throws BOSException, EASBizException;
    public void setDraftState(BOSUuid id) throws BOSException, EASBizException;
    public void setSubmitState(BOSUuid id) throws BOSException, EASBizException;
    public void setApproveState(BOSUuid id,BOSUuid procID) throws BOSException, EASBizException;
    public void setPassState(BOSUuid id,BOSUuid procID) throws BOSException, EASBizException;
    public void setNoPassState(BOSUuid id,BOSUuid procID) throws BOSException, EASBizException;
    public void setAbandonState(BOSUuid id) throws BOSException, EASBizException;
    public void setCloseState(BOSUuid id) throws BOSException, EASBizException;
    /**
     * The ids and the from-state are plain strings, so the list's format is set by the
     * implementation and not by this signature.
     */
    public void batchSubmit(String idList, String strFromState) throws BOSException, EASBizException;
    public void batchAudit(String idList, String strFromState) throws BOSException, EASBizException;
    public void batchAntiAudit(String idList, String strFromState) throws BOSException, EASBizException;
}
