/*
 * Server-side controller for tax draft records. It checks a record's number uniqueness, status and
 * company/period duplicates before save and submit, and moves the record through save, submit,
 * audit, declared and back. Whenever a record is persisted, its tax item formula data is cleared
 * first and saved again afterwards, so the item rows match the record that was just written. It
 * also stamps and clears voucher links, runs the batch pre-submit checks that build prompt
 * messages, looks up records for batch import, and confirms or cancels declaration with direct SQL
 * on T_TD_TaxDraftRecord. Batch deletion removes stored check results before deleting each record.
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
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.core.util.DateUtil;
import com.dornemex.eas.base.permission.UserFactory;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.fi.rpt.ReportBaseInfo;
import com.dornemex.eas.framework.TreeBaseException;
import com.dornemex.eas.tm.td.DraftStatusEnum;
import com.dornemex.eas.tm.td.ITaxDraftRecord;
import com.dornemex.eas.tm.td.OwnerMenuEnum;
import com.dornemex.eas.tm.td.RecordTypeEnum;
import com.dornemex.eas.tm.td.TDException;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.TaxDraftRecordCollection;
import com.dornemex.eas.tm.td.TaxDraftRecordFactory;
import com.dornemex.eas.tm.td.TaxDraftRecordInfo;
import com.dornemex.eas.tm.td.TaxOtherReportCollection;
import com.dornemex.eas.tm.td.TaxOtherReportFactory;
import com.dornemex.eas.tm.td.TaxOtherReportInfo;
import com.dornemex.eas.tm.td.app.util.TDServerUtils;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckItemInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckResultTypeEnum;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckTypeEnum;
import com.dornemex.eas.tm.td.cloud.datamodel.check.CheckAccountServiceFactory;
import com.dornemex.eas.tm.td.cloud.datamodel.check.CheckServiceFactory;
import com.dornemex.eas.tm.td.cloud.datamodel.check.info.CheckAccountDetailResultVo;
import com.dornemex.eas.tm.td.cloud.datamodel.check.info.CheckAccountResultVo;
import com.dornemex.eas.tm.td.cloud.datamodel.check.info.CheckResultVo;
import com.dornemex.eas.tm.td.cloud.datamodel.check.info.CheckVo;
import com.dornemex.eas.tm.td.structure.TaxItemFormulaFacadeFactory;
import com.dornemex.eas.tm.td.utils.CollectionUtil;
import com.dornemex.eas.tm.td.utils.TDSelectorFactory;
import com.dornemex.eas.util.ResourceBase;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Holds no instance state; every method works from the Context and the passed model or ids, and
 * most status changes are written straight to T_TD_TaxDraftRecord.
 */
public class TaxDraftRecordControllerBean extends AbstractTaxDraftRecordControllerBean
{
	/**
	 * Used only when reading a record id by number fails.
	 */
	private static Logger logger=Logger.getLogger("com.dornemex.eas.tm.td.app.TaxDraftRecordControllerBean");
	
	/**
	 * Passes straight to the parent without checkForSave or any item data handling, unlike _save.
	 */
	@Override
	protected IObjectPK _addnew(Context ctx, IObjectValue model) throws BOSException, EASBizException
	{
		return super._addnew(ctx, model);
	}

	/**
	 * Runs three checks in order: the number must be unused by any other record of this entity,
	 * the status must be SAVE, and then verify must pass. Any failure throws before _save clears
	 * or writes item data.
	 */
	protected void checkForSave(Context ctx, IObjectValue model)
		throws BOSException, EASBizException
	{
		TaxDraftRecordInfo info = (TaxDraftRecordInfo) model;
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filterInfo = new FilterInfo();
		filterInfo.getFilterItems().add(
				new FilterItemInfo("number", info.getNumber()));
		// A record that already has an id is excluded, so saving it again does not clash with its
		// own stored row.
		if (info.getId() != null)
		{
			filterInfo.getFilterItems().add(
					new FilterItemInfo("id",info.getId().toString() , CompareType.NOTEQUALS));
		}
		view.setFilter(filterInfo);
		TaxDraftRecordCollection coll = TaxDraftRecordFactory.getLocalInstance(
				ctx).getTaxDraftRecordCollection(view);

		if (coll != null && coll.size() > 0)
		{
			// Reports the owner menu alias of the first clashing record only, even if several
			// share the number.
			throw new BOSException("编码"+info.getNumber()+"已存在于 "+coll.get(0).getOwnerMenu().getAlias());
		}
		// Every status except SAVE is rejected here, so a submitted or audited record cannot be
		// saved through this path.
		if (!DraftStatusEnum.SAVE.equals(info.getDraftStatus()))
		{
			throw new TDException(TDException.SAVE_ERROR, new Object[]
			{
					info.getNumber()
			});
		}
		verify(ctx, info);
	}

	/**
	 * Two database checks. The first runs only when an account is linked: the account must be
	 * related to the company in T_TM_OrgToAccountRelation. The second runs only for business
	 * units: no other record may share company, report period, tax type, record type, building
	 * taxes group, and either the related account or the draft record type. The company unit is
	 * dereferenced unconditionally, so it must be set.
	 */
	private void verify(Context ctx, TaxDraftRecordInfo info)
			throws BOSException, EASBizException
	{
		if (info.getRelateAccount() != null)
		{
			final StringBuffer query = new StringBuffer();
			query.append(" SELECT 1 FROM  T_TM_OrgToAccountRelation ");
			query.append(" where 1=1 ");
			if (info.getRelateAccount() != null)
			{
				query.append(" and FACCOUNTID = '")
						.append(info.getRelateAccount().getId().toString())
						.append("'");
			}
			// Without a company the filter matches the account alone, so a relation to any company
			// satisfies the check.
			if (info.getCompanyOrgUnit() != null)
			{
				query.append(" and FCOMPANYORGUNITID = '")
						.append(info.getCompanyOrgUnit().getId().toString())
						.append("'");
			}
			IRowSet rs = DbUtil.executeQuery(ctx, query.toString());
			try
			{
				// An empty result throws DRAFT_COPY_ERROR with the company and account names.
				if (!rs.next())
				{
					throw new TDException(TDException.DRAFT_COPY_ERROR,
							new Object[]
							{
									info.getCompanyOrgUnit().getName(),
									info.getRelateAccount().getName()
							});
				}
			}
			catch (SQLException e)
			{
				throw new BOSException(e);
			}

		}
		//非业务单元不验证。
		CompanyOrgUnitInfo companyOrgUnitInfo=CompanyOrgUnitFactory.getLocalInstance(ctx).getCompanyOrgUnitInfo(new ObjectUuidPK(info.getCompanyOrgUnit().getId().toString()));
		// Loads the company unit by id to read its business unit flag; for a unit that is not a
		// business unit the duplicate check below is skipped entirely.
		if(!companyOrgUnitInfo.isIsBizUnit()){
			return;
		}
		// Report period, tax type and record type are read without null checks, so they must all
		// be set for business units.
		StringBuffer sql = new StringBuffer();
		sql.append(" SELECT FID,FNUMBER FROM T_TD_TaxDraftRecord ");
		sql.append(" WHERE FCompanyOrgUnitID='").append(
				info.getCompanyOrgUnit().getId().toString()).append("'");
		sql.append(" AND FRptPeriod='").append(
				info.getRptPeriod().getId().toString()).append("'");
		sql.append(" AND FTaxTypeID='").append(
				info.getTaxType().getId().toString()).append("'");
		sql.append(" AND FRecordType=").append(
				info.getRecordType().getValue()).append("");
		
		// A missing group is matched with IS NULL, so records without a group only collide with
		// other records without a group.
		if(info.getBuildingTaxesGroup()!=null){
			sql.append(" AND FBUILDINGTAXESGROUPID='").append(
					info.getBuildingTaxesGroup().getId().toString()).append("'");
		}
		else
		{
			sql.append(" AND FBUILDINGTAXESGROUPID is null");
		}
		// Account records are keyed by their related account, which must then be non-null. Every
		// other record type is keyed by its draft record type value.
		if (RecordTypeEnum.Account.equals(info.getRecordType()))
		{
			sql.append(" AND FRelateAccountID='").append(
					info.getRelateAccount().getId().toString()).append("'");
		}
		else
		{
			sql.append(" AND FDraftRecordType='").append(
					info.getDraftRecordType().getValue()).append("'");
		}
		// Excludes the record itself so that re-saving or re-submitting it does not match its own
		// row.
		if (info.getId() != null)
		{
			sql.append(" AND FID <>'").append(info.getId().toString())
					.append("'");
		}
		try
		{
			IRowSet rs = DbUtil.executeQuery(ctx, sql.toString());
			// Only the first matching row is used; its number goes into the error, whose code
			// depends on whether the record is an account record.
			if (rs.next())
			{
				if (RecordTypeEnum.Account.equals(info.getRecordType()))
				{
					throw new TDException(TDException.ACCOUNT_SAVE_ERROR,
							new Object[]
							{
									info.getCompanyOrgUnit().getName(),
									info.getRptPeriod().getNumber()+"",
									rs.getString("FNumber")
							});
				}
				else
				{
					throw new TDException(TDException.DRAFT_SAVE_ERROR,
							new Object[]
							{
									info.getCompanyOrgUnit().getName(),
									info.getRptPeriod().getNumber()+"",
									rs.getString("FNumber")
							});
				}
			}
		}
		catch (SQLException e)
		{
			throw new BOSException(e);
		}
	}

	/**
	 * Clears the stored item data, updates the record through the parent, then saves item data
	 * from the model. No save checks run on this path.
	 */
	@Override
	protected void _update(Context ctx, IObjectPK pk, IObjectValue model)
			throws BOSException, EASBizException
	{
		TaxDraftRecordInfo info = (TaxDraftRecordInfo) model;
		// A model without an id has no stored item data yet, so clearing is skipped.
		if (info.getId() != null)
		{
			TaxItemFormulaFacadeFactory.getLocalInstance(ctx).clearItemData(
					info.getId().toString());
		}
		super._update(ctx, pk, model);
		// Runs after the parent update so the item data is written against the updated record.
		TaxItemFormulaFacadeFactory.getLocalInstance(ctx).saveItemData(model);
	}

	/**
	 * Checks come first so that a rejected record keeps its existing item data. The order is then:
	 * clear old item data, persist the record, save the new item data from the model.
	 */
	@Override
	protected IObjectPK _save(Context ctx, IObjectValue model)
		throws BOSException, EASBizException
	{
		TaxDraftRecordInfo info = (TaxDraftRecordInfo) model;
		checkForSave(ctx, info);
		if (info.getId() != null)
		{
			TaxItemFormulaFacadeFactory.getLocalInstance(ctx).clearItemData(
					info.getId().toString());
		}
		IObjectPK pk = super._save(ctx, model);
		TaxItemFormulaFacadeFactory.getLocalInstance(ctx).saveItemData(model);
		return pk;
	}

	/**
	 * Rejects a missing record, and any record whose status value is at or above AUDIT's. It
	 * clears the item data keyed by the primary key string before the parent deletes the record.
	 */
	@Override
	public void _delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException
	{
		if (!_exists(ctx, pk))
		{
			// 该条记录可能已被其他人删除！
			throw new EASBizException(EASBizException.CHECKEXIST);
		}

		// 是否已审核

		TaxDraftRecordInfo info = this.getTaxDraftRecordInfo(ctx, pk);

		// Compares enum values, not identity, so every status ordered at or after AUDIT blocks
		// deletion.
		if (info.getDraftStatus().getValue() >= DraftStatusEnum.AUDIT
				.getValue())
		{
			throw new TDException(TDException.AUDIT_STATUS);
		}
		TaxItemFormulaFacadeFactory.getLocalInstance(ctx).clearItemData(
				pk.toString());
		super._delete(ctx, pk);
	}

	/**
	 * Returns the fid of the first record with the given number, or an empty string when none
	 * matches.
	 */
	@Override
	protected String _getTaxIdByNumber(Context ctx, String taxNum)
			throws BOSException
	{
		String taxId = "";
		StringBuffer getId = new StringBuffer();
		getId.append("select fid from T_TD_TaxDraftRecord where fnumber = ?");
		IRowSet rowSet = DbUtil.executeQuery(ctx, getId.toString(), new Object[]{taxNum});
		try
		{
			if (rowSet.next())
			{
				taxId = rowSet.getString("fid");
			}
		}
		catch (SQLException e)
		{
			// The SQL error is logged here because the thrown BOSException carries no cause.
			logger.error(e);
			throw new BOSException();
		}
		return taxId;
	}

	/**
	 * Reads the voucher number and voucher type name from the general ledger voucher, then marks
	 * the record as vouchered and stores the voucher id, number and type on it.
	 */
	@Override
	protected void _writeVoucherInfo(Context ctx, String billID, String voucherID) throws BOSException, EASBizException {
		String voucherNumber = null;
		String voucherType = null;
		StringBuffer sql = new StringBuffer();
		sql.append(" select t1.fnumber,t2.FNAME_l2 as voucherType from T_GL_Voucher t1 inner join T_BD_VoucherTypes t2 on t1.fvouchertypeid = t2.fid ");
		sql.append(" where t1.fid = ? ");
		IRowSet rowSet = DbUtil.executeQuery(ctx, sql.toString(), new Object[]{voucherID});
		try {
			// Only the first row is read; when no voucher matches, both locals stay null when the
			// update runs.
			if(rowSet.next()){
				voucherNumber = rowSet.getString("fnumber");
				voucherType = rowSet.getString("voucherType");
			}
		} catch (SQLException e) {
			throw new BOSException();
		}
		// Reuses the buffer for the update statement after the lookup has been consumed.
		sql.setLength(0);
		sql.append(" update  T_TD_TaxDraftRecord set FIsVoucher = 1 , FVoucherID = ? ,FVoucherNumber = ?");
		sql.append(" , FVoucherType = ? ");
		sql.append(" where fid = ? ");
		DbUtil.execute(ctx, sql.toString(), new Object[]{voucherID, String.valueOf(voucherNumber), String.valueOf(voucherType), billID});
	}
	
	/**
	 * Undoes _writeVoucherInfo: resets the voucher flag to 0 and nulls the voucher id, number and
	 * type on the record.
	 */
	@Override
	protected void _deleteVoucherInfo(Context ctx, String billID, Map params) throws BOSException, EASBizException{
		StringBuffer sql = new StringBuffer();
		sql.append(" update  T_TD_TaxDraftRecord set FIsVoucher = 0 , FVoucherID = null,FVoucherNumber = null,FVoucherType = null");
		sql.append(" where fid = ? ");
		DbUtil.execute(ctx, sql.toString(), new Object[]{billID});
	}
	
	/**
	 * Names the physical table behind this entity, the same one the direct SQL in this class
	 * updates.
	 */
	public String getMasterTable(Context ctx) throws BOSException, EASBizException
    {
        return "T_TD_TaxDraftRecord";
    }

	/**
	 * Only a SUBMIT record can be audited; an already audited record gets the separate HASAUDIT
	 * error. Status, auditor and audit time are written by a targeted SQL update, so no other
	 * column and no item data is touched.
	 */
	@Override
	protected void _audit(Context ctx, IObjectPK id) throws BOSException,
			EASBizException
	{
		TaxDraftRecordInfo info = this.getTaxDraftRecordInfo(ctx, id);
		if (info.getDraftStatus().equals(DraftStatusEnum.AUDIT))
		{
			throw new TDException(TDException.HASAUDIT);
		}
		if (!info.getDraftStatus().equals(DraftStatusEnum.SUBMIT))
		{
			throw new TDException(TDException.NOT_SUBMIT_STATUS);
		}
		// The values are set on the loaded info first, so the SQL parameters below are read back
		// from the same object.
		info.setDraftStatus(DraftStatusEnum.AUDIT);
		info.setAuditor(ContextUtil.getCurrentUserInfo(ctx));
		info.setAuditTime(DateUtil.getTime());
		StringBuffer sql = new StringBuffer();
		sql.append("update  T_TD_TaxDraftRecord set FDraftStatus =? ,FAuditorID = ?,FAuditedTime = ?");
		sql.append(" where FID = '").append(info.getId().toString()).append("'");
		DbUtil.execute(ctx, sql.toString(),new Object[]{info.getDraftStatus().getValue(),info.getAuditor().getId().toString(),info.getAuditTime()});
	}
	
	/**
	 * Delegates to taxRecordSubmit, which adds submit checks, item data handling and post-submit
	 * steps around the parent submit.
	 */
	@Override
    protected IObjectPK _submit(Context ctx, IObjectValue model)
			throws BOSException, EASBizException
	{
		// 分离草稿事件
		return taxRecordSubmit(ctx, model);
	}
	
	/**
	 * Batch pre-submit check. Params carry "ids", an optional "values" map of edited records and
	 * "recordType". Each record first runs checkForSubmit. The survivors are sent to the
	 * declaration check service and, for account records, to the account check service. A failing
	 * check entry either joins the ask-the-user text or blocks the report. The returned map holds
	 * the passed ids, check item ids, which reports may be submitted, per-report prompts, the ask
	 * flag and texts, and both raw result maps.
	 */
	@Override
	protected Map _beforeSubmit(Context ctx, Map params)
			throws BOSException, EASBizException {
		
		List<String> ids = (List<String>)params.get("ids");
		Map<String, TaxDraftRecordInfo> values = (Map<String, TaxDraftRecordInfo>)params.get("values");
		RecordTypeEnum recordType = (RecordTypeEnum)params.get("recordType");
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		// ids must be non-null, because a HashSet is built from it to form the INCLUDE filter.
		filter.getFilterItems().add(new FilterItemInfo("id", new HashSet(ids), CompareType.INCLUDE));
		view.setFilter(filter);
		view.setSelector(TDSelectorFactory.getTaxDraftRecordSelectors());
		
		TaxDraftRecordCollection coll = TaxDraftRecordFactory.getLocalInstance(ctx).getTaxDraftRecordCollection(view);
		// Values are either a String (the checkForSubmit failure message) or a StringBuffer
		// (collected check messages).
		Map<String,Object> promptMap  = new HashMap<String,Object>(); //需要显示给用户的提示信息
		Map<String,Boolean> enableSubmitMap  = new HashMap<String,Boolean>();
		Set<String> checkIds = new HashSet<String>();//提交校验通过的ID集合
		Set<String> checkItemIds = new HashSet<String>();//检查事项ID集合
		Map checkResultMap  = null; 
		Map checkAccountResultMap  = null;
		TaxDraftRecordInfo info = null;
		boolean isNeedAsk = false;
		String askMsg = "存在检查事项关系检验不通过，是否继续操作？";
		StringBuffer askDetailMsg = new StringBuffer();
		
		int size = coll.size();
		for(int i=0;i<size;i++)
		{
			info = coll.get(i);
			// Each record is checked on its own, and any exception only records its message, so
			// one bad record does not stop the others.
			try {
				checkForSubmit(ctx, info);
				checkIds.add(info.getId().toString());
				enableSubmitMap.put(info.getId().toString(), true);
			} catch (Exception e) {
				promptMap.put(info.getId().toString(), e.getMessage());
			}
		}
		// When no record passes checkForSubmit, neither check service runs and both result maps
		// are returned as null.
		if(checkIds.size()>0){
			// The edited values are saved as item data before checking, so the check service sees
			// the item data for the values passed in.
			if(values!=null&&values.size()>0){
				TaxDraftRecordInfo rptinfo = null;
				Iterator it = values.keySet().iterator();
				while (it.hasNext()){
					rptinfo = values.get(it.next());
					TaxItemFormulaFacadeFactory.getLocalInstance(ctx).saveItemData(rptinfo);
				}
			}
			Map checkParams = new HashMap();
			checkParams.put("checkIds", checkIds);
			checkParams.put("values", values);
			// The result map is keyed by report id, with one CheckResultVo per report.
			checkResultMap = CheckServiceFactory.getCheckService().check(ctx,checkParams,CheckTypeEnum.TAXDECLARE);
			CheckResultVo checkResult = null;
			String reportID = null;
			TaxDraftRecordInfo reportInfo = null;
			StringBuffer promptMsg = new StringBuffer();
			StringBuffer detailMsg = new StringBuffer();
			Iterator it= checkResultMap.entrySet().iterator();
			while(it.hasNext()){
				Map.Entry entry = (Map.Entry)it.next();
				reportID = (String)entry.getKey();
				checkResult = (CheckResultVo)checkResultMap.get(reportID);
				
				CheckVo checkVo = null;
				CheckItemInfo checkItemInfo  = null;
				// Every check item of every report is collected, whether or not it passed.
				int size1 = checkResult.getCheckList().size();
				for(int i=0;i<size1;i++){
					checkVo = (CheckVo)checkResult.getCheckList().get(i);
					checkItemIds.add(checkVo.getCheckInfo().getId().toString());//加入检查事项ID
				}
				if(!checkResult.isPass()){
					// A fresh buffer per failing report, so each report's prompt holds only its
					// own messages.
					promptMsg = new StringBuffer();
					// Set to true for each failing report; a blocking entry below clears it again,
					// so the final value depends on which failing reports come later.
					isNeedAsk = true;
					int size2 = checkResult.getErrorCheckList().size();
					for(int i=0;i<size2;i++){
						checkVo = (CheckVo)checkResult.getErrorCheckList().get(i);
						reportInfo = checkVo.getReportInfo();
						checkItemInfo = (CheckItemInfo)checkVo.getCheckInfo();
						// detailMsg is reused for each line and copied into promptMsg and
						// askDetailMsg as a String before the next reset.
						detailMsg.setLength(0);
						detailMsg.append("报表：【").append(reportInfo.getNumber()).append("】，").append("检查事项：【").append(checkItemInfo.getNumber()).append("】，").append("不通过，");
						detailMsg.append(checkItemInfo.getCheckResult().getAlias());
						promptMsg.append(detailMsg.toString()).append("\n");
						// SHOWERROR entries are collected as questions for the user. Any other
						// result type removes the report from enableSubmitMap and clears the ask
						// flag.
						if(CheckResultTypeEnum.SHOWERROR.equals(checkItemInfo.getCheckResult())){
							askDetailMsg.append(detailMsg.toString()).append("\n");
						}else{
							isNeedAsk = false;//只要存在检验不通过且不允许提交就不打开弹窗提示用户
							enableSubmitMap.remove(reportID);
						}
					}
					promptMap.put(reportID, promptMsg);
				}
			}
			
			//台账检查
			try {
				// Account checks run only when the batch recordType is Account, using the same
				// checkParams as the declaration check.
				if(RecordTypeEnum.Account.equals(recordType)){
					checkAccountResultMap = CheckAccountServiceFactory.getCheckService().check(ctx, checkParams);
					// The account service returns its per-report results under "resultList".
					List<CheckAccountResultVo> resultList = (List)checkAccountResultMap.get("resultList");
					CheckAccountResultVo resultVo = null;
					CheckAccountDetailResultVo detailResultVo = null;
					for(Iterator it1 = resultList.iterator();it1.hasNext();){
						resultVo = (CheckAccountResultVo)it1.next();
						reportInfo = resultVo.getReportInfo();
		
						if(!resultVo.isPass()){//台账不通过时。
							// If the item check already left a StringBuffer for this report, the
							// account messages are appended to it; otherwise a new buffer is
							// started.
							promptMsg = promptMap.get(reportInfo.getId().toString()) instanceof StringBuffer ? (StringBuffer)promptMap.get(reportInfo.getId().toString()) : new StringBuffer();
							isNeedAsk = true;
							int size1 = resultVo.getErrorList().size();
							for(int i=0;i<size1;i++){
								detailResultVo = resultVo.getErrorList().get(i);
								detailMsg.setLength(0);
								detailMsg.append("报表：【").append(reportInfo.getNumber()).append("】").append("表页：【").append(detailResultVo.getSheetName()).append("】").append("，台账检查：【").append(resultVo.getCheckInfo().getNumber()).append("】");
								// Without an entry the line carries the detail's error message
								// instead. Because the SHOWERROR test below needs an entry, such a
								// failure always blocks the report.
								if(detailResultVo.getEntryInfo()!=null){
									detailMsg.append("，检查内容：【").append(detailResultVo.getEntryInfo().getCheckFormula()).append("】").append("，不通过，");
									detailMsg.append(detailResultVo.getEntryInfo().getCheckResult().getAlias());
								}
								else
									detailMsg.append(detailResultVo.getErrorMsg());
								promptMsg.append(detailMsg.toString()).append("\n");
								if(detailResultVo.getEntryInfo()!=null&&CheckResultTypeEnum.SHOWERROR.equals(detailResultVo.getEntryInfo().getCheckResult())){
									askDetailMsg.append(detailMsg.toString()).append("\n");
								}else{
									isNeedAsk = false;//只要存在检验不通过且不允许提交就不打开弹窗提示用户
									enableSubmitMap.remove(reportInfo.getId().toString());
								}
							}
							promptMap.put(reportInfo.getId().toString(), promptMsg);
						}
					}
				}
			} catch (Exception e) {
				throw new BOSException(e.getMessage());
			}
			// Each edited report is reloaded with all report selectors and its item data is saved
			// again, so the stored item data matches the persisted record after the checks.
			if(values!=null&&values.size()>0){
				TaxDraftRecordInfo rptinfo = null;
				Iterator it1 = values.keySet().iterator();
				while (it1.hasNext()){
					rptinfo = values.get(it1.next());
					rptinfo = TaxDraftRecordFactory.getLocalInstance(ctx).getTaxDraftRecordInfo(
							new ObjectUuidPK(rptinfo.getId().toString()),TDSelectorFactory.getAllReportSelectors());
					TaxItemFormulaFacadeFactory.getLocalInstance(ctx).saveItemData(rptinfo);
				}
			}
		}
		// Keys read by the caller: checkIds, checkItemIds, enableSubmitMap, promptMap, isNeedAsk,
		// askMsg, checkResultMap, askDetailMsg and checkAccountResultMap.
		Map ret = new HashMap();
		ret.put("checkIds", checkIds);
		ret.put("checkItemIds", checkItemIds);
		ret.put("enableSubmitMap", enableSubmitMap);
		ret.put("promptMap", promptMap);
		ret.put("isNeedAsk", isNeedAsk);
		ret.put("askMsg", askMsg);
		ret.put("checkResultMap", checkResultMap);
		ret.put("askDetailMsg", askDetailMsg.toString());
		ret.put("checkAccountResultMap", checkAccountResultMap);
		return ret;
	}
	
	/**
	 * Order matters: check, mark SUBMIT, clear old item data, persist through the parent submit,
	 * run the post-submit steps, then save the model's item data last.
	 */
	private IObjectPK taxRecordSubmit(Context ctx, IObjectValue model) throws EASBizException, BOSException{
		TaxDraftRecordInfo info = (TaxDraftRecordInfo) model;
		checkForSubmit(ctx, model);
		// The status is set on the model before the parent submit, so it is persisted as SUBMIT.
		info.setDraftStatus(DraftStatusEnum.SUBMIT);
		if (info.getId() != null)
		{
			TaxItemFormulaFacadeFactory.getLocalInstance(ctx).clearItemData(
					info.getId().toString());
		}
		IObjectPK pk = super._submit(ctx, info);
		// Runs before the final saveItemData; any recalculation inside writes through the parent
		// update, which skips this class's item data clearing.
		afterSubmit(ctx, pk, model);
		TaxItemFormulaFacadeFactory.getLocalInstance(ctx).saveItemData(model);	
		return pk;
	}
	
	/**
	 * Reads two company-level boolean parameters. VATD004 triggers recalculation of the freshly
	 * submitted report; VATD001 triggers generation of a draft confirmation bill from it.
	 */
	private void afterSubmit(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException
	{
		TaxDraftRecordInfo info = (TaxDraftRecordInfo) model;
		// When set, the report is reloaded with all selectors, recalculated by TDUtils and written
		// back through the parent _update.
		boolean isSubmit2Cacl = TDUtils.getBooleanParam(ctx, info.getCompanyOrgUnit().getId().toString(), "VATD004");
		if(isSubmit2Cacl){
			try{
				ITaxDraftRecord iReport = TaxDraftRecordFactory.getLocalInstance(ctx);
				TaxDraftRecordInfo reportInfo = iReport.getTaxDraftRecordInfo(new ObjectStringPK(pk.toString()), TDSelectorFactory.getAllReportSelectors());
				TDUtils.calculateReport(ctx, reportInfo);
				// 保存数据
				super._update(ctx, pk, reportInfo);
			} catch (Exception e) {
				// Any failure during recalculation is wrapped, so the submit fails as a whole.
				throw new BOSException(e);
			}
		}
		// Reloads the report again, so a bill built after recalculation uses the recalculated
		// values.
		boolean isSubmit2SaveConfirm = TDUtils.getBooleanParam(ctx, info.getCompanyOrgUnit().getId().toString(), "VATD001");
		if (isSubmit2SaveConfirm) {
			ITaxDraftRecord iReport = TaxDraftRecordFactory.getLocalInstance(ctx);
			// 取得单据
			TaxDraftRecordInfo reportInfo = iReport.getTaxDraftRecordInfo(
					new ObjectStringPK(pk.toString()), TDSelectorFactory.getAllReportSelectors());
			// 生成草稿确认单
			TDServerUtils.doSaveTaxDraftConfirmBill(ctx, reportInfo);
		}
	}
	
	/**
	 * Number uniqueness is checked by SQL against all records except this one, AUDIT and DECLARED
	 * statuses are rejected, and then verify runs. Unlike checkForSave, the status need not be
	 * SAVE, so a SUBMIT record can be submitted again.
	 */
	protected void checkForSubmit(Context ctx, IObjectValue model)
			throws BOSException, EASBizException
	{
		TaxDraftRecordInfo info = (TaxDraftRecordInfo) model;
		StringBuffer sql = new StringBuffer();
		sql.append("SELECT FOWNERMENU FROM T_TD_TaxDraftRecord")
				.append(" WHERE FNumber = ?");
		if (info.getId() != null)
		{
			sql.append(" AND FID <> '").append(info.getId().toString()).append("'");
		}
		IRowSet  rs= DbUtil.executeQuery(ctx,sql.toString(), new Object[]{info.getNumber()});
		try
		{
			if (rs.next())
			{
				// The clash message names the owner menu of the record that already holds the
				// number.
				throw new BOSException("编码已存在于 "+ OwnerMenuEnum.getEnum(rs.getString("FOWNERMENU")).getAlias());
			}
		}
		catch (SQLException e)
		{
			throw new BOSException(e);
		}

		// 单据是否是已审核
		if (info.getDraftStatus().equals(DraftStatusEnum.AUDIT))
		{
			throw new TDException(TDException.HASAUDIT);
		}
		//单据是否已经申报了，不能再提交
		if (info.getDraftStatus().equals(DraftStatusEnum.DECLARED))
		{
			throw new TDException(TDException.DECLARED);
		}
		verify(ctx, info);
	}

	/**
	 * Only an AUDIT record without a voucher can be unaudited; the auditor and audit time are
	 * cleared and the status returns to SAVE.
	 */
	@Override
	protected void _unAudit(Context ctx, IObjectPK id) throws BOSException,
			EASBizException
	{
		TaxDraftRecordInfo info = this.getTaxDraftRecordInfo(ctx, id);
		if (!info.getDraftStatus().equals(DraftStatusEnum.AUDIT))
		{
			throw new TDException(TDException.NOT_AUDIT_STATUS);
		}
		if (info.isIsVoucher())
		{
			throw new TDException(TDException.HAS_VOUCHER);
		}
		info.setAuditor(null);
		info.setAuditTime(null);
		info.setDraftStatus(DraftStatusEnum.SAVE);
		update(ctx, id, info);
	}

	/**
	 * Raises a duplicate-number error when checkNumberOrName finds a match. Numbers longer than 10
	 * characters are shortened for the message: "ABCDEFGHIJK" (11 characters) becomes
	 * "ABCDEFGHI...".
	 */
	@Override
	protected void _checkNumberDup(Context ctx, IObjectValue model)
			throws BOSException, EASBizException
	{
		TaxDraftRecordInfo recordInfo = (TaxDraftRecordInfo) model;
		if (checkNumberOrName(ctx, recordInfo, "number"))
		{
			String number = recordInfo.getNumber();
			if (number.length() > 10)
			{
				number = number.substring(0, 9) + "...";
			}
			throw new TreeBaseException(TreeBaseException.CHECKNUMBERDUPLICATED,new Object[]
			{ number });
		}
	}

	/**
	 * 
	 * 描述：判断名称或编码是否存在，type，="number",判断编码是否存在；type="name",判断名称是否存在
	 * @param ctx
	 * @param model
	 * @param type
	 * @return
	 * @throws EASBizException
	 * @throws BOSException
	 *             返回类型：boolean
	 */
	private boolean checkNumberOrName(Context ctx, IObjectValue model,
			String type) throws EASBizException, BOSException
	{
		// The match is scoped to the same company (or to records with no company), and also to the
		// same tax type and record type when these are set. The record's own id is excluded.
		TaxDraftRecordInfo recordInfo = (TaxDraftRecordInfo) model;
		FilterInfo filter = new FilterInfo();
		FilterItemInfo filterItem = new FilterItemInfo();
		if ("number".equals(type))
		{
			filterItem = new FilterItemInfo("number", recordInfo.getNumber(),CompareType.EQUALS);
		}
		if ("name".equals(type))
		{
			filterItem = new FilterItemInfo("name", recordInfo.getName(),CompareType.EQUALS);
		}
		filter.getFilterItems().add(filterItem);
		if ((recordInfo.getId()) != null)
		{
			filterItem = new FilterItemInfo("id", recordInfo.getId().toString(),CompareType.NOTEQUALS);
			filter.getFilterItems().add(filterItem);
		}
		if (recordInfo.getCompanyOrgUnit() != null)
		{
			filterItem = new FilterItemInfo("companyOrgUnit", recordInfo
					.getCompanyOrgUnit().getId().toString(), CompareType.EQUALS);
			filter.getFilterItems().add(filterItem);
		}
		else
		{
			filterItem = new FilterItemInfo("companyOrgUnit", null,
					CompareType.EQUALS);
			filter.getFilterItems().add(filterItem);
		}
		if (recordInfo.getTaxType() != null)
		{
			filterItem = new FilterItemInfo("taxType", recordInfo.getTaxType()
					.getId().toString(), CompareType.EQUALS);
			filter.getFilterItems().add(filterItem);

		}

		if (recordInfo.getRecordType() != null)
		{
			filterItem = new FilterItemInfo("recordType", recordInfo
					.getRecordType().getValue(), CompareType.EQUALS);
			filter.getFilterItems().add(filterItem);
		}

		// True when any other record satisfies the combined filter.
		return this.exists(ctx, filter);
	}
	
	/**
	 * Loads the record with getSelectors, so the log text can use the tax type and company fields.
	 */
	protected  String _getLogInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException{
		TaxDraftRecordInfo info = getTaxDraftRecordInfo(ctx,pk,getSelectors());
		return info.getLogInfo();
	}
	
	/**
	 * 
	 * 描述：获取默认配置的字段.
	 */
	public SelectorItemCollection getSelectors(){
		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add(new SelectorItemInfo("*"));
		sic.add(new SelectorItemInfo("taxType.id"));
		sic.add(new SelectorItemInfo("taxType.number"));
		sic.add(new SelectorItemInfo("taxType.name"));
		sic.add(new SelectorItemInfo("companyOrgUnit.id"));
		sic.add(new SelectorItemInfo("companyOrgUnit.name"));
		sic.add(new SelectorItemInfo("companyOrgUnit.number"));
		return sic;
	}
	
	/**
	 * Returns, under "noconfirmbill_numbers", the numbers of the given records whose record type
	 * is not 0 and that have no draft confirmation bill; the left join leaves bill.frptid null
	 * exactly when no bill exists.
	 */
	@Override
	protected Map _checkAudit(Context ctx, Set ids) throws BOSException, EASBizException {
		Map ret = new HashMap();
		StringBuffer sql = new StringBuffer();
		sql.append(" select record.fnumber as fnumber");
		sql.append(" from T_TD_TaxDraftRecord record");
		sql.append(" left join T_TD_TaxDraftConfirmBill bill on record.fid = bill.frptid ");
		sql.append(" where record.fid in (").append(CollectionUtil.convertSet2String(ids, ",", true)).append(")");
		sql.append(" and record.frecordtype <>").append(0);
		sql.append(" and bill.frptid is null");
		IRowSet rs = DbUtil.executeQuery(ctx, sql.toString());
		Set noconfirmbill_numbers = new HashSet();
		try {
			String number = null;
			while(rs.next()){
				number = rs.getString("fnumber");
				noconfirmbill_numbers.add(number);
			}
		} catch (SQLException e) {
			throw new BOSException(e);
		}
		ret.put("noconfirmbill_numbers", noconfirmbill_numbers);
		return ret;
	}

	/**
	 * 根据系统提供的表格批量导入给定的报表编号，查询出每个编号对应的报表信息；
	 */
	@Override
	protected Map _getCollByNumberSet(Context ctx, Map params)
			throws BOSException, EASBizException {
		
		// Params: "numberSet" and "reportType", which must be non-null because it is unboxed to
		// int. Each number ends up in exactly one of coll, notList, auditList or declaredList, so
		// errorCount equals the sum of the three error list sizes.
		Set numberSet =(Set)params.get("numberSet");
		int reportType = (Integer)params.get("reportType");
		Iterator numberIter = numberSet.iterator();
		
		List<ReportBaseInfo> coll = new ArrayList<ReportBaseInfo>();
		List notList = new ArrayList();
		List auditList = new ArrayList();  
		List declaredList = new ArrayList();
		int errorCount = 0;
		
		String number = null;
		ReportBaseInfo reportInfo = null;
		// Caches the VATD003 value per company id; five numbers from one company read the
		// parameter only once.
		Map<String,Boolean> paramMap = new HashMap<String,Boolean>();
		boolean isSupportAuditBill = false;
		while(numberIter.hasNext())
		{
			number = (String)numberIter.next();
			
			reportInfo = getReportValue(ctx, number, reportType);
			if(reportInfo==null)
				{notList.add(number);errorCount++;continue;}
			Object value = paramMap.get(((CompanyOrgUnitInfo)reportInfo.get("companyOrgUnit")).getId().toString());
			
			if(value==null){
				isSupportAuditBill = TDUtils.getBooleanParam(ctx, ((CompanyOrgUnitInfo)reportInfo.get("companyOrgUnit")).getId().toString(), "VATD003");
				paramMap.put(((CompanyOrgUnitInfo)reportInfo.get("companyOrgUnit")).getId().toString(), isSupportAuditBill);
			}
			else
				isSupportAuditBill = (Boolean)value;
			// Audited reports are refused unless the company's VATD003 parameter is true.
			if(!isSupportAuditBill && TDUtils.isAuditBill(reportInfo))
			   {
				auditList.add(number);errorCount++;continue;
			   }
			// Declared reports are refused regardless of any parameter.
			if(TDUtils.isDeclaredBill(reportInfo)){
				declaredList.add(number);errorCount++;continue;
			}
			coll.add(reportInfo);
		}
		Map ret = new HashMap();
		ret.put("coll", coll);
		ret.put("errorCount", errorCount);
		ret.put("notList", notList);
		ret.put("auditList", auditList);
		ret.put("declaredList", declaredList);
		return ret;
	}
	/**
	 * 根据导入的编号和报表类型，获取对应的报表信息。
	 * @param ctx
	 * @param number
	 * @param reportType
	 * @return
	 * @throws BOSException
	 */
	private ReportBaseInfo getReportValue(Context ctx,String number,int reportType) throws BOSException{
		// reportType 0 reads tax draft records and 1 reads other tax reports; any other value
		// returns null, so every number lands in notList.
		ReportBaseInfo reportInfo = null;
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("number",number));
		view.setFilter(filter);
		if(reportType==0){
			view.setSelector(TDSelectorFactory.getAllReportSelectors());
			TaxDraftRecordCollection coll = TaxDraftRecordFactory.getLocalInstance(ctx).getTaxDraftRecordCollection(view);
			// Only the first record with the number is used.
			if(coll.size()>0)
				reportInfo = coll.get(0);
		}
		else if(reportType==1){
			view.setSelector(TaxOtherReportInfo.getSelectors());
			TaxOtherReportCollection coll = TaxOtherReportFactory.getLocalInstance(ctx).getTaxOtherReportCollection(view);
			if(coll.size()>0)
				reportInfo = coll.get(0);
		}
		return reportInfo;
	}
	
	/**
	 * Marks the given records as declared (status 4) with the declared type, pay amount, draft
	 * date and the calling user. The date is read from the "draftData" key and must be in
	 * Timestamp.valueOf format, such as "2000-01-31 00:00:00"; anything else throws
	 * IllegalArgumentException.
	 */
	@Override
	protected void _confirmDeclare(Context ctx, Map params) throws BOSException, EASBizException {
		ArrayList billIds = (ArrayList)params.get("billIds");
		BigDecimal amount = (BigDecimal)params.get("amount");
		int declaredType = (Integer)params.get("declaredType");
		String draftDate = (String)params.get("draftData");
		// The user is loaded from the caller id, and its string form is what gets stored as
		// FdraftUser.
		UserInfo aUserInfo  = UserFactory.getLocalInstance(ctx).getUserInfo(ctx.getCaller());
		StringBuffer sql = new StringBuffer();		
		sql.append(" update T_TD_TaxDraftRecord set FDeclaredType = ").append(declaredType);
		sql.append(" , FPayAmount = ").append(amount);
		sql.append(" , FdraftDate = ? ");
		sql.append(" , FdraftUser = '").append(aUserInfo).append("'");
		sql.append(" , FDraftStatus = ").append(4);
		sql.append(" where Fid in (").append(CollectionUtil.convertList2String(billIds, ",", true)).append(")");
		DbUtil.execute(ctx, sql.toString(), new Object[]{Timestamp.valueOf(draftDate)});		
	}
		
	/**
	 * All params arrive as strings. Defaults: amount 0, declared type 0, status 4 (declared), date
	 * empty. With status 4 the draft date and user are set, using NOW() when no date is given; any
	 * other status blanks both. Example: status "4" with date "" sets FdraftDate = NOW() and runs
	 * without bound parameters.
	 */
	@Override
	protected void _updateDraftStatusById(Context ctx, Map params) throws BOSException, EASBizException{
		Set billids = (Set)params.get("billIds");
		BigDecimal amount = BigDecimal.ZERO;
		// An empty amount string counts as zero; text that is not a number throws
		// NumberFormatException.
		if(params.get("amount") != null && !((String)params.get("amount")).isEmpty()){
			amount = new BigDecimal((String)params.get("amount"));
		}
		int type = 0;
		String date = "";
		if(params.get("type") != null){
			type = Integer.parseInt((String)params.get("type"));
		}
		int status = 4;  // 默认为4，已申报
		if(params.get("status") != null){
			status = Integer.parseInt((String)params.get("status"));
		}
		if(params.get("date") != null){
			date = (String)(params.get("date"));
		}
		StringBuffer updateSQL = new StringBuffer();
		List<Object> sqlParams = new ArrayList<Object>();
		UserInfo aUserInfo = UserFactory.getLocalInstance(ctx).getUserInfo(ctx.getCaller());
		updateSQL.append(" update T_TD_TaxDraftRecord ");
		updateSQL.append(" set FDraftStatus = "+status+" ,FPayAmount= "+amount);
		// 如果状态为已申报，更新申报时间和申报人
		if(status == 4) {
			if(date.equals(""))
				updateSQL.append(" , FdraftDate = NOW()");
			else {
				updateSQL.append(" , FdraftDate = to_date(?)");
				sqlParams.add(date);
			}
			updateSQL.append(" , FdraftUser = '").append(aUserInfo).append("'");
		} else {
			updateSQL.append(" , FdraftDate =''");
			updateSQL.append(" , FdraftUser = ''");
		}
		updateSQL.append(",FDeclaredType="+type);
		updateSQL.append(" where fid in (").append(CollectionUtil.convertSet2String(billids, ",", true)).append(")");
		// Bound parameters are passed only when a date was added for to_date.
		if (sqlParams.isEmpty())
			DbUtil.execute(ctx, updateSQL.toString());
		else
			DbUtil.execute(ctx, updateSQL.toString(), sqlParams.toArray());
	}
	
	/**
	 * Re-reads the selected records and refuses the whole batch if any is not DECLARED, listing
	 * their numbers. Otherwise it clears the declared type, amount, draft date and user and sets
	 * status 3. Ids with no stored record are not in the collection, so they never trigger the
	 * error.
	 */
	@Override
	protected void _cancelConfirmDeclare(Context ctx, Map params) throws BOSException, EASBizException{
		ArrayList billIds = (ArrayList)params.get("billIds");
		//------------------后台再次校验选中的单据是否均为已申报状态-----------------------------------------------------------------------------------------
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("id", new HashSet(billIds), CompareType.INCLUDE));
		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add(new SelectorItemInfo("id"));
		sic.add(new SelectorItemInfo("number"));
		sic.add(new SelectorItemInfo("draftStatus"));
		view.setFilter(filter);
		view.setSelector(sic);
		TaxDraftRecordCollection coll = TaxDraftRecordFactory.getLocalInstance(ctx).getTaxDraftRecordCollection(view);
		List<String> wrongStatusBills = new ArrayList<String>();
		if(coll != null && coll.size() > 0) {
			int size = coll.size();
			for(int i=0; i<size; i++) {
				if(!DraftStatusEnum.DECLARED.equals(coll.get(i).getDraftStatus()))
					wrongStatusBills.add(coll.get(i).getNumber());
			}
		}
		if(!wrongStatusBills.isEmpty()) {
			String errorMsg = ResourceBase.getString("com.dornemex.eas.tm.td.TDResource", "CanNotCancelConfirm", ctx.getLocale());
			throw new TDException(TDException.ERROR_MSG, new Object[] {errorMsg+wrongStatusBills.toString()});
		}
		//------------------后台再次校验选中的单据是否均为已申报状态-----------------------------------------------------------------------------------------
		StringBuffer sql = new StringBuffer();		
		sql.append(" update T_TD_TaxDraftRecord set FDeclaredType = null ");
		sql.append(" , FPayAmount = null ");
		sql.append(" , FdraftDate = null ");
		sql.append(" , FdraftUser = null ");
		sql.append(" , FDraftStatus = ").append(3);
		sql.append(" where Fid in (").append(CollectionUtil.convertList2String(billIds, ",", true)).append(")");
		DbUtil.execute(ctx, sql.toString());
	}
	
	/**
	 * Writes the given status to every listed id with no status or existence checks.
	 */
	@Override
	protected void _updateReportStatus(Context ctx, List ids, DraftStatusEnum status)
			throws BOSException, EASBizException {
		StringBuffer sql = new StringBuffer();
		sql.append(" update T_TD_TaxDraftRecord set FDraftStatus = ").append(status.getValue());
		sql.append(" where Fid in (").append(CollectionUtil.convertList2String(ids, ",", true)).append(")");
		DbUtil.execute(ctx, sql.toString());
	}

	/**
	 * The flags choose which stored check results are deleted first. Account results come from one
	 * table; item and index results share T_TD_CheckResult. Each record is then deleted through
	 * _delete, so the audit-status and existence checks still apply.
	 */
	@Override
	protected ArrayList _batchDelete(Context ctx, Set ids,
			boolean hasAccountCheckRef, boolean hasItemCheckRef,
			boolean hasIndexCheckRef) throws BOSException, EASBizException {
		ArrayList error = new ArrayList();
		String idInString = TDUtils.getInStringFromSet(ids);
		Iterator iterator = ids.iterator();
		if(hasAccountCheckRef){
			StringBuffer sql = new StringBuffer();
			sql.append("delete from  t_td_checkaccountresult where FREPORTID in ");
			sql.append(String.valueOf(idInString));
			DbUtil.execute(ctx, sql.toString());
		}
		if (hasItemCheckRef || hasIndexCheckRef){
			StringBuffer sql = new StringBuffer();
			sql.append("delete from  T_TD_CheckResult where FREPORTID in ");
			sql.append(String.valueOf(idInString));
			DbUtil.execute(ctx, sql.toString());
		}
		// Check results for all ids are removed before any record is deleted, and the first
		// _delete that throws stops the loop, leaving the later ids in place.
		while(iterator.hasNext()){
			IObjectPK pk = new ObjectUuidPK(BOSUuid.read(iterator.next().toString()));
			_delete(ctx, pk);// 删除时增加了判断删除状态的检查，后台再次调用以防万一
		}
		return error;
	}

}
