/*
 * Facade interface for settlement bill actions that change a bill's state or produce related
 * bills. Each action names a bill by its BOSUuid and declares RemoteException.
 * SettlementBillControllerBean calls setSubmitState after its key-returning single submit.
 */
package com.dornemex.eas.sscbusiness.contract.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.BizController;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.common.EASBizException;

import java.rmi.RemoteException;

public interface SettlementBillFacadeController extends BizController
{

	public void antiAudit(Context ctx, BOSUuid id) throws BOSException, EASBizException, RemoteException;

	public void abandon(Context ctx, BOSUuid id) throws BOSException, EASBizException, RemoteException;

	/**
	 * Returns the BOSUuid of the bill it produces.
	 */
	public BOSUuid genOtherBill(Context ctx, BOSUuid id) throws BOSException, EASBizException, RemoteException;

	public void setDraftState(Context ctx, BOSUuid id) throws BOSException, EASBizException, RemoteException;

	public void setSubmitState(Context ctx, BOSUuid id) throws BOSException, EASBizException, RemoteException;

	/**
	 * Approve, pass and no-pass each take a second id naming the user who acted.
	 */
	public void setApproveState(Context ctx, BOSUuid id, BOSUuid aidproveUserId) throws BOSException, EASBizException, RemoteException;

	public void setPassState(Context ctx, BOSUuid id, BOSUuid passUserId) throws BOSException, EASBizException, RemoteException;

	public void setNoPassState(Context ctx, BOSUuid id, BOSUuid noPassUserId) throws BOSException, EASBizException, RemoteException;

	public void setAbandonState(Context ctx, BOSUuid id) throws BOSException, EASBizException, RemoteException;

	public void setCloseState(Context ctx, BOSUuid id) throws BOSException, EASBizException, RemoteException;
	
	/**
	 * Batch actions take their bills as one data string plus a bill type id string, not as ids.
	 */
	public void batchSubmit(Context ctx, String data, String billTypeId) throws BOSException, EASBizException, RemoteException;

	public void batchAudit(Context ctx, String data, String billTypeId) throws BOSException, EASBizException, RemoteException;

	public void batchAntiAudit(Context ctx, String data, String billTypeId) throws BOSException, EASBizException, RemoteException;
}
