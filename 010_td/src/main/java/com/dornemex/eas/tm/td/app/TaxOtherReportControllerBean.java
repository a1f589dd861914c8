/*
 * Runs the server side of the other-tax report bill: save, submit, audit, unaudit, delete, batch
 * auto-audit, the voucher pre-check and voucher deletion. Save and submit both run
 * checkBillUnique, so only one bill may exist for each company, report period and report type, and
 * save also rejects a duplicate number. The state moves from SAVE to SUBMIT to AUDIT, and unaudit
 * sends an audited bill back to SAVE unless it has a voucher. After submit, two boolean company
 * parameters can trigger a recalculation of the report and the creation of a draft confirm bill.
 * The voucher methods return maps keyed "billIds" and "errorMsg", so callers can process the ids
 * that passed and show one combined message.
 */
package com.dornemex.eas.tm.td.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectStringPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.core.util.DateUtil;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBillBaseCollection;
import com.dornemex.eas.tm.td.TDException;
import com.dornemex.eas.tm.td.TDFacadeFactory;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.TaxDraftConfirmBillFactory;
import com.dornemex.eas.tm.td.TaxDraftConfirmBillInfo;
import com.dornemex.eas.tm.td.TaxOtherReportCollection;
import com.dornemex.eas.tm.td.TaxOtherReportFactory;
import com.dornemex.eas.tm.td.TaxOtherReportInfo;
import com.dornemex.eas.tm.td.TaxReportStatusEnum;
import com.dornemex.eas.tm.td.app.util.TDServerUtils;
import com.dornemex.eas.tm.td.utils.LogUtils;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.eas.util.app.DbUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class TaxOtherReportControllerBean extends AbstractTaxOtherReportControllerBean
{
	private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.td.app.TaxOtherReportControllerBean");
	
	@Override
	protected IObjectPK _save(Context ctx, IObjectValue model)
			throws BOSException, EASBizException {
		// Both checks run before super._save, so a bill whose state is not SAVE, or that clashes
		// with another bill, is never written.
		checkForSave(ctx, model);
		checkNumberDup(ctx, model);
		return super._save(ctx, model);
	}
	
	/**
	 * Throws CHECKDUPLICATED when another bill already uses this number. The id clause excludes
	 * the bill itself, so re-saving an existing bill keeps its own number, while a new bill with a
	 * null id is compared against every stored bill.
	 */
	protected void checkNumberDup(Context ctx, IObjectValue model) throws BOSException, EASBizException {
		TaxOtherReportInfo info=(TaxOtherReportInfo) model;
		FilterInfo filter = new FilterInfo();
		FilterItemInfo filterItem = new FilterItemInfo("number", info.getNumber(), CompareType.EQUALS);
		filter.getFilterItems().add(filterItem);
		if (info.getId() != null) {
			filterItem = new FilterItemInfo("id", info.getId(), CompareType.NOTEQUALS);
			filter.getFilterItems().add(filterItem);
		}
		EntityViewInfo view = new EntityViewInfo();
		view.setFilter(filter);
		SorterItemCollection sorter = new SorterItemCollection();
		sorter.add(new SorterItemInfo("id"));
		if(super._exists(ctx, filter)) {
			// The message is the localized Number label, then " : ", then the number, for example
			// the label followed by " : R001".
			String number = TDUtils.getString("com.dornemex.eas.tm.td.TDCommonResource", "Number", ctx.getLocale());
			number += " : " + info.getNumber();			
			throw new EASBizException(EASBizException.CHECKDUPLICATED,new Object[]{number});
		}
	}
	
	protected void checkForSave(Context ctx, IObjectValue model)throws BOSException, EASBizException {
		TaxOtherReportInfo info=(TaxOtherReportInfo) model;
		// Save is allowed only while the state is SAVE, so a submitted or audited bill can't be
		// changed through save; the number goes into the error message.
		if (!TaxReportStatusEnum.SAVE.equals(info.getState())) {
			throw new TDException(TDException.SAVE_ERROR,new Object[]{info.getNumber()});
		}
		//检查当前主体期类单据
		checkBillUnique(ctx, model);
	}
	
	/**
	 * Reloads the stored bill by key and passes it to submit, so the stored values are what get
	 * checked rather than anything the caller holds.
	 */
	protected void _submit(Context ctx, IObjectPK pk, IObjectValue model)
	throws BOSException, EASBizException {
		TaxOtherReportInfo info = TaxOtherReportFactory.getLocalInstance(ctx).getTaxOtherReportInfo(pk);
		submit(ctx, info);
	}
	
	@Override
	protected IObjectPK _submit(Context ctx, IObjectValue model)
			throws BOSException, EASBizException {
		// The checks run before the state is set to SUBMIT, so an already audited bill is rejected
		// with HASAUDIT instead of being pushed back to SUBMIT.
		checkForSubmit(ctx, model);
		TaxOtherReportInfo info=(TaxOtherReportInfo) model;
		info.setState(TaxReportStatusEnum.SUBMIT);
		IObjectPK pk = super._submit(ctx, info);
		// afterSubmit needs the key returned by super._submit because it reloads the saved bill by
		// that key.
		afterSubmit(ctx, pk, model);
		return pk;
	}
	
	protected void checkForSubmit(Context ctx, IObjectValue model)
			throws BOSException, EASBizException {
		TaxOtherReportInfo info = (TaxOtherReportInfo) model;
		if (TaxReportStatusEnum.AUDIT.equals(info.getState())) {
			throw new TDException(TDException.HASAUDIT);
		}
		//检查当前主体期类单据
		checkBillUnique(ctx, model);
	}
	
	/**
	 * Rejects the bill when another one exists with the same company, report period and report
	 * type. Excluding its own id lets the same bill be saved or submitted again. Company, period
	 * and report type must all be set, since their ids are read without null checks.
	 */
	protected void checkBillUnique(Context ctx,IObjectValue model) throws EASBizException, BOSException{
		TaxOtherReportInfo info=(TaxOtherReportInfo) model;
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("companyOrgUnit.id",info.getCompanyOrgUnit().getId().toString(), CompareType.EQUALS));
		filter.getFilterItems().add(new FilterItemInfo("rptPeriod.id",info.getRptPeriod().getId().toString(),CompareType.EQUALS));	
		filter.getFilterItems().add(new FilterItemInfo("reportType.id",info.getReportType().getId().toString(),CompareType.EQUALS));
		if (info.getId() != null) {
			filter.getFilterItems().add(new FilterItemInfo("id", info.getId(), CompareType.NOTEQUALS));
		}
		EntityViewInfo view = new EntityViewInfo();
		view.setFilter(filter);
		SorterItemCollection sorter = new SorterItemCollection();
		sorter.add(new SorterItemInfo("id"));
		if(super._exists(ctx, filter)){
			String errorMsg = TDUtils.getString("com.dornemex.eas.tm.td.TaxOtherReportResource", "checkBillUnique_Error", ctx.getLocale());
			throw new TDException(TDException.ERROR_MSG, new Object[] { errorMsg });
		}
	}
	
	/**
	 * Runs follow-up steps driven by two boolean parameters of the bill's company. With VATD004,
	 * the bill is reloaded with all selectors, recalculated by TDUtils.calculateReport and written
	 * back with super._update, and any failure there is wrapped as a BOSException. With VATD001,
	 * the bill is reloaded again and a tax draft confirm bill is saved from it. When both
	 * parameters are on, the confirm bill is built from the recalculated figures.
	 */
	private void afterSubmit(Context ctx, IObjectPK pk, IObjectValue model)
			throws BOSException, EASBizException {
		TaxOtherReportInfo info=(TaxOtherReportInfo) model;
		boolean isSubmit2Cacl = TDUtils.getBooleanParam(ctx, info.getCompanyOrgUnit().getId().toString(), "VATD004");
		if(isSubmit2Cacl){
			try {
				TaxOtherReportInfo reportInfo = TaxOtherReportFactory.getLocalInstance(ctx).getTaxOtherReportInfo(new ObjectStringPK(
						pk.toString()), TaxOtherReportInfo.getSelectors());
				TDUtils.calculateReport(ctx, reportInfo);
				super._update(ctx, pk, reportInfo);

			} catch (Exception e) {
				throw new BOSException(e);
			}
		}
		boolean isSubmit2SaveConfirm = TDUtils.getBooleanParam(ctx, info.getCompanyOrgUnit().getId().toString(),
				"VATD001");
		if (isSubmit2SaveConfirm) {
			// The bill is reloaded here instead of reusing the earlier reportInfo, so the confirm
			// bill sees the figures written by the recalculation step whenever that step ran.
			TaxOtherReportInfo reportInfo = TaxOtherReportFactory.getLocalInstance(ctx).getTaxOtherReportInfo(
					new ObjectStringPK(pk.toString()), TaxOtherReportInfo.getSelectors());
			TDServerUtils.doSaveTaxDraftConfirmBill(ctx, reportInfo);
		}
	}
	
	protected void _audit(Context ctx, IObjectPK id)
			throws BOSException, EASBizException {
		// The key is rebuilt as a UUID key from its string form before the bill is loaded.
		// checkForAudit runs on the stored state, so only a SUBMIT bill reaches the update, which
		// records AUDIT, the current user as auditor and the current time.
		IObjectPK pk=new ObjectUuidPK(id.toString());
		TaxOtherReportInfo info = TaxOtherReportFactory.getLocalInstance(ctx).getTaxOtherReportInfo(pk);
		checkForAudit(ctx, info);
		info.setState(TaxReportStatusEnum.AUDIT);
		info.setAuditor(ContextUtil.getCurrentUserInfo(ctx));
		info.setAuditTime(DateUtil.getTime());
		_update(ctx, pk,info);
	}
	
	protected void checkForAudit(Context ctx, IObjectValue model)
			throws TDException {
		TaxOtherReportInfo info=(TaxOtherReportInfo) model;		
		// AUDIT is tested first so that an already audited bill gets HASAUDIT instead of the more
		// general NOT_SUBMIT_STATUS; any other state that is not SUBMIT, such as SAVE, gets
		// NOT_SUBMIT_STATUS.
		if(TaxReportStatusEnum.AUDIT.equals(info.getState())){
			throw new TDException(TDException.HASAUDIT);
		}
		if(!TaxReportStatusEnum.SUBMIT.equals(info.getState())){
			throw new TDException(TDException.NOT_SUBMIT_STATUS);
		}		
	}
	
	protected void _unAudit(Context ctx, IObjectPK id)
			throws BOSException, EASBizException {
		// Only an AUDIT bill without a voucher passes checkForUnAudit. The auditor and audit time
		// are then cleared and the state returns to SAVE, so the bill must be submitted again
		// before it can be audited again.
		IObjectPK pk=new ObjectUuidPK(id.toString());
		TaxOtherReportInfo info =TaxOtherReportFactory.getLocalInstance(ctx).getTaxOtherReportInfo(pk);
		checkForUnAudit(ctx, info);
		info.setAuditor(null);
		info.setAuditTime(null);
		info.setState(TaxReportStatusEnum.SAVE);
		_update(ctx, id,info);
	}
	
	protected void checkForUnAudit(Context ctx, IObjectValue model)
			throws TDException {
		TaxOtherReportInfo info=(TaxOtherReportInfo)model;
		if(!TaxReportStatusEnum.AUDIT.equals(info.getState())){
			throw new TDException(TDException.NOT_AUDIT_STATUS);
		}
		//凭证存在时不允许反审核
		if (info.isIsVoucher()) {
			throw new TDException(TDException.HAS_VOUCHER);
		}
	}

	@Override
	public void _delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException {
		checkForDelete(ctx, pk);
		super._delete(ctx, pk);
	}
	
	protected void checkForDelete(Context ctx, IObjectPK pk) throws EASBizException, BOSException {
		// The existence check comes first so a missing key gives CHECKEXIST instead of failing on
		// load. An audited bill can't be deleted, while SAVE and SUBMIT bills can.
		if (!_exists(ctx, pk)){
			throw new EASBizException(EASBizException.CHECKEXIST);
		}
		TaxOtherReportInfo info = TaxOtherReportFactory.getLocalInstance(ctx).getTaxOtherReportInfo(pk);
		if(TaxReportStatusEnum.AUDIT.equals(info.getState())){
			throw new TDException(TDException.AUDIT_STATUS);
		}
	}

	@Override
	protected void _autoAudit(Context ctx, IObjectPK id, IObjectPK auditorID)throws BOSException, EASBizException {
		// Batch audit path that applies the same state rules as _audit. The auditor is a UserInfo
		// holding only the given id, or the current user when auditorID is null. State, auditor
		// and time are written by a direct SQL update instead of _update, so only those three
		// columns change.
		TaxOtherReportInfo info = TaxOtherReportFactory.getLocalInstance(ctx).getTaxOtherReportInfo(id);
		if(TaxReportStatusEnum.AUDIT.equals(info.getState())){
			throw new TDException(TDException.HASAUDIT);
		}
		if(!TaxReportStatusEnum.SUBMIT.equals(info.getState())){
			throw new TDException(TDException.NOT_SUBMIT_STATUS);    //与单个审核时一致，不允许未提交状态单据被审核
		}		
		info.setState(TaxReportStatusEnum.AUDIT);
		if(auditorID != null) {
			UserInfo auditor=new UserInfo();
			auditor.setId(BOSUuid.read(auditorID.toString()));
			info.setAuditor(auditor);
		}else {
			info.setAuditor(ContextUtil.getCurrentUserInfo(ctx));
		}
		info.setAuditTime(DateUtil.getTime());
		//直接用sql更新状态、审核人和审核时间
		StringBuffer sql = new StringBuffer();
		sql.append("update  T_TD_TaxOtherReport set FState =? ,FAuditorID = ?,FAuditedTime = ?");
		sql.append(" where FID = '").append(info.getId().toString()).append("'");
		// The state is stored as its integer enum value and the auditor as its id string, in the
		// same order as the three placeholders.
		DbUtil.execute(ctx, sql.toString(),new Object[]{Integer.valueOf(info.getState().getValue()),info.getAuditor().getId().toString(),info.getAuditTime()});
		
	}
	/** 凭证生成前检查
	 * 
	 * @param ctx
	 * @param idSet
	 * @throws BOSException
	 * @throws EASBizException
	 */
	@Override
	protected Map _checkBeforeVoucher(Context ctx, Set idSet)
	throws BOSException, EASBizException {
		// Loads the requested reports into reportMap by id, then loads every confirm bill whose
		// rptId is in idSet, with company data, and groups them by report id in billMap.
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("id",new HashSet(idSet), CompareType.INCLUDE));
		view.setFilter(filter);
		TaxOtherReportCollection coll = TaxOtherReportFactory.getLocalInstance(ctx).getTaxOtherReportCollection(view);
		Map<String,TaxOtherReportInfo> reportMap = new HashMap<String,TaxOtherReportInfo>();
		TaxOtherReportInfo reportInfo = null;
		for(int i = 0 ,size = coll.size(); i <size;i++){
			reportInfo = coll.get(i);
			reportMap.put(reportInfo.getId().toString(), reportInfo);
		}
		//查找草稿确认通知单
		view = new EntityViewInfo();
		filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("rptId",new HashSet(idSet), CompareType.INCLUDE));
		view.setFilter(filter);
		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add(new SelectorItemInfo("*"));
		sic.add(new SelectorItemInfo("companyOrgUnit.*"));
		view.setSelector(sic);
		CoreBillBaseCollection billColl = TaxDraftConfirmBillFactory.getLocalInstance(ctx).getCoreBillBaseCollection(view);
		TaxDraftConfirmBillInfo billInfo = null;
		Map<String,List<TaxDraftConfirmBillInfo>> billMap = new HashMap<String,List<TaxDraftConfirmBillInfo>>();
		for(int i = 0, size = billColl.size();i<size;i++){
			billInfo = (TaxDraftConfirmBillInfo) billColl.get(i);
			if(!billMap.containsKey(billInfo.getRptId()))
				billMap.put(billInfo.getRptId(), new ArrayList<TaxDraftConfirmBillInfo>());
			billMap.get(billInfo.getRptId()).add(billInfo);
		}
		//校验单据
		List billIds = new ArrayList();
		StringBuffer errorDetailMSG = new StringBuffer();
		// Each report must pass four checks in order: the confirm-certificate function permission
		// for its company, state AUDIT, no existing voucher, and at least one confirm bill. The
		// first failed check appends one line to errorDetailMSG, drops the report's confirm bills
		// from billMap and skips the report, while a report that passes every check has its id
		// added to billIds. Example: ids A and B, where A is audited with one confirm bill and B
		// is still submitted, give billIds [A] and one error line for B.
		for(int i = 0 ; i<coll.size();i++){
			reportInfo = coll.get(i);
			//校验菜单权限
			try {
				String orgId = reportInfo.getCompanyOrgUnit().getId().toString();
				TDFacadeFactory.getLocalInstance(ctx).checkFunctionPermission(orgId, "td_taxotherreport_comfire_certificate");
			} catch (Exception ex) {
				errorDetailMSG.append(ex.getMessage()).append("\n");
				billMap.remove(reportInfo.getId().toString());
				continue;
			}
			if (!TaxReportStatusEnum.AUDIT.equals(reportInfo.getState())) {
				errorDetailMSG.append(new TDException(TDException.NOT_AUDIT_1,
						new Object[] { reportInfo.getNumber() }).getMessage())
						.append("\n");
				billMap.remove(reportInfo.getId().toString());
				continue;
			}
			// 凭证存在时不允许生成凭证
			if (reportInfo.isIsVoucher()) {
				errorDetailMSG.append(new TDException(TDException.HAS_VOUCHER_1,
						new Object[] { reportInfo.getNumber() }).getMessage())
						.append("\n");
				billMap.remove(reportInfo.getId().toString());
				continue;
			}
			//确认单据是否存在
			if(billMap.get(reportInfo.getId().toString())==null || billMap.get(reportInfo.getId().toString()).size()==0){
				errorDetailMSG.append(new TDException(TDException.NO_DRAFTBILL_1,
						new Object[] { reportInfo.getNumber() }).getMessage())
						.append("\n");
				billMap.remove(reportInfo.getId().toString());
				continue;
			}
			billIds.add(reportInfo.getId().toString());
		}
		// billIds lists only the reports that passed, reportMap lists every loaded report, and
		// confirmbillMap has had the entries of each failing report removed.
		Map retMap = new HashMap();
		retMap.put("billIds", billIds);
		retMap.put("errorMsg", errorDetailMSG);
		retMap.put("reportMap", reportMap);
		retMap.put("confirmbillMap", billMap);
		return retMap;
	}
	/**删除凭证
	 * 
	 * @param ctx
	 * @param idSet
	 * @return
	 * @throws BOSException
	 * @throws EASBizException
	 */
	@Override
	protected Map _delVoucher(Context ctx, Set idSet) throws BOSException, EASBizException {
		// For each loaded report, a business log entry is started, the delete-certificate
		// permission is checked and the report must already have a voucher. Only then is the
		// confirm bill facade asked to delete the voucher for that report's key.
		List billIds = new ArrayList();
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("id", new HashSet(idSet), CompareType.INCLUDE));
		view.setFilter(filter);
		TaxOtherReportCollection coll = TaxOtherReportFactory.getLocalInstance(ctx).getTaxOtherReportCollection(view);
		TaxOtherReportInfo reportInfo = null;
		StringBuffer errorDetailMSG = new StringBuffer();
		for(int i = 0 ,size = coll.size(); i<size;i++){
			reportInfo = coll.get(i);
			String logDetailStr = reportInfo.getNumber();
			IObjectPK logPk = LogUtils.beginLog(null, "saveConfirmBill", 
					BOSObjectType.create("2A607F02"), new ObjectUuidPK(reportInfo.getId().toString()), 
					logDetailStr, "taxotherreport_comfire_delcertificate", "");
			//校验菜单权限
			try {
				String orgId = reportInfo.getCompanyOrgUnit().getId().toString();
				TDFacadeFactory.getLocalInstance(ctx).checkFunctionPermission(orgId, "td_taxotherreport_comfire_delcertificate");
			} catch (Exception ex) {
				errorDetailMSG.append(ex.getMessage()).append("\n");
				continue;
			}
			// A report without a voucher is reported with NO_VOUCHER_1 and skipped.
			if(!reportInfo.isIsVoucher()){
				errorDetailMSG.append(new TDException(TDException.NO_VOUCHER_1,new Object[]{reportInfo.getNumber()}).getMessage()).append("\n");
				continue;
			}
			// A failure while deleting one voucher is collected as a message and does not stop the
			// rest of the batch.
			try {
				IObjectPK pk = new ObjectUuidPK(reportInfo.getId().toString());
				TaxDraftConfirmBillFactory.getLocalInstance(ctx).deleteVoucher(pk);
			} catch (Exception ex) {
				errorDetailMSG.append(ex.getMessage()).append("\n");
				continue;
			}
			// Only reports whose voucher deletion returned normally are listed in billIds and have
			// their log entry completed.
			billIds.add(reportInfo.getId().toString());
			LogUtils.afterLog(null, logPk);
		}
		Map retMap = new HashMap();
		retMap.put("billIds", billIds);
		retMap.put("errorMsg", errorDetailMSG);
		return retMap;
	}

}
