/*
 * Runs the server-side life of a used-car invoice request bill: save, submit, audit, unaudit,
 * delete, entry adjustment, the copy and edit checks, and filling in bills produced by a transform
 * from source bills. Save, submit and entry adjustment share one pipeline: trim text fields,
 * validate, sum entry amounts into header totals, copy amounts into the *Local fields, then store
 * the bill between a "restore" call and a follow-up call to the write-back facade. Status moves
 * from TEMPSTROE to SUBMITED to AUDITED and back to TEMPSTROE on unaudit; save, submit, audit,
 * unaudit, delete and edit each check the status they allow, and save and submit also compare it
 * with the stored row. Transformed bills are marked as SYSTEM-sourced, numbered by coding rule,
 * and given buyer data and per-entry product codes. The product codes are looked up in batch by
 * material or expense item, tax rate, company and customer.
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
import com.dornemex.eas.basedata.master.material.MaterialFactory;
import com.dornemex.eas.basedata.master.material.MaterialInfo;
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
import com.dornemex.eas.tm.im.UsedCarInvoiceReqCollection;
import com.dornemex.eas.tm.im.UsedCarInvoiceReqEntryCollection;
import com.dornemex.eas.tm.im.UsedCarInvoiceReqEntryInfo;
import com.dornemex.eas.tm.im.UsedCarInvoiceReqException;
import com.dornemex.eas.tm.im.UsedCarInvoiceReqFactory;
import com.dornemex.eas.tm.im.UsedCarInvoiceReqInfo;
import com.dornemex.eas.tm.im.app.util.IMServerUtil;
import com.dornemex.eas.tm.im.basedata.CustomerTaxFactory;
import com.dornemex.eas.tm.im.basedata.CustomerTaxInfo;
import com.dornemex.eas.tm.im.common.writeback.WriteBackFacadeFactory;
import com.dornemex.eas.tm.im.util.IMSelectorFactory;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.ResourceBase;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class UsedCarInvoiceReqControllerBean extends AbstractUsedCarInvoiceReqControllerBean
{
	private static Logger logger =Logger.getLogger("com.dornemex.eas.tm.im.app.UsedCarInvoiceReqControllerBean");

	

	/**
	 * Order matters here. doNumber runs before checkBeforeSave so a generated number passes the
	 * required-field and duplicate checks. clearTrimInfo runs before the length checks so they see
	 * the values as it leaves them. calTotalFields runs before synchronousAmt so the *Local header
	 * fields copy the fresh totals. An existing bill is first compared with its stored status.
	 */
	protected IObjectPK _save(Context ctx, IObjectValue model)
		throws BOSException, EASBizException
	{
		UsedCarInvoiceReqInfo info = (UsedCarInvoiceReqInfo)model;
		if (info.getId() != null) {
			checkStatusEqualsInDB(ctx, info);
		}else {
			// A new bill gets its id here because dispose and the numbering read it before the
			// store.
			info.setId(BOSUuid.create("0CADF79B"));
		}
		// This only sets a default. A status already set is kept and then checked by
		// checkBeforeSave, which rejects SUBMITED, AUDITED and DELETED.
		if(info.getStatus()==null){
			info.setStatus(MakeInvoiceReqStatusEnum.TEMPSTROE);
		}
		if(info.getSrcSystem() == null){
			info.setSrcSystem(MakeInvoiceReqSrcSystem.MANUAL);
		}
		doNumber(ctx,info);
		clearTrimInfo(ctx,info);
		checkBeforeSave(ctx,info);
		calTotalFields(info);
		synchronousAmt(info);

		// The write-back facade is told "restore" while the stored rows still hold the previous
		// entries, and "save" once the new ones are stored. dispose itself skips restore for a
		// bill not yet stored or whose entry count is unchanged.
		dispose(ctx, info, "restore");
		IObjectPK pk = super._save(ctx, info);
		dispose(ctx, info, "save");
		return pk;
	}
	
	/**
	 * Guards against a stale copy. It reads only id, number and status for this id and throws when
	 * the stored status differs from the one in memory, for example when a bill loaded as SUBMITED
	 * was audited elsewhere meanwhile. No row, or a stored null status, passes.
	 */
	private void checkStatusEqualsInDB(Context ctx,UsedCarInvoiceReqInfo info) 
		throws BOSException,IMException {
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("id", info.getId().toString(), com.dornemex.bos.metadata.query.util.CompareType.EQUALS));			
		view.setFilter(filter);	
		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add(new SelectorItemInfo("id"));
		sic.add(new SelectorItemInfo("number"));
		sic.add(new SelectorItemInfo("status"));
		view.setSelector(sic);
		UsedCarInvoiceReqCollection reqInfos = UsedCarInvoiceReqFactory.getLocalInstance(ctx).getUsedCarInvoiceReqCollection(view);
		if(reqInfos.size() == 1 && reqInfos.get(0).getStatus()!= null){
			if(!reqInfos.get(0).getStatus().equals(info.getStatus())){
				throw new IMException(IMException.ERRORMSG,new Object[]{info.getNumber() + " : " + IMUtils.getIMResource(ctx,"BillStatusChange")});
			}
		}
	}
	 
    /**
     * 对分录记录对应的核心分录加锁
     * @param ctx
     * @param id
     * @throws EASBizException
     * @throws BOSException
     */
    private void addSameCoreBillEntrySeqLock(Context ctx,String id) throws EASBizException, BOSException
    {
    	StringBuffer lockSQL = new StringBuffer();
    	
        // The no-op update (FID = FID) changes no data. It still makes the database lock every
        // request entry row, across all bills, that points at the same core bill entry as any
        // entry of this bill. Two bills writing back the same core entry therefore run one after
        // the other until the first transaction ends.
        lockSQL.append(" update T_IM_UsedCarInvoiceReqEntry set FID = FID where FCoreBillEntryId  in ");
        lockSQL.append(" (SELECT FCoreBillEntryId FROM T_IM_UsedCarInvoiceReqEntry");
        lockSQL.append("  WHERE FParentID = ?)");

        DbUtil.execute(ctx,lockSQL.toString(),new Object[]{id});
    }
    
    //回写核心提单
    protected void dispose(Context ctx, UsedCarInvoiceReqInfo info ,String action) throws EASBizException,BOSException{
		// Without an id or a source bill id there is nothing to write back, so the method returns
		// before taking any lock.
		if(info == null || info.getId() == null
				|| info.getSourceBillId() == null){
			//为空时不能处理
			return;
		}
		// Locking comes first for every action, including restore calls that return early below.
		addSameCoreBillEntrySeqLock(ctx,info.getId().toString());	
		if("restore".equals(action)){
			String billId = info.getId().toString();
			// A bill not yet stored has no earlier write-back to restore.
			if(!_exists(ctx, new ObjectUuidPK(billId))){
				return;
			}
			// Restore is forwarded only when the number of entries in memory differs from the
			// stored row count. For example, 3 entries in memory against 3 stored rows skips it,
			// while 2 against 3 sends it. Other actions always reach the facade.
			int entrySize = info.getEntries().size();
			int dbEntrySize = 0;
			String sql = "select count(1) as totalCount from t_im_UsedCarinvoicereqEntry where fparentid = ?";
			IRowSet rs = DbUtil.executeQuery(ctx,sql,new Object[]{billId});
			try {
				if(rs.next()){
					dbEntrySize = rs.getInt("totalCount");
				}
			} catch (SQLException e) {
				throw new BOSException(e);
			}
			if(entrySize == dbEntrySize){
				return;
			}
		}
		WriteBackFacadeFactory.getLocalInstance(ctx).dispose(action,info);
	}
	/**
	 * Only an empty number is generated, from the coding rule of the bill's company, so the
	 * company must be set at this point. A given number is kept but trimmed, so later checks and
	 * the store see "UC001" rather than " UC001 ".
	 */
	protected void doNumber(Context ctx,UsedCarInvoiceReqInfo info) throws EASBizException,BOSException{
		if (StringUtils.isEmpty(info.getNumber())) {
			String number = getNewNumber(ctx,info,info.getCompany().getId().toString(),null);
			info.setNumber(number);
		}
		if(info.getNumber() != null){
			info.setNumber(info.getNumber().trim());
		}
	}
	
	/**
	 * Save is refused once a bill is SUBMITED, AUDITED or DELETED, and the error shows the status
	 * alias in the caller's locale. Save requires only company, number and bizDate, unlike submit,
	 * so incomplete drafts can be stored.
	 */
	protected void checkBeforeSave(Context ctx,UsedCarInvoiceReqInfo info) throws EASBizException,BOSException{
		if(MakeInvoiceReqStatusEnum.SUBMITED.equals(info.getStatus()) || MakeInvoiceReqStatusEnum.AUDITED.equals(info.getStatus()) || MakeInvoiceReqStatusEnum.DELETED.equals(info.getStatus())){
			throw new IMException(IMException.ERRORMSG, new Object[]{IMUtils.getString("com.dornemex.eas.tm.im.IMBizResource", "MSG_SAVE_STATUS_ERROR", ctx.getLocale(), new Object[]{info.getStatus().getAlias(ctx.getLocale())})});
		}
		String[] fields = new String[] { "company","number","bizDate"};
		IMServerUtil.checkEmptyFields(ctx, info, fields, null);	
		
		String[] lengthFields = new String[] {"number","buyerName","buyerAddress","buyerCardNo","buyerPhoneNumber","remark",
				                              "entries.licensePlateNumber","entries.registrationNumber","entries.vehicleType",
				                              "entries.vehicleIdentificationCode","entries.facPlateModel","entries.transferInVehilceManager","entries.remark"};
		IMServerUtil.checkLengthFields(ctx, info, lengthFields);
		// The duplicate check runs last, after the number has been generated and trimmed.
		super._checkNumberDup(ctx,null,info);
		
	}
	
	/**
	 * The *Local amounts are set equal to the base amounts, one to one with no conversion, for the
	 * header and for each entry. This relies on calTotalFields having refreshed the header totals
	 * first.
	 */
	protected void synchronousAmt(UsedCarInvoiceReqInfo info){
		info.setPriceExcludingTaxLocal(info.getPriceExcludingTax());
		info.setTaxLocal(info.getTax());
		info.setPriceIncludingTaxLocal(info.getPriceIncludingTax());
		UsedCarInvoiceReqEntryInfo entryInfo = null;
		int size = info.getEntries().size();
		for(int i=0;i<size;i++){
			entryInfo = info.getEntries().get(i);
			entryInfo.setPriceExcludingTaxLocal(entryInfo.getPriceExcludingTax());
			entryInfo.setTaxLocal(entryInfo.getTax());
			entryInfo.setPriceIncludingTaxLocal(entryInfo.getPriceIncludingTax());
		}
	}
	/**
	 * When the caller passes only a key, the full bill is loaded with getSelectors before the
	 * public submit runs, so the workflow error mapping in submit applies here too.
	 */
	@Override
	protected void _submit(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException,EASBizException {
		UsedCarInvoiceReqInfo info = (UsedCarInvoiceReqInfo)model;
		if(model == null){
			info = getUsedCarInvoiceReqInfo(ctx,pk,getSelectors());
		}
		submit(ctx, info);
	}
	/**
	 * Mirrors _save but sets the status to SUBMITED itself. checkBeforeSubmit reads the caller's
	 * status before that change, so a TEMPSTROE or already SUBMITED bill passes.
	 */
	protected IObjectPK _submit(Context ctx, IObjectValue model) throws BOSException,
			EASBizException {
		UsedCarInvoiceReqInfo info = (UsedCarInvoiceReqInfo)model;
		if(info.getId() == null){
			info.setId(BOSUuid.create("0CADF79B"));
		}
		doNumber(ctx,info);
		clearTrimInfo(ctx, info);
		checkBeforeSubmit(ctx,info);
		//先用id去查数据库，查看status在数据库中是否改变
		if(info.getId() != null){
			// An id is assigned above, so this check always runs. For a freshly created id the
			// query finds no row and nothing is thrown.
			checkStatusEqualsInDB(ctx,info);
		}
		// The status is set after both checks, so they compare the caller's status and not
		// SUBMITED.
		info.setStatus(MakeInvoiceReqStatusEnum.SUBMITED);
		if(info.getSrcSystem() == null){
			info.setSrcSystem(MakeInvoiceReqSrcSystem.MANUAL);
		}
		calTotalFields(info);
		synchronousAmt(info);
		
		dispose(ctx, info, "restore");
		IObjectPK pk = super._submit(ctx, info);
		dispose(ctx, info, "submit");
		return pk;

		
	}
	/**
	 * Turns three workflow exceptions from the inherited submit into IMException with a localized
	 * message. Any other exception passes through unchanged.
	 */
	@Override
	public IObjectPK submit(Context ctx, CoreBaseInfo model) throws BOSException,
			EASBizException {
		try {
			return super.submit(ctx,model);
		} catch (MissMatchParticipantException e) {
			 throw new IMException(IMException.ERRORMSG, new Object[]{ ResourceBase.getString("com.dornemex.eas.base.multiapprove.MultiApproveResource", "HAVENO_MULTIAPPROVE_ASSIGNMENT", ctx.getLocale())});
		} catch (MatchAssignmentException e) {
			 throw new IMException(IMException.ERRORMSG, new Object[]{ ResourceBase.getString("com.dornemex.eas.framework.FrameWorkResource", "Msg_WFMatch", ctx.getLocale())});
		} catch (AlreadyInProcessQueueException e) {
			 throw new IMException(IMException.ERRORMSG, new Object[]{ ResourceBase.getString("com.dornemex.eas.framework.FrameWorkResource", "Msg_AlreadyInProcessQueue", ctx.getLocale())});
		}
	}
	/**
	 * Stricter than save: the bill needs at least one entry, the buyer fields, and every entry's
	 * vehicle data and amounts. buyerName and buyerCardNo get labels from the used-car resource,
	 * so the empty-field message names them with that text.
	 */
	protected void checkBeforeSubmit(Context ctx, UsedCarInvoiceReqInfo info)
			throws EASBizException, BOSException {
		if(!(MakeInvoiceReqStatusEnum.TEMPSTROE).equals(info.getStatus()) && !(MakeInvoiceReqStatusEnum.SUBMITED).equals(info.getStatus())){
			throw new IMException(IMException.ERRORMSG, new Object[]{ IMUtils.getString("com.dornemex.eas.tm.im.IMBizResource", "MSG_SUBMIT_STATUS_ERROR", ctx.getLocale())});
		}
		super._checkNumberDup(ctx,null,info);
		 if (info.getEntries().size() < 1) {
			  throw new IMException(IMException.ERRORMSG, new Object[]{ IMUtils.getString("com.dornemex.eas.tm.im.IMBizResource", "MSG_ENTRY_NOT_NULL", ctx.getLocale())});
		  }
		String fields[] =  new String[] { "company","number","bizDate",
										  "salerEnterpriseType","buyerCardNo","buyerName",
						                  "buyerAddress","buyerPhoneNumber","entries.licensePlateNumber","entries.registrationNumber",
						                  "entries.vehicleType","entries.vehicleIdentificationCode","entries.facPlateModel",
						                  "entries.transferInVehilceManager","entries.priceExcludingTax","entries.taxRate",
						                  "entries.tax","entries.priceIncludingTax"};
		String buyerNameAlias = ResourceBase.getString("com.dornemex.eas.tm.im.UsedCarInvoiceResource", "BUYERNAME", ctx.getLocale()) ;
		String buyerCardNoAlias = ResourceBase.getString("com.dornemex.eas.tm.im.UsedCarInvoiceResource", "BUYERCARDNO", ctx.getLocale()) ;
		Map fieldAlias = new HashMap();
		fieldAlias.put("buyerName", buyerNameAlias);
		fieldAlias.put("buyerCardNo", buyerCardNoAlias);
		IMServerUtil.checkEmptyFields(ctx, info, fields,fieldAlias);		                  
		
		String[] lengthFields  =  new String[] { "number", "buyerName", "buyerAddress", "buyerCardNo", "buyerPhoneNumber", "remark",
								                  "entries.licensePlateNumber", "entries.registrationNumber", "entries.vehicleType",
								                  "entries.vehicleIdentificationCode", "entries.facPlateModel", "entries.transferInVehilceManager","entries.remark"};
		IMServerUtil.checkLengthFields(ctx, info, lengthFields);
	}
	
	/**
	 * Hands the header and entry field lists to IMServerUtil.clearTrimInfo. The size test only
	 * skips the loop for an empty entry list.
	 */
	protected void clearTrimInfo(Context ctx,UsedCarInvoiceReqInfo info){
		String[] fields =new String[]{"number","remark","buyerName","buyerCardNo","buyerAddress","buyerPhoneNumber","bankAccount"};
		String[] entryfields =new String[]{"licensePlateNumber","registrationNumber","vehicleType","vehicleIdentificationCode","facPlateModel","transferInVehilceManager","taxClassificationCode","remark"};
		IMServerUtil.clearTrimInfo(info,fields);
		UsedCarInvoiceReqEntryCollection entryCol = info.getEntries();
		if(entryCol.size() > 0){
			for(int i=0;i<entryCol.size();i++){
				UsedCarInvoiceReqEntryInfo entryInfo = entryCol.get(i);
				IMServerUtil.clearTrimInfo(entryInfo,entryfields);
			}
		}
	}
	

	/**
	 * Bills whose srcSystem is SYSTEM, which handleInfoAfterTransferform sets, cannot be copied.
	 * Otherwise the caller needs the permission item from getPermissionItem on the bill's company.
	 * Any failure of that permission check, of whatever type, is rethrown as an IMException
	 * carrying only its message.
	 */
	protected void _checkBeforeCopy(Context ctx, String billId)
			throws BOSException, EASBizException {
			UsedCarInvoiceReqInfo info = UsedCarInvoiceReqFactory.getLocalInstance(ctx).getUsedCarInvoiceReqInfo(new ObjectUuidPK(billId));
			if(MakeInvoiceReqSrcSystem.SYSTEM.equals(info.getSrcSystem())){
				throw new UsedCarInvoiceReqException(UsedCarInvoiceReqException.CANT_COPY_BILL);
			}
			CompanyOrgUnitInfo orgInfo=info.getCompany();
			try {
				PermissionFactory.getLocalInstance(ctx).checkFunctionPermission(ctx.getCaller(), new ObjectUuidPK(orgInfo.getId().toString()), getPermissionItem());
			}catch(Exception e) {
				throw new IMException(IMException.ERRORMSG,new Object[]{e.getMessage()});
			}
	}

	/**
	 * Loads only the isMakeInvoiced flag. A bill already invoiced may no longer have its entries
	 * adjusted.
	 */
	protected void _checkBeforeAdjustEntries(Context ctx, String billID) throws BOSException, EASBizException {
		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add(new SelectorItemInfo("isMakeInvoiced"));
		UsedCarInvoiceReqInfo info = UsedCarInvoiceReqFactory.getLocalInstance(ctx).getUsedCarInvoiceReqInfo(new ObjectUuidPK(billID), sic);
		if(info.isIsMakeInvoiced()){
			throw new UsedCarInvoiceReqException(UsedCarInvoiceReqException.BILL_HASMAKEINVOICED);
		}
	}

	/**
	 * Same pipeline as save but without numbering or status handling. The bill is stored through
	 * the inherited update rather than save, and write-back is again wrapped in restore and save.
	 */
	protected void _adjustEntries(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException {
		UsedCarInvoiceReqInfo info = (UsedCarInvoiceReqInfo)model;
		clearTrimInfo(ctx, info);
		checkBeforeAdjustEntries(ctx,info);
		calTotalFields(info);
		synchronousAmt(info);
		dispose(ctx, info, "restore");
		super._update(ctx, pk, info);
		dispose(ctx, info, "save");
	}
	
	/**
	 * Unlike submit, each entry must also carry a tax classification code, while buyerName is not
	 * in the required list.
	 */
	protected void checkBeforeAdjustEntries(Context ctx, UsedCarInvoiceReqInfo info) throws EASBizException, BOSException{
		if (info.getEntries().size() < 1) {
			  throw new IMException(IMException.ERRORMSG, new Object[]{ IMUtils.getString("com.dornemex.eas.tm.im.IMBizResource", "MSG_ENTRY_NOT_NULL", ctx.getLocale())});
		  }
		String[] emptyFields = new String[] {"company", "number", "bizDate", "salerEnterpriseType", "buyerCardNo",
                                             "buyerAddress", "buyerPhoneNumber", "entries.licensePlateNumber", "entries.registrationNumber",
                                             "entries.vehicleType", "entries.vehicleIdentificationCode", "entries.facPlateModel",
                                             "entries.transferInVehilceManager", "entries.priceExcludingTax", "entries.taxRate",
                                             "entries.tax", "entries.priceIncludingTax","entries.taxClassificationCode"};
		IMServerUtil.checkEmptyFields(ctx, info, emptyFields, null);	
		String[] lengthFields  =  new String[] { "number", "buyerName", "buyerAddress", "buyerCardNo", "buyerPhoneNumber", "remark",
								                  "entries.licensePlateNumber", "entries.registrationNumber", "entries.vehicleType",
								                  "entries.vehicleIdentificationCode", "entries.facPlateModel", "entries.transferInVehilceManager","entries.remark"};
		IMServerUtil.checkLengthFields(ctx, info, lengthFields);
	}

	/**
	 * Ignores the passed model and reloads the bill with getSelectors, so only stored data is
	 * audited.
	 */
	protected void _audit(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException {
		UsedCarInvoiceReqInfo info = getUsedCarInvoiceReqInfo(ctx,pk,getSelectors());
		checkBeforeAudit(ctx,info);
		info.setStatus(MakeInvoiceReqStatusEnum.AUDITED);
		info.setAuditor(ContextUtil.getCurrentUserInfo(ctx));
		info.setAuditTime(new Timestamp(System.currentTimeMillis()));
		// The planned invoice date is never left in the past. A null date or one earlier than now
		// becomes now: yesterday is replaced, next week is kept.
		if (info.getPlanInvoiceDate()== null){
			info.setPlanInvoiceDate(new Date());
		}else {
			Date planDate = info.getPlanInvoiceDate();
			if (planDate.before(new Date())){
				info.setPlanInvoiceDate(new Date());
			}
		}
		
		super._update(ctx, pk, info);
	}
	/**
	 * Only SUBMITED bills can be audited, and every entry needs a tax classification code, which
	 * setProductFields can fill from a matched product code.
	 */
	protected void checkBeforeAudit(Context ctx, UsedCarInvoiceReqInfo info)
			throws BOSException, EASBizException {
		if (!(MakeInvoiceReqStatusEnum.SUBMITED.equals(info.getStatus()))) {
			throw new IMException(IMException.ERRORMSG, new Object[]{ IMUtils.getString("com.dornemex.eas.tm.im.IMBizResource", "MSG_AUDIT_STATUS_ERROR", ctx.getLocale())});
		}
		String[] entryfields = new String[] { "entries.taxClassificationCode"};
		IMServerUtil.checkEmptyFields(ctx, info, entryfields, null);
	}
	
	/**
	 * Returns the bill to TEMPSTROE and clears auditor and audit time, so it can be edited,
	 * submitted and audited again.
	 */
	protected void _unAudit(Context ctx, IObjectPK pk, IObjectValue model)
			throws BOSException, EASBizException {
		UsedCarInvoiceReqInfo info = getUsedCarInvoiceReqInfo(ctx,pk,getSelectors());
		checkBeforeUnAudit(ctx,info);
		info.setStatus(MakeInvoiceReqStatusEnum.TEMPSTROE);
		info.setAuditor(null);
		info.setAuditTime(null);
		_update(ctx, pk, info);
	}
	/**
	 * Only AUDITED bills can be unaudited. The error reuses the MSG_AUDIT_STATUS_ERROR text from
	 * audit.
	 */
	protected void checkBeforeUnAudit(Context ctx, UsedCarInvoiceReqInfo info)
			throws BOSException, EASBizException {
		if (!MakeInvoiceReqStatusEnum.AUDITED.equals(info.getStatus())) {
			throw new IMException(IMException.ERRORMSG, new Object[] {
					
					IMUtils.getString("com.dornemex.eas.tm.im.IMBizResource", "MSG_AUDIT_STATUS_ERROR", ctx.getLocale()) });
		}
		//开票关系中没有任何单据，才做
		StringBuffer sb = new StringBuffer();
		// Any row in the invoice relation table that references this bill as its business bill
		// blocks the unaudit. Only the existence of such a row matters; its content is not read.
		sb.append(" select fbizbillid from t_im_makeinvoicerelation t1");
		sb.append(" where t1.fbizbillid = ? ");
		
		IRowSet rs = DbUtil.executeQuery(ctx, sb.toString(), new Object[]{info.getId().toString()});

		try {
			if (rs.next()) {
				throw new IMException(IMException.ERRORMSG,
						new Object[] {
								IMUtils
										.getString(
												"com.dornemex.eas.tm.im.IMBizResource",
												"HAVE_INVOICEBILL", ctx
														.getLocale()) });
			}
		} catch (SQLException e) {
			throw  new BOSException(e);
		}
		
	
	}
	
	/**
	 * The bill is loaded first so the status check and the delete write-back see the stored
	 * entries. The write-back runs before the rows are removed.
	 */
	protected void _delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException {
		UsedCarInvoiceReqInfo info = getUsedCarInvoiceReqInfo(ctx,pk,getSelectors());
		checkBeforeDelete(ctx,info);
		beforeDelete(ctx, info);
		super._delete(ctx, pk);
	}
	/**
	 * Delete is allowed only in TEMPSTROE or SUBMITED; a null status fails both comparisons and is
	 * refused too.
	 */
	protected void checkBeforeDelete(Context ctx, UsedCarInvoiceReqInfo info)throws BOSException, EASBizException {

		if(!(MakeInvoiceReqStatusEnum.TEMPSTROE).equals(info.getStatus()) && !(MakeInvoiceReqStatusEnum.SUBMITED).equals(info.getStatus())){
			throw new IMException(IMException.ERRORMSG, new Object[]{IMUtils.getIMResource(ctx,"STATUSDELETE")});
		}
	}
	/**
	 * Delete hook. dispose returns at once for bills without a source bill id.
	 */
	protected void beforeDelete(Context ctx, UsedCarInvoiceReqInfo info) throws BOSException, EASBizException {
		dispose(ctx, info,"delete");
	}
	
	/**
	 * Batch form of the post-transform fill. Company ids of bills without a CU go into a set, so
	 * duplicates cost nothing, and are resolved in one query. The second pass sets each such
	 * bill's CU from its company and then runs handleInfoAfterTransferform on every bill.
	 */
	public void _handleAfterTransform(Context ctx, String action, IObjectCollection collection)
		throws BOSException,EASBizException{
		super._handleAfterTransform(ctx, action, collection);
        Set companyIds = new HashSet();
        UsedCarInvoiceReqInfo info = null;
        Iterator it = collection.iterator();
        while(it.hasNext()){
        	info = (UsedCarInvoiceReqInfo)it.next();
            if(info.getCU() == null && info.getCompany() != null){
                companyIds.add(info.getCompany().getId().toString());
            }
        }
        EntityViewInfo view = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        filter.getFilterItems().add(new FilterItemInfo("id", companyIds, CompareType.INCLUDE));
        view.setFilter(filter);
        CompanyOrgUnitCollection companyColl = CompanyOrgUnitFactory.getLocalInstance(ctx).getCompanyOrgUnitCollection(view);
        CompanyOrgUnitInfo companyInfo = null;
        Map<String,CompanyOrgUnitInfo> companyMap = new HashMap<String,CompanyOrgUnitInfo>();
        Iterator it1=companyColl.iterator();
        while(it1.hasNext()){
        	companyInfo = (CompanyOrgUnitInfo)it1.next();
        	companyMap.put(companyInfo.getId().toString(), companyInfo);
        }
        
        Iterator it2=collection.iterator();
        while(it2.hasNext()){
        	info = (UsedCarInvoiceReqInfo)it2.next();
            if(info.getCU() == null && info.getCompany() != null){
            	companyInfo = companyMap.get(info.getCompany().getId().toString());
                info.setCU(companyInfo.getCU());
            }
        	handleInfoAfterTransferform(ctx,info);
        }
	}
	/**
	 * Single-bill form: the company is read directly by key instead of through a batch query.
	 */
	protected void _handleAfterTransform(Context ctx, String action, IObjectValue objectValue)
			throws BOSException, EASBizException {
		super._handleAfterTransform(ctx, action, objectValue);
		UsedCarInvoiceReqInfo info = (UsedCarInvoiceReqInfo)objectValue;
        if(info.getCU() == null && info.getCompany() != null){
            CompanyOrgUnitInfo companyInfo = CompanyOrgUnitFactory.getLocalInstance(ctx).getCompanyOrgUnitInfo(new ObjectUuidPK(info.getCompany().getId().toString()));
            info.setCU(companyInfo.getCU());
        }
        handleInfoAfterTransferform(ctx,info);
	}
	/**
	 * Marks the bill TEMPSTROE and SYSTEM, which later blocks copying, and numbers it from the
	 * company's coding rule. The order of steps is needed: setBuyerInfo checks the address and
	 * phone split just before it, and setProductCode recalculates entry tax and net amounts before
	 * calTotalFields sums them.
	 */
	protected void handleInfoAfterTransferform(Context ctx,UsedCarInvoiceReqInfo info)
		throws BOSException, EASBizException{
        info.setStatus(MakeInvoiceReqStatusEnum.TEMPSTROE);
        info.setSrcSystem(MakeInvoiceReqSrcSystem.SYSTEM);
        readNumber(ctx,info,info.getCompany().getId().toString(),null);
        //判断往来户类型是否是对方往来户和个人往来户
        if(info.getAsstActType() != null &&
           !"YW3xsAEJEADgAAUWwKgTB0c4VZA=".equals(info.getAsstActType().getId().toString()) && 
           !"YW3xsAEJEADgAAVEwKgTB0c4VZA=".equals(info.getAsstActType().getId().toString())){
        	// Any other account type clears all four account fields, so setBuyerInfo and product
        	// matching, which uses the account id as customer, later see no account.
        	info.setAsstActType(null);
        	info.setAsstActID(null);
        	info.setAsstActName(null);
        	info.setAsstActNumber(null);
        }
        // A bill that arrives without a source bill type gets OtherReceiveBill, the same kind of
        // bill whose entries batchFetchProductCode reads.
        if(info.getSourceBillType()== null)
        	info.setSourceBillType(MakeInvoiceReqBillTypeEnum.OtherReceiveBill);
        //带出单位地址、电话
        setAddressAndTel(info.getBuyerAddress(),info);
        //带出往来户信息
        setBuyerInfo(ctx,info);
        //带出产品编码相关信息
        setProductCode(ctx,info);
        calTotalFields(info);
	}
	
	/**
	 * Splits at the last space: the text before it is the address and the text after it is the
	 * phone, each trimmed. For example, "12 Main Rd 5551234" gives "12 Main Rd" and "5551234".
	 * Text with no space gives an empty address and puts everything into the phone number. Empty
	 * input changes nothing.
	 */
	protected void setAddressAndTel(String addressAndTel,UsedCarInvoiceReqInfo info){
		if(!StringUtils.isEmpty(addressAndTel)){
			String address = addressAndTel.substring(0, addressAndTel.lastIndexOf(" ")+1);
			String phoneNumber = addressAndTel.substring(addressAndTel.lastIndexOf(" ")+1, addressAndTel.length());
			info.setBuyerAddress(address.trim());
			info.setBuyerPhoneNumber(phoneNumber.trim());
		}
	}
	
	/**
	 * Only two fixed account-type ids are handled; any other type, or no type, returns without
	 * changes. Values already on the bill are kept, and only missing ones are filled.
	 */
	protected void setBuyerInfo(Context ctx,UsedCarInvoiceReqInfo info) throws BOSException, EASBizException{
		String companyId = "";
		if(info.getCompany() != null){
			companyId = info.getCompany().getId().toString();
		}
		//先判断默认往来户类型是否是对方往来户或是个人往来户
		if(info.getAsstActType() == null) return;
		if("YW3xsAEJEADgAAUWwKgTB0c4VZA=".equals(info.getAsstActType().getId().toString())){
			//对方往来户
			String customerId = "";
			if(info.getAsstActID() != null){
				customerId = info.getAsstActID();				
			}
			CustomerTaxInfo customerTax = null;
			// The customer tax lookup takes its arguments as a map: isVehicle "1" plus the company
			// and customer ids. It returns the record under "value", and a missing record leaves
			// the buyer fields alone.
			Map map = new HashMap();
			map.put("isVehicle", "1");
			map.put("companyId", companyId);
			map.put("customerId", customerId);
			Map retValue = CustomerTaxFactory.getLocalInstance(ctx).getCustomerTaxInfo(map);
			customerTax = (CustomerTaxInfo)retValue.get("value");
			if(customerTax == null) return;
            if (info.getBuyerName() == null) 
            	info.setBuyerName(customerTax.getRecCompanyName());
            if (info.getBuyerCardNo() == null) 
            	info.setBuyerCardNo(customerTax.getTaxNumber());
            // Address and phone are filled together only when both are empty, so a partly entered
            // pair is never overwritten.
            if (StringUtils.isEmpty(info.getBuyerAddress()) && StringUtils.isEmpty(info.getBuyerPhoneNumber())) 
            	setAddressAndTel(customerTax.getAddressTel(),info);
            if (StringUtils.isEmpty(info.getBankAccount()))
            	info.setBankAccount(customerTax.getBankAccount());
		}else if("YW3xsAEJEADgAAVEwKgTB0c4VZA=".equals(info.getAsstActType().getId().toString())){
			//个人往来户
			//带出购买方名称
            if (info.getBuyerName() == null) 
            	info.setBuyerName(info.getAsstActName());
            // The account id is read as a supplier key here, and the buyer card number comes from
            // that supplier's tax register number.
            if (info.getAsstActID() != null) {
            //带出纳税人识别号
                SupplierInfo supplierInfo = SupplierFactory.getLocalInstance(ctx).getSupplierInfo(new ObjectUuidPK(info.getAsstActID()));
                if ((supplierInfo != null) && info.getBuyerCardNo() == null) 
                	info.setBuyerCardNo(supplierInfo.getTaxRegisterNo());
            }
		}
	}
	/**
	 * For each entry, the source entry id selects a material or expense item from the batch
	 * caches; material wins when the source entry has both. The matched product then fills empty
	 * entry fields, and the amounts are recalculated from the tax-inclusive price.
	 */
	protected void setProductCode(Context ctx,UsedCarInvoiceReqInfo info) throws BOSException, EASBizException{
		  Map productCache = batchFetchProductCode(ctx, info);
		  Map materialEntryCache = (Map)productCache.get("materialEntryCache");
		  Map expenseItemEntryCache = (Map)productCache.get("expenseItemEntryCache");
          UsedCarInvoiceReqEntryInfo entryInfo = null;
          ProductCodeInfo product  = null;
		  String arEntryId = "";
		  String productRelation = "";
		  String  materialExpenseID = "";
		  BigDecimal taxRate;
          int size = info.getEntries().size();
          for(int i=0;i<size;i++){
        	  entryInfo = info.getEntries().get(i);
              // arEntryId is not reset between entries. An entry without a source entry id is
              // therefore looked up with the previous entry's id, or with the initial empty value
              // if it is the first.
              if(!StringUtils.isEmpty(entryInfo.getSourceBillEntryId())){
                  arEntryId = entryInfo.getSourceBillEntryId();
              }
              // The percent rate is turned into the fraction used in product-code cache keys.
              // Dividing by 100 is always exact, and stripping zeros makes 13.00 and 13 both give
              // "0.13". An entry without a tax rate keeps null, and takes the product's rate.
              taxRate = entryInfo.getTaxRate() == null ? null : entryInfo.getTaxRate().divide(new BigDecimal(100)).stripTrailingZeros();
              if(materialEntryCache.containsKey(arEntryId)){
            	  productRelation = "material";
            	  materialExpenseID = (String)materialEntryCache.get(arEntryId);
              }else{
            	  productRelation = "expenseItem";
            	  materialExpenseID = (String)expenseItemEntryCache.get(arEntryId);
              }
              // taxRate may still be null here. setProductFields then sets the entry's rate from
              // the matched product, and reCalEntryFields uses that rate.
              product = getProductName(productCache,productRelation,materialExpenseID,info,taxRate);
              entryInfo.setProductCode(product);
              //根据产品编码带出分录中的其他字段
              setProductFields(entryInfo,product);    
              //根据单价重新计算其他字段
              reCalEntryFields(ctx,entryInfo);
          }
		  
	}
	/**
	 * Fills only what is still empty. The unit name comes from the entry's own unit, not from the
	 * product.
	 */
	protected void setProductFields(UsedCarInvoiceReqEntryInfo entryInfo,ProductCodeInfo product) throws BOSException, EASBizException{
		if(product == null) return; 
		if(StringUtils.isEmpty(entryInfo.getProductName())){
			entryInfo.setProductName(product.getName());
		}
		if(StringUtils.isEmpty(entryInfo.getUnitName()) && entryInfo.getUnit()!= null){
			entryInfo.setUnitName(entryInfo.getUnit().getName());
		}
        if (entryInfo.getTaxClassificationCode() == null && product.getTaxClassificationCode() != null) entryInfo.setTaxClassificationCode(product.getTaxClassificationCode().getMergeCode());
        if (entryInfo.getVehicleType() == null) entryInfo.setVehicleType(product.getVehicleType());
        if (entryInfo.getFacPlateModel() == null) entryInfo.setFacPlateModel(product.getFacPlateModel());
        //如果没有带出税率，则带出产品编码里的
        if (entryInfo.getTaxRate()==null && product.getTaxRate() != null){
        	// Product codes store the rate as a fraction and entries store it as a percent, so
        	// 0.13 becomes 13.
        	entryInfo.setTaxRate(product.getTaxRate().multiply(new BigDecimal(100)));
        }
	}
	//如果单价、数量改变，则金额也会改变，税额与金额需重新计算
	protected void reCalEntryFields(Context ctx,UsedCarInvoiceReqEntryInfo entryInfo) throws BOSException, EASBizException{
		// Tax is backed out of the tax-inclusive price: tax = incl / (1 + rate) × rate at 10
		// decimals, and net = incl − tax, both rounded half up to 2 places. For example, 100.00 at
		// 3%: 100 / 1.03 = 97.0873786408, × 0.03 = 2.912621359224. That gives tax 2.91 and net
		// 97.087378640776 → 97.09, which add back to 100.00. A null rate counts as zero, so the
		// whole price is net.
		BigDecimal priceIncludingTax = entryInfo.getPriceIncludingTax();
		BigDecimal taxRate = BigDecimal.ZERO;
		if(entryInfo.getTaxRate() != null){
			taxRate = entryInfo.getTaxRate().divide(new BigDecimal(100),10,BigDecimal.ROUND_HALF_UP);
		}
		BigDecimal tax = priceIncludingTax.divide(BigDecimal.ONE.add(taxRate),10, BigDecimal.ROUND_HALF_UP).multiply(taxRate);
		BigDecimal priceExcludingTax = priceIncludingTax.subtract(tax);
        entryInfo.setTax(tax.setScale(2,  BigDecimal.ROUND_HALF_UP));
        entryInfo.setPriceExcludingTax(priceExcludingTax.setScale(2,  BigDecimal.ROUND_HALF_UP));
        // Unit prices default to 10 decimals. When the product code points at a material, that
        // material's price precision is used instead.
        int pricePrecision = 10;
        if (entryInfo.getProductCode() != null && entryInfo.getProductCode().getMaterial() != null) {
               SelectorItemCollection sic = new SelectorItemCollection();
               sic.add(new SelectorItemInfo("*"));
               MaterialInfo material = MaterialFactory.getLocalInstance(ctx).getMaterialInfo(new ObjectUuidPK(entryInfo.getProductCode().getMaterial().getId()), sic);
               pricePrecision = material.getPricePrecision();
        }
       // A null quantity leaves both unit prices as they were; zero sets them to zero instead of
       // dividing.
       if(entryInfo.getQuantity() != null){
    	   if(BigDecimal.ZERO.compareTo(entryInfo.getQuantity()) == 0){
    		   entryInfo.setPrice(BigDecimal.ZERO);
    		   entryInfo.setNoTaxPrice(BigDecimal.ZERO);
    	   	}else{
    		   entryInfo.setPrice(entryInfo.getPriceIncludingTax().divide(entryInfo.getQuantity(),pricePrecision,  BigDecimal.ROUND_HALF_UP));
    		   entryInfo.setNoTaxPrice(entryInfo.getPriceExcludingTax().divide(entryInfo.getQuantity(),pricePrecision,  BigDecimal.ROUND_HALF_UP)); 
       	}                     
       }
	}
	
	/**
	 * Header totals are plain sums of the entry amounts, skipping nulls. A bill with no entries
	 * gets zero for all three.
	 */
	protected void calTotalFields(UsedCarInvoiceReqInfo info) throws BOSException, EASBizException{
        BigDecimal totalPriceIncludingTax = BigDecimal.ZERO;
        BigDecimal totalTax = BigDecimal.ZERO;
        BigDecimal totalPriceExcludingTax = BigDecimal.ZERO;
        UsedCarInvoiceReqEntryInfo entryInfo = null;
        int size = info.getEntries().size();
        for(int i=0;i<size;i++){
        	entryInfo = info.getEntries().get(i);
            if (entryInfo.getPriceIncludingTax() != null)
                totalPriceIncludingTax = totalPriceIncludingTax.add( entryInfo.getPriceIncludingTax());
              
            if (entryInfo.getTax() != null)
                totalTax = totalTax.add(entryInfo.getTax());
            
            if (entryInfo.getPriceExcludingTax() != null)
                totalPriceExcludingTax = totalPriceExcludingTax.add( entryInfo.getPriceExcludingTax());
        }
        info.setPriceIncludingTax(totalPriceIncludingTax);
        info.setTax(totalTax);
        info.setPriceExcludingTax(totalPriceExcludingTax);
	}
	

	/**
	 * 描述：按分录批量获取产品主数据
	 * @param info
	 * @return
	 * @throws BOSException
	 */
	protected Map batchFetchProductCode(Context ctx,UsedCarInvoiceReqInfo info) throws BOSException{
		// Returns four maps under fixed keys: the two product-code caches keyed by "id_rate", and
		// the two maps from source entry id to material id or expense item id. Each product-code
		// query runs only if some source entry names a material or an expense item.
		Map productCache = new HashMap();
			//产品编码的缓存：materialID->ProductCodeCollection
		Map<String,ProductCodeCollection> productMaterialCache = new HashMap<String,ProductCodeCollection>();
			//产品编码的缓存：expenseItemID->ProductCodeCollection
		Map<String,ProductCodeCollection> productExpenseItemCache = new HashMap<String,ProductCodeCollection>();
			//应收分录与材料映射的缓存：arEntryID->materialID
		Map materialEntryCache = new HashMap();
			//应收分录与费用项目映射的缓存：arEntryID->expenseItemID
		Map expenseItemEntryCache = new HashMap();
			//应收分录的ID
		Set arEntryIDs = new HashSet();
		//材料ID
		Set materialIDs = new HashSet();
		//费用项目ID
		Set expenseItemIDS = new HashSet();
		  UsedCarInvoiceReqEntryInfo entryInfo = null;
          int size = info.getEntries().size();
          for(int i=0;i<size;i++){
        	  entryInfo = info.getEntries().get(i);
             if(!StringUtils.isEmpty(entryInfo.getSourceBillEntryId())){
            	 arEntryIDs.add(entryInfo.getSourceBillEntryId());
             }
          }
  		EntityViewInfo viewInfo = new EntityViewInfo();
		FilterInfo  filter = new FilterInfo();
		// All source entry ids go into one query against the other-bill entries instead of one
		// lookup per entry.
		filter.getFilterItems().add(new FilterItemInfo("id" , arEntryIDs, CompareType.INCLUDE));
		viewInfo.setFilter(filter);
  		OtherBillentryCollection arEntryColl = OtherBillentryFactory.getLocalInstance(ctx).getOtherBillentryCollection(viewInfo);
  		int n = arEntryColl.size();
  		OtherBillentryInfo arEntryInfo = null;
		for (int i = 0; i < n; i++) {
			arEntryInfo = arEntryColl.get(i);
			//1，判断分录信息上是否维护了材料
			if (arEntryInfo.getMaterial() != null) {
				materialIDs.add(arEntryInfo.getMaterial().getId().toString());
				materialEntryCache.put(arEntryInfo.getId().toString(), arEntryInfo.getMaterial().getId().toString());
			}
			//2，判断分录信息上是否维护了费用项目
			if (arEntryInfo.getExpenseItem() != null) {
				expenseItemIDS.add(arEntryInfo.getExpenseItem().getId().toString());
				expenseItemEntryCache.put(arEntryInfo.getId().toString(),arEntryInfo.getExpenseItem().getId().toString());
			}
		}
		//构建productMaterialCache
		if(materialIDs.size() > 0){
			ProductCodeCollection productMaterialColl = getProductCodeCollection(ctx,"material",materialIDs,null);
			 ProductCodeInfo productCodeInfo = null;
			 int size1 = productMaterialColl.size();
	         for(int i=0;i<size1;i++){
	        	 productCodeInfo = productMaterialColl.get(i);
	        	 // The key joins the material id and the product's rate with trailing zeros
	        	 // stripped: material M1 at 0.130 gives "M1_0.13", the same form getProductName
	        	 // builds from the entry's rate. Several products can share a key, so each key
	        	 // holds a collection in query order.
	        	 String key = productCodeInfo.getMaterial().getId().toString() + "_" + productCodeInfo.getTaxRate().stripTrailingZeros().toPlainString();
	        	 if(!productMaterialCache.containsKey(key)){
	        		 productMaterialCache.put(key, new ProductCodeCollection());
	        	 }
	        	 productMaterialCache.get(key).add(productCodeInfo);
	         }
		}
		//构建productExpenseItemCache
		if(expenseItemIDS.size() > 0){
			ProductCodeCollection productExpenseItemColl = getProductCodeCollection(ctx,"expenseItem",null,expenseItemIDS);
			 ProductCodeInfo productCodeInfo = null;
			 int size1 = productExpenseItemColl.size();
	         for(int i=0;i<size1;i++){
	        	 productCodeInfo = productExpenseItemColl.get(i);
	        	 // Built the same way from the expense item id.
	        	 String key = productCodeInfo.getExpenseItem().getId().toString() + "_" + productCodeInfo.getTaxRate().stripTrailingZeros().toPlainString();
	        	 if(!productExpenseItemCache.containsKey(key)){
	        		 productExpenseItemCache.put(key, new ProductCodeCollection());
	        	 }
	        	 productExpenseItemCache.get(key).add(productCodeInfo);
	         }
		}
         productCache.put("productMaterialCache", productMaterialCache);
         productCache.put("productExpenseItemCache", productExpenseItemCache);
         productCache.put("materialEntryCache", materialEntryCache);
         productCache.put("expenseItemEntryCache", expenseItemEntryCache);
		return productCache;
	}
	
	/**
	 * 描述：获取产品主数据
	 * @param ctx
	 * @param productRelation
	 * @param materialIDs
	 * @param expenseIDS
	 * @return
	 * @throws BOSException
	 */
    protected ProductCodeCollection getProductCodeCollection(Context ctx, String productRelation,Set materialIDs,Set expenseIDS) throws BOSException {
        ProductCodeCollection coll = null;
         EntityViewInfo view = new EntityViewInfo();
         FilterInfo filter = new FilterInfo();
         if("material".equals(productRelation)){
        	 filter.getFilterItems().add(new FilterItemInfo("material", materialIDs, com.dornemex.bos.metadata.query.util.CompareType.INCLUDE));
         }else{
        	 filter.getFilterItems().add(new FilterItemInfo("expenseItem", expenseIDS, com.dornemex.bos.metadata.query.util.CompareType.INCLUDE));
         }
         //获取启用的
         filter.getFilterItems().add(new FilterItemInfo("status", Integer.valueOf(0), com.dornemex.bos.metadata.query.util.CompareType.EQUALS));
         //获取二手车类型的
         filter.getFilterItems().add(new FilterItemInfo("isVehicle", Integer.valueOf(1), com.dornemex.bos.metadata.query.util.CompareType.EQUALS));
         SelectorItemCollection sic = new SelectorItemCollection();
         sic.add(new SelectorItemInfo("*"));
         sic.add(new SelectorItemInfo("customer.id"));
         sic.add(new SelectorItemInfo("company.id"));
         sic.add(new SelectorItemInfo("material.id"));
         sic.add(new SelectorItemInfo("expenseItem.id"));
         // mergeCode is selected because setProductFields copies it to the entry's tax
         // classification code.
         sic.add(new SelectorItemInfo("taxClassificationCode.mergeCode"));
         sic.add(new SelectorItemInfo("taxClassificationCode.id"));
         sic.add(new SelectorItemInfo("taxClassificationCode.name"));
         sic.add(new SelectorItemInfo("taxClassificationCode.simpleName"));
        

         // Sorting by customer id fixes the order in which getProductName sees candidates, and so
         // which one comes first in each priority group.
         SorterItemCollection sort = new SorterItemCollection(); 
         sort.add(new SorterItemInfo("customer.id"));
         view.setSorter(sort);
         view.setFilter(filter);
         view.setSelector(sic);
         coll = ProductCodeFactory.getLocalInstance(ctx).getProductCodeCollection(view);
        return coll;
    }
	
    //优先级：客户和公司都匹配、公司匹配、客户匹配、客户和公司都为空
    private ProductCodeInfo getProductName(Map productCache,String productRelation,String materialExpenseID,UsedCarInvoiceReqInfo UsedCarInfo,BigDecimal taxRate) throws BOSException, IMException{
    	Map<String,ProductCodeCollection> productMaterialCache = (Map<String,ProductCodeCollection>)productCache.get("productMaterialCache");
    	Map<String,ProductCodeCollection> productExpenseItemCache = (Map<String,ProductCodeCollection>)productCache.get("productExpenseItemCache");
        String companyID = "";
        if (UsedCarInfo.getCompany() != null) 
        	companyID = UsedCarInfo.getCompany().getId().toString();
        String customerID = "";
        if (UsedCarInfo.getAsstActID() != null) 
        	customerID = UsedCarInfo.getAsstActID();
        ProductCodeInfo product = null;
        ProductCodeCollection coll;
        // Without a tax rate, the product codes of every rate of the material or expense item
        // are candidates.
        if(taxRate == null){
        	coll = new ProductCodeCollection();
        	// With a null rate, candidates of all rates are merged in HashMap iteration order, so
        	// which one comes first is not fixed.
        	for(Map.Entry<String,ProductCodeCollection> e : ("material".equals(productRelation) ? productMaterialCache : productExpenseItemCache).entrySet())
        		if(e.getKey().startsWith(materialExpenseID + "_")) coll.addCollection(e.getValue());
        }else if("material".equals(productRelation))
        	coll = productMaterialCache.get(materialExpenseID + "_" + taxRate.stripTrailingZeros().toPlainString());
        else
        	coll = productExpenseItemCache.get(materialExpenseID + "_" + taxRate.stripTrailingZeros().toPlainString());
        // Matching takes one pass. A product with both customer and company set is returned at
        // once if both equal the bill's ids, and is dropped otherwise. The rest are grouped by
        // which single side matches, or by both being empty. For example, with candidates (company
        // X only) and (neither) and bill company X, the company-only product wins.
        if(coll != null && coll.size() > 0){
            ProductCodeCollection sameCustomer = new ProductCodeCollection();
            ProductCodeCollection sameCompany = new ProductCodeCollection();
            ProductCodeCollection allNull = new ProductCodeCollection();
        	for(int i=0;i<coll.size();i++){
        		ProductCodeInfo info = coll.get(i);
                if (!(info.getCustomer() == null || info.getCompany() == null)) {
                	if(info.getCustomer().getId().toString().equals(customerID) && info.getCompany().getId().toString().equals(companyID)){
                		return info;
                	}
                }else{
                	if(info.getCompany() != null){
                		if(info.getCompany().getId().toString().equals(companyID)){
                			sameCompany.add(info);
                		}
                	}else{
                		if(info.getCustomer() != null){
                			if(info.getCustomer().getId().toString().equals(customerID)){
                				sameCustomer.add(info);
                			}
                		}else{
                			allNull.add(info);
                		}
                	}
                }
        	}
        	if(sameCompany.size() > 0){
        		product = sameCompany.get(0);
        	}else if(sameCustomer.size() > 0){
        		product = sameCustomer.get(0);
        	}
        	else if(allNull.size() > 0){
        		product = allNull.get(0);
        	}
        }
		// Null when no key matches or no candidate fits any group.
		return product;
    }

	/**
	 * Without a coding rule, an empty number becomes "AutoNumberFromBTP_" plus the bill id, and a
	 * given number that isSameNumber reports as taken throws CHECKDUPNUMBER. With a rule, a
	 * company id is required. isaddnewbreak assigns the number from the rule, isAddView calls
	 * getNewNumber, and with neither flag set the number stays as it is.
	 */
	protected UsedCarInvoiceReqInfo readNumber(Context ctx,UsedCarInvoiceReqInfo info,String strCompanyID,String customString) throws BOSException, EASBizException{
		ICodingRuleManager iCodingRuleManager = CodingRuleManagerFactory.getLocalInstance(ctx);
    	CodingRuleInfo codeRuleInfo = iCodingRuleManager.getCodingRule(info, info.getCompany().getId().toString());
    	if (codeRuleInfo == null) {
        	if (StringUtils.isEmpty(info.getNumber())) 
            	info.setNumber("AutoNumberFromBTP_" + info.getId());
            else if (isSameNumber(ctx,null,info)) 
                throw new EASBizException(EASBizException.CHECKDUPNUMBER, new Object[] { info.getId().toString(), "" });       
        } else {
            if (StringUtils.isEmpty(strCompanyID))
                throw new IMException(IMException.ERRORMSG,new Object[]{IMUtils.getIMResource(ctx,"COMPANYISNULL")});
            if (codeRuleInfo.isIsaddnewbreak()) 
            	info.setNumber(iCodingRuleManager.readNumber(info, strCompanyID, customString));
            else if(codeRuleInfo.isIsAddView()) 
            	getNewNumber(ctx,info,strCompanyID,customString);
        }
       	return info;
     }
	
	/**
	 * Selector used when this class reloads a bill by key for submit, audit, unaudit and delete.
	 */
	public SelectorItemCollection getSelectors(){
        return IMSelectorFactory.getUsedCarInvoiceReqSelectors();
	}

	/**
	 * Permission item checked on the bill's company before a copy.
	 */
	protected String getPermissionItem() {
		 return "im_usedCarInvoiceReq_new";
	}
	
    /**
     * Editing is allowed for a null status, TEMPSTROE or SUBMITED; AUDITED and any other status
     * are refused.
     */
    protected void _checkBeforeEdit(Context ctx, String invoiceId) throws BOSException, EASBizException {
        
        UsedCarInvoiceReqInfo info = UsedCarInvoiceReqFactory.getLocalInstance(ctx).getUsedCarInvoiceReqInfo(new ObjectUuidPK(invoiceId));
        if(info.getStatus()!= null &&  !MakeInvoiceReqStatusEnum.TEMPSTROE.equals(info.getStatus()) && ! MakeInvoiceReqStatusEnum.SUBMITED.equals(info.getStatus())){
            throw new IMException(IMException.ERRORMSG, new Object[]{ResourceBase.getString("com.dornemex.eas.tm.im.IMResource", "CANNOTEDIT", ctx.getLocale())});
        }
    }	

	

}
