/*
 * Declares six server-side operations that each take a Context and a contract id as a BOSUuid,
 * return nothing and may throw BOSException, EASBizException or RemoteException. Their names cover
 * audit approval and rejection, reversing an audit, discarding, reversing a discard, and a
 * callback.
 */
package com.dornemex.eas.sscbusiness.contract.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.BizController;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.common.EASBizException;

import java.rmi.RemoteException;

public interface ContractDetailReqFacadeController extends BizController
{
    public void setAuditOK(Context ctx, BOSUuid contractId) throws BOSException, EASBizException, RemoteException;
    public void setAuditNG(Context ctx, BOSUuid contractId) throws BOSException, EASBizException, RemoteException;
    public void reverseAudit(Context ctx, BOSUuid contractId) throws BOSException, EASBizException, RemoteException;
    public void discard(Context ctx, BOSUuid contractId) throws BOSException, EASBizException, RemoteException;
    public void reverseDiscard(Context ctx, BOSUuid contractId) throws BOSException, EASBizException, RemoteException;
    public void callback(Context ctx, BOSUuid contractId) throws BOSException, EASBizException, RemoteException;

}
