/*
 * Prepares, checks and stores vehicle invoice request bills, each a header with its entries,
 * through save, submit, entry adjustment, audit, unaudit and delete, and runs the copy and edit
 * checks. Save, submit and entry adjustment share one path. It trims or numbers the bill,
 * validates it by status and fields, recomputes header totals from the entries and copies amounts
 * to the local fields. The parent persistence call then runs between a "restore" write-back
 * dispose call and a second dispose call. Audit, unaudit and delete reload the bill by primary key
 * with the shared selectors and check its stored status before changing it. After a transform from
 * a source bill, the bill is reset to temp-stored and marked as system-sourced, then numbered,
 * given buyer data and matched to vehicle product codes by material or expense item and tax rate;
 * each entry's price including tax is then split into tax and net amounts.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.bos.workflow.exception.AlreadyInProcessQueueException;
import com.dornemex.bos.workflow.exception.MatchAssignmentException;
import com.dornemex.bos.workflow.exception.MissMatchParticipantException;
import com.dornemex.eas.base.codingrule.CodingRuleInfo;
import com.dornemex.eas.base.codingrule.CodingRuleManagerFactory;
import com.dornemex.eas.base.codingrule.ICodingRuleManager;
import com.dornemex.eas.base.permission.PermissionFactory;
import com.dornemex.eas.basedata.master.cssp.SupplierFactory;
import com.dornemex.eas.basedata.master.cssp.SupplierInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitCollection;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.fi.ar.OtherBillentryCollection;
import com.dornemex.eas.fi.ar.OtherBillentryFactory;
import com.dornemex.eas.fi.ar.OtherBillentryInfo;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.MakeInvoiceReqBillTypeEnum;
import com.dornemex.eas.tm.im.MakeInvoiceReqSrcSystem;
import com.dornemex.eas.tm.im.MakeInvoiceReqStatusEnum;
import com.dornemex.eas.tm.im.ProductCodeCollection;
import com.dornemex.eas.tm.im.ProductCodeFactory;
import com.dornemex.eas.tm.im.ProductCodeInfo;
import com.dornemex.eas.tm.im.VehicleInvoiceReqCollection;
import com.dornemex.eas.tm.im.VehicleInvoiceReqEntryCollection;
import com.dornemex.eas.tm.im.VehicleInvoiceReqEntryInfo;
import com.dornemex.eas.tm.im.VehicleInvoiceReqException;
import com.dornemex.eas.tm.im.VehicleInvoiceReqFactory;
import com.dornemex.eas.tm.im.VehicleInvoiceReqInfo;
import com.dornemex.eas.tm.im.VehicleMakeInvoiceException;
import com.dornemex.eas.tm.im.app.util.IMServerUtil;
import com.dornemex.eas.tm.im.basedata.CustomerTaxFactory;
import com.dornemex.eas.tm.im.basedata.CustomerTaxInfo;
import com.dornemex.eas.tm.im.common.InvoiceTypeEnum;
import com.dornemex.eas.tm.im.common.writeback.WriteBackFacadeFactory;
import com.dornemex.eas.tm.im.util.IMSelectorFactory;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.ResourceBase;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * The status checks below keep these rules: save takes any status except submitted, audited and
 * deleted; submit, delete and edit take temp-stored or submitted; audit needs submitted; and
 * unaudit needs audited and returns the bill to temp-stored.
 */
public class VehicleInvoiceReqControllerBean extends AbstractVehicleInvoiceReqControllerBean
{
   
    private static Logger logger =
        Logger.getLogger("com.dornemex.eas.tm.im.app.VehicleInvoiceReqControllerBean");
    /**
     * The order of steps matters here. An existing id triggers the stale-status check against the
     * database, while a new bill gets its id first so numbering and dispose can use it. Totals are
     * recomputed before synchronousAmt so the local header fields copy the fresh sums. The
     * "restore" write-back runs before the row is written and "save" runs after it.
     */
    @Override
	protected IObjectPK _save(Context ctx, IObjectValue model)
			throws BOSException, EASBizException {
    	VehicleInvoiceReqInfo info = (VehicleInvoiceReqInfo) model;
		// 如果是执行的保存，而非提交，则要校验单据状态是否变化
		if (info.getId() != null) {
			checkStatusEqualsInDB(ctx, info);
		} else {
			// Uses the same fixed type code as _submit, so bills created by save and by submit get
			// ids of one kind.
			info.setId(BOSUuid.create("B4E229F6"));
		}
		if (info.getStatus() == null) {
			info.setStatus(MakeInvoiceReqStatusEnum.TEMPSTROE);
		}
		if (info.getSrcSystem() == null) {
			info.setSrcSystem(MakeInvoiceReqSrcSystem.MANUAL);
		}
		doNumber(ctx, info);
		checkBeforeSave(ctx, info);
		calTotalFields(info);
		synchronousAmt(info);
		dispose(ctx, info, "restore");
		IObjectPK pk = super._save(ctx, info);
		dispose(ctx, info, "save");
		return pk;
	}
    
	/**
	 * Rejects a save over a bill whose stored status no longer matches the one the caller holds.
	 * It reads only the id, number and status of the stored row, and throws only when exactly one
	 * row is found, its status is set and it differs from info's status. If no row is stored, or
	 * the stored status is null, the check passes, so a bill with a fresh id is not rejected here.
	 */
	private void checkStatusEqualsInDB(Context ctx, VehicleInvoiceReqInfo info)
			throws BOSException,IMException {
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		FilterItemInfo fInfo = new FilterItemInfo("id", info.getId().toString(),
				CompareType.EQUALS);
		filter.getFilterItems().add(fInfo);
		view.setFilter(filter);
		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add(new SelectorItemInfo("id"));
		sic.add(new SelectorItemInfo("number"));
		sic.add(new SelectorItemInfo("status"));
		view.setSelector(sic);
		VehicleInvoiceReqCollection reqInfos = VehicleInvoiceReqFactory
				.getLocalInstance(ctx).getVehicleInvoiceReqCollection(view);
		if (reqInfos.size() == 1) {
			if (reqInfos.get(0).getStatus() != null
					&& !reqInfos.get(0).getStatus().equals(info.getStatus())) {
				throw new IMException(IMException.ERRORMSG,
						new Object[] { info.getNumber() + " : "
								+ IMUtils.getIMResource(ctx, "BillStatusChange") });
			}
		}
	}

	/**
	 * A no-op update (FID = FID) on every entry row of any bill that shares a core bill entry id
	 * with this bill's entries. It changes no values, and its effect is to take row locks on those
	 * rows before the write-back facade runs.
	 */
	private void addSameCoreBillEntrySeqLock(Context ctx, String id) throws EASBizException, BOSException {
		StringBuffer lockSQL = new StringBuffer();
		lockSQL.append(" update T_IM_VehicleInvoiceReqEntry set FID = FID where FCoreBillEntryId  in ");
		lockSQL.append(" (SELECT FCoreBillEntryId FROM T_IM_VehicleInvoiceReqEntry");
		lockSQL.append("  WHERE FParentID = ?)");
		DbUtil.execute(ctx, lockSQL.toString(), new Object[] { id });
	}
	
	/**
	 * Write-back runs only for bills that have both an id and a source bill id. With action
	 * "restore" it returns without write-back when the bill is not stored yet, or when the
	 * in-memory entry count equals the stored count; 3 entries in memory against 2 stored means
	 * write-back runs. The other actions used here ("save", "submit", "delete") always reach the
	 * facade once the first check passes.
	 */
	protected void dispose(Context ctx, VehicleInvoiceReqInfo info,String action)
			throws EASBizException, BOSException {
		if (info == null || info.getId() == null
				|| info.getSourceBillId() == null) {
			return;
		}
		// The lock is taken before the action is checked, so it is also taken on "restore" calls
		// that end without any write-back.
		addSameCoreBillEntrySeqLock(ctx, info.getId().toString());
		if ("restore".equals(action)) {
			String billId = info.getId().toString();
			if (!this._exists(ctx, new ObjectUuidPK(billId))) {
				return;
			}
			int entrySize = info.getEntries().size();
			int dbEntrySize = 0;
			// Counts the stored entry rows of this bill; the count is read back through the alias
			// totalCount.
			String sql = "select count(1) as totalCount from t_im_vehicleinvoicereqEntry where fparentid = '"
					+ billId + "'";
			IRowSet rs = DbUtil.executeQuery(ctx, sql);
			try {
				if (rs.next()) {
					dbEntrySize = rs.getInt("totalCount");
				}
			} catch (SQLException e) {
				throw new BOSException(e);
			}
			if (entrySize == dbEntrySize) {
				return;
			}
		}
		WriteBackFacadeFactory.getLocalInstance(ctx).dispose(action, info);
	}
	
	/**
	 * Only an empty number is generated, from the coding rule of the bill's company, so the
	 * company must be set at that point; a number the user typed is kept. Both cases end trimmed,
	 * so "A001 " is stored as "A001" before any duplicate check sees it.
	 */
	protected void doNumber(Context ctx, VehicleInvoiceReqInfo info) throws EASBizException, BOSException
	  {
	    // 根据编码规则设置生成的编码
	    if (StringUtils.isEmpty(info.getNumber()))	    
	    {
	      String orgUnit = info.getCompany().getId().toString();	      
		  String number = this.getNewNumber(ctx, info, orgUnit, null);
		  info.setNumber(number);
	    }
	    if (info.getNumber() != null) {
	    	info.setNumber(info.getNumber().trim());
	    }
	  }
	
	/**
	 * Temp-save checks are lighter than the submit checks. No entry is required and only company,
	 * number, business date and status must be filled, but the same length limits as on submit
	 * apply to header and entry text. The duplicate-number check comes last, after doNumber has
	 * set and trimmed the number.
	 */
	protected void checkBeforeSave(Context ctx, VehicleInvoiceReqInfo info)
			throws EASBizException, BOSException {
		// 已提交、已审核、已删除的单据不允许保存
		if (MakeInvoiceReqStatusEnum.SUBMITED.equals(info.getStatus())
				|| MakeInvoiceReqStatusEnum.AUDITED.equals(info.getStatus())
				|| MakeInvoiceReqStatusEnum.DELETED.equals(info.getStatus())) {
			throw new IMException(
					IMException.ERRORMSG,
					new Object[] { IMUtils
							.getString(
									"com.dornemex.eas.tm.im.IMBizResource",
									"MSG_SAVE_STATUS_ERROR",
									ctx.getLocale(),
									new Object[] { info.getStatus().getAlias(
											ctx.getLocale()) }) });
		}
		// 暂存时只校验必录编码和状态字段
		String fields[] = new String[] { "company", "number", "bizDate","status" };
		IMServerUtil.checkEmptyFields(ctx, info, fields, null);

		String lengthfields[] = new String[] { "number", "buyerName","buyerCardNo", "buyerTaxNo", "remark",
				"entries.vehicleType", "entries.facPlateModel","entries.origin", "entries.certificateNum",
				"entries.importCertificate", "entries.commodityInspectionNum","entries.engineNum", "entries.vehicleIdentificationCode",
				"entries.overTaxCode", "entries.tonnage","entries.limitPopulation","entries.productionEnterprise",
				"entries.taxClassificationCode", "entries.invoiceNo","entries.invoiceCode","entries.remark"};
		IMServerUtil.checkLengthFields(ctx, info, lengthfields);
		// 检验编码重复性
		super._checkNumberDup(ctx, null, info);		
	}
	
	/**
	 * Copies each amount one to one into its local counterpart, with no rate applied, for the
	 * header and every entry. It runs after calTotalFields so the header copies the recomputed
	 * totals.
	 */
	protected void synchronousAmt(VehicleInvoiceReqInfo info) {
		info.setPriceExcludingTaxLocal(info.getPriceExcludingTax());
		info.setTaxLocal(info.getTax());
		info.setPriceIncludingTaxLocal(info.getPriceIncludingTax());
		int size = info.getEntries().size();
		for (int i = 0; i < size; i++) {
			VehicleInvoiceReqEntryInfo entryInfo = info.getEntries().get(i);
			entryInfo.setPriceExcludingTaxLocal(entryInfo
					.getPriceExcludingTax());
			entryInfo.setTaxLocal(entryInfo.getTax());
			entryInfo.setPriceIncludingTaxLocal(entryInfo
					.getPriceIncludingTax());
		}
	}
	
	/**
	 * When no model is passed, the bill is loaded by primary key with the shared selectors. Either
	 * way the call goes through submit below, which translates workflow errors.
	 */
	@Override
    protected void _submit(Context ctx, IObjectPK pk, IObjectValue model)throws BOSException, EASBizException {
        VehicleInvoiceReqInfo info = (VehicleInvoiceReqInfo)model;
        if(model == null)
        {
            info = getVehicleInvoiceReqInfo(ctx, pk,this.getSelectors());
        }
        submit(ctx,info);
    }

    /**
     * Numbering and trimming run before validation so the checks see the final number and the
     * trimmed text. The stored-status comparison runs before the status is switched to submitted.
     * If it ran after, every submit of a stored temp-stored bill would fail the comparison.
     */
    @Override
    protected IObjectPK _submit(Context ctx, IObjectValue model) throws BOSException, EASBizException
    {    	
		VehicleInvoiceReqInfo info = (VehicleInvoiceReqInfo) model;
		if (info.getId() == null) {
			info.setId(BOSUuid.create("B4E229F6"));
		}
		doNumber(ctx, info);
		clearTrimInfo(ctx, info);
		checkBeforeSubmit(ctx, info);
		// The id was set above, so this is always true and the stale-status check runs for new
		// bills too; they pass because no stored row exists yet.
		if (info.getId() != null) {
			checkStatusEqualsInDB(ctx, info);
		}
		info.setStatus(MakeInvoiceReqStatusEnum.SUBMITED);
		if (info.getSrcSystem() == null) {
			info.setSrcSystem(MakeInvoiceReqSrcSystem.MANUAL);
		}
		calTotalFields(info);
		synchronousAmt(info);
		dispose(ctx, info, "restore");
		IObjectPK pk = super._submit(ctx, info);
		dispose(ctx, info,"submit");
		return pk;
    }
    
    /**
     * Wraps the framework submit. It turns MissMatchParticipantException, MatchAssignmentException
     * and AlreadyInProcessQueueException into IMException carrying the localized message from the
     * framework resources. Any other exception passes through unchanged.
     */
    @Override
    public IObjectPK submit(Context ctx, CoreBaseInfo model) throws BOSException, EASBizException
    {
        try
        {
            return super.submit(ctx, model);
        }
        catch(MissMatchParticipantException e)
        {
            throw new IMException(IMException.ERRORMSG,new Object[]{ResourceBase.getString("com.dornemex.eas.base.multiapprove.MultiApproveResource", "HAVENO_MULTIAPPROVE_ASSIGNMENT",ctx.getLocale())});
        }
        catch(MatchAssignmentException e)
        {
            throw new IMException(IMException.ERRORMSG,new Object[] { ResourceBase.getString("com.dornemex.eas.framework.FrameWorkResource", "Msg_WFMatch",ctx.getLocale())});
        }
        catch(AlreadyInProcessQueueException e)
        {
            throw new IMException(IMException.ERRORMSG,new Object[]{ResourceBase.getString("com.dornemex.eas.framework.FrameWorkResource", "Msg_AlreadyInProcessQueue",ctx.getLocale())});
        }

    }
    
    /**
     * Only temp-stored or submitted bills may be submitted. A null status fails too, because both
     * enum comparisons return false for it. A bill that passes must then have at least one entry
     * and the listed header and entry fields filled, and it must obey the same length limits as on
     * save.
     */
    protected void checkBeforeSubmit(Context ctx,VehicleInvoiceReqInfo info) throws EASBizException, BOSException {
		if (!MakeInvoiceReqStatusEnum.TEMPSTROE.equals(info.getStatus()) 
				&& !MakeInvoiceReqStatusEnum.SUBMITED.equals(info.getStatus())) {
			throw new IMException(IMException.ERRORMSG,new Object[] { IMUtils.getString("com.dornemex.eas.tm.im.IMBizResource", "MSG_SUBMIT_STATUS_ERROR", ctx.getLocale()) });
		}
		// 检验编码重复性
		super._checkNumberDup(ctx, null, info);
		if (info.getEntries().size() < 1) {
			throw new IMException(IMException.ERRORMSG,new Object[] { IMUtils.getString("com.dornemex.eas.tm.im.IMBizResource","MSG_ENTRY_NOT_NULL", ctx.getLocale()) });
		}
		String fields[] = new String[] { "company", "number", "bizDate","status", "invoiceType", "buyerName","buyerCardNo",
				"buyerTaxNo", "entries.vehicleType", "entries.facPlateModel","entries.origin", "entries.vehicleIdentificationCode","entries.priceExcludingTax", "entries.taxRate","entries.tax","entries.priceIncludingTax", "entries.taxClassificationCode" };
		IMServerUtil.checkEmptyFields(ctx, info, fields, null);

		// Either identifier is enough: a bill with only a tax number passes, and one with neither
		// fails.
		if (StringUtils.isEmpty(info.getBuyerCardNo())
				&& StringUtils.isEmpty(info.getBuyerTaxNo())) {
			throw new IMException(
					IMException.ERRORMSG,
					new Object[] { IMUtils.getString(
							"com.dornemex.eas.tm.im.IMBizResource",
							"MSG_CARDNO_TAXNO_NOTNULL", ctx.getLocale()) });
		}
		String lengthfields[] = new String[] { "number", "buyerName","buyerCardNo", "buyerTaxNo", "remark",
				"entries.vehicleType", "entries.facPlateModel","entries.origin", "entries.certificateNum",
				"entries.importCertificate", "entries.commodityInspectionNum","entries.engineNum", "entries.vehicleIdentificationCode",
				"entries.overTaxCode", "entries.tonnage","entries.limitPopulation","entries.productionEnterprise",
				"entries.taxClassificationCode", "entries.invoiceNo","entries.invoiceCode","entries.remark" };
		IMServerUtil.checkLengthFields(ctx, info, lengthfields);
	}
	
	/**
	 * Passes the header text fields to the shared trimming helper, then the entry text fields for
	 * each entry. The entry list is the same set of fields that the length checks cover, without
	 * the "entries." prefix.
	 */
	protected void clearTrimInfo(Context ctx, VehicleInvoiceReqInfo info) {
		String[] fields = new String[] { "number", "buyerName", "buyerCardNo",
				"buyerTaxNo", "remark" };
		String[] entryfields = new String[] {"vehicleType", "facPlateModel","origin","certificateNum","importCertificate",
				"commodityInspectionNum","engineNum","vehicleIdentificationCode","overTaxCode","tonnage","limitPopulation",
				"productionEnterprise", "taxClassificationCode","invoiceNo","invoiceCode","remark"};
		IMServerUtil.clearTrimInfo(info, fields); // 删除字符串前后的空格
		VehicleInvoiceReqEntryCollection entryCol = info.getEntries();
		if (entryCol.size() > 0) {
			// 清空子单据数据前后空格
			for (int i = 0; i < entryCol.size(); i++) {
				VehicleInvoiceReqEntryInfo entryInfo = entryCol.get(i);
				IMServerUtil.clearTrimInfo(entryInfo, entryfields);
			}
		}
	}
	
	/**
	 * Bills created from a source bill (source system SYSTEM, set in handleInfoAfterTransferform)
	 * cannot be copied. For any other bill, the caller needs the function permission from
	 * getPermissionItem on the bill's company.
	 */
	@Override
	protected void _checkBeforeCopy(Context ctx, String billId)
			throws BOSException, EASBizException {
		VehicleInvoiceReqInfo info = VehicleInvoiceReqFactory.getLocalInstance(
				ctx).getVehicleInvoiceReqInfo(new ObjectUuidPK(billId));
		if (MakeInvoiceReqSrcSystem.SYSTEM.equals(info.getSrcSystem())) {
			throw new VehicleInvoiceReqException(
					VehicleMakeInvoiceException.CANT_COPY_BILL);
		}
		CompanyOrgUnitInfo orgInfo = info.getCompany();
		PermissionFactory.getLocalInstance(ctx).checkFunctionPermission(
				ctx.getCaller(),
				new ObjectUuidPK(orgInfo.getId().toString()),
				getPermissionItem());
	}
	
	/**
	 * Entry adjustment writes through _update with the same trimming, validation, local-amount
	 * copy and write-back wrapping as save. It has no status check and no numbering, and it does
	 * not recompute the header totals, so the header amounts are stored as passed in.
	 */
	@Override
	protected void _adjustEntries(Context ctx, IObjectPK pk,
			IObjectValue model) throws BOSException, EASBizException {
		VehicleInvoiceReqInfo info = (VehicleInvoiceReqInfo)model;
		clearTrimInfo(ctx, info);
		checkBeforeAdjustEntries(ctx, info);
		synchronousAmt(info);
		dispose(ctx, info, "restore");
		super._update(ctx, pk, info);
		dispose(ctx, info, "save");
	}
	
	/**
	 * Applies the submit rules except the status check, the duplicate-number check and the
	 * card-number-or-tax-number rule: at least one entry, the same required fields and the same
	 * length limits.
	 */
	protected void checkBeforeAdjustEntries(Context ctx, VehicleInvoiceReqInfo info) throws EASBizException, BOSException {
		if (info.getEntries().size() < 1) {
			throw new IMException(IMException.ERRORMSG,
					new Object[] { IMUtils.getString(
							"com.dornemex.eas.tm.im.IMBizResource",
							"MSG_ENTRY_NOT_NULL", ctx.getLocale()) });
		}
		String fields[] = new String[] { "company", "number", "bizDate",
				"status", "invoiceType", "buyerName", "buyerCardNo",
				"buyerTaxNo", "entries.vehicleType", "entries.facPlateModel",
				"entries.origin", "entries.vehicleIdentificationCode",
				"entries.priceExcludingTax", "entries.taxRate",
				"entries.tax", "entries.priceIncludingTax","entries.taxClassificationCode" };
		IMServerUtil.checkEmptyFields(ctx, info, fields, null);
		String lengthfields[] = new String[] { "number", "buyerName",
				"buyerCardNo", "buyerTaxNo", "remark", "entries.vehicleType",
				"entries.facPlateModel", "entries.origin",
				"entries.certificateNum", "entries.importCertificate",
				"entries.commodityInspectionNum", "entries.engineNum",
				"entries.vehicleIdentificationCode", "entries.overTaxCode",
				"entries.tonnage", "entries.limitPopulation",
				"entries.productionEnterprise", "entries.taxClassificationCode",
				"entries.invoiceNo", "entries.invoiceCode", "entries.remark" };
		IMServerUtil.checkLengthFields(ctx, info, lengthfields);
	}
	
	/**
	 * The passed model is not used; the bill is reloaded by primary key, so the status check and
	 * the update both work on stored data.
	 */
	@Override
	protected void _audit(Context ctx, IObjectPK pk, IObjectValue model)throws BOSException, EASBizException {
		VehicleInvoiceReqInfo info = getVehicleInvoiceReqInfo(ctx, pk,this.getSelectors());
		checkBeforeAudit(ctx, info);
		// 更新审批人和状态
		info.setStatus(MakeInvoiceReqStatusEnum.AUDITED);
		// The auditor is the current user from the context, and the audit time comes from the
		// server clock at this call.
		info.setAuditor(ContextUtil.getCurrentUserInfo(ctx));
		info.setAuditTime(new Timestamp(System.currentTimeMillis()));
        //计划开票日期为空或早于当前时间时，取当前时间
		int size = info.getEntries().size();
		for (int i = 0; i < size; i++) {
			VehicleInvoiceReqEntryInfo entryInfo = info.getEntries().get(i);
			if (entryInfo.getPlanInvoiceDate() == null) {
				entryInfo.setPlanInvoiceDate(new Date());
			} else {
				Date planDate =  entryInfo.getPlanInvoiceDate();
				if (planDate.before(new Date())) {
					entryInfo.setPlanInvoiceDate(new Date());
				}
			}			
		}

		super._update(ctx, pk, info);
	}

	/**
	 * Audit needs the submitted status and a tax classification code on every entry.
	 */
	protected void checkBeforeAudit(Context ctx,
			VehicleInvoiceReqInfo info) throws BOSException, EASBizException {
		if (!MakeInvoiceReqStatusEnum.SUBMITED.equals(info.getStatus())) {
			throw new IMException(IMException.ERRORMSG,
					new Object[] { IMUtils.getString(
							"com.dornemex.eas.tm.im.IMBizResource",
							"MSG_AUDIT_STATUS_ERROR", ctx.getLocale()) });
		}
		String[] entryfields = new String[] { "entries.taxClassificationCode" };
		IMServerUtil.checkEmptyFields(ctx, info, entryfields,
				null);
	}
	
	/**
	 * Returns an audited bill to temp-stored and clears the auditor and audit time, so it can
	 * again be edited, submitted and audited.
	 */
	@Override
	protected void _unAudit(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException {
		VehicleInvoiceReqInfo info = getVehicleInvoiceReqInfo(ctx, pk,this.getSelectors());
		checkBeforeUnAudit(ctx, info);
		// 将状态更新为暂存
		info.setStatus(MakeInvoiceReqStatusEnum.TEMPSTROE);
		info.setAuditor(null);
		info.setAuditTime(null);
		_update(ctx, pk, info);
	}
	/**
	 * Besides the audited-status rule, any row in the make-invoice relation table whose business
	 * bill id is this bill blocks unaudit; a single row is enough.
	 */
	protected void checkBeforeUnAudit(Context ctx,
			VehicleInvoiceReqInfo info) throws BOSException, EASBizException {
		if (!MakeInvoiceReqStatusEnum.AUDITED.equals(info.getStatus())) {
			throw new IMException(IMException.ERRORMSG,
					new Object[] { IMUtils.getString(
							"com.dornemex.eas.tm.im.IMBizResource",
							"MSG_AUDIT_STATUS_ERROR", ctx.getLocale()) });
		}
		StringBuffer sb = new StringBuffer();
		sb.append(" select fbizbillid from t_im_makeinvoicerelation t1");
		sb.append(" where t1.fbizbillid = '")
				.append(info.getId().toString()).append("' ");
		IRowSet rs = DbUtil.executeQuery(ctx, sb.toString());
		try {
			if (rs.next()) {
				throw new IMException(IMException.ERRORMSG,
						new Object[] { IMUtils.getString(
								"com.dornemex.eas.tm.im.IMBizResource",
								"HAVE_INVOICEBILL", ctx.getLocale()) });
			}
		} catch (SQLException e) {
			throw new BOSException(e);
		}
	}
	
	/**
	 * Checks the status first, then runs write-back with action "delete" while the bill still
	 * exists, and only then deletes the row.
	 */
	@Override
	protected void _delete(Context ctx, IObjectPK pk) throws BOSException,EASBizException {
		VehicleInvoiceReqInfo info = getVehicleInvoiceReqInfo(ctx, pk,this.getSelectors());
		checkBeforeDelete(ctx, info);
		beforeDelete(ctx, info);
		super._delete(ctx, pk);
	}
	
	/**
	 * Deletion is allowed only from temp-stored or submitted. An audited bill must first go
	 * through unaudit, which moves it back to temp-stored.
	 */
	protected void checkBeforeDelete(Context ctx,VehicleInvoiceReqInfo info) throws BOSException, EASBizException {
		if (!MakeInvoiceReqStatusEnum.TEMPSTROE.equals(info.getStatus()) 
			  && !MakeInvoiceReqStatusEnum.SUBMITED.equals(info.getStatus())) {
			throw new IMException(IMException.ERRORMSG,
					new Object[] { IMUtils.getIMResource(ctx, "STATUSDELETE") });
		}		
	}
	
	protected void beforeDelete(Context ctx,VehicleInvoiceReqInfo info) throws BOSException, EASBizException {
		dispose(ctx, info, "delete");
	}
	
	/**
	 * Batch form of the post-transform step. A first pass collects the company ids of targets that
	 * have a company but no control unit, and one INCLUDE query fetches those companies. A second
	 * pass copies each company's control unit to its bill, then runs handleInfoAfterTransferform
	 * on every target, including targets that already had a control unit.
	 */
	@Override
	public void _handleAfterTransform(Context ctx, String sourceBillBos,
			IObjectCollection target) throws BOSException, EASBizException {
		super._handleAfterTransform(ctx, sourceBillBos, target);
		Set companyIds = new HashSet();
		VehicleInvoiceReqInfo info = null;
		Iterator it = target.iterator();
		while (it.hasNext()) {
			info = (VehicleInvoiceReqInfo) it.next();
			if (info.getCU() == null && info.getCompany() != null) {
				companyIds.add(info.getCompany().getId().toString());
			}
		}
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(
				new FilterItemInfo("id", companyIds, CompareType.INCLUDE));
		view.setFilter(filter);
		CompanyOrgUnitCollection companyColl = CompanyOrgUnitFactory
				.getLocalInstance(ctx).getCompanyOrgUnitCollection(view);
		CompanyOrgUnitInfo companyInfo = null;
		// Keyed by the company id string, so the second pass finds each target's company without
		// another query; bills of the same company share one entry.
		Map<String, CompanyOrgUnitInfo> companyMap = new HashMap<String, CompanyOrgUnitInfo>();
		Iterator it1 = companyColl.iterator();
		while (it1.hasNext()) {
			companyInfo = (CompanyOrgUnitInfo) it1.next();
			companyMap.put(companyInfo.getId().toString(), companyInfo);
		}
		
		Iterator it2 = target.iterator();
		while (it2.hasNext()) {
			info = (VehicleInvoiceReqInfo) it2.next();
			if (info.getCU() == null && info.getCompany() != null) {
				companyInfo = companyMap.get(info.getCompany().getId().toString());
				info.setCU(companyInfo.getCU());
			}
			handleInfoAfterTransferform(ctx, info);
		}
	}
	/**
	 * Single-target form: it fetches the company directly when the control unit is missing, then
	 * runs the same post-transform handling as the batch form.
	 */
	@Override
    protected void _handleAfterTransform(Context context, String sourceBillBos,IObjectValue target) throws BOSException, EASBizException {
        super._handleAfterTransform(context, sourceBillBos, target);
        VehicleInvoiceReqInfo info = (VehicleInvoiceReqInfo)target;
        if (info.getCU() == null
				&& info.getCompany() != null) {
			CompanyOrgUnitInfo companyInfo = CompanyOrgUnitFactory
					.getLocalInstance(context)
					.getCompanyOrgUnitInfo(
							new ObjectUuidPK(info.getCompany().getId().toString()));
			info.setCU(companyInfo.getCU());
		}
        handleInfoAfterTransferform(context, info);
    }
	
	/***
	 * 从源单带入信息后处理
	 * @param ctx
	 * @param info
	 * @throws BOSException
	 * @throws EASBizException
	 */
	protected void handleInfoAfterTransferform(Context ctx,VehicleInvoiceReqInfo info) throws BOSException, EASBizException {
		// The bill starts its own life cycle as temp-stored with source system SYSTEM, which later
		// blocks copying. Numbering reads the company id, so the company must be present.
		info.setStatus(MakeInvoiceReqStatusEnum.TEMPSTROE);
		info.setSrcSystem(MakeInvoiceReqSrcSystem.SYSTEM);
		readNumber(ctx, info, info.getCompany().getId().toString(), null);
		if (info.getInvoiceType() == null) {
			info.setInvoiceType(InvoiceTypeEnum.VEHICLEINVOICE);
		}
		// The auxiliary account is kept only when its type id is one of the two ids that
		// setBuyerInfo handles. Any other type clears the type, id, name and number, so
		// setBuyerInfo then returns early.
		if (info.getAsstActType() != null
				&& !"YW3xsAEJEADgAAUWwKgTB0c4VZA=".equals(info.getAsstActType().getId().toString())
				&& !"YW3xsAEJEADgAAVEwKgTB0c4VZA=".equals(info.getAsstActType().getId().toString())) {
			info.setAsstActType(null);
			info.setAsstActID(null);
			info.setAsstActName(null);
			info.setAsstActNumber(null);
		}
		if (info.getSourceBillType() == null) {
			info.setSourceBillType(MakeInvoiceReqBillTypeEnum.OtherReceiveBill);
		}
		
		// Order matters: buyer data is set and product codes fill and recompute the entry amounts
		// before calTotalFields sums those amounts into the header.
		setBuyerInfo(ctx, info);
		setProductCode(ctx, info);
		calTotalFields(info);
	}
	
	/**
	 * Fills only buyer fields that are still null, so values carried from the source bill are
	 * kept. For the first type id, it asks the customer tax service with a map of isVehicle "1",
	 * the company id and the auxiliary account id, and reads the result under the key "value"; no
	 * result leaves the buyer untouched. For the second type id, it uses the auxiliary account
	 * name and the tax number of the supplier with that id.
	 */
	protected void setBuyerInfo(Context ctx,VehicleInvoiceReqInfo info) throws BOSException, EASBizException {
		String companyId = "";
        if(info.getCompany() != null){
        	companyId = info.getCompany().getId().toString();
        }
		if (info.getAsstActType() == null) {
			return;
		}
		// 类型为客户，根据客户取数
		if ("YW3xsAEJEADgAAUWwKgTB0c4VZA=".equals(info.getAsstActType().getId().toString())) {
			String customerId = "";
            if (info.getAsstActID() != null) {
            	customerId = info.getAsstActID();
            }
            CustomerTaxInfo customerTax = null;
			Map map = new HashMap();
			map.put("isVehicle", "1");
			map.put("companyId", companyId);
			map.put("customerId", customerId);
			Map retValue = CustomerTaxFactory.getLocalInstance(ctx).getCustomerTaxInfo(map);
			customerTax = (CustomerTaxInfo) retValue.get("value");
			if (customerTax == null) {
               return;
            }
			// 未设置时，给购买方名称、组织机构代码、纳税人识别号赋值
			if (info.getBuyerName() == null) {
				info.setBuyerName(customerTax.getRecCompanyName());
			}
			if (info.getBuyerCardNo() == null) {
				info.setBuyerCardNo(customerTax.getOrgCode());
			}
			if (info.getBuyerTaxNo() == null) {
				info.setBuyerTaxNo(customerTax.getTaxNumber());
			}
		} else if ("YW3xsAEJEADgAAVEwKgTB0c4VZA=".equals(info.getAsstActType().getId().toString())) {
			// 类型为供应商， 根据源单的供应商赋值给购买方名称、纳税人识别号
			if (info.getBuyerName() == null) {
				// The name comes from the source bill's auxiliary account name, not from the
				// supplier record.
				info.setBuyerName(info.getAsstActName());
			}
			if (info.getAsstActID() != null) {
				SupplierInfo supplierInfo = SupplierFactory.getLocalInstance(
						ctx).getSupplierInfo(new ObjectUuidPK(info.getAsstActID()));
				// The supplier is read only when an auxiliary account id exists, and its tax
				// register number is used only if no buyer tax number came from the source.
				if (supplierInfo != null && info.getBuyerTaxNo() == null) {
					info.setBuyerTaxNo(supplierInfo.getTaxRegisterNo());
				}
			}
		}
	}
	
	/**
	 * Reads every candidate product in one batch first. For each entry it then picks the material
	 * or expense item of the entry's receivable entry and matches a product by tax rate, bill
	 * company and auxiliary account. It fills empty entry fields from that product and recomputes
	 * tax and net amount from the price including tax. When no product matches, the entry's
	 * product code is set to null and its fields stay as they were.
	 */
	protected void setProductCode(Context ctx,VehicleInvoiceReqInfo info) throws BOSException, EASBizException {
		//1、根据物料、费用项目匹配车税产品名称、价税相关字段取赋值
		//2、有客户有公司的最优先匹配
		Map productCache = batchFetchProductCode(ctx, info);		
		Map materialEntryCache = (Map) productCache.get("materialEntryCache");
		Map expenseItemEntryCache = (Map) productCache.get("expenseItemEntryCache");
		
		String arEntryId = "";
		String productRelation = "";
		String materialExpenseID = "";
		
		int size = info.getEntries().size();
		for (int i = 0; i < size; i++) {
			VehicleInvoiceReqEntryInfo entryInfo = info.getEntries().get(i);
			if (!StringUtils.isEmpty(entryInfo.getSourceBillEntryId())) {
				arEntryId = entryInfo.getSourceBillEntryId();
			}
			//除以100，由百分比值转为小数税率
			BigDecimal taxRate = entryInfo.getTaxRate() == null ? null : entryInfo.getTaxRate().
					divide(new BigDecimal(100)).stripTrailingZeros();
			// taxRate is the entry's percent rate as a fraction with trailing zeros stripped, so
			// 13 becomes 0.13 and 16.00 becomes 0.16. This matches the key format built in
			// batchFetchProductCode. An entry without a tax rate keeps null, and takes the
			// product's rate. A receivable entry that has a material uses the material cache even
			// if it also has an expense item.
			if (materialEntryCache.containsKey(arEntryId)) {
				productRelation = "material";
				materialExpenseID = (String) materialEntryCache.get(arEntryId);
			} else {
				productRelation = "expenseItem";
				materialExpenseID = (String) expenseItemEntryCache.get(arEntryId);
			}
			// Matching uses the rate computed above from the entry. A rate that setProductFields
			// fills in from the product only affects the recalculation below.
			ProductCodeInfo product = getProductName(productCache, productRelation, materialExpenseID, info, taxRate);
			entryInfo.setProductCode(product);
			setProductFields(entryInfo, product);
			//重新计算分录金额
	        reCalEntryFields(entryInfo);
		}
	}
	
	/**
	 * A null product changes nothing. Otherwise only fields the entry leaves null are filled, so
	 * source data wins over product data. The product's tax rate is a fraction and is stored on
	 * the entry as a percent, so 0.13 times 100 gives 13.00.
	 */
	protected void setProductFields(VehicleInvoiceReqEntryInfo entryInfo,ProductCodeInfo product) throws BOSException, EASBizException {
		if (product == null) {
			return;
		}
		if (entryInfo.getTaxClassificationCode() == null
				&& product.getTaxClassificationCode() != null) {
			entryInfo.setTaxClassificationCode(
					product.getTaxClassificationCode().getMergeCode());
		}
		if (entryInfo.getVehicleType() == null) {
			entryInfo.setVehicleType(product.getVehicleType());
		}
		if (entryInfo.getFacPlateModel() == null) {
			entryInfo.setFacPlateModel(product.getFacPlateModel());
		}
		if (entryInfo.getOrigin() == null) {
			entryInfo.setOrigin(product.getOrigin());
		}
		// 生产企业名称
		if (entryInfo.getProductionEnterprise() == null) {
			entryInfo.setProductionEnterprise(product.getProductionEnterprise());
		}
		// 吨位
		if (entryInfo.getTonnage() == null) {
			entryInfo.setTonnage(product.getTonnage());
		}
		// 限乘人数
		if (entryInfo.getLimitPopulation() == null) {
			entryInfo.setLimitPopulation(product.getLimitPopulation());
		}
		// 产品税率
		if (entryInfo.getTaxRate() == null && product.getTaxRate() != null) {
			entryInfo.setTaxRate(product.getTaxRate()
					.multiply(new BigDecimal(100)));
		}
	}
	
	/**
	 * 更新不含税金额、税额
	 * @param entryInfo
	 * @throws BOSException
	 * @throws EASBizException
	 */
	protected void reCalEntryFields(VehicleInvoiceReqEntryInfo entryInfo) throws BOSException, EASBizException {
		// Treats the price including tax as fixed and splits it. With r = percent/100, tax =
		// price/(1+r)*r and net = price - tax, both rounded half-up to 2 places. For 113 at 13
		// percent: r = 0.13, 113/1.13 = 100, so tax is 13.00 and net is 100.00. A null rate counts
		// as zero, giving tax 0.00 and a net equal to the price.
		BigDecimal priceIncludingTax = entryInfo.getPriceIncludingTax();
		// 重新计算明细金额字段
		BigDecimal taxRate = BigDecimal.ZERO;
		if (entryInfo.getTaxRate() != null) {
			taxRate = entryInfo.getTaxRate().divide(new BigDecimal(100), 10, RoundingMode.HALF_UP);
		}
		// The division keeps 10 decimals so that rounding to cents happens only once, in the
		// setters below. Net is computed from the unrounded tax.
		BigDecimal tax = priceIncludingTax.divide(BigDecimal.ONE.add(taxRate), 10,RoundingMode.HALF_UP).multiply(taxRate);
		BigDecimal priceExcludingTax = priceIncludingTax.subtract(tax);
		// 设置各个金额字段
		entryInfo.setTax(tax.setScale(2, RoundingMode.HALF_UP));
		entryInfo.setPriceExcludingTax(priceExcludingTax.setScale(2,RoundingMode.HALF_UP));
	}
	
	/**
	 * 汇总金额字段
	 * @param info
	 * @throws BOSException
	 * @throws EASBizException
	 */
	protected void calTotalFields(VehicleInvoiceReqInfo info) throws BOSException, EASBizException {
		// Header totals are plain sums of the entry values, and null values are skipped. Entries
		// of 113 and 226 including tax give a header of 339. An empty entry list sets all three
		// totals to zero.
		BigDecimal totalPriceIncludingTax = BigDecimal.ZERO;
		BigDecimal totalTax = BigDecimal.ZERO;
		BigDecimal totalPriceExcludingTax = BigDecimal.ZERO;
		int size = info.getEntries().size();
		for (int i = 0; i < size; i++) {
			VehicleInvoiceReqEntryInfo entryInfo = info.getEntries().get(i);
			if (entryInfo.getPriceIncludingTax() != null) {
				totalPriceIncludingTax = totalPriceIncludingTax.add(entryInfo.getPriceIncludingTax());
			}
			if (entryInfo.getTax() != null) {
				totalTax = totalTax.add(entryInfo.getTax());
			}
			if (entryInfo.getPriceExcludingTax() != null) {
				totalPriceExcludingTax = totalPriceExcludingTax.add(entryInfo.getPriceExcludingTax());
			}
		}
		info.setPriceIncludingTax(totalPriceIncludingTax);
		info.setTax(totalTax);
		info.setPriceExcludingTax(totalPriceExcludingTax);
	}
	
	/**
	 * 批量获取车税产品名称
	 * @param ctx
	 * @param info
	 * @return
	 * @throws BOSException
	 */
	protected Map batchFetchProductCode(Context ctx,VehicleInvoiceReqInfo info) throws BOSException {
		// 1、按照物料或费用项目、税率将车辆产品信息进行缓存  key=物料ID_税率,value是Collection,一对多关系，存在多个车税产品的可能性
		Map productCache = new HashMap();
		// Product maps are keyed "itemId_rate", where rate is the product's tax rate with trailing
		// zeros stripped, as plain text. A product of material M1 with rate 0.1300 lands under
		// "M1_0.13", and several products may share one key.
		Map<String,ProductCodeCollection> productMaterialCache = new HashMap<String,ProductCodeCollection>();
		Map<String,ProductCodeCollection> productExpenseItemCache = new HashMap<String,ProductCodeCollection>();
		// 2、按照界面上单据明细的其它应收单明细做一次查询，获取所有的物料ID，费用项目ID,例如：物料或费用项目供查询
		Map materialEntryCache = new HashMap();
		Map expenseItemEntryCache = new HashMap();
		// Source entry ids are gathered first so that all receivable entries are read in a single
		// query.
		Set arEntryIDs = new HashSet();
		Set materialIDs = new HashSet();
		Set expenseItemIDS = new HashSet();
		// 待查询车税产品名称的分录集合
		int size = info.getEntries().size();
		for (int i = 0; i < size; i++) {
			VehicleInvoiceReqEntryInfo entryInfo = info.getEntries().get(i);
			if (!StringUtils.isEmpty(entryInfo.getSourceBillEntryId())) {
				arEntryIDs.add(entryInfo.getSourceBillEntryId());
			}
		}
		//查询其它应收单
		EntityViewInfo viewInfo = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(
					new FilterItemInfo("id", arEntryIDs, CompareType.INCLUDE));
		viewInfo.setFilter(filter);
		OtherBillentryCollection arEntryColl = OtherBillentryFactory
                .getLocalInstance(ctx).getOtherBillentryCollection(viewInfo);
		int n = arEntryColl.size();
		for (int i = 0; i < n; i++) {
			OtherBillentryInfo arEntryInfo = arEntryColl.get(i);
			// An entry with both a material and an expense item is recorded in both maps;
			// setProductCode then prefers the material.
			if (arEntryInfo.getMaterial() != null) {
				// 其它应收单的物料
				materialIDs.add(arEntryInfo.getMaterial().getId().toString());
				// 存放key:应收单明细ID, value:物料ID
				materialEntryCache.put(arEntryInfo.getId().toString(), arEntryInfo.getMaterial().getId().toString());
			}
			if (arEntryInfo.getExpenseItem() != null) {
				// 其它应收单的费用项目
				expenseItemIDS.add(arEntryInfo
						.getExpenseItem().getId().toString());
				// 存放key:应收单明细ID, value:费用项目ID
				expenseItemEntryCache
						.put(arEntryInfo.getId().toString(), arEntryInfo.getExpenseItem()
										.getId().toString());
			}
		}
		// Products are queried only when at least one id was found, with one query per kind.
		if (materialIDs.size() > 0) {
			//查询车辆产品相关信息
			ProductCodeCollection productMaterialColl = getProductCodeCollection(ctx,"material", materialIDs,null);
			int size1 = productMaterialColl.size();
			for (int i = 0; i < size1; i++) {
				ProductCodeInfo productCodeInfo = productMaterialColl.get(i);
				String key = productCodeInfo.getMaterial().getId().toString() + "_" + 
						productCodeInfo.getTaxRate().stripTrailingZeros().toPlainString();
				if (!productMaterialCache.containsKey(key)) {
					productMaterialCache.put(key, new ProductCodeCollection());
				}
				productMaterialCache.get(key).add(productCodeInfo);
			}
		}
		if (expenseItemIDS.size() > 0) {
			//查询车辆产品相关信息
			ProductCodeCollection productExpenseItemColl = getProductCodeCollection(ctx,"expenseItem", null,expenseItemIDS);
			int size1 = productExpenseItemColl.size();
			for (int i = 0; i < size1; i++) {
				ProductCodeInfo productCodeInfo = productExpenseItemColl.get(i);
				String key = productCodeInfo.getExpenseItem().getId().toString() + "_" +
						productCodeInfo.getTaxRate().stripTrailingZeros().toPlainString();			
				if (!productExpenseItemCache.containsKey(key)) {
					productExpenseItemCache.put(key, new ProductCodeCollection());
				}
				productExpenseItemCache.get(key).add(productCodeInfo);
			}
		}
		// Returns four keys, read by name in setProductCode and getProductName: the two product
		// maps, and the two maps from receivable entry id to material or expense item id.
		productCache.put("productMaterialCache", productMaterialCache); // 物料匹配的车税产品
		productCache.put("productExpenseItemCache", productExpenseItemCache); // 费用项目匹配的车税产品
		productCache.put("materialEntryCache", materialEntryCache);
		productCache.put("expenseItemEntryCache", expenseItemEntryCache);

		return productCache;
	}
	
	/**
	 * Queries products whose material is in the given set, or whose expense item is for any other
	 * relation value, with status 0 and isVehicle 1. It selects the product fields plus the ids
	 * and tax classification fields that matching and setProductFields read. The sort by customer
	 * id sets the order in which equally ranked candidates are met in getProductName.
	 */
	protected ProductCodeCollection getProductCodeCollection(Context ctx,String productRelation,Set materialIDs,Set expenseIDS) throws BOSException {
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		if ("material".equals(productRelation)) {
			filter.getFilterItems().add(
					new FilterItemInfo("material", materialIDs, CompareType.INCLUDE));
		} else {
			filter.getFilterItems().add(
					new FilterItemInfo("expenseItem", expenseIDS, CompareType.INCLUDE));
		}
		filter.getFilterItems().add(
				new FilterItemInfo("status", 0, CompareType.EQUALS));
		filter.getFilterItems().add(
				new FilterItemInfo("isVehicle", 1, CompareType.EQUALS));

		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add(new SelectorItemInfo("*"));
		sic.add(new SelectorItemInfo("customer.id"));
		sic.add(new SelectorItemInfo("company.id"));
		sic.add(new SelectorItemInfo("material.id"));
		sic.add(new SelectorItemInfo("expenseItem.id"));
		sic.add(new SelectorItemInfo("taxClassificationCode.mergeCode"));
		sic.add(new SelectorItemInfo("taxClassificationCode.id"));
		sic.add(new SelectorItemInfo("taxClassificationCode.name"));
		sic.add(new SelectorItemInfo("taxClassificationCode.simpleName"));
		SorterItemCollection sort = new SorterItemCollection();
		sort.add(new SorterItemInfo("customer.id"));
		view.setSorter(sort);
		view.setFilter(filter);
		view.setSelector(sic);
		return ProductCodeFactory.getLocalInstance(ctx)
				.getProductCodeCollection(view);
	}
	
	// 匹配优先级别依次为：客户+公司，公司，客户，客户和公司均为空
		// productRelation表示物料或费用项目
		private ProductCodeInfo getProductName(Map productCache,String productRelation,String materialExpenseID,VehicleInvoiceReqInfo vehicleInfo,BigDecimal taxRate)
				throws BOSException, IMException {
			// A product with both customer and company is returned at once, but only when both
			// equal the bill's auxiliary account id and company; otherwise it is skipped, not
			// demoted. Among the rest, the first company-only match wins, then the first
			// customer-only match, then the first product with neither. A company-only product of
			// another company is ignored, while a product with neither field set still qualifies.
			Map<String,ProductCodeCollection> productMaterialCache = (Map) productCache.get("productMaterialCache");
			Map<String,ProductCodeCollection> productExpenseItemCache = (Map) productCache.get("productExpenseItemCache");
			String companyID = "";
			if (vehicleInfo.getCompany() != null) {
				companyID = vehicleInfo.getCompany().getId().toString();
			}
			String customerID = "";
			if (vehicleInfo.getAsstActID() != null) {
				customerID = vehicleInfo.getAsstActID();
			}
			
			ProductCodeInfo product = null;
			ProductCodeCollection coll;
			// Without a tax rate, the product codes of every rate of the material or expense item
			// are candidates.
			if (taxRate == null) {
				coll = new ProductCodeCollection();
				// The merged candidates follow the map's iteration order, so the customer-id sort
				// holds only within each rate.
				for (Map.Entry<String,ProductCodeCollection> e : ("material".equals(productRelation) ? productMaterialCache : productExpenseItemCache).entrySet())
					if (e.getKey().startsWith(materialExpenseID + "_")) coll.addCollection(e.getValue());
			} else if ("material".equals(productRelation)) {
				coll = productMaterialCache.get(materialExpenseID + "_" + taxRate.stripTrailingZeros().toPlainString());
			} else {
				coll = productExpenseItemCache.get(materialExpenseID + "_" + 
						taxRate.stripTrailingZeros().toPlainString());
			}
			if (coll != null && coll.size() > 0) {
				ProductCodeCollection sameCustomer = new ProductCodeCollection();
				ProductCodeCollection sameCompany = new ProductCodeCollection();
				ProductCodeCollection allNull = new ProductCodeCollection();
				
				for (int i = 0; i < coll.size(); i++) {
					ProductCodeInfo info = coll.get(i);
					if (info.getCustomer() != null && info.getCompany() != null) {
						// 有客户有公司的最优先，遍历下来如果有这个数据的话就把这个车税产品返回
						if (info.getCustomer().getId().toString().equals(customerID)
								&& info.getCompany().getId().toString().equals(companyID)) {
							return info;
						}
					} else if (info.getCompany() != null) {
						if (info.getCompany().getId().toString().equals(companyID)) {
							sameCompany.add(info);
						}
					} else if (info.getCustomer() != null) {
						if (info.getCustomer().getId().toString().equals(customerID)) {
							sameCustomer.add(info);
						}
					} else {
						allNull.add(info);
					}
				}
				if (sameCompany.size() > 0) {
					product = sameCompany.get(0);
				} else if (sameCustomer.size() > 0) {
					product = sameCustomer.get(0);
				} else if (allNull.size() > 0) {
					product = allNull.get(0);
				}
			}
			return product;
		}
		
		 /**
		  * Sets the number of a bill built from a source bill. With no coding rule for the bill's
		  * company, an empty number becomes "AutoNumberFromBTP_" followed by the bill id, and a
		  * given number that already exists raises a duplicate-number error. With a rule, a
		  * company id is required, and a rule with isaddnewbreak set assigns the number through
		  * the coding rule manager.
		  */
		 protected VehicleInvoiceReqInfo readNumber(Context ctx,VehicleInvoiceReqInfo info,String strCompanyID,String customString) throws BOSException, EASBizException {
			    ICodingRuleManager iCodingRuleManager = CodingRuleManagerFactory.getLocalInstance(ctx);
			    CodingRuleInfo codeRuleInfo = iCodingRuleManager.getCodingRule(info, info.getCompany().getId().toString());
			    // 未配置编码规则
			    if(codeRuleInfo == null)
			    {
			      if (StringUtils.isEmpty(info.getNumber()))
			      {
			    	  info.setNumber("AutoNumberFromBTP_" + info.getId());
			      }
			      // 校验是否重码
			      else if (this.isSameNumber(ctx, null, info))
			      {
			        throw new EASBizException(EASBizException.CHECKDUPNUMBER,
			          new Object[]{info.getId().toString(), ""});
			      }
			    }
			    else
			    {
			      if (StringUtils.isEmpty(strCompanyID))
			      {
			        throw new IMException(IMException.ERRORMSG,
			            new Object[]{IMUtils.getIMResource(ctx, "COMPANYISNULL")});
			      }
			      // 预占
			      if (codeRuleInfo.isIsaddnewbreak())
			      {
			        info.setNumber(iCodingRuleManager.readNumber(info, strCompanyID, customString));
			      }
			      // 预览
			      else if (codeRuleInfo.isIsAddView())
			      {
			        this.getNewNumber(ctx, info, strCompanyID, customString);
			      }
			    }
			    return info;
	}
	
	/**
	 * Selectors used wherever this controller reloads a bill by primary key: submit without a
	 * model, audit, unaudit and delete.
	 */
	public SelectorItemCollection getSelectors(){
        return IMSelectorFactory.getVehicleInvoiceReqSelectors();
    }
    /**
     * The function permission checked on the bill's company before a copy.
     */
    protected String getPermissionItem(){
        return "im_vehicleinvoicereq_new";
    }

    	/**
	 * 方法说明：修改之前的检查
	 */
	@Override
	protected void _checkBeforeEdit(Context ctx, String billID)
			throws BOSException,EASBizException {
		// Editing is blocked for any stored status other than temp-stored or submitted; a stored
		// null status is allowed.
		VehicleInvoiceReqInfo info = VehicleInvoiceReqFactory.getLocalInstance(
				ctx).getVehicleInvoiceReqInfo(new ObjectUuidPK(billID));
		if (info.getStatus() != null
				&& !MakeInvoiceReqStatusEnum.TEMPSTROE.equals(info.getStatus())
				&& !MakeInvoiceReqStatusEnum.SUBMITED
						.equals(info.getStatus())) {
			throw new IMException(IMException.ERRORMSG,
					new Object[] { ResourceBase.getString(
							"com.dornemex.eas.tm.im.IMResource", "CANNOTEDIT",
							ctx.getLocale()) });
		}
	}
}
