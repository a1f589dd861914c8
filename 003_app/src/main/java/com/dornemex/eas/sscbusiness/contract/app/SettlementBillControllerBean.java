/*
 * Server-side controller for settlement bills that adds checks and follow-up writes around the
 * inherited save, update, submit and delete operations. Save and update first fill in an empty
 * bill number from a coding rule, then require non-empty contract-detail and invoice entries, then
 * run the share-center org check, and only then delegate to the base class. Each submit variant
 * runs the org check for every bill before delegating. After the base submit it asks the contract
 * performance facade to write back the settled amount, and the key-returning single submit also
 * sets the submitted state through the settlement bill facade. Every delete variant loads the
 * targeted bills first and rejects the whole request if any one is not in the save state or
 * already has a downstream bill.
 */
package com.dornemex.eas.sscbusiness.contract.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.bot.BOTRelationFactory;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.codingrule.CodingRuleInfo;
import com.dornemex.eas.base.codingrule.CodingRuleManagerFactory;
import com.dornemex.eas.basedata.org.FullOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.framework.Result;
import com.dornemex.eas.sscbusiness.contract.ContractPerformanceFacadeFactory;
import com.dornemex.eas.sscbusiness.contract.MakeInvoiceEntryCollection;
import com.dornemex.eas.sscbusiness.contract.OperateException;
import com.dornemex.eas.sscbusiness.contract.SettlementBillCollection;
import com.dornemex.eas.sscbusiness.contract.SettlementBillEntryCollection;
import com.dornemex.eas.sscbusiness.contract.SettlementBillFacadeFactory;
import com.dornemex.eas.sscbusiness.contract.SettlementBillInfo;
import com.dornemex.eas.sscbusiness.contract.tool.PermissionOrgUtil;
import com.dornemex.util.NumericExceptionSubItem;
import com.dornemex.util.StringUtils;

import java.util.List;

import org.apache.log4j.Logger;

public class SettlementBillControllerBean extends AbstractSettlementBillControllerBean {

	private static Logger logger = Logger.getLogger("com.dornemex.eas.sscbusiness.contract.app.SettlementBillControllerBean");
	
	@Override
	protected void _update(Context ctx, IObjectPK pk, IObjectValue model)
			throws BOSException, EASBizException {
		// Steps run in a fixed order: number, entry checks, org check, write. The bill object
		// keeps its generated number even when a later check throws, and the write happens only if
		// every check passes.
		SettlementBillInfo info = (SettlementBillInfo) model;
		handleNumberRule(ctx, info);
		checkEntryIsEmpty(ctx, info);
		PermissionOrgUtil.checkIsallotCompanyOrg(ctx, info.getShareCenter().getId().toString());
		super._update(ctx, pk, model); 
	}

	/**
	 * 校验结算单的合同明细分录及开票信息分录是否为空
	 * @param ctx
	 * @param info
	 * @throws BOSException
	 * @throws EASBizException
	 */
	protected void checkEntryIsEmpty(Context ctx,SettlementBillInfo info) throws BOSException, EASBizException{
		// A null info passes without error. Otherwise a null and an empty entry collection are
		// rejected alike, and contract-detail entries are checked before invoice entries, so a
		// bill missing both reports only the first.
		if(info != null){
			SettlementBillEntryCollection entry = info.getSettleEntry();
			if(entry==null || entry.size()==0){
				throw new EASBizException(new NumericExceptionSubItem("00", "合同明细分录不能为空！")); 
			}
			
			MakeInvoiceEntryCollection invoiceEntry= info.getInvoiceEntry();
			if(invoiceEntry==null || invoiceEntry.size()==0){
				throw new EASBizException(new NumericExceptionSubItem("00", "开票信息分录不能为空！")); 
			}
			
		}
	}
	
	
	
	@Override
	protected IObjectPK _save(Context ctx, IObjectValue model)
			throws BOSException, EASBizException {
		// Same sequence as _update: number, entry checks and org check all come before
		// super._save, so a failing check means nothing is saved.
		SettlementBillInfo info = (SettlementBillInfo) model;
		handleNumberRule(ctx, info);
		checkEntryIsEmpty(ctx, info);
		PermissionOrgUtil.checkIsallotCompanyOrg(ctx, info.getShareCenter().getId().toString());
		return super._save(ctx, model);
	}

	/**
	 * 单号处理规则 
	 * 规则：使用共享中心获取编码 如果没有则使用公司编码
	 * @param ctx
	 * @param info
	 */
	private void handleNumberRule(Context ctx, SettlementBillInfo info) {
		// An existing non-empty number is kept, so updating or re-saving a bill never draws a new
		// number from the rule.
		if(!StringUtils.isEmpty(info.getNumber())){
			return;
		}
		
		// The rule is looked up for the current org unit stored in the context under CurOU, not
		// for the bill's own share center field.
		FullOrgUnitInfo ou = (FullOrgUnitInfo) ctx.get("CurOU");
		String shareCenterId = ou.getId().toString();
		logger.error("###com.dornemex.eas.sscbusiness.contract.app.SettlementBillControllerBean.handleNumberRule shareCenterId:"+shareCenterId);
		String sNumber = "";
		try {
			CodingRuleInfo codingRule = CodingRuleManagerFactory.getLocalInstance(ctx).getCodingRule(info, shareCenterId);
			if(null == codingRule){
				// Fallback: when no rule is bound to the current org, the company org that
				// PermissionOrgUtil maps it to is tried instead.
				String companyId = PermissionOrgUtil.getCompanyOrgIDByShareCenterID(ctx, shareCenterId);
				logger.error("###com.dornemex.eas.sscbusiness.contract.app.SettlementBillControllerBean.handleNumberRule companyId:"+companyId);
				codingRule = CodingRuleManagerFactory.getLocalInstance(ctx).getCodingRule(info, companyId);
			}
			sNumber =  null == codingRule ? "" : CodingRuleManagerFactory.getLocalInstance(ctx).getNumber(info, codingRule);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		info.setNumber(sNumber);
	}

	@Override
	public Result submit(Context ctx, CoreBaseCollection colls)
			throws BOSException, EASBizException {
		// All bills are checked before the base submit runs, so one failing bill stops the whole
		// batch before any bill is submitted.
		if(null != colls && !colls.isEmpty()){
			SettlementBillInfo info = null;
			for(int i = 0; i < colls.size(); i++){
				info = (SettlementBillInfo) colls.get(i);
				PermissionOrgUtil.checkIsallotCompanyOrg(ctx, info.getShareCenter().getId().toString());
			}
		}
		Result result =  super.submit(ctx, colls);
		
		//反写合同履约管理 已结算金额
		if(null != colls && !colls.isEmpty()){
			// The settled-amount write-back runs only after the base submit returns, once per bill
			// in collection order.
			for(int i = 0; i < colls.size(); i++){
				ContractPerformanceFacadeFactory.getLocalInstance(ctx).reverseSettlementAmt((SettlementBillInfo) colls.get(i));
			}
		}
		return result;
	}
	
	@Override
	public void submit(Context ctx, IObjectPK pk, CoreBaseInfo model)
			throws BOSException, EASBizException {
		SettlementBillInfo info = (SettlementBillInfo) model;
		PermissionOrgUtil.checkIsallotCompanyOrg(ctx, info.getShareCenter().getId().toString());
		// The write-back follows the base submit, so it is skipped when the check or the submit
		// throws.
		super.submit(ctx, pk, model);
		//反写合同履约管理 已结算金额
		ContractPerformanceFacadeFactory.getLocalInstance(ctx).reverseSettlementAmt((SettlementBillInfo) model);
	}

	@Override
	public IObjectPK submit(Context ctx, CoreBaseInfo model)
			throws BOSException, EASBizException {
		SettlementBillInfo info = (SettlementBillInfo) model;
		PermissionOrgUtil.checkIsallotCompanyOrg(ctx, info.getShareCenter().getId().toString());
		IObjectPK pk =  super.submit(ctx, model);
		// the bill submitted from its screen takes the submitted state, as the list's submit gives it
		SettlementBillFacadeFactory.getLocalInstance(ctx).setSubmitState(BOSUuid.read(pk.toString()));
		//反写合同履约管理 已结算金额
		ContractPerformanceFacadeFactory.getLocalInstance(ctx).reverseSettlementAmt((SettlementBillInfo) model);
		return pk;
	}

	@Override
	public IObjectPK[] submitBatchData(Context ctx, CoreBaseCollection colls)
			throws BOSException, EASBizException {
		// As in the collection submit, every bill passes the org check before any is submitted,
		// and the write-back runs per bill only after super.submitBatchData returns.
		if(null != colls && !colls.isEmpty()){
			SettlementBillInfo info = null;
			for(int i = 0; i < colls.size(); i++){
				info = (SettlementBillInfo) colls.get(i);
				PermissionOrgUtil.checkIsallotCompanyOrg(ctx, info.getShareCenter().getId().toString());
			}
		}
		IObjectPK[] pks =  super.submitBatchData(ctx, colls);
		//反写合同履约管理 已结算金额
		if(null != colls && !colls.isEmpty()){
			for(int i = 0; i < colls.size(); i++){
				ContractPerformanceFacadeFactory.getLocalInstance(ctx).reverseSettlementAmt((SettlementBillInfo) colls.get(i));
			}
		}
		return pks;
	}

	/**
	 * 验证单据是否可以删除
	 * @param ctx
	 * @param info
	 * @throws EASBizException
	 * @throws BOSException
	 */
	private void checkInfoState (Context ctx, SettlementBillInfo info) throws EASBizException, BOSException  {
		// A bill with a null state passes this check. Any state value other than save blocks
		// deletion and reports the bill number.
		if(null != info.getState() && !"save".equals(info.getState().getValue())){
			throw new OperateException(OperateException.DELETENOSAVESTATEEXCEPTION,new Object[]{"单据号："+info.getNumber()});
		}
		
		// 验证其目标对象单据是否存在 存在不能删除
		@SuppressWarnings("unchecked")
		List destIdList = BOTRelationFactory.getLocalInstance(ctx).getDestObjIdByDestType(info.getId().toString(), null);
		// The relation lookup gets null as the destination type, and a result list holding even
		// one target id blocks the delete.
		if(destIdList != null && destIdList.size() > 0){
			throw new OperateException(OperateException.EXISTSDESTOBJECTEXCEPTION,new Object[]{"单据号："+info.getNumber()});
		}
	}
	
	@Override
	public void deleteBatchData(Context ctx, IObjectPK[] pkArray)
			throws BOSException, EASBizException {
		// 验证单据是否可以删除
		for (IObjectPK pk : pkArray) {
			// Every key is loaded and checked before super.deleteBatchData, so nothing is deleted
			// if any single bill fails.
			SettlementBillInfo info = getSettlementBillInfo(ctx, pk);
			checkInfoState(ctx, info);
		}
		super.deleteBatchData(ctx, pkArray);
	}

	@Override
	public IObjectPK[] delete(Context ctx, FilterInfo filter)
			throws BOSException, EASBizException {
		// The filter is wrapped in a view so the same bills the base delete will target can be
		// loaded and checked first. An empty result skips the checks.
		EntityViewInfo view = new EntityViewInfo();
		view.setFilter(filter);
		SettlementBillCollection colls = getSettlementBillCollection(ctx, view);
		if (colls != null && !colls.isEmpty()) {
			for (int i=0; i<colls.size(); i++) {
				SettlementBillInfo info = colls.get(i);
				checkInfoState(ctx, info);
			}
		}
		return super.delete(ctx, filter);
	}

	@Override
	public void delete(Context ctx, IObjectPK pk) throws BOSException,
			EASBizException {
		// The bill is loaded by key and checked before the base delete.
		checkInfoState(ctx, getSettlementBillInfo(ctx, pk));
		super.delete(ctx, pk);
	}

	@Override
	public void delete(Context ctx, IObjectPK[] arrayPK) throws BOSException,
			EASBizException {
		for (IObjectPK pk : arrayPK) {
			// All keys are checked before any deletion happens.
			checkInfoState(ctx, getSettlementBillInfo(ctx, pk));
		}
		super.delete(ctx, arrayPK);
	}

	@Override
	public IObjectPK[] delete(Context ctx, String oql) throws BOSException,
			EASBizException {
		// Same pre-check as the filter variant, with the bills selected by the OQL string instead.
		SettlementBillCollection colls = getSettlementBillCollection(ctx, oql);
		if (colls != null && !colls.isEmpty()) {
			for (int i=0; i<colls.size(); i++) {
				SettlementBillInfo info = colls.get(i);
				checkInfoState(ctx, info);
			}
		}
		return super.delete(ctx, oql);
	}
	
	
}
