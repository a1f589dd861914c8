/*
 * Validates, numbers, normalizes and stores invoice-request bills, and moves them through the
 * TEMPSTROE, SUBMITED, AUDITED and DELETED statuses. Save and submit share one pipeline: fill
 * defaults, compare the incoming status with the stored one, assign or trim the number,
 * recalculate amounts through MakeInvoiceReqAlgorithmForInfo, trim text fields, check for
 * duplicate numbers, run write-back dispose before and after the framework persist, and save the
 * linked specific-information record. Audit, unaudit, cancel and delete each check a
 * company-scoped function permission and enforce status rules; audit and unaudit also push to or
 * withdraw from the SIM open API for non-EAS biz types. Bills created by transformation from
 * source bills get their CU, number, recalculated amounts, expense-item checks and business year
 * and month here.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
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
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.bos.workflow.exception.AlreadyInProcessQueueException;
import com.dornemex.bos.workflow.exception.MatchAssignmentException;
import com.dornemex.bos.workflow.exception.MissMatchParticipantException;
import com.dornemex.eas.base.codingrule.CodingRuleInfo;
import com.dornemex.eas.base.codingrule.CodingRuleManagerFactory;
import com.dornemex.eas.base.codingrule.ICodingRuleManager;
import com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum;
import com.dornemex.eas.basedata.org.CompanyOrgUnitCollection;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.cp.bc.ExpenseTypeEntryCollection;
import com.dornemex.eas.cp.bc.ExpenseTypeEntryFactory;
import com.dornemex.eas.cp.bc.ExpenseTypeInfo;
import com.dornemex.eas.framework.BillBaseInfo;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.common.utils.TMCommonUtil;
import com.dornemex.eas.tm.im.DeductRowEnum;
import com.dornemex.eas.tm.im.IIMFacade;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.IMFacadeFactory;
import com.dornemex.eas.tm.im.IMKBizTypeEnum;
import com.dornemex.eas.tm.im.MakeInvoiceReqBillTypeEnum;
import com.dornemex.eas.tm.im.MakeInvoiceReqCollection;
import com.dornemex.eas.tm.im.MakeInvoiceReqEntryCollection;
import com.dornemex.eas.tm.im.MakeInvoiceReqEntryInfo;
import com.dornemex.eas.tm.im.MakeInvoiceReqException;
import com.dornemex.eas.tm.im.MakeInvoiceReqFactory;
import com.dornemex.eas.tm.im.MakeInvoiceReqInfo;
import com.dornemex.eas.tm.im.MakeInvoiceReqSrcSystem;
import com.dornemex.eas.tm.im.MakeInvoiceReqStatusEnum;
import com.dornemex.eas.tm.im.PwyServiceType;
import com.dornemex.eas.tm.im.SpecificInformationFactory;
import com.dornemex.eas.tm.im.SpecificInformationInfo;
import com.dornemex.eas.tm.im.SpecificServiceEnum;
import com.dornemex.eas.tm.im.TaxClassificationCodeCollection;
import com.dornemex.eas.tm.im.TaxClassificationCodeFactory;
import com.dornemex.eas.tm.im.TaxClassificationCodeInfo;
import com.dornemex.eas.tm.im.common.comm.service.util.SIMOpenApiUtil;
import com.dornemex.eas.tm.im.common.writeback.WriteBackFacadeFactory;
import com.dornemex.eas.tm.im.util.Collection2MapUtils;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.tm.im.util.LogUtils;
import com.dornemex.eas.tm.im.util.SIMUtils;
import com.dornemex.eas.util.ResourceBase;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class MakeInvoiceReqControllerBean extends AbstractMakeInvoiceReqControllerBean
{
    /**
     * Used only by isCheckTCCInSubmit, which logs and swallows any failure while reading its
     * parameter.
     */
    private static Logger logger =
        Logger.getLogger("com.dornemex.eas.tm.im.app.MakeInvoiceReqControllerBean");
    /**
     * Upper bound on String.length() of an entry's product name; checkBeforeSave and
     * checkEntryInfo enforce it only for EAS biz type bills.
     */
    private static final int PRODUCTNAME_MAX_LENGTH = 200; 
    /**
     * Appended after each message in reCalculate, checkInfoValid and checkEntryInfo, so that
     * several problems reach the user as one multi-line IMException text.
     */
    private static final String NEXTLINE = ";\r\n";
    protected IObjectPK _save(Context ctx, IObjectValue model)
            throws BOSException, EASBizException
    {
    	MakeInvoiceReqInfo info = (MakeInvoiceReqInfo)model;
    	// Runs first so the bill has an id, source system and biz type before the checks below
    	// read them; for a bill that already has an id it also rejects the save when the stored
    	// status differs from the incoming one.
    	dealDefaultDataBeforeSave(ctx, info);
    	checkBeforeSave(ctx, info);
		if(IMKBizTypeEnum.IERP.equals(info.getBizType())){
    		SIMUtils.checkInvoiceBeforeSave(ctx,info);
    	}
		// A missing number is drawn from the coding rule of the bill's company and redrawn until
		// isSameNumber finds no other bill holding it; a given number only has its surrounding
		// whitespace removed.
		if(StringUtils.isEmpty(info.getNumber())){
			info = getNewNumber(ctx, info, info.getCompany().getId().toString(), null);
		}else{
            //删除前后空格
            info.setNumber(trimStr(info.getNumber()));
		}
		// Throws when company, business date or currency is missing, and recalculates amounts only
		// for the UPGRADE, DOWNLOAD, EXCEL and SYSTEM source systems.
		reCalculate(ctx, info);
		handleAsstActName(info);
		trimInfo(info); // trim all String (except id and number)
		// The current control unit is stamped before the duplicate-number check and the persist,
		// so both see the CU the bill will be stored under.
		info.setCU(ContextUtil.getCurrentCtrlUnit(ctx));
		super._checkNumberDup(ctx, null, info);
		// Before persisting, the "restore" write-back runs only for a bill that has a source bill,
		// already exists in the database and has a different entry count than the stored copy.
		dispose(ctx,info,"restore");
		// Turns a zero business year or month into null so that an unset value is not stored as
		// zero.
		setBizYearMonthNull(info);
		//保存特殊业务信息
		updateSpecificInformationInfo(ctx,model);
		IObjectPK pk = super._save(ctx, info);
		// The "save" write-back runs after the persist, so it sees the bill as just stored.
		dispose(ctx,info,"save"); 
		if(IMKBizTypeEnum.IERP.equals(info.getBizType())){
			// IERP bills go straight on to invoicing once saved; other biz types stop here.
			SIMUtils.oneStepMakeInvoiceWithSave(ctx, info); 
		}
        return pk;
    }
    /**
     * Fills defaults in place: a new id created with the fixed type string when none exists,
     * MANUAL as source system, EAS as biz type, and, for diff-tax bills, zero tax and tax rate on
     * each entry. An existing id triggers checkStatusEqualsInDB, so a bill changed elsewhere since
     * it was loaded cannot be saved over.
     */
    private void dealDefaultDataBeforeSave(Context ctx, MakeInvoiceReqInfo info) throws BOSException, EASBizException {
    	if(info.getId()!=null){
    		//判断单据状态是否发生变化
    		this.checkStatusEqualsInDB(ctx, info);
    	}
    	else {
			info.setId(BOSUuid.create("AC368D2D"));
		}
    	if(info.getSrcSystem()==null){
    		info.setSrcSystem(MakeInvoiceReqSrcSystem.MANUAL);
    	}
		if(info.getBizType() == null ){
			info.setBizType(IMKBizTypeEnum.EAS);
		}
		boolean isDiffTax = info.isIsDiffTax();
		if(isDiffTax){
			// The entry count is read once; dealDefaultEntryData only changes field values and
			// never adds or removes entries.
			int len = info.getEntries().size();
			for(int i=0;i<len;i++){
				dealDefaultEntryData(ctx, info.getEntries().get(i));
			}
		}
    }
    /**
     * getBizYear and getBizMonth return int, so an unset value reads as 0; putting null in the map
     * stores an empty value instead. Any nonzero year or month is left untouched.
     */
    private void setBizYearMonthNull(MakeInvoiceReqInfo info) {
        if(info.getBizYear() == 0){
            info.put("bizYear", null);
        }
        if(info.getBizMonth() == 0){
            info.put("bizMonth", null);
        }
    }
	/**
	 * Only bills in TEMPSTROE status may be saved. For EAS biz type, every entry is checked for a
	 * missing or overlong product name, messages for all rows are gathered and one IMException is
	 * thrown at the end. A bill with no entries passes this check.
	 */
	protected void checkBeforeSave(Context ctx, MakeInvoiceReqInfo info)throws IMException {
		if(!info.getStatus().equals(MakeInvoiceReqStatusEnum.TEMPSTROE)){
			throw new IMException(IMException.ERRORMSG, new Object[]{
					IMUtils.getIMResource(ctx, "NOTADDORSAVE") });
		}
		MakeInvoiceReqEntryCollection entries = info.getEntries();
		StringBuffer errorMsg = new StringBuffer();
		if(entries==null||entries.size()==0)
			return;
		for (int i = 0; i < entries.size(); i++) {
			StringBuffer entryErrorMsg=new StringBuffer();
			MakeInvoiceReqEntryInfo entry = entries.get(i);			

			if(info.isEASBizType() && StringUtils.isEmpty(entry.getProductName())){
				entryErrorMsg.append(ResourceBase.getString("com.dornemex.eas.tm.im.MakeInvoiceReqResource","ENTRY_PRODUCTNAME",ctx.getLocale()));
			}
			if(entryErrorMsg.length()>0)
				errorMsg.append(ResourceBase.getString("com.dornemex.eas.tm.im.MakeInvoiceReqResource","ENTRY_MSG",ctx.getLocale(),new Object[]{(i+1),entryErrorMsg.substring(0, entryErrorMsg.length()-1)}));
			// Example: a 201-character product name exceeds PRODUCTNAME_MAX_LENGTH of 200 and is
			// reported; exactly 200 characters pass.
			if(info.isEASBizType() && !StringUtils.isEmpty(entry.getProductName()) && entry.getProductName().length() > PRODUCTNAME_MAX_LENGTH){
				errorMsg.append(ResourceBase.getString("com.dornemex.eas.tm.im.MakeInvoiceReqResource","ENTRY_PRODUCTNAMETOOLONG",ctx.getLocale(),new Object[]{(i+1)}));
			}
		}
		if(errorMsg.length()>0){
			throw new IMException(IMException.ERRORMSG, new Object[]{errorMsg.toString() });
		}
	}
	
	/**
	 * When model is null the bill is reloaded by pk with getSelector so every field needed later
	 * is present; pk is used only then. After numbering, control passes to submit(ctx, info),
	 * which turns workflow-assignment failures into readable IMExceptions.
	 */
	public void submit(Context ctx, IObjectPK pk, CoreBaseInfo model)
			throws BOSException, EASBizException {
		MakeInvoiceReqInfo makeInvoiceReqInfo = (MakeInvoiceReqInfo)model;
		if(model==null)
			makeInvoiceReqInfo = getMakeInvoiceReqInfo(ctx, pk, getSelector());

		if(StringUtils.isEmpty(makeInvoiceReqInfo.getNumber())){
			makeInvoiceReqInfo = getNewNumber(ctx, makeInvoiceReqInfo,
					makeInvoiceReqInfo.getCompany().getId().toString(), null);
		}else{
            //删除前后空格
            makeInvoiceReqInfo.setNumber(trimStr(makeInvoiceReqInfo.getNumber()));
        }
		submit(ctx,makeInvoiceReqInfo);
	}
	
	@Override
	public IObjectPK _submit(Context ctx, IObjectValue model)
			throws BOSException, EASBizException {
		MakeInvoiceReqInfo info = (MakeInvoiceReqInfo)model;
		// Defaults are filled before the company check because dealDefaultDataBeforeSubmit gives a
		// new bill its id, which the status check and write-back below rely on.
		dealDefaultDataBeforeSubmit(ctx, info);
    	// The company id is required by the permission check, the numbering and the coding rule,
    	// so its absence is reported before any of them runs.
    	if(info.getCompany() == null){
			throw new IMException(IMException.ERRORMSG, new Object[]{
					IMUtils.getIMResource(ctx, "COMPANYISNULL") });
    	}
    	// Any failure from the permission check, whatever its type, is rethrown as an IMException
    	// that carries only the original message.
    	try {
			/***
			 * 功能权限 
			 **/
			IMFacadeFactory.getLocalInstance(ctx).checkFunctionPermission(info.getCompany().getId().toString(), "im_makeInvoiceReq_submit"); //$N$
		} catch (Exception e) {
			throw new IMException(IMException.ERRORMSG, new Object[]{
					e.getMessage() });
		} 
    	// Audited and deleted bills cannot be submitted; TEMPSTROE and SUBMITED bills pass, so a
    	// submitted bill can be submitted again.
    	if(MakeInvoiceReqStatusEnum.AUDITED ==info.getStatus() || MakeInvoiceReqStatusEnum.DELETED == info.getStatus()){
			throw new MakeInvoiceReqException(MakeInvoiceReqException.SUBMIT_ERROR);
    	}
    	if(IMKBizTypeEnum.IERP.equals(info.getBizType())){
    		SIMUtils.checkInvoiceBeforeSubmit(ctx,info);
    	}
    	if(StringUtils.isEmpty(info.getNumber())){
    		info = getNewNumber(ctx, info, info.getCompany().getId().toString(), null);
		}else{
            //删除前后空格
            info.setNumber(trimStr(info.getNumber()));
        }
    	//检查数据库中的单据状态是否发生变化
    	if(info.getId()!=null){
    		// This comparison uses the incoming status, so it must come before the status is
    		// overwritten with SUBMITED on the next line.
    		this.checkStatusEqualsInDB(ctx, info);
    	} 
        info.setStatus(MakeInvoiceReqStatusEnum.SUBMITED);
        // The tax classification code check on submit is switched on by a temporary parameter;
        // audit always runs it regardless of that parameter.
        if (isCheckTCCInSubmit(ctx))
        {
            checkTaxClassificationCodeRequired(info);    
        }
        //上游单据信息（特殊业务信息）进行校验
        if(info.getSpecificService() != null 
        		&& !SpecificServiceEnum.Normal.equals(info.getSpecificService())
        		&& info.getSpecificInformation() == null){
        	// A non-Normal specific service must come with its specific-information record, which
        	// updateSpecificInformationInfo saves further down.
        	throw new IMException(IMException.ERRORMSG,
    				new Object[] { ResourceBase.getString("com.dornemex.eas.tm.im.SpecificInformationResource",
    				"SpecInfomation_NOTNULL",ctx.getLocale()) });
        }
        // Recalculation comes before checkInfoValid so that the entry checks see recalculated
        // prices and taxes.
        reCalculate(ctx,info);
        //特殊导入升级的数据不需要检查
		if (!MakeInvoiceReqSrcSystem.UPGRADE.equals(info.getSrcSystem()))
		{
			// Upgraded bills skip header and entry validation, including the mixed material and
			// expense item check.
			checkInfoValid(ctx, info);
		}
		handleAsstActName(info);
        trimInfo(info);
        info.setCU(ContextUtil.getCurrentCtrlUnit(ctx));
        super._checkNumberDup(ctx, null, info);
        //提交前的回写处理
		dispose(ctx,info,"restore"); 
		//保存特殊业务信息
		updateSpecificInformationInfo(ctx,info);
        // The framework submit persists the bill; the "restore" write-back before it and the
        // "submit" write-back after it bracket the persist.
        IObjectPK pk = super._submit(ctx, info);
        //提交成功后的回写处理
		dispose(ctx,info,"submit"); 
    	if(IMKBizTypeEnum.IERP.equals(info.getBizType())){
			// IERP bills are sent for invoicing immediately after a successful submit.
			SIMUtils.immediateMakeInvoiceWithSubmit(ctx, info);
    	}
    	return pk;
	}
	
	/**
	 * Loads only id, number and status of the stored bill with the same id. It throws only when
	 * exactly one row is found with a non-null status that differs from the incoming one; when no
	 * row exists, as for a new bill whose id was just assigned, it returns quietly. Example:
	 * incoming TEMPSTROE against a stored AUDITED throws "number : BillStatusChange text".
	 */
	private void checkStatusEqualsInDB(Context ctx, MakeInvoiceReqInfo info) throws BOSException, IMException {
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("id", info.getId().toString(),CompareType.EQUALS));
		view.setFilter(filter);
		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add(new SelectorItemInfo("id"));
		sic.add(new SelectorItemInfo("number"));
		sic.add(new SelectorItemInfo("status"));
		view.setSelector(sic);
		
		MakeInvoiceReqCollection reqInfos = MakeInvoiceReqFactory.getLocalInstance(ctx).getMakeInvoiceReqCollection(view);
		if(reqInfos.size()==1 && reqInfos.get(0).getStatus() != null ){
			if(!reqInfos.get(0).getStatus().equals(info.getStatus()))
				throw new IMException(IMException.ERRORMSG, new Object[]{info.getNumber()+" : "+IMUtils.getIMResource(ctx,"BillStatusChange")});	
		}
	}
	/**
	 * Same defaults as for save except that the source system is not set and no status check runs
	 * here; _submit does that check after numbering.
	 */
	private void dealDefaultDataBeforeSubmit(Context ctx, MakeInvoiceReqInfo info) throws EASBizException, BOSException {
    	if(info.getId()==null)
    		info.setId(BOSUuid.create("AC368D2D"));
		boolean isDiffTax = info.isIsDiffTax();
		if(isDiffTax){
			int len = info.getEntries().size();
			for(int i=0;i<len;i++){
				dealDefaultEntryData(ctx, info.getEntries().get(i));
			}
		}
		if(info.getBizType() == null ){
			info.setBizType(IMKBizTypeEnum.EAS);
		}
    }
  

	/**
	 * Null tax and tax rate become zero so the compareTo calls on deduct rows in checkEntryInfo do
	 * not meet null. Any deductRow value that is not a DeductRowEnum, null included, is stored as
	 * null, which checkEntryInfo then reports as ENTRY_DEDUCTROW.
	 */
	private void dealDefaultEntryData(Context ctx, MakeInvoiceReqEntryInfo entryInfo) {
		if(entryInfo.getTax()==null)
			entryInfo.setTax(BigDecimal.ZERO);
		if(entryInfo.getTaxRate()==null)
			entryInfo.setTaxRate(BigDecimal.ZERO);
		if(!(entryInfo.getDeductRow() instanceof DeductRowEnum))
			entryInfo.put("deductRow", null);
	}
	
	/**
	 * Catches three workflow exceptions from the framework submit and rethrows each as an
	 * IMException with a localized message; every other exception propagates unchanged.
	 */
	public IObjectPK submit(Context ctx, CoreBaseInfo model) throws BOSException, EASBizException
    {
        try {
            return super.submit(ctx,model);
        } catch (MissMatchParticipantException e) {
            throw new IMException(IMException.ERRORMSG, new Object[]{ResourceBase.getString("com.dornemex.eas.base.multiapprove.MultiApproveResource","HAVENO_MULTIAPPROVE_ASSIGNMENT",ctx.getLocale())});
        } catch (MatchAssignmentException e) {
            throw new IMException(IMException.ERRORMSG, new Object[]{ResourceBase.getString("com.dornemex.eas.framework.FrameWorkResource","Msg_WFMatch",ctx.getLocale())});
        } catch (AlreadyInProcessQueueException e) {
            throw new IMException(IMException.ERRORMSG, new Object[]{ResourceBase.getString("com.dornemex.eas.framework.FrameWorkResource","Msg_AlreadyInProcessQueue",ctx.getLocale())});
        }
    }

	/**
	 * Checks the header fields needed for recalculation and gathers the missing number, business
	 * date and currency into one message before throwing. The algorithm is chosen by source
	 * system: UPGRADE uses revalue4DataUpgrade, DOWNLOAD and EXCEL use revalue, SYSTEM uses
	 * revalue4DataUpgrade only when the header price excluding tax is set, and MANUAL or any other
	 * source is left as entered.
	 */
	protected void reCalculate(Context ctx,MakeInvoiceReqInfo info)throws EASBizException, BOSException {
		StringBuffer errorMsg = new StringBuffer();
		String number = info.getNumber();
		if (info.getCompany() == null) {
			throw new IMException(IMException.ERRORMSG, new Object[] { (StringUtils
					.isEmpty(number) ? "" : number + " : ")
					+ IMUtils.getIMResource(ctx, "COMPANYISNULL") });
		}
		if (StringUtils.isEmpty(number)) {
			ICodingRuleManager iCodingRuleManager = CodingRuleManagerFactory
					.getLocalInstance(ctx);
			number = iCodingRuleManager.getNumber(info, info.getCompany()
					.getId().toString());
			if (number == null) {
				errorMsg.append(IMUtils.getIMResource(ctx, "BILLNUMBER"))
						.append(NEXTLINE);
			}
			// The number is set even when the coding rule returned null; in that case the error is
			// thrown just below, before anything is persisted.
			info.setNumber(number);
		}
		if (info.getBizDate() == null)
			errorMsg
					.append(IMUtils.getIMResource(ctx, "APPLICATEDATEISNULL"))
					.append(NEXTLINE);

		if (info.getCurrency() == null)
			errorMsg
					.append(
							ResourceBase
									.getString(
											"com.dornemex.eas.tm.im.MakeInvoiceReqResource",
											"CURRENCY_ISNULL", ctx.getLocale()))
					.append(NEXTLINE);
		if (errorMsg != null && errorMsg.length() > 0) {
			throw new IMException(IMException.ERRORMSG, new Object[] { errorMsg
					.toString() });
		}
		MakeInvoiceReqAlgorithmForInfo algorithmForInfo = new MakeInvoiceReqAlgorithmForInfo(
				info, ctx);

		if (MakeInvoiceReqSrcSystem.UPGRADE.equals(info.getSrcSystem()))
		{
			algorithmForInfo.revalue4DataUpgrade();
		}
		else if (MakeInvoiceReqSrcSystem.DOWNLOAD.equals(info.getSrcSystem())
				|| MakeInvoiceReqSrcSystem.EXCEL.equals(info.getSrcSystem()))
		{
			algorithmForInfo.revalue();
		}
		else if (MakeInvoiceReqSrcSystem.SYSTEM.equals(info.getSrcSystem())
				&& info.getPriceExcludingTax() != null)
		{
			algorithmForInfo.revalue4DataUpgrade();         

		}
	}

	/**
	 * @description 
	 *   当辅助账名称为空时，清空辅助账的ID和编码
	 * @param info
	 */
	private void handleAsstActName(MakeInvoiceReqInfo info) {
		if (StringUtils.isEmpty(info.getAsstActName()))
		{
			info.setAsstActID(null);
			info.setAsstActNumber(null);
		}
	}

	/**
	 * @description 删除 所有String 字段的 前后空格, 除去number和id字段
	 */
	private void trimInfo(MakeInvoiceReqInfo info)
	{
		info.setRecOrgName(trimStr(info.getRecOrgName()));
		info.setTaxNumber(trimStr(info.getTaxNumber()));
		info.setAddress(trimStr(info.getAddress()));
		info.setBankAccount(trimStr(info.getBankAccount()));
		info.setDisInvoicer(trimStr(info.getDisInvoicer()));
		info.setMailNumber(trimStr(info.getMailNumber()));
		info.setRecBillComName(trimStr(info.getRecBillComName()));
		info.setRecBillAdress(trimStr(info.getRecBillAdress()));
		info.setRecBillEmail(trimStr(info.getRecBillEmail()));
		info.setRecBillPhone(trimStr(info.getRecBillPhone()));
		info.setExpressBillNum(trimStr(info.getExpressBillNum()));
		info.setAbstractName(trimStr(info.getAbstractName()));

		info.setAgentName(trimStr(info.getAgentName()));
		info.setAgentIDNumber(trimStr(info.getAgentIDNumber()));
		info.setTaxIDNumber(trimStr(info.getTaxIDNumber()));
	}

	/**
	 * Null and empty strings are returned as they are, so callers never need a null check;
	 * anything else loses leading and trailing whitespace, for example "  A1 " becomes "A1".
	 */
	private String trimStr(String str)
	{
		if (StringUtils.isEmpty(str))
		{
			return str;
		}
		return str.trim();
	}

	/**
	 * Reloads the bill by pk with getSelector and ignores the passed model. After the permission
	 * check and log start, only SUBMITED bills may be audited, and every non-IERP entry must have
	 * a tax classification code. Auditor and audit time are stamped, the bill is pushed when its
	 * biz type is not EAS, and then it is stored through _update. The log is closed only when
	 * every step succeeds.
	 */
	protected void _passAudit(Context ctx, IObjectPK pk, IObjectValue model)
			throws EASBizException, BOSException {
		MakeInvoiceReqInfo makeInvoiceReqInfo = getMakeInvoiceReqInfo(ctx, pk,
				getSelector());
		try {
			/***
			 * 功能权限 
			 **/
			IMFacadeFactory.getLocalInstance(ctx).checkFunctionPermission(makeInvoiceReqInfo.getCompany().getId().toString(), "im_makeInvoiceReq_audit"); //$N$
		} catch (Exception e) {
			throw new IMException(IMException.ERRORMSG, new Object[]{
					e.getMessage() });
		}  

		IObjectPK logPk = LogUtils.beginLog(ctx, "passAudit", BOSObjectType
				.create("AC368D2D"), new ObjectUuidPK(makeInvoiceReqInfo.getId()
				.toString()), makeInvoiceReqInfo.getNumber(),
				"im_makeInvoiceReq_audit", makeInvoiceReqInfo.getCompany() //$N$
						.getId().toString()); //$N$

		if (makeInvoiceReqInfo.getStatus() != MakeInvoiceReqStatusEnum.SUBMITED)
		{
			throw new MakeInvoiceReqException(
					MakeInvoiceReqException.AUDIT_ERROR);
		}
		
	    checkTaxClassificationCodeRequired(makeInvoiceReqInfo);
		makeInvoiceReqInfo.setStatus(MakeInvoiceReqStatusEnum.AUDITED);
		makeInvoiceReqInfo.setAuditor(ContextUtil.getCurrentUserInfo(ctx));
		makeInvoiceReqInfo.setAuditTime(new Timestamp(System
				.currentTimeMillis()));
		// A missing planned invoice date, or one earlier than the audit time, is moved up to the
		// audit time; a later planned date is kept.
		if(makeInvoiceReqInfo.getPlanInvoiceDate() == null || makeInvoiceReqInfo.getAuditTime().compareTo(makeInvoiceReqInfo.getPlanInvoiceDate())>0){
			makeInvoiceReqInfo.setPlanInvoiceDate(makeInvoiceReqInfo.getAuditTime());
		}
		// Push comes before _update, so an exception from the SIM call means the audited status is
		// never written.
		billPush(ctx, makeInvoiceReqInfo);
		_update(ctx, pk, makeInvoiceReqInfo);
		LogUtils.afterLog(ctx, logPk);
	}

	/**
	 * 检查开票申请单的明细行，税收分类编码是否已填写（IERP单据不检查）。
	 * @param mkReqInfo
	 * @throws IMException
	 */
	private void checkTaxClassificationCodeRequired(MakeInvoiceReqInfo mkReqInfo) throws IMException {
		// IERP bills are exempt; other bills need a code on every entry, and each missing code
		// adds one line naming its 1-based row.
		if (mkReqInfo.isIERPBizType())
			return;
		MakeInvoiceReqEntryCollection mkReqEntryColl = null;
		if (mkReqInfo!=null)
			mkReqEntryColl = mkReqInfo.getEntries();
		
	    StringBuffer sb = new StringBuffer();
		int size = mkReqEntryColl.size();
	    for (int i=0;i<size;i++)
	    {
	        if (StringUtils.isEmpty(mkReqEntryColl.get(i).getTaxClassificationCode()))
	        {
	            // The exception object is built only for its localized message text; it is never
	            // thrown itself.
	            MakeInvoiceReqException e = new MakeInvoiceReqException(MakeInvoiceReqException.TAXCLASSIFICATIONCODE_REQUIRED,new Object[]{i + 1});
                sb.append(e.getMessage() + "\r\n");
	        }
	    }
	    if (sb.length() > 1)
	    {
	        throw new IMException(IMException.ERRORMSG, new Object[]{sb.toString()});
	    }
	   
	}

	/**
	 * Reloads the bill by pk, checks the unaudit permission, starts a log and accepts only AUDITED
	 * bills. Any invoice relation that names this bill as its biz bill blocks the unaudit. The
	 * bill returns to TEMPSTROE, not SUBMITED, with auditor and audit time cleared.
	 */
	protected void _unpassAudit(Context ctx, IObjectPK pk, IObjectValue model)
			throws EASBizException, BOSException {

		MakeInvoiceReqInfo makeInvoiceReqInfo = getMakeInvoiceReqInfo(ctx, pk,
				getSelector());
		try {
			/***
			 * 功能权限 
			 **/
			IMFacadeFactory.getLocalInstance(ctx).checkFunctionPermission(makeInvoiceReqInfo.getCompany() //$N$
					.getId().toString(), "im_makeInvoiceReq_unaudit"); //$N$
		} catch (Exception e) {
			throw new IMException(IMException.ERRORMSG, new Object[]{
					e.getMessage() });
		} 
		IObjectPK logPk = LogUtils.beginLog(ctx, "unpassAudit",
				BOSObjectType.create("AC368D2D"), new ObjectUuidPK(makeInvoiceReqInfo
						.getId().toString()), makeInvoiceReqInfo
						.getNumber(), "im_makeInvoiceReq_unaudit", makeInvoiceReqInfo //$N$
						.getCompany().getId().toString()); //$N$
		if (makeInvoiceReqInfo.getStatus() != MakeInvoiceReqStatusEnum.AUDITED)
		{
			throw new MakeInvoiceReqException(
					MakeInvoiceReqException.UNAUDIT_ERROR);
		}
		Set<String> idSet = new HashSet<String>();
		idSet.add(makeInvoiceReqInfo.getId().toString());
		checkHasLowerBill(ctx, idSet);
		makeInvoiceReqInfo.setAuditor(null);
		makeInvoiceReqInfo.setAuditTime(null);
		makeInvoiceReqInfo.setStatus(MakeInvoiceReqStatusEnum.TEMPSTROE);
		// Unlike audit, the database update comes before the SIM call here, so the withdraw sees
		// the already reverted bill.
		_update(ctx, pk, makeInvoiceReqInfo);
		//非EAS单据从SIM撤回
		billWithdraw(ctx, makeInvoiceReqInfo);
		LogUtils.afterLog(ctx, logPk);
	}

	/**
	 * Does nothing for EAS biz type. Otherwise it wraps this single bill in a collection under the
	 * key "coll" and calls the SIM open API bill-push service for the bill's company.
	 */
	protected void billPush(Context ctx,MakeInvoiceReqInfo info) throws BOSException, EASBizException {
		if(info.isEASBizType())
			return;
		//只推送单个单据
		Map params = new HashMap();
		IObjectCollection coll = new MakeInvoiceReqCollection();
		coll.addObject(info);
		params.put("coll",coll);
		SIMOpenApiUtil.invokeSIMOpenApi(ctx, PwyServiceType.OPR_SIM_OPENAPI_BILL_PUSH,info.getCompany(),params);
	}

	/**
	 * Mirror of billPush for the withdraw service; EAS biz type bills are skipped.
	 */
	protected void billWithdraw(Context ctx,MakeInvoiceReqInfo info) throws BOSException, EASBizException {
		if(info.isEASBizType())
			return;
		//只撤回单个单据
		Map params = new HashMap();
		IObjectCollection coll = new MakeInvoiceReqCollection();
		coll.addObject(info);
		params.put("coll",coll);
		SIMOpenApiUtil.invokeSIMOpenApi(ctx, PwyServiceType.OPR_SIM_OPENAPI_BILL_WITHDRAW,info.getCompany(),params);
		
	}
	
	/**
	 * Audit, unaudit and cancel all store through here, so each of them also nulls a zero business
	 * year or month and saves the specific-information record before the framework update.
	 */
	protected void _update(Context ctx, IObjectPK pk, IObjectValue model)throws BOSException, EASBizException
	{
	    setBizYearMonthNull((MakeInvoiceReqInfo)model);
	    updateSpecificInformationInfo(ctx,model);
		super._update(ctx, pk, model);
	}
	/**
	 * When model is null, as in _close4IERP, the bill is loaded by pk. Only AUDITED bills can be
	 * cancelled. For EAS biz type, a related invoice or a non-zero invoiced amount blocks the
	 * cancel. The bill is marked DELETED with the deleting user and time, stored, and then the
	 * "cancel" write-back runs.
	 */
	protected void _cancel(Context ctx, IObjectPK pk, IObjectValue model)throws BOSException, EASBizException
	{
		MakeInvoiceReqInfo makeInvoiceReqInfo = (MakeInvoiceReqInfo)model;
		if(model==null)
			makeInvoiceReqInfo = getMakeInvoiceReqInfo(ctx, pk);
		try {
			/***
			 * 功能权限 
			 **/
			IMFacadeFactory.getLocalInstance(ctx).checkFunctionPermission(makeInvoiceReqInfo.getCompany().getId().toString(), "im_makeInvoiceReq_cancel"); //$N$
		} catch (Exception e) {
			throw new IMException(IMException.ERRORMSG, new Object[]{
					e.getMessage() });
		} 
		IObjectPK logPk = LogUtils.beginLog(ctx, "cancel", BOSObjectType
				.create("AC368D2D"), new ObjectUuidPK(makeInvoiceReqInfo.getId()
				.toString()), makeInvoiceReqInfo.getNumber(),
				"im_makeInvoiceReq_cancel", makeInvoiceReqInfo.getCompany() //$N$
						.getId().toString()); //$N$

		if (makeInvoiceReqInfo.getStatus() != MakeInvoiceReqStatusEnum.AUDITED)
		{
			throw new MakeInvoiceReqException(
					MakeInvoiceReqException.CANCEL_ERROR);
		}
		if(makeInvoiceReqInfo.isEASBizType()){
			Set<String> idSet = new HashSet<String>();
			idSet.add(makeInvoiceReqInfo.getId().toString());
			checkHasMakeInvoice(ctx, idSet);
		}
		makeInvoiceReqInfo.setDeletedUser(ContextUtil.getCurrentUserInfo(ctx));
		makeInvoiceReqInfo.setDeletedTime(new Timestamp(System.currentTimeMillis()));
		makeInvoiceReqInfo.setStatus(MakeInvoiceReqStatusEnum.DELETED);
		_update(ctx, pk, makeInvoiceReqInfo);
		
		
		//作废后的回写处理
		dispose(ctx,makeInvoiceReqInfo,"cancel");
		LogUtils.afterLog(ctx, logPk);
	}
	/**
	 * A DELETED bill that checkIsPreMakeInvoice flags cannot be deleted, and an AUDITED bill never
	 * can. Write-back, number recycling and removal of unshared specific information all run
	 * before the row itself is deleted, because recycleNumber may still need to reload the bill by
	 * pk.
	 */
	protected void _delete(Context ctx, IObjectPK pk) throws BOSException,
			EASBizException {
		MakeInvoiceReqInfo info = getMakeInvoiceReqInfo(ctx, pk);
		try {
			/***
			 * 功能权限 
			 **/
			IMFacadeFactory.getLocalInstance(ctx).checkFunctionPermission(info.getCompany().getId().toString(), "im_makeInvoiceReq_delete"); //$N$
		} catch (Exception e) {
			throw new IMException(IMException.ERRORMSG, new Object[]{
					e.getMessage() });
		} 
		if(info.getStatus() == MakeInvoiceReqStatusEnum.DELETED){
			 if(checkIsPreMakeInvoice(ctx,info.getId().toString()))
				throw new MakeInvoiceReqException(MakeInvoiceReqException.DELETE_CHECK_ISINVOICED);
		}


		if (info.getStatus() == MakeInvoiceReqStatusEnum.AUDITED)
		{
			throw new MakeInvoiceReqException(
					MakeInvoiceReqException.DELETE_ERROR);
		}
		dispose(ctx, info, "delete");
		recycleNumber(ctx, pk, info);
		deleteSpecDataByBizBill(ctx,info);
        super._delete(ctx, pk);
	}
	
	/**
	 * Removes the bill's specific-information record only when no other bill references it.
	 * Example: if bills A and B share record S, deleting A leaves S in place; deleting the last
	 * referencing bill removes S.
	 */
	protected void deleteSpecDataByBizBill(Context ctx, MakeInvoiceReqInfo info) throws BOSException, EASBizException{
		SpecificInformationInfo specInfo = info.getSpecificInformation();
		if(specInfo==null || specInfo.getId() ==null)
			return;
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("id",info.getId().toString(),CompareType.NOTEQUALS));
		filter.getFilterItems().add(new FilterItemInfo("specificInformation.id",specInfo.getId().toString(),CompareType.EQUALS));
		boolean isExistOtherRef = MakeInvoiceReqFactory.getLocalInstance(ctx).exists(filter);
		if(!isExistOtherRef){
			filter = new FilterInfo();
			filter.getFilterItems().add(new FilterItemInfo("id",specInfo.getId().toString(),CompareType.EQUALS));
			SpecificInformationFactory.getLocalInstance(ctx).delete(filter);
		}
	}

	/**
	 * 检查开票申请或申请明细是否存在有下游的预开票
	 * @param ctx
	 * @param billId
	 * @return 关联的业务单据来源为销售订单时返回true
	 */
	private boolean checkIsPreMakeInvoice(Context ctx, String billId) throws BOSException, EASBizException {
		String selectSQL = "select FBizBillID from t_im_makeinvoicerelation " +
							"where FSrcBosType='AC368D2D' " +
							"and finvoicebillid = '" + billId + "'";
		IRowSet rs = DbUtil.executeQuery(ctx, selectSQL);
		try{
			if(rs.next()){
				String bizBillID = rs.getString("fbizbillid");
				MakeInvoiceReqInfo reqInfo = MakeInvoiceReqFactory.getLocalInstance(ctx).getMakeInvoiceReqInfo(new ObjectUuidPK(bizBillID));
				if(reqInfo.getSourceBillType()==MakeInvoiceReqBillTypeEnum.SaleOrder)
					return true;
			}
		}catch(SQLException e){
			throw new BOSException(e);
		}
		return false;
	}

	/**
	 * 生成下游单据时，为了避免并发，需要先把对应源单据的开票申请明细锁上。
	 * @param ctx
	 * @param id
	 * @throws EASBizException
	 * @throws BOSException
	 */
	
	private void addSameCoreBillEntrySeqLock(Context ctx, String id) throws EASBizException, BOSException {
		StringBuffer lockSQL = new StringBuffer();
		lockSQL.append(" update T_IM_MAKEINVOICEREQENTRY set FID = FID where FCoreBillEntryId  in ");
		lockSQL.append(" (SELECT FCoreBillEntryId FROM T_IM_MAKEINVOICEREQENTRY");
		lockSQL.append("  WHERE FParentID = ?)");
		DbUtil.execute(ctx, lockSQL.toString(), new Object[]{id});
	}	
	
	/**
	 * Manual bills without a source bill, and bills without an id, skip write-back entirely. Every
	 * other action always reaches the write-back facade after taking the entry locks. For
	 * "restore", the write-back is skipped when the bill is not yet stored or the stored entry
	 * count equals the incoming one; example: three stored entries and two incoming run it.
	 */
	protected void dispose(Context ctx,MakeInvoiceReqInfo info,String action) throws EASBizException,BOSException{
		if(info==null||info.getId()==null||info.getSourceBillId()==null)
			return;
		
		addSameCoreBillEntrySeqLock(ctx,info.getId().toString());
		
		if("restore".equals(action)){
			String billId = info.getId().toString();
			if(!this._exists(ctx, new ObjectUuidPK(billId)))
				return;
			int entrySize = info.getEntries().size();
			int dbEntrySize = 0;
			String sql = "select count(1) as totalCount from t_im_makeinvoicereqEntry where fparentid = '"+ billId +"'";
			IRowSet rs = DbUtil.executeQuery(ctx, sql);
			try{
				if(rs.next()){
					dbEntrySize = rs.getInt("totalCount");
				}
			}catch(SQLException e){
				throw new BOSException(e);
			}
			if(entrySize==dbEntrySize)
				return;
		}
		WriteBackFacadeFactory.getLocalInstance(ctx).dispose(action,info);
	}
	
	/**
	 * An empty set returns without querying. Otherwise any invoice relation row whose biz bill id
	 * is in the set throws HAVE_INVOICEBILL.
	 */
	protected void checkHasLowerBill(Context ctx,Set<String> idSet) throws BOSException, IMException{
		if(idSet.isEmpty())
			return;
		StringBuffer sb = new StringBuffer();
		sb.append(" select fbizbillid from t_im_makeinvoicerelation t1");
		sb.append(" where t1.fbizbillid in").append(IMUtils.getInStringFromSet(idSet));
		IRowSet rs = DbUtil.executeQuery(ctx,sb.toString());
		try{
			if(rs.next()){
				throw new IMException(IMException.ERRORMSG, new Object[]{ResourceBase.getString("com.dornemex.eas.tm.im.MakeInvoiceReqResource","HAVE_INVOICEBILL",ctx.getLocale())});
			}
		}catch(SQLException e){
			throw new BOSException(e);
		}
	}
	/**
	 * Joins relations to invoices and to the request bills. The check throws when any request in
	 * the set has a non-zero invoiced amount or a related invoice whose FStatus is one of the
	 * three listed codes; an empty set returns without querying.
	 */
	protected void checkHasMakeInvoice(Context ctx,Set<String> idSet) throws BOSException, IMException{
		if(idSet.isEmpty())
			return;
		StringBuffer sb = new StringBuffer();
		sb.append(" select fbizbillid from t_im_makeinvoicerelation t1 ");
		sb.append(" inner join t_im_makeinvoice t2 on t1.FINVOICEBILLID = t2.fid ");
        sb.append(" inner join t_im_makeInvoiceReq src on t1.fbizbillid = src.fid");
		sb.append(" where t1.fbizbillid in").append(IMUtils.getInStringFromSet(idSet)); 
        sb.append(" and (");
        sb.append(" src.FInvoicedAmt <> 0");
        sb.append(" or  ");
        sb.append(" t2.fid  in  ( SELECT fid FROM  t_im_makeinvoice  where FStatus in ('1','2','3') ) ");
        sb.append(")");
		IRowSet rs = DbUtil.executeQuery(ctx,sb.toString()); 
		try {
			if(rs.next()){
				throw new IMException(IMException.ERRORMSG, new Object[]{ResourceBase.getString("com.dornemex.eas.tm.im.MakeInvoiceReqResource","SOMEBILL_HAVE_INVOICE",ctx.getLocale())});
			}			
		} catch (SQLException e) {					
			// Only the SQL error message is kept in the BOSException, not the original exception.
			throw new BOSException(e.getMessage());	
		}


	}
	
	/**
	 * Header messages and entry messages from checkEntryInfo are gathered into one buffer and
	 * thrown as a single IMException. checkHasMaterialAndExpenseItem runs only after all of those
	 * have passed and throws its own exception.
	 */
	private void checkInfoValid(Context ctx, MakeInvoiceReqInfo info)
			throws EASBizException, BOSException {
		StringBuffer errorMsg = new StringBuffer();

		if (info.isIsPurchaseInvoice())
		{
		    // For EAS biz type purchase invoices, invoice type values "1", "3" and "5" are
		    // rejected.
		    if(info.isEASBizType() && ("1".equals(info.getInvoiceType().getValue()) || "3".equals(info.getInvoiceType().getValue()) || "5".equals(info.getInvoiceType().getValue())))
		        errorMsg.append(IMUtils.getIMResource(ctx, "INVOICETYPE_ERROR")).append(NEXTLINE);
		}
		if (info.getExchangeRate() == null)
		{	
			errorMsg.append(ResourceBase.getString("com.dornemex.eas.tm.im.MakeInvoiceReqResource",
					"EXCHANGERATE_ISNULL",ctx.getLocale())).append(NEXTLINE);
		}
		
		// The same three invoice type values need a tax number that is not blank after trimming;
		// the message is prefixed with the invoice type's alias.
		if(info.isEASBizType() && info.getInvoiceType()!=null && ("1".equals(info.getInvoiceType().getValue())|| "3".equals(info.getInvoiceType().getValue())
				|| "5".equals(info.getInvoiceType().getValue()))	&& (info.getTaxNumber() == null || "".equals(info.getTaxNumber().trim())))
			errorMsg.append(info.getInvoiceType().getAlias()+IMUtils.getIMResource(ctx, "TAXNUMBERISNULL")).append(NEXTLINE);
		// Values "1" and "3" also need a non-blank address and bank account.
		if(info.isEASBizType() && info.getInvoiceType()!=null && ("1".equals(info.getInvoiceType().getValue()) || "3".equals(info.getInvoiceType().getValue()))){
			if(info.getAddress() == null || "".equals(info.getAddress().trim())) 
				errorMsg.append(IMUtils.getIMResource(ctx, "ADDRESSTELISNULL")).append(NEXTLINE);
			if(info.getBankAccount() == null || "".equals(info.getBankAccount().trim())) 
				errorMsg.append(IMUtils.getIMResource(ctx, "BANKACCOUNTISNULL")).append(NEXTLINE);
		}
		
		// For any invoice type other than DEFAULTTYPE, a bill with an auxiliary account name also
		// needs a receiving organization name.
		if(info.isEASBizType() && info.getInvoiceType() !=null && info.getInvoiceType() != PayInvoiceTypeEnum.DEFAULTTYPE){
			
			if( !StringUtils.isEmpty(info.getAsstActName()) && StringUtils.isEmpty(info.getRecOrgName()) ){
				errorMsg.append(ResourceBase.getString("com.dornemex.eas.tm.im.MakeInvoiceReqResource","RECORGNAME_ISNULL",ctx.getLocale())).append(NEXTLINE);
			}
		}
		
		// At least one of auxiliary account name and receiving organization name must be present
		// for EAS biz type.
		if(info.isEASBizType() && StringUtils.isEmpty(info.getAsstActName()) && StringUtils.isEmpty(info.getRecOrgName())){
			errorMsg.append(ResourceBase.getString("com.dornemex.eas.tm.im.MakeInvoiceReqResource","ASSTACTNAME_RECORGNAME_ISNULL",ctx.getLocale())).append(NEXTLINE);
        }
		
		// Purchase invoices may be neither vehicle nor diff-tax bills; these two messages are
		// appended without NEXTLINE.
		if(info.isIsPurchaseInvoice() && info.isIsVehicle()){
			errorMsg.append(IMUtils.getString("com.dornemex.eas.tm.im.IMBizResource", "SGFP_REPEAT",ctx.getLocale()));
		}
		if(info.isIsPurchaseInvoice() && info.isIsDiffTax()){
			errorMsg.append(IMUtils.getString("com.dornemex.eas.tm.im.IMBizResource", "SGFPCEZS_REPEAT",ctx.getLocale()));
		}
		checkEntryInfo(ctx, info, errorMsg);
		if (errorMsg != null && errorMsg.length() > 0)
		{
			throw new IMException(IMException.ERRORMSG, new Object[] { errorMsg
					.toString() });
		}
		checkHasMaterialAndExpenseItem(info);
	}
	/**
	 * 非EAS录入的单据：存货和费用项目不能同时录入数据
	 * @param info
	 * @throws MakeInvoiceReqException 
	 */
	protected void checkHasMaterialAndExpenseItem(MakeInvoiceReqInfo info)  throws MakeInvoiceReqException{
		if (info.isEASBizType())
			return;
        boolean hasMaterial = false;
        boolean hasExpenseItem = false;
        MakeInvoiceReqEntryInfo entryInfo = null;
        int size = info.getEntries().size();
        for(int i=0;i<size;i++)
        {
        	entryInfo = info.getEntries().get(i);
        	if(entryInfo.getMaterial()!=null) hasMaterial = true;
        	if(entryInfo.getExpenseItem()!=null) hasExpenseItem = true;
        	if(hasMaterial && hasExpenseItem) {
        		throw new MakeInvoiceReqException(MakeInvoiceReqException.EXP_HAS_MATERIAL_EXPENSEITEM);
        	}
		}
        
	}
	/**
	 * Appends per-entry and bill-level entry problems to errorMsg and throws itself only when
	 * there are no entries at all. Vehicle bills preload tax classification code records, VATM020
	 * bills preload code simple names, each with one query, and then a single pass checks every
	 * row. Diff-tax bills get a final check on deduct rows and on the signs of the amount totals.
	 */
	private void checkEntryInfo(Context ctx,MakeInvoiceReqInfo makeInvoiceReqInfo,StringBuffer errorMsg)throws EASBizException, BOSException {
		// isVATInvoice is true for invoice type values "1" or "3" and false when the invoice type
		// is null.
		boolean isVATInvoice = false;
		if(makeInvoiceReqInfo.getInvoiceType()!=null)
			isVATInvoice = "1".equals(makeInvoiceReqInfo.getInvoiceType().getValue()) || "3".equals(makeInvoiceReqInfo.getInvoiceType().getValue());
		MakeInvoiceReqEntryCollection entries = makeInvoiceReqInfo.getEntries();
		if(entries==null||entries.size()==0){
			throw new IMException(IMException.ERRORMSG,
					new Object[] { ResourceBase.getString("com.dornemex.eas.tm.im.MakeInvoiceReqResource", "ENTRY_ERROR",ctx.getLocale()) });
		}
		//存储机动车的税收分类编码信息
		Map<String, TaxClassificationCodeInfo> tccMap = null ;
		if(makeInvoiceReqInfo.isIsVehicle()){
			MakeInvoiceReqEntryInfo entry = null ;
	    	Set tccCodeSet = new HashSet();
	    	for(int i=0;i<entries.size();i++){
	    		entry = entries.get(i);
	    		if(!StringUtils.isEmpty(entry.getTaxClassificationCode())){
					tccCodeSet.add(entry.getTaxClassificationCode());
				}
	    	}
	    	// Maps each non-empty code on the bill to its TaxClassificationCodeInfo, used in the
	    	// vehicle check further down.
	    	tccMap = Collection2MapUtils.getTaxClassificationCodeInfoMap(ctx, tccCodeSet);
		}
		//VATM020
		Map ParamMap = IMUtils.getParam(ctx,makeInvoiceReqInfo.getCompany().getId().toString(),new String[]{"VATM020"});
		// The parameter is read per company and its string form is parsed with Boolean.valueOf, so
		// any value other than "true", ignoring case, turns the combined-length check off.
		boolean vatm20 = Boolean.valueOf(ParamMap.get("VATM020").toString()).booleanValue();
		TaxClassificationCodeCollection taxClassCodeColl = null;
		Set taxClassCodeSet = new HashSet();
		Map taxClassCodeMap = new HashMap();
		// One query loads merge code and simple name for every distinct code on the entries;
		// taxClassCodeMap is keyed by merge code.
		if(vatm20){
			for(int i=0;i<entries.size();i++)
			{
				MakeInvoiceReqEntryInfo entry = entries.get(i);		
				String taxClassCode = entry.getTaxClassificationCode();
	        	if (!StringUtils.isEmpty(taxClassCode))
	        		taxClassCodeSet.add(taxClassCode);
			}
			EntityViewInfo view = new EntityViewInfo();
			FilterInfo filter = new FilterInfo();
			SelectorItemCollection sic = new SelectorItemCollection();
			sic.add(new SelectorItemInfo("id"));
			sic.add(new SelectorItemInfo("mergeCode"));
			sic.add(new SelectorItemInfo("simpleName"));
			view.setSelector(sic);
			filter.getFilterItems().add(new FilterItemInfo("mergeCode",taxClassCodeSet,CompareType.INCLUDE));
			view.setFilter(filter);
			taxClassCodeColl = TaxClassificationCodeFactory.getLocalInstance(ctx).getTaxClassificationCodeCollection(view);
			for(int i=0;i<taxClassCodeColl.size();i++){
				taxClassCodeMap.put(taxClassCodeColl.get(i).getMergeCode(),taxClassCodeColl.get(i).getSimpleName());
			}
		}
		StringBuffer rateNotZeroMessage=new StringBuffer(); 
		StringBuffer diffTaxMsg = new StringBuffer();
		boolean isDiffTax = makeInvoiceReqInfo.isIsDiffTax();
		boolean hasNotDeductRow = false;
		for (int i = 0; i < entries.size(); i++) {
			StringBuffer entryErrorMsg = new StringBuffer();
			MakeInvoiceReqEntryInfo entry = entries.get(i);
			//抵减行的税率和税额必须为零
			if(isDiffTax){
				// Deduct rows must have a zero tax rate and zero tax; for diff-tax bills saved or
				// submitted through this class, dealDefaultEntryData has already replaced nulls
				// with zero.
				if ((DeductRowEnum.DeductRow.equals(entry.getDeductRow())) 
						&& (entry.getTaxRate().compareTo(BigDecimal.ZERO)!=0 || entry.getTax().compareTo(BigDecimal.ZERO)!=0))
				{
					diffTaxMsg.setLength(0);
					diffTaxMsg.append(IMUtils.getIMResource(ctx, "ENTRYLINE", (i + 1) + ""));  	
					diffTaxMsg.append(":");
					diffTaxMsg.append(ResourceBase.getString("com.dornemex.eas.tm.im.MakeInvoiceReqResource","DeductRowTaxANDRateMustZero",ctx.getLocale()));
					errorMsg.append(diffTaxMsg);
					errorMsg.append("\r\n");					
				}
				// Remembers whether at least one NotDeductRow exists; the requirement is enforced
				// after the loop.
				if(!hasNotDeductRow &&DeductRowEnum.NotDeductRow.equals(entry.getDeductRow()) )
				{
					hasNotDeductRow = true;
				}
			}
			if(makeInvoiceReqInfo.isEASBizType())
	        {
    			// For EAS biz type bills with isVATInvoice set, every row except deduct rows needs
    			// a non-null, non-zero tax rate.
    			if(isVATInvoice && !DeductRowEnum.DeductRow.equals(entry.getDeductRow())
    			&&( entry.getTaxRate()==null || BigDecimal.ZERO.compareTo(entry.getTaxRate())==0) 
    			) {
                	rateNotZeroMessage.setLength(0);
                	rateNotZeroMessage.append(IMUtils.getIMResource(ctx, "ENTRYLINE", (i+1)+""));
    		    	rateNotZeroMessage.append(IMUtils.getIMResource(ctx, "VATRATEISZERO")).append(NEXTLINE);
                	errorMsg.append(rateNotZeroMessage.toString());
    			}
	       	}
			if(isDiffTax){
				if (entry.getDeductRow() == null)
				{
					entryErrorMsg
							.append(ResourceBase
									.getString(
											"com.dornemex.eas.tm.im.MakeInvoiceReqResource",
											"ENTRY_DEDUCTROW", ctx.getLocale()));
				}
			}
			if (makeInvoiceReqInfo.isEASBizType() && entry.getProductName() == null)
			{
				entryErrorMsg.append(ResourceBase.getString("com.dornemex.eas.tm.im.MakeInvoiceReqResource","ENTRY_PRODUCTNAME",ctx.getLocale()));
			}
			// A null quantity is always an error; a zero quantity is an error unless the entry's
			// isQtyZero flag is set.
			if (entry.getQty() == null)
			{
				entryErrorMsg.append(ResourceBase.getString("com.dornemex.eas.tm.im.MakeInvoiceReqResource",
						"ENTRY_QTY",ctx.getLocale()));
			}
			else if (!entry.isIsQtyZero())
			{
				if (entry.getQty() != null
						&& BigDecimal.ZERO.compareTo(entry.getQty()) == 0)
				{
					entryErrorMsg.append(ResourceBase.getString(
							"com.dornemex.eas.tm.im.MakeInvoiceReqResource",
							"ENTRY_QTY",ctx.getLocale()));
				}
			}
			// Null prices are errors; zero prices are errors only when neither isQtyZero nor
			// isPresent is set. Example: a present row with price 0 passes.
			if (entry.getNoTaxPrice() == null)
			{
				entryErrorMsg.append(ResourceBase.getString("com.dornemex.eas.tm.im.MakeInvoiceReqResource",
						"ENTRY_NOTAXPRICE",ctx.getLocale()));
			}
			else if (!entry.isIsQtyZero() && !entry.isIsPresent())
			{
				if (entry.getNoTaxPrice() != null
						&& BigDecimal.ZERO.compareTo(entry.getNoTaxPrice()) == 0)
				{
					entryErrorMsg.append(ResourceBase.getString(
							"com.dornemex.eas.tm.im.MakeInvoiceReqResource",
							"ENTRY_NOTAXPRICE",ctx.getLocale()));
				}
			}
			if (entry.getPrice() == null)
			{
				entryErrorMsg.append(ResourceBase.getString("com.dornemex.eas.tm.im.MakeInvoiceReqResource",
						"ENTRY_PRICE",ctx.getLocale()));
			}
			else if (!entry.isIsQtyZero() && !entry.isIsPresent())
			{				
				if (entry.getPrice() != null
						&& BigDecimal.ZERO.compareTo(entry.getPrice()) == 0)
				{
					entryErrorMsg.append(ResourceBase.getString(
							"com.dornemex.eas.tm.im.MakeInvoiceReqResource",
							"ENTRY_PRICE",ctx.getLocale()));
				}
			}
			// Price excluding tax, tax and price including tax only have to be present; zero
			// values are accepted.
			if (entry.getPriceExcludingTax() == null)
			{
				entryErrorMsg.append(ResourceBase.getString(
						"com.dornemex.eas.tm.im.MakeInvoiceReqResource",
						"ENTRY_PRICEEXCLUDINGTAX",ctx.getLocale()));
			}
			if (entry.getTax() == null)
			{
				entryErrorMsg.append(ResourceBase.getString(
						"com.dornemex.eas.tm.im.MakeInvoiceReqResource",
						"ENTRY_TAX",ctx.getLocale()));
			}
			if (entry.getPriceIncludingTax() == null)
			{
				entryErrorMsg
						.append(ResourceBase
								.getString("com.dornemex.eas.tm.im.MakeInvoiceReqResource",
										"ENTRY_PRICEINCLUDINGTAX",ctx.getLocale()));
			}
			
			
			// All missing-field messages of a row are folded into one ENTRY_MSG line with the
			// 1-based row number and the last character of the collected text dropped.
			if (entryErrorMsg.length() > 0)
			{				
				errorMsg.append(ResourceBase
						.getString(
								"com.dornemex.eas.tm.im.MakeInvoiceReqResource",
								"ENTRY_MSG",ctx.getLocale(),
								new Object[] { i+1, entryErrorMsg
										.substring(0,
												entryErrorMsg.length() - 1) }));				
			}			
			if (makeInvoiceReqInfo.isEASBizType() && !StringUtils.isEmpty(entry.getProductName()) && entry.getProductName().length() > PRODUCTNAME_MAX_LENGTH){			
				errorMsg.append(ResourceBase.getString("com.dornemex.eas.tm.im.MakeInvoiceReqResource","ENTRY_PRODUCTNAMETOOLONG",ctx.getLocale(),new Object[]{i+1})).append(NEXTLINE);
			}
			
			
			// With VATM020 on, the product name length plus the length of the code's simple name,
			// both measured by IMUtils.getStringlength, must not exceed 90; an unknown code counts
			// only the name. Example: 60 plus 35 gives 95 and is reported; exactly 90 passes.
			if(vatm20){
				int taxClassCodeLength = 0; 
          		Object taxSimpleName = taxClassCodeMap.get(entry.getTaxClassificationCode());
        		if(taxSimpleName != null){
        			taxClassCodeLength =
        				IMUtils.getStringlength(entry.getProductName())
                     +  IMUtils.getStringlength((String)taxSimpleName);        			
        		}else{
        		    taxClassCodeLength =
        		    	IMUtils.getStringlength(entry.getProductName());        			
        		}
        		if(taxClassCodeLength>90){
        			errorMsg.append(ResourceBase.getString("com.dornemex.eas.tm.im.MakeInvoiceReqResource","TAXCLASSCODE_TOLONG",ctx.getLocale(),new Object[]{i+1,""+taxClassCodeLength}));       			
        		}
			}

			if (makeInvoiceReqInfo.isIsVehicle()) {// 机动车校验。判断单价、不含税单价、数量均不为空且不为零，税收分类编码为机动车对应的编码
				StringBuffer vehicleLineMsg = new StringBuffer();
				String billMsg = IMUtils.getString("com.dornemex.eas.tm.im.IMBizResource", "VEHICLE_REQBILL", ctx.getLocale());
				if (entry.getPrice() == null || entry.getNoTaxPrice() == null
						|| entry.getQty() == null
						|| BigDecimal.ZERO.compareTo(entry.getPrice()) == 0
						|| BigDecimal.ZERO.compareTo(entry.getNoTaxPrice()) == 0
						|| BigDecimal.ZERO.compareTo(entry.getQty()) == 0) {
					vehicleLineMsg.append(IMUtils.getString("com.dornemex.eas.tm.im.IMBizResource",
							"ENTRY_PRICEANDQTY_NOTNULL", ctx.getLocale())).append("、");
				}
				if (!StringUtils.isEmpty(entry
						.getTaxClassificationCode())) {
					TaxClassificationCodeInfo tccInfo = tccMap.get(entry
							.getTaxClassificationCode()); 
					// A code that was not found in tccMap is not reported; only a found code whose
					// simple name differs from the fixed value is flagged.
					if(tccInfo!=null&&!"机动车".equals(tccInfo.getSimpleName())){
						vehicleLineMsg.append(IMUtils.getString("com.dornemex.eas.tm.im.IMBizResource",
								"ENTRY_TAXCLASSIFICATIONCODE_NOTVOLID", ctx.getLocale())).append("、");
					}
				}
				if (vehicleLineMsg.length() > 0) {
					String line = IMUtils.getString("com.dornemex.eas.tm.im.IMBizResource", "ENTRY_LINE_MSG", ctx.getLocale(),new Object[] { i + 1 });
					// The vehicle problems of one row are joined with "、" and the trailing
					// separator is cut off before the row prefix and the bill message are added.
					String msg = line+"，"+billMsg+vehicleLineMsg.substring(0,vehicleLineMsg.length() - 1) ;
					errorMsg.append(msg).append(";\r\n");
				}
			}

		}
		// A diff-tax bill needs at least one NotDeductRow line.
		if(isDiffTax&&!hasNotDeductRow)
		{
			errorMsg.append(ResourceBase.getString("com.dornemex.eas.tm.im.MakeInvoiceReqResource",
							"MustHasOneNotDeductRow",ctx.getLocale()));
		}
		// Prices including tax are totalled separately for deduct and not-deduct rows, with null
		// counted as zero; rows with any other deductRow value are left out of both totals.
		BigDecimal deductAmtTotal = BigDecimal.ZERO;
		BigDecimal notDeductAmtTotal = BigDecimal.ZERO;
		if(isDiffTax){
			for(int i=0;i<entries.size();i++){
				MakeInvoiceReqEntryInfo entry = entries.get(i);
				if(DeductRowEnum.DeductRow.equals(entry.getDeductRow()))
				{
					deductAmtTotal = deductAmtTotal.add(entry.getPriceIncludingTax()==null?BigDecimal.ZERO:entry.getPriceIncludingTax());
				}
				else if(DeductRowEnum.NotDeductRow.equals(entry.getDeductRow()))
				{
					notDeductAmtTotal = notDeductAmtTotal.add(entry.getPriceIncludingTax()==null?BigDecimal.ZERO:entry.getPriceIncludingTax());
				}
			}
			// The two totals must not have opposite signs. Example: not-deduct 100 with deduct -30
			// is reported; 100 with 30, or any total of zero, passes.
			if((notDeductAmtTotal.compareTo(BigDecimal.ZERO)<0 && deductAmtTotal.compareTo(BigDecimal.ZERO)>0)
			|| (notDeductAmtTotal.compareTo(BigDecimal.ZERO)>0 && deductAmtTotal.compareTo(BigDecimal.ZERO) < 0))
			{
				errorMsg.append(ResourceBase.getString(
						"com.dornemex.eas.tm.im.MakeInvoiceReqResource",
						"DEDUCTAMT_SIGN_ERROR",ctx.getLocale()));
			}
		}
	} 


	/**
	 * Collects the company ids of transformed bills that lack a CU, loads those companies in one
	 * query and copies each company's CU onto its bills. Every bill, with or without a CU, then
	 * goes through handleInfoAfterTransferform.
	 */
	public void _handleAfterTransform(Context ctx, String action,
			IObjectCollection collection) throws BOSException, EASBizException
	{
		super._handleAfterTransform(ctx, action, collection);
		Set companyIds = new HashSet();
		MakeInvoiceReqInfo info = null;
		for (Iterator it = collection.iterator(); it.hasNext();)
		{
			info = (MakeInvoiceReqInfo) it.next();
			if (info.getCU() == null && info.getCompany() != null)
				companyIds.add(info.getCompany().getId().toString());
		}
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(
				new FilterItemInfo("id", companyIds, CompareType.INCLUDE));
		view.setFilter(filter);
		CompanyOrgUnitCollection companyColl = CompanyOrgUnitFactory
				.getLocalInstance(ctx).getCompanyOrgUnitCollection(view);
		CompanyOrgUnitInfo companyInfo = null;
		Map companyMap = new HashMap();
		for (Iterator it = companyColl.iterator(); it.hasNext();)
		{
			companyInfo = (CompanyOrgUnitInfo) it.next();
			companyMap.put(companyInfo.getId().toString(), companyInfo);
		}

		for (Iterator it = collection.iterator(); it.hasNext();)
		{
			info = (MakeInvoiceReqInfo) it.next();
			if (info.getCU() == null && info.getCompany() != null)
			{
				companyInfo = (CompanyOrgUnitInfo) companyMap.get(info
						.getCompany().getId().toString());
				info.setCU(companyInfo.getCU());
			}
			//设置其他字段
			handleInfoAfterTransferform(ctx,info);
		}
	}
	
	/**
	 * Replaces the bill's company with a freshly loaded copy holding id, number and name, fills a
	 * missing CU from that company, and then applies the common post-transform handling.
	 */
	protected void _handleAfterTransform(Context ctx, String action,
			IObjectValue objectValue) throws BOSException, EASBizException
	{
		super._handleAfterTransform(ctx, action, objectValue);
		MakeInvoiceReqInfo info = (MakeInvoiceReqInfo) objectValue;
		if (info.getCompany() != null)
		{
			SelectorItemCollection sic = new SelectorItemCollection();
			sic.add(new SelectorItemInfo("id"));
			sic.add(new SelectorItemInfo("number"));
			sic.add(new SelectorItemInfo("name"));
			CompanyOrgUnitInfo companyInfo = CompanyOrgUnitFactory
					.getLocalInstance(ctx).getCompanyOrgUnitInfo(
							new ObjectUuidPK(info.getCompany().getId().toString()),sic);
			info.setCompany(companyInfo);
		}
		if (info.getCU() == null && info.getCompany() != null)
			info.setCU(info.getCompany().getCU());
		//设置其他字段
		handleInfoAfterTransferform(ctx,info);
	}

	/**
	 * Marks a transformed bill as SYSTEM sourced, fills biz type and specific service defaults,
	 * checks them against parameter IMC001, numbers the bill and recalculates it with
	 * revalue4Botp. It then requires every expense item on the entries to be configured for this
	 * bill type and derives the business year and month from the entries' source bills.
	 */
	private void handleInfoAfterTransferform(Context ctx,MakeInvoiceReqInfo info)throws BOSException, EASBizException {
		info.setSrcSystem(MakeInvoiceReqSrcSystem.SYSTEM);
		if(info.getBizType()==null)
			info.setBizType(IMKBizTypeEnum.EAS);
		if(info.getSpecificService() == null){
			info.setSpecificService(SpecificServiceEnum.Normal);
		}
		this.checkIMC001(ctx, info);
        readNumber(ctx, info, info.getCompany().getId().toString(), null);
        MakeInvoiceReqAlgorithmForInfo algorithmforInfo = new MakeInvoiceReqAlgorithmForInfo(info,ctx);
        algorithmforInfo.revalue4Botp();
		StringBuffer entryErrorMsg=new StringBuffer(); 
		// 收集明细的费用项目和源单据ID
		MakeInvoiceReqEntryCollection entries = info.getEntries();
		Map expenseItemSet = new HashMap();
		String sourceBillId = null;
		Set sourceBillIdSet = new HashSet();
		for (int i = 0; i < entries.size(); i++) {
			MakeInvoiceReqEntryInfo entry = entries.get(i);
			ExpenseTypeInfo expenseTypeInfo = entry.getExpenseItem();			
			if (expenseTypeInfo != null) {
				expenseItemSet.put(expenseTypeInfo.getId().toString(), expenseTypeInfo.getName());
			}
			// Entry source bills whose BOS type string equals the fixed value are left out of the
			// year and month derivation.
			sourceBillId = entry.getString("sourcebillid");
			if(!StringUtils.isEmpty(sourceBillId) && !"C48A423A".equals(BOSUuid.read(sourceBillId).getType().toString())){
				sourceBillIdSet.add(sourceBillId);
			}
		}
		if (entryErrorMsg.length() > 1)
		{
			throw new IMException(IMException.ERRORMSG, new Object[] { entryErrorMsg.toString() });
		}
		// 校验每个费用项目是否已为开票申请单配置
		Iterator iterator = expenseItemSet.keySet().iterator();
		sourceBillId =  info.getSourceBillId();
		// The header source bill id has to be present; its BOS type selects the business object
		// used to read the source bill number shown in the expense-item error.
		ICoreBase iCoreBase = (ICoreBase) BOSObjectFactory.createBOSObject(ctx, BOSUuid.read(sourceBillId).getType());
		IObjectValue value = iCoreBase.getValue(new ObjectUuidPK(sourceBillId));
		String sourceBillNumber = value.get("number").toString();
		while (iterator.hasNext()) {
			EntityViewInfo view = new EntityViewInfo();
			FilterInfo filter = new FilterInfo();
			String key = iterator.next().toString();
			// An expense item passes only when some ExpenseTypeEntry links it to bill type number
			// "MakeInvoiceReqBill"; the first unconfigured item throws with the source bill number
			// and the item's name.
			filter.getFilterItems().add(new FilterItemInfo("billType.number","MakeInvoiceReqBill"));
			filter.getFilterItems().add(new FilterItemInfo("expenseType.id",key));
			view.setFilter(filter);
			ExpenseTypeEntryCollection col = ExpenseTypeEntryFactory.getLocalInstance(ctx).getExpenseTypeEntryCollection(view);
			if (col == null || col.size() == 0) {
				throw new MakeInvoiceReqException(MakeInvoiceReqException.EXPENSEITEM_VALID,new Object[]{sourceBillNumber,expenseItemSet.get(key)});
			}
		}
		//“业务年”“业务月”：源单据的“年”“月”都一致时取其值，否则置空。
		if(sourceBillIdSet.size() >0){
			Map yearMap = new HashMap();
			Map monthMap = new HashMap();
			// All entry source bills are read with the BOS type of one id taken from the set, so
			// the set is expected to hold ids of a single type.
			iCoreBase = (ICoreBase) BOSObjectFactory.createBOSObject(ctx, BOSUuid.read(((String[])sourceBillIdSet.toArray(new String[0]))[0]).getType());
			CoreBaseCollection coll = iCoreBase.getCollection("where id in " + IMUtils.getInStringFromSet(sourceBillIdSet));
			for (int i = 0; i < coll.size(); i++)
			{
				value = coll.getObject(i);
				yearMap.put(value.get("year"), value.get("year"));
				monthMap.put(value.get("period"), value.get("period"));
			}			
			// Year and period values are collected as map keys, so duplicates collapse. Example:
			// two source bills with the same year but periods 3 and 4 give a period map of size 2,
			// and both fields become null; with no qualifying source bills the fields are left as
			// they were.
			if(yearMap.size() == 1 && monthMap.size() == 1){
				Integer year = IMUtils.dealZerotoNull((Integer)yearMap.keySet().toArray()[0]);
				Integer month = IMUtils.dealZerotoNull((Integer)monthMap.keySet().toArray()[0]);
				info.put("bizYear", year);
				info.put("bizMonth",month);
			}
			else{
				info.put("bizYear", null);
				info.put("bizMonth",null);
			}
		}
	}

	
	/**
	 * Reads company parameter IMC001. When it parses as true, EAS biz type bills are rejected;
	 * otherwise IERP bills are rejected. The error messages use the origin locale and are prefixed
	 * with the company name.
	 */
	protected void checkIMC001(Context ctx, MakeInvoiceReqInfo info) throws BOSException, EASBizException{
		boolean isUseSIM; //是否启用走SIM模块标识
		String[] paramNumber = { "IMC001" };
		IIMFacade iIMFacade = IMFacadeFactory.getLocalInstance(ctx);
		Map paramMap = iIMFacade.getParam(info.getCompany().getId().toString(), paramNumber);
		// A null parameter value counts as false; a non-null value is cast to String and parsed
		// with Boolean.valueOf.
		if(paramMap.get("IMC001")!=null && Boolean.valueOf((String)paramMap.get("IMC001"))){
			isUseSIM = true;
		}else{
			isUseSIM = false;
		}
		if(isUseSIM){
			if(IMKBizTypeEnum.EAS.equals(info.getBizType())){
				throw new IMException(IMException.ERRORMSG, new Object[]{
						info.getCompany().getName()+"："+ResourceBase.getString("com.dornemex.eas.tm.im.MakeInvoiceReqResource", "IMC001_OPEN_BOTP",ctx.getOriginLocale())
				});
			}
		}else{
			if(IMKBizTypeEnum.IERP.equals(info.getBizType())){
				throw new IMException(IMException.ERRORMSG, new Object[]{
						info.getCompany().getName()+"："+ResourceBase.getString("com.dornemex.eas.tm.im.MakeInvoiceReqResource", "IMC001_CLOSE_BOTP",ctx.getOriginLocale())
				});
			}
		}
	}

	/**
	 * Without a coding rule, an empty number becomes "AutoNumberFromBTP_" followed by the bill id,
	 * and a given number must not already be used by another bill. With a rule, a company id is
	 * required; isaddnewbreak reads a number from the rule manager and isAddView draws one through
	 * getNewNumber. When neither flag is set, the number stays as it was.
	 */
	protected MakeInvoiceReqInfo readNumber(Context ctx,MakeInvoiceReqInfo info, String strCompanyID, String customString) throws BOSException, EASBizException{
		ICodingRuleManager iCodingRuleManager = CodingRuleManagerFactory.getLocalInstance(ctx);
		CodingRuleInfo codeRuleInfo = iCodingRuleManager.getCodingRule(info, info.getCompany().getId().toString());
		if (codeRuleInfo == null)
		{	
			if(StringUtils.isEmpty(info.getNumber())){
				info.setNumber("AutoNumberFromBTP_"+ info.getId());
			}else{
				if(isSameNumber(ctx, null, info)){
					throw new EASBizException(EASBizException.CHECKDUPNUMBER, new Object[]{info.getId().toString(), ""});
				}
			}
        }else
		{
        	
			if (StringUtils.isEmpty(strCompanyID))
			{
				throw new IMException(IMException.ERRORMSG, new Object[] { IMUtils.getIMResource(ctx,"COMPANYISNULL") });
			}
			if (codeRuleInfo.isIsaddnewbreak())
			{
				info.setNumber(iCodingRuleManager.readNumber(info, strCompanyID, customString));
			}else if (codeRuleInfo.isIsAddView())
			{
				getNewNumber(ctx, info, strCompanyID, customString);
			}
		}
		return info;
	}
	/**
	 * Draws a number from the coding rule and, when isSameNumber finds another bill with the same
	 * number, CU and company, calls itself again for the next number until a free one is found;
	 * the bill is updated in place and also returned.
	 */
	protected MakeInvoiceReqInfo getNewNumber(Context ctx,MakeInvoiceReqInfo info, String strCompanyID, String customString) throws BOSException, EASBizException
	{
		ICodingRuleManager iCodingRuleManager = CodingRuleManagerFactory.getLocalInstance(ctx);
		if (StringUtils.isEmpty(strCompanyID))
		{
			throw new IMException(IMException.ERRORMSG, new Object[] { IMUtils.getIMResource(ctx,"COMPANYISNULL") });
		}
		String number = "";
		number = iCodingRuleManager.getNumber(info, strCompanyID, customString);
		info.setNumber(number);
		ObjectUuidPK pk = new ObjectUuidPK(info.getId());
		if (isSameNumber(ctx, pk, info))// 竞争问题
		{
			// 递归调用直到取得的number不重复
			return getNewNumber(ctx, info, strCompanyID, customString);
		}
		return info;
	}
	/**
	 * The pk argument is not consulted. The filter requires the same number, a different id when
	 * the bill has one, the same CU or a null CU when the bill has none, and the same company when
	 * one is set. The mask string ANDs all of these items, for example "#0 and #1 and #2 and #3"
	 * for four items, and the framework exists check gives the answer.
	 */
	protected boolean isSameNumber(Context ctx, IObjectPK pk, BillBaseInfo model)
			throws EASBizException, BOSException
	{

		BillBaseInfo info = model;
		FilterInfo filter = new FilterInfo();
		FilterItemInfo filterItem = new FilterItemInfo("number", info
				.getNumber(), CompareType.EQUALS);
		filter.getFilterItems().add(filterItem);

		if (info.getId() != null)
		{
			filterItem = new FilterItemInfo("id", info.getId(),
					CompareType.NOTEQUALS);
			filter.getFilterItems().add(filterItem);
		}
		if (info.getCU() != null)
		{
			filterItem = new FilterItemInfo("CU", info.getCU().getId()
					.toString(), CompareType.EQUALS);
			filter.getFilterItems().add(filterItem);
		}else {
			filterItem = new FilterItemInfo("CU", null, CompareType.EQUALS);
			filter.getFilterItems().add(filterItem);
		}
		if (info.getCompany() != null)
		{
			filterItem = new FilterItemInfo("company.id", info.getCompany()
					.getId().toString(), CompareType.EQUALS);
			filter.getFilterItems().add(filterItem);
		}
		StringBuffer sb = new StringBuffer();
		int size = filter.getFilterItems().size();
		for (int i = 0; i < size; i++)
		{
			if (i != 0)
			{
				sb.append(" and #" + i);
			} else
			{
				sb.append("#" + i);
			}
		}
		filter.setMaskString(sb.toString());
		EntityViewInfo view = new EntityViewInfo();
		view.setFilter(filter);
		SorterItemCollection sorter = new SorterItemCollection();
		sorter.add(new SorterItemInfo("id"));
		if (super._exists(ctx, filter))
		{
			return true;
		}
		return false;
	}
    /**
     * Full field set used whenever a bill is reloaded by pk for submit, audit or unaudit: all
     * header fields, the listed references, entries with material and units, and the
     * specific-information record with its entries.
     */
    public SelectorItemCollection getSelector(){
    	SelectorItemCollection sic = new SelectorItemCollection();
    	sic.add(new SelectorItemInfo("*"));
    	sic.add(new SelectorItemInfo("asstActType.*"));
    	sic.add(new SelectorItemInfo("creator.*"));
    	sic.add(new SelectorItemInfo("auditor.*"));
    	sic.add(new SelectorItemInfo("company.*"));
    	sic.add(new SelectorItemInfo("currency.*"));
    	sic.add(new SelectorItemInfo("deletedUser.*"));
    	sic.add(new SelectorItemInfo("simInvoiceType.*"));
    	sic.add(new SelectorItemInfo("entries.*"));
    	sic.add(new SelectorItemInfo("entries.material.*"));
    	sic.add(new SelectorItemInfo("entries.unit.*"));
    	sic.add(new SelectorItemInfo("entries.baseUnit.*"));
    	//特殊业务信息
    	sic.add(new SelectorItemInfo("specificInformation.*"));
    	sic.add(new SelectorItemInfo("specificInformation.entries.*"));
		return sic;
	}

	/**
	 * @description 回收 bill 的编码
	 * @param ctx
	 * @param pk
	 * @param info
	 */
	private void recycleNumber(Context ctx, IObjectPK pk, MakeInvoiceReqInfo info)throws EASBizException, BOSException
	{
		if (info == null || info.getNumber() == null
				|| info.getCompany() == null || info.getCU() == null)
		{
			SelectorItemCollection sic = new SelectorItemCollection();
			sic.add("number");
			sic.add("company.id");
			sic.add("cu.id");
			info = MakeInvoiceReqFactory.getLocalInstance(ctx).getMakeInvoiceReqInfo(pk, sic);
		}
		if (info.getNumber() != null)
		{
			String companyID = info.getCompany().getId().toString();
			
			ICodingRuleManager iCodingRuleManager = CodingRuleManagerFactory.getLocalInstance(ctx);
			CodingRuleInfo codeRuleInfo = iCodingRuleManager.getCodingRule(info, companyID);
			if (codeRuleInfo != null && ( iCodingRuleManager.isUseIntermitNumber(info, companyID) || codeRuleInfo.isIsaddnewbreak()))
			{
				iCodingRuleManager.recycleNumber(info, companyID, info.getNumber());
			}			
		}
	}
    /**
     * Returns true only when the temporary parameter parses to the integer 1. An empty result or
     * any other number gives false, and any Throwable, such as a NumberFormatException from a
     * missing or non-numeric value, is logged and also gives false, so submit never fails on this
     * lookup.
     */
    protected boolean isCheckTCCInSubmit(Context ctx)
    {
        boolean isCheck = false;
        try
        {
			Map result = new HashMap();
			result = TMCommonUtil.getIMTempParamByKey(ctx,
					new String[] { "isCheckTCCInSubmit_MakeInvoiceReq" });
			if(result.isEmpty())
				return isCheck;
			String value = null;
			value = (String) result
					.get("isCheckTCCInSubmit_MakeInvoiceReq");
			int isCheckInt= Integer.valueOf(value);
			if(1==isCheckInt)
				return true;
        } catch (Throwable e)
        {
            logger.error(e.getMessage(),e);
            return isCheck;
        }
        return isCheck;
    }
    /**
     * 保存特殊业务信息
     * @param ctx
     * @param model
     * @throws BOSException
     * @throws EASBizException
     */
	protected void updateSpecificInformationInfo(Context ctx, IObjectValue model)
			throws BOSException, EASBizException {
		MakeInvoiceReqInfo info = (MakeInvoiceReqInfo) model;
		if(info.getSpecificService() == null){
			info.setSpecificService(SpecificServiceEnum.Normal);
		}
		SpecificInformationInfo specInfo = info.getSpecificInformation();
		//删除该单据在数据库中原先引用的、与当前不同的特殊业务信息，再保存当前的特殊业务信息
		if(info.getId()!=null && specInfo!=null && specInfo.getId() != null){
			EntityViewInfo viewInfo = new  EntityViewInfo();
			FilterInfo filter = new FilterInfo();
			filter.getFilterItems().add(new FilterItemInfo("id",info.getId().toString(),CompareType.EQUALS));
			filter.getFilterItems().add(new FilterItemInfo("specificInformation.id",specInfo.getId().toString(),CompareType.NOTEQUALS));
			viewInfo.setFilter(filter);
			MakeInvoiceReqCollection coll = MakeInvoiceReqFactory.getLocalInstance(ctx).getMakeInvoiceReqCollection(viewInfo);
			HashSet deleteSpecIDSet = new HashSet();
			for(int i=0,size=coll.size();i<size;i++){
				deleteSpecIDSet.add(coll.get(i).getSpecificInformation().getId().toString());
			}
			if(deleteSpecIDSet.size()>0){
				filter = new FilterInfo();
				filter.getFilterItems().add(new FilterItemInfo("id",deleteSpecIDSet,CompareType.INCLUDE));
				SpecificInformationFactory.getLocalInstance(ctx).delete(filter);
			}
		}
		if(specInfo != null){
			SpecificInformationFactory.getLocalInstance(ctx).save(specInfo);
        }
	}
	/**
	 * 输入开票申请实体，按视图类型返回对应的UI pk
	 * @param ctx
	 * @param id
	 * @param model
	 * @param viewType
	 * @return 
	 * @throws BOSException 
	 * @throws EASBizException 
	 */
	protected String _getAssignUipk4Entity(Context ctx, IObjectPK id, IObjectValue model, String viewType) throws BOSException, EASBizException {
		// List and edit views get the EAS page for EAS biz type and the SIM page otherwise; any
		// other view type returns null.
		MakeInvoiceReqInfo info = (MakeInvoiceReqInfo)model;
		String uiPk = null;
		if("list".equals(viewType)){
			if(info.isEASBizType()){
				uiPk = "com.dornemex.eas.tm.im.makeInvoiceReqListPage";
			}else{
				uiPk = "com.dornemex.eas.tm.imc.SIMMakeInvoiceReqListPage";

			}
		}else if("edit".equals(viewType)){
			if(info.isEASBizType()){
				uiPk = "com.dornemex.eas.tm.im.makeInvoiceReqEditPage";
			}else{
				uiPk = "com.dornemex.eas.tm.imc.SIMMakeInvoiceReqEditPage";
			}
		}
		return uiPk;
	}
	/**
	 * 撤销
	 */
	protected void _billWithdraw4IERP(Context ctx, IObjectPK pk)
			throws BOSException, EASBizException {
		// The model is passed as null; _unpassAudit reloads the bill by pk in every case.
		this._unpassAudit(ctx, pk,null);
	}
	/**
	 * 关闭
	 */
	protected void _close4IERP(Context ctx, IObjectPK pk)
			throws BOSException, EASBizException {
		// A null model makes _cancel load the bill by pk itself.
		this._cancel(ctx, pk, null);
	}
}
