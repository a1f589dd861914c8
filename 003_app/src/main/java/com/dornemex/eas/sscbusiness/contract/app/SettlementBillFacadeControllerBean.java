/*
 * Server-side controller that moves settlement bills between the states SAVE, SUBMIT, APPROVING,
 * PASS, UNPASS, DISCARD and CLOSE. Each _set*State method loads the bill by id, overwrites its
 * state and saves it back. The approval-outcome setters also record the auditor. Audit, anti-audit
 * and submit check the current state first, and audit and anti-audit refuse bills that inWorkflow
 * finds in a workflow process. The batch methods split a comma-separated id list and run the
 * single-bill operation on each id in order, while abandon and submit also hand the bill to the
 * contract performance facade.
 */
package com.dornemex.eas.sscbusiness.contract.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.sscbusiness.contract.BillException;
import com.dornemex.eas.sscbusiness.contract.BillStateEnum;
import com.dornemex.eas.sscbusiness.contract.ContractPerformanceFacadeFactory;
import com.dornemex.eas.sscbusiness.contract.OperateException;
import com.dornemex.eas.sscbusiness.contract.SettlementBillFactory;
import com.dornemex.eas.sscbusiness.contract.SettlementBillInfo;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;

import java.math.BigDecimal;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;

public class SettlementBillFacadeControllerBean extends AbstractSettlementBillFacadeControllerBean
{
    private static Logger logger = Logger.getLogger("com.dornemex.eas.sscbusiness.contract.app.SettlementBillFacadeControllerBean");

	@Override
	protected void _antiAudit(Context ctx, BOSUuid billId)
			throws BOSException, EASBizException {
		// Anti-audit is refused for any bill that has a workflow process reference, so only bills
		// handled outside workflow can be returned to draft here.
		if(!inWorkflow(ctx,billId.toString())){
			SettlementBillInfo info = SettlementBillFactory.getLocalInstance(ctx).getSettlementBillInfo(new ObjectUuidPK(billId));
			// Only an APPROVED, PASS or UNPASS bill can be anti-audited; any other state throws,
			// with the bill number as the message argument.
			if(!BillStateEnum.APPROVED.equals(info.getState())&&
				!BillStateEnum.PASS.equals(info.getState())&&
				!BillStateEnum.UNPASS.equals(info.getState())){
				throw new OperateException(OperateException.NOAUDITSTATEEXCEPTION,
						new Object[] { info.getNumber() });
			}else{
				setDraftState(ctx,billId);
			}
		}else{
			throw new OperateException(OperateException.CANTANTIAUDITEXCEPTION,new Object[] { "" });
		}
	}

	@Override
	protected void _abandon(Context ctx, BOSUuid billId) throws BOSException,
			EASBizException {
		// The state is changed and saved first, and the bill is then reloaded, so the facade
		// receives a copy already in DISCARD state.
		_setAbandonState(ctx,billId);
		SettlementBillInfo settlementInfo = SettlementBillFactory.getLocalInstance(ctx).getSettlementBillInfo(new ObjectUuidPK(billId));
		// Multiplying by zero sets the tax-checked amount to zero on this in-memory copy, which is
		// not saved here, so reverseSettlementAmt receives the discarded bill with a zero
		// tax-checked amount.
		settlementInfo.setTaxCheckedAmount(new BigDecimal(0).multiply(settlementInfo.getTaxCheckedAmount()));
		ContractPerformanceFacadeFactory.getLocalInstance(ctx).reverseSettlementAmt(settlementInfo);
	}

	@Override
	protected BOSUuid _genOtherBill(Context ctx, BOSUuid billId)
			throws BOSException, EASBizException {
		// No other bill is generated; callers always receive null.
		return null;
	}

	@Override
	protected void _setDraftState(Context ctx, BOSUuid billId)
			throws BOSException, EASBizException {
		//设置单据为暂存状态
		SettlementBillInfo info = SettlementBillFactory.getLocalInstance(ctx).getSettlementBillInfo(new ObjectUuidPK(billId));
		// Only the state changes; the auditor and other fields keep whatever the loaded bill held.
		info.setState(BillStateEnum.SAVE);
		SettlementBillFactory.getLocalInstance(ctx).save(new ObjectUuidPK(billId),info);
	}

	@Override
	protected void _setSubmitState(Context ctx, BOSUuid billId)
			throws BOSException, EASBizException {
		//设置单据为提交状态
		SettlementBillInfo info = SettlementBillFactory.getLocalInstance(ctx).getSettlementBillInfo(new ObjectUuidPK(billId));
		info.setState(BillStateEnum.SUBMIT);
		SettlementBillFactory.getLocalInstance(ctx).save(new ObjectUuidPK(billId),info);
	}

	@Override
	protected void _setApproveState(Context ctx, BOSUuid billId,
			BOSUuid auditorId) throws BOSException, EASBizException {
		//设置单据为审批中状态
		SettlementBillInfo info = SettlementBillFactory.getLocalInstance(ctx).getSettlementBillInfo(new ObjectUuidPK(billId));
		info.setState(BillStateEnum.APPROVING);
		// A bare UserInfo holding just the given id is attached as the auditor reference.
		UserInfo user = new UserInfo();
		user.setId(auditorId);
		info.setAuditor(user);
		SettlementBillFactory.getLocalInstance(ctx).save(new ObjectUuidPK(billId),info);
	}

	@Override
	protected void _setPassState(Context ctx, BOSUuid billId, BOSUuid auditorId)
			throws BOSException, EASBizException {
		//设置单据为审批通过状态
		SettlementBillInfo info = SettlementBillFactory.getLocalInstance(ctx).getSettlementBillInfo(new ObjectUuidPK(billId));
		// PASS records the auditor the same way as APPROVING does.
		info.setState(BillStateEnum.PASS);
		UserInfo user = new UserInfo();
		user.setId(auditorId);
		info.setAuditor(user);
		SettlementBillFactory.getLocalInstance(ctx).save(new ObjectUuidPK(billId),info);
	}

	@Override
	protected void _setNoPassState(Context ctx, BOSUuid billId,
			BOSUuid auditorId) throws BOSException, EASBizException {
		//设置单据为审批退回状态
		SettlementBillInfo info = SettlementBillFactory.getLocalInstance(ctx).getSettlementBillInfo(new ObjectUuidPK(billId));
		info.setState(BillStateEnum.UNPASS);
		UserInfo user = new UserInfo();
		user.setId(auditorId);
		info.setAuditor(user);
		SettlementBillFactory.getLocalInstance(ctx).save(new ObjectUuidPK(billId),info);
	}

	@Override
	protected void _setAbandonState(Context ctx, BOSUuid billId)
			throws BOSException, EASBizException {
		//设置单据为废弃状态
		SettlementBillInfo info = SettlementBillFactory.getLocalInstance(ctx).getSettlementBillInfo(new ObjectUuidPK(billId));
		// _abandon relies on this save happening before it reloads the bill.
		info.setState(BillStateEnum.DISCARD);
		SettlementBillFactory.getLocalInstance(ctx).save(new ObjectUuidPK(billId),info);
	}

	@Override
	protected void _setCloseState(Context ctx, BOSUuid billId)
			throws BOSException, EASBizException {
		//设置单据为关闭状态
		SettlementBillInfo info = SettlementBillFactory.getLocalInstance(ctx).getSettlementBillInfo(new ObjectUuidPK(billId));
		info.setState(BillStateEnum.CLOSE);
		SettlementBillFactory.getLocalInstance(ctx).save(new ObjectUuidPK(billId),info);
	}

	@Override
	protected void _batchAntiAudit(Context ctx, String billIds, String auditorId)
			throws BOSException, EASBizException {
		// A blank id list fails fast with IDNULL before any bill is touched.
		if (StringUtils.isBlank(billIds)) {
			throw new BillException(BillException.IDNULL);
		}
		// A blank auditor falls back to the caller's id from the context; if there is no caller
		// either, IDNULL is thrown.
		if (StringUtils.isBlank(auditorId) && null != ctx.getCaller()) {
			auditorId = ctx.getCaller().toString();
		} else if (StringUtils.isBlank(auditorId)) {
			throw new BillException(BillException.IDNULL);
		}
		// Ids are split on commas without trimming, so "a,b" yields two ids while "a, b" passes "
		// b", space included, to BOSUuid.read. The first failing bill stops the loop and later ids
		// are not processed.
		String[] billIdList = billIds.split(",");
		for (String billId : billIdList) {
			this.antiAudit(ctx, BOSUuid.read(billId));
		}
	}
	
	@Override
	protected void _batchAudit(Context ctx, String billIds, String auditorId)
			throws BOSException, EASBizException {
		if (StringUtils.isBlank(billIds)) {
			throw new BillException(BillException.IDNULL);
		}
		if (StringUtils.isBlank(auditorId) && null != ctx.getCaller()) {
			auditorId = ctx.getCaller().toString();
		} else if (StringUtils.isBlank(auditorId)) {
			throw new BillException(BillException.IDNULL);
		}
		//批量审核
		String[] billIdList = billIds.split(",");
		for (String billId : billIdList) {
			// Each bill is audited with the resolved auditor id, which becomes the bill's auditor
			// when it passes.
			this.audit(ctx, billId, auditorId);
		}
	}
	
	/**
	 * Audits one bill: a bill outside workflow and in SUBMIT state is set to PASS with the given
	 * auditor. A workflow bill throws CANTAUDITEXCEPTION, and any other state throws with the bill
	 * number.
	 */
	protected void audit(Context ctx, String billId,String auditorId)
			throws EASBizException, BOSException {
		// billId stays a raw string for the workflow lookup and the load, and is parsed into a
		// BOSUuid only for setPassState.
		if(!inWorkflow(ctx,billId)){
			SettlementBillInfo info = SettlementBillFactory.getLocalInstance(ctx).getSettlementBillInfo(new ObjectUuidPK(billId));
			if(BillStateEnum.SUBMIT.equals(info.getState())){
				this.setPassState(ctx, BOSUuid.read(billId), BOSUuid.read(auditorId));
			}else{
				throw new OperateException(OperateException.NOSUBMITSTATEEXCEPTION,
						new Object[] { info.getNumber() });
			}
		}else{
			throw new OperateException(OperateException.CANTAUDITEXCEPTION);
		}
	}

	@Override
	protected void _batchSubmit(Context ctx, String billIds, String auditorId)
			throws BOSException, EASBizException {
		if (StringUtils.isBlank(billIds)) {
			throw new BillException(BillException.IDNULL);
		}
		if (StringUtils.isBlank(auditorId) && null != ctx.getCaller()) {
			auditorId = ctx.getCaller().toString();
		} else if (StringUtils.isBlank(auditorId)) {
			throw new BillException(BillException.IDNULL);
		}
		String[] billIdList = billIds.split(",");
		for (String billId : billIdList) {
			// Each id is submitted in list order with the resolved auditor id.
			this.submit(ctx, billId,auditorId);
		}
	}
	
	/**
	 * Submits one bill: only a SAVE bill moves to SUBMIT, and any other state throws
	 * NOSAVESTATEEXCEPTION without naming the bill.
	 */
	protected void submit(Context ctx, String billId,String auditorId)
			throws EASBizException, BOSException {
		SettlementBillInfo info = SettlementBillFactory.getLocalInstance(ctx).getSettlementBillInfo(new ObjectUuidPK(billId));
		if(BillStateEnum.SAVE.equals(info.getState())){
			this.setSubmitState(ctx, BOSUuid.read(billId));
			// info was loaded before setSubmitState, so saveSettlement receives the copy that
			// still holds the SAVE state in memory.
			ContractPerformanceFacadeFactory.getLocalInstance(ctx).saveSettlement(info);
		}else{
			throw new OperateException(OperateException.NOSAVESTATEEXCEPTION);
		}
	}
	/**
	 * 判断单据是否在工作流走签
	 */
	private boolean inWorkflow(Context ctx,String billId)throws BOSException, EASBizException{
		// Any row in the process-instance reference table whose FREFID equals the bill id counts
		// as in workflow; top 1 limits the read to a single row.
		String sql = "SELECT top 1 FPROCINSTID  FROM t_wfr_procinstref where FREFID = ?";
		IRowSet rs =DbUtil.executeQuery(ctx, sql, new Object[] {billId});
		// A size above zero means at least one reference row exists.
		if(0<rs.size()){
			return true;
		}
		return false;
	}
	
}
