/*
 * Turns spreadsheet rows from a data-import task into check-invoice objects, one per distinct
 * invoice code and number. transmit checks that both keys are present, builds a "code_number" key
 * and caches one head object per key in infoMap, so later rows for the same invoice get the same
 * object back. On the first row for a key, getHeadInfo applies the import mode: it rejects
 * duplicates, or it loads and checks an existing invoice. parseHead then fills the header and its
 * check abstract from the row, resolving supplier, project, company, users and tax period through
 * the private lookups. Subclasses supply the fresh object and the field selector.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.permission.UserCollection;
import com.dornemex.eas.base.permission.UserFactory;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.basedata.assistant.PeriodInfo;
import com.dornemex.eas.basedata.assistant.PeriodTypeInfo;
import com.dornemex.eas.basedata.assistant.PeriodUtils;
import com.dornemex.eas.basedata.assistant.ProjectInfo;
import com.dornemex.eas.basedata.master.cssp.SupplierInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.tm.common.invoicePool.app.TMBillImport;
import com.dornemex.eas.tm.common.utils.CheckAbsUtil;
import com.dornemex.eas.tm.common.utils.TMCommonUtil;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.tools.datatask.core.TaskExternalException;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;
import com.dornemex.util.UuidException;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public abstract class CheckInvoiceBaseImport extends TMBillImport{
	
	private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.common.invoicePool.CheckInvoiceBaseImport");
	
    /**
     * Holds the key of the row most recently passed to transmit, in the same "code_number" form
     * used for infoMap.
     */
    String curKey = null;
    
    /**
     * Cache of heads keyed by "code_number" that lives as long as this importer instance; nothing
     * shown here removes entries.
     */
    private Map infoMap = new HashMap();
    
	/**
	 * Returns the cached head when the key was seen before, so getHeadInfo and its existence
	 * checks run only once per invoice in an import.
	 */
	public CoreBaseInfo transmit(Map hsData, Context ctx) throws TaskExternalException {
		
		CheckInvoiceBaseInfo head = createNewData(ctx);
			
		String invoiceCode = getString(hsData, "FInvoiceCode");
		if(StringUtils.isEmpty(invoiceCode)){
			throw new TaskExternalException(getResource(ctx, "InvoiceCodeNotNull"));
		}
		
		String invoiceNo = getString(hsData, "FInvoiceNo");
		if(StringUtils.isEmpty(invoiceNo)){
			throw new TaskExternalException(getResource(ctx, "InvoiceNumberNotNull"));
		}
		
		// The task mode chooses the branch in getHeadInfo: 8 rejects existing invoices, 16 and 128
		// load them, and other values get a fresh object.
		int datataskMode = (Integer)getContextParameter("DATATASKMODE");
		// For example, code "1100" and number "0001" give the key "1100_0001".
		curKey = invoiceCode.concat("_").concat(invoiceNo);
		if(infoMap.containsKey(curKey)){
            head = (CheckInvoiceBaseInfo)infoMap.get(curKey);
        }else{
            head = getHeadInfo(ctx, datataskMode, invoiceCode, invoiceNo);
            // Only heads built on the first sight of a key are marked as Excel-sourced; a cached
            // head keeps whatever it already carries.
            head.setSourceType(TMSourceType.EXCEL);
            infoMap.put(curKey, head);
        }
		return head;
	}
	
	/**
	 * Looks up invoices matching both code and number. In update modes the result is the first
	 * match, or a fresh object when none exists.
	 */
	private CheckInvoiceBaseInfo getHeadInfo(Context ctx, int datataskMode, String invoiceCode, String invoiceNumber) throws TaskExternalException {
		CheckInvoiceBaseInfo info = createNewData(ctx);
		try {
			EntityViewInfo view = new EntityViewInfo();
			FilterInfo filter = new FilterInfo();
			filter.getFilterItems().add(new FilterItemInfo("invoiceCode",invoiceCode, CompareType.EQUALS));
			filter.getFilterItems().add(new FilterItemInfo("invoiceNo",invoiceNumber, CompareType.EQUALS));
			view.setFilter(filter);
			switch(datataskMode)
	        {
	        // import as new: the invoice must not exist yet
	        case 8:
	        	if(getController(ctx).exists(filter)){
                    throw new TaskExternalException(getResource(ctx, "InvoiceHasExists"));
                }
	            break;

	        // update / import and update: reuse the existing invoice if it may be changed
	        case 16:
	        case 128:
	        	// The subclass selector decides which fields of the existing invoice are loaded
	        	// before it is changed by the import.
	        	view.setSelector(getSelector());
		        CheckInvoiceBaseCollection coll = ((ICheckInvoiceBase)getController(ctx)).getCheckInvoiceBaseCollection(view);
		        if(coll != null && coll.size() > 0){
		            info = coll.get(0);
		            // An existing invoice can't be overwritten by a spreadsheet if it was
		            // downloaded or OCR-captured, checked online, accepted or received.
		            if(TMSourceType.PWYDOWNLOAD.equals(info.getSourceType())||TMSourceType.OCR.equals(info.getSourceType())){
		                throw new TaskExternalException(getResource(ctx, "InvoiceSrcValid"));
		            }
		            if(info.getCheckAbs() != null && CheckTypeEnum.ONLINE.equals(info.getCheckAbs().getCheckType())){
		            	throw new TaskExternalException(getResource(ctx, "InvoiceHasAuthenticate"));
					}
		            if(info.isIsAccept()){
		                throw new TaskExternalException(getResource(ctx, "InvoiceHasAccept"));
		            }
		            if(info.isIsReceive()){
		                throw new TaskExternalException(getResource(ctx, "InvoiceHasReceive"));
		            }
		        }
	            break;

	        default:
	            break;
	        }
		} catch (Exception ex) {
			// Every failure is rewrapped with only its message kept, including the
			// resource-message exceptions thrown above. The user still sees the text, but the
			// original stack is dropped.
			throw new TaskExternalException(ex.getMessage());
		}
		
		return info;
	}
	
	/**
	 * Fills the header and check abstract of head from one row, in a fixed order. The company must
	 * be set before the tax period, which is resolved against it. The supplier must be set before
	 * the seller name and tax number, which fall back to its values.
	 */
	protected CheckInvoiceBaseInfo parseHead(Map hsData,Context ctx, CheckInvoiceBaseInfo head) throws TaskExternalException {
		String invoiceCode = getString(hsData, "FInvoiceCode");
		if(null != invoiceCode && invoiceCode.length() > 0){
			head.setInvoiceCode(invoiceCode);
		}else{
			throw new TaskExternalException(getResource(ctx, "InvoiceCodeNotNull"));
		}
		
		String invoiceNumber = getString(hsData, "FInvoiceNo");
		if(null != invoiceNumber && invoiceNumber.length() > 0){
			head.setInvoiceNo(invoiceNumber);
		}else{
			throw new TaskExternalException(getResource(ctx, "InvoiceNumberNotNull"));
		}
		
		// The document number reuses the same "code_number" form as the cache key.
		head.setNumber(head.getInvoiceCode() + "_" + head.getInvoiceNo());
		
		// SimpleDateFormat is lenient by default, so leniency is turned off here and an
		// out-of-range month fails. parse(String) still ignores trailing text.
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		df.setLenient(false);
		// The invoice date is required: an empty or missing value fails with InvoiceDateNotNull
		// before any parsing.
		Object o = getString(hsData, "FInvoiceDate");
		if(o != null && o.toString().length() > 0){
			try {
				o = df.parse(o.toString());
				java.util.Date value = (java.util.Date)o;
				if(value != null){
					head.setInvoiceDate(value);
				}
			} catch (ParseException pex) {
			    logger.error(pex.getMessage(),pex);
				throw new TaskExternalException(getResource(ctx, "DateFormatError"));
			}
		}else{
			throw new TaskExternalException(getResource(ctx, "InvoiceDateNotNull"));
		}
		
		// When a supplier number is given, the supplier's name and tax number are copied onto the
		// head as defaults that the row's own seller columns can override below.
		String currentAccountNumber = getString(hsData, "FCurrAcctSupplier_number");
		if(currentAccountNumber != null && !currentAccountNumber.equals("")){
			String FSupplierNumber = getString(hsData, "FCurrAcctSupplier_number");
			SupplierInfo supplierInfo = getSupplier(ctx,FSupplierNumber);
			if(supplierInfo != null){
				head.setCurrAcctSupplier(supplierInfo);
				head.put("salerName", supplierInfo.getName());
				head.put("salerTaxNo", supplierInfo.getTaxRegisterNo());
			}else{
				throw new TaskExternalException(getResource(ctx, "CurrAcctSupplierNumberValid"));
			}
		}
		
		String salerName = getString(hsData, "FSalerName");
		if(null != salerName && salerName.length() > 0){
			head.put("salerName", salerName);
		}else if(StringUtils.isEmpty(currentAccountNumber)){
			throw new TaskExternalException(getResource(ctx, "SalerNameNotNull"));
		}
		
		String salerTaxNo = getString(hsData, "FSalerTaxNo");
		if(null != salerTaxNo && salerTaxNo.length() > 0){
			head.put("salerTaxNo", salerTaxNo);
		}else if(StringUtils.isEmpty((String)head.getString("salerTaxNo"))){
			throw new TaskExternalException(getResource(ctx, "SalerTaxNoNotNull"));
		}
		
		String currentAccountType = getString(hsData, "FCurrentAccountType");
		if(null != currentAccountType && currentAccountType.length() > 0){
			// Only the supplier type is accepted, given as its alias or as "2". A blank value also
			// defaults to supplier.
			if(currentAccountType.equals(CurrentAccountType.SUPPLIER.getAlias()) 
					|| currentAccountType.equals("2")){
				head.setCurrentAccountType(CurrentAccountType.SUPPLIER);
			}else{
				throw new TaskExternalException(getResource(ctx, "CurrentAccountTypeError"));
			}
		}else{
			head.setCurrentAccountType(CurrentAccountType.SUPPLIER);
		}
		
		// getProject returns null for a blank number, so an empty project column clears the
		// project on the head.
		String FProjectNumber = getString(hsData, "FProject_number");
		ProjectInfo project = getProject(ctx,FProjectNumber);
		head.setProject(project);
		
		
		String invoiceStatus = getString(hsData, "FInvoiceStatus");
		// A blank status leaves the head's status untouched. Otherwise the known aliases are tried
		// first and the enum's own value lookup is used as a fallback.
		if(null != invoiceStatus && invoiceStatus.length() > 0){
			TMInvoiceStatus status = null;
			if(invoiceStatus.equals(TMInvoiceStatus.NORMAL.getAlias())){
				status = TMInvoiceStatus.NORMAL;
			}else if(invoiceStatus.equals(TMInvoiceStatus.OUT_OF_CONTROL.getAlias())){
				status = TMInvoiceStatus.OUT_OF_CONTROL;
			}else if(invoiceStatus.equals(TMInvoiceStatus.CANCEL.getAlias())){
				status = TMInvoiceStatus.CANCEL;
			}else if(invoiceStatus.equals(TMInvoiceStatus.RED.getAlias())){
				status = TMInvoiceStatus.RED;
			}else if(invoiceStatus.equals(TMInvoiceStatus.ABNORMAL.getAlias())){
				status = TMInvoiceStatus.ABNORMAL;
			}else if(invoiceStatus.equals(TMInvoiceStatus.UNNORMAL.getAlias())){
				status = TMInvoiceStatus.UNNORMAL;
			}else if(invoiceStatus.equals(TMInvoiceStatus.UNCONFIRMRED.getAlias())){
				status = TMInvoiceStatus.UNCONFIRMRED;
			}else if(invoiceStatus.equals(TMInvoiceStatus.PARTLYRED.getAlias())){
				status = TMInvoiceStatus.PARTLYRED;
			}else if(invoiceStatus.equals(TMInvoiceStatus.FULLRED.getAlias())){
				status = TMInvoiceStatus.FULLRED;
			}else{
				status = TMInvoiceStatus.getEnum(invoiceStatus);
				if(status == null){
					throw new TaskExternalException(getResource(ctx, "StatusTip"));
				}
			}
			head.put("invoiceStatus", status);
		}
		
		String proxyMark = getString(hsData, "FProxyMark");
		// The mark matches the localized TRUE/FALSE texts or "1"/"0". Any other text, including
		// empty, leaves the existing value unchanged.
		if(null != proxyMark){
			if(proxyMark.equals(getResource(ctx, "TRUE")) || proxyMark.equals("1")){
				head.put("proxyMark", true);
			}else if(proxyMark.equals(getResource(ctx, "FALSE")) || proxyMark.equals("0")){
				head.put("proxyMark", false);
			}
		}
		
		String FCompanyNumber = getString(hsData, "FCompany_number");
		// The company is mandatory: getCompany throws when the number is blank or the company
		// can't be found.
		CompanyOrgUnitInfo company = getCompany(ctx,FCompanyNumber);
		head.setCompany(company);
		
		CheckAbsInfo checkAbs = head.getCheckAbs();
        // The check abstract is created only once per head, so a cached or loaded head keeps and
        // updates its existing abstract.
        if(checkAbs == null){
        	checkAbs = CheckAbsUtil.createCheckAbs(head);
        	head.setCheckAbs(checkAbs);
        }
        
        BigDecimal effectiveTaxAmt = getBigDecimal(ctx, hsData, "FTotalTaxAmount");	//价税合计
        checkAbs.setEffectiveTaxAmt(effectiveTaxAmt);
        
        String checkState = getString(hsData, "FCheckAbs_checkState");	//认证状态
        // A blank check state resets the state to Unchecked. A non-blank value that matches no
        // value or alias is an error.
        if(!StringUtils.isEmpty(checkState)){
        	CheckStateEnum checkStateEnum  =(CheckStateEnum)TMCommonUtil.getEnumByValueOrAlias(CheckStateEnum.getEnumList(), checkState);
        	if(checkStateEnum != null){
        		checkAbs.setCheckState(checkStateEnum);
        	}else{
        		throw new TaskExternalException(getResource(ctx, "checkStateValid"));
        	}
        }else{
        	checkAbs.setCheckState(CheckStateEnum.Unchecked);
        }
        
        String checkTime = getString(hsData, "FCheckAbs_checkTime");	//认证时间
        if(!StringUtils.isEmpty(checkTime)){
        	Date checkDate = getDate(checkTime);
        	if(checkDate != null ){
            	checkAbs.setCheckTime(checkDate);
                // The raw text is kept as "selectTime" next to the parsed date on the abstract.
                head.put("selectTime",checkTime);
        	}else{
        		throw new TaskExternalException(getResource(ctx, "checkTimeFormat"));
        	}
        }
        
        String checkUser_number = getString(hsData, "FCheckAbs$checkUser_number");	//认证人
        // A blank user number sets the check user to null. A non-blank number that matches no user
        // is an error.
        checkAbs.setCheckUser(getUserFromNumber(ctx,checkUser_number));
        if(!StringUtils.isEmpty(checkUser_number) && checkAbs.getCheckUser() == null){
        	throw new TaskExternalException(getResource(ctx, "checkUserValid"));
        }
        
        String checkPurpose = getString(hsData, "FCheckAbs_checkPurpose");	//认证目的
        // The lookup result is stored as returned, without the null check used for the check
        // state, so an unmatched purpose raises no error here.
        checkAbs.setCheckPurpose((CheckPurposeEnum)IMUtils.getEnumByValueOrAlias(CheckPurposeEnum.getEnumList(), checkPurpose));
        
        String notDeductibleType = getString(hsData, "FCheckAbs_notDeductibleType");	//不可抵扣类型
        checkAbs.setNotDeductibleType((NotDeductibleTypeEnum)IMUtils.getEnumByValueOrAlias(NotDeductibleTypeEnum.getEnumList(), notDeductibleType));
        // A non-deductible purpose needs a non-deductible type; the check runs after both columns
        // have been read.
        if(CheckPurposeEnum.NonDeduct.equals(checkAbs.getCheckPurpose()) && checkAbs.getNotDeductibleType() == null){
        	throw new TaskExternalException(getResource(ctx, "SetNotDeductibleTypeError"));
        }
        
        String checkWay = getString(hsData, "FCheckAbs_checkWay");	//认证方式
        // Unlike the check and confirm states, a blank check way leaves any existing value in
        // place instead of resetting it.
        if(!StringUtils.isEmpty(checkWay)){
        	CheckWayEnum checkWayEnum  =(CheckWayEnum)TMCommonUtil.getEnumByValueOrAlias(CheckWayEnum.getEnumList(), checkWay);
        	if(checkWayEnum != null){
        		checkAbs.setCheckWay(checkWayEnum);
        	}else{
        		throw new TaskExternalException(getResource(ctx, "checkWayValid"));
        	}
        }
        
        String confirmState = getString(hsData, "FCheckAbs_confirmState");	//确认状态
        if(!StringUtils.isEmpty(confirmState)){
        	ConfirmStateEnum confirmStateEnum =(ConfirmStateEnum)TMCommonUtil.getEnumByValueOrAlias(ConfirmStateEnum.getEnumList(), confirmState);
        	if(confirmStateEnum != null){
        		checkAbs.setConfirmState(confirmStateEnum);
        	}else{
        		throw new TaskExternalException(getResource(ctx, "confirmStateValid"));
        	}
        }else{
        	checkAbs.setConfirmState(ConfirmStateEnum.UnConfirm);
        }
        
        // A confirmed row without a check type is marked OFFLINE. getHeadInfo only blocks updates
        // of ONLINE invoices, so such an invoice can still be re-imported.
        if(ConfirmStateEnum.Confirmed.equals(checkAbs.getConfirmState()) && checkAbs.getCheckType() == null){
        	checkAbs.setCheckType(CheckTypeEnum.OFFLINE);
        }
        
        String confirmTime = getString(hsData, "FCheckAbs_confirmTime");	//确认时间
        if(!StringUtils.isEmpty(confirmTime)){
        	Date confirmDate = getDate(confirmTime);
        	if(confirmDate != null ){
        		checkAbs.setConfirmTime(confirmDate);
            	
        	}else{
        		throw new TaskExternalException(getResource(ctx, "confirmTimeFormat"));
        	}
        	
        }
        
        String confirmUserNumber = getString(hsData, "FCheckAbs$confirmUser_number");	//确认人
        // Same rule as the check user: blank clears the user, and an unknown number fails.
        checkAbs.setConfirmUser(getUserFromNumber(ctx,confirmUserNumber));
        if(!StringUtils.isEmpty(confirmUserNumber) && checkAbs.getConfirmUser() == null){
        	throw new TaskExternalException(getResource(ctx, "confirmUserValid"));
        }
        
        String taxPeriodNumber = getString(hsData, "FCheckAbs$taxPeriod_number");	//所属税期
        if(null != taxPeriodNumber && taxPeriodNumber.length() > 0){
			// The period must have exactly six characters: the first four parse as the year and
			// the last two as the period number within the company's period type.
			if(taxPeriodNumber.length() == 6){
				try{
					int year =Integer.parseInt(taxPeriodNumber.substring(0, 4));
					int number = Integer.parseInt(taxPeriodNumber.substring(4, 6));
					PeriodInfo periodInfo = PeriodUtils.getPeriodInfo(ctx, year, number, company);
					if(periodInfo != null && periodInfo.getId() != null){
						checkAbs.setTaxPeriod(periodInfo);
					}else{
						throw new TaskExternalException(getResource(ctx, "PeriodNotExists"));
					}
				}catch(Exception e){
					throw new TaskExternalException(getResource(ctx, "SetPeriodFormatError"));
				}
			}else{
				throw new TaskExternalException(getResource(ctx, "SetPeriodFormatError"));
			}
		}
        
        String remark = getString(hsData, "FRemark");
        // The remark is always written, so a blank column overwrites an earlier remark.
        head.setRemark(remark);
        
		return head;
	}
	
	/**
	 * Returns null for a blank number and otherwise the first project with that number. Query
	 * errors are logged and rethrown with their message, and a number with no match fails with
	 * ProjectNumberValid.
	 */
	private ProjectInfo getProject(Context ctx,String projectNumber) throws TaskExternalException {
		ProjectInfo project = null;
		String sql = "select top 1 fid,FNAME_l2  from T_BD_PROJECT  where FNUMBER = ?";
		if(projectNumber != null && projectNumber.length() > 0){
			try {
				IRowSet rs = DbUtil.executeQuery(ctx, sql, new Object[]{projectNumber});
				if(rs != null && rs.next()){
					project = new ProjectInfo();
					project.setId(BOSUuid.read(rs.getString("fid")));
					project.setNumber(projectNumber);
					project.setName(rs.getString("fname_l2"));
				}
			} catch (Exception e) {
				logger.error(e.getMessage(),e);
				throw new TaskExternalException(e.getMessage());
			}
			if(project == null){
				throw new TaskExternalException(getResource(ctx, "ProjectNumberValid"));
			}
		}
		return project;
	}
	
	/**
	 * Builds a supplier from the first row with the given number, carrying id, name and tax number
	 * but not the number itself. A missing row throws here. Database and id-parsing errors are
	 * only logged and yield null, which parseHead reports as CurrAcctSupplierNumberValid.
	 */
	private SupplierInfo getSupplier(Context ctx,String supplierNumber) throws TaskExternalException{
		SupplierInfo supplierInfo = null;
		String sql = "select top 1 fid,fnumber,fname_l2,FTaxRegisterNo from t_bd_supplier where fnumber = ?";
		if(supplierNumber != null && supplierNumber.length() > 0){
			try {
				IRowSet rs = DbUtil.executeQuery(ctx, sql, new Object[]{supplierNumber});
				if(rs!= null &&rs.next()){
					supplierInfo = new SupplierInfo();
					supplierInfo.setId((BOSUuid.read(rs.getString("fid"))));
					supplierInfo.setName(rs.getString("fname_l2"));
					supplierInfo.setTaxRegisterNo(rs.getString("FTaxRegisterNo"));
				}else{
					throw new TaskExternalException(getResource(ctx, "CurrAcctSupplierNumberValid"));
				}
			} catch (BOSException e) {
				logger.error(e.getMessage(),e);
			} catch (UuidException e) {
				logger.error(e.getMessage(),e);
			} catch (SQLException e) {
				logger.error(e.getMessage(),e);
			}
		}
		return supplierInfo;
	}
	
	/**
	 * Accepts only a company whose fisbizunit column is "1". A blank number, no row or any
	 * swallowed exception all end in CompanyNotExists. The returned company carries only the id of
	 * its accounting period type, which parseHead passes on to the period lookup.
	 */
	private CompanyOrgUnitInfo getCompany(Context ctx,String companyNumber) throws TaskExternalException{
		CompanyOrgUnitInfo company = null;
		if(companyNumber != null && companyNumber.length() > 0){
			String sql = "select top 1 fid,FAccountPeriodID,fnumber,fname_l2,fisbizunit from T_ORG_COMPANY where fnumber = ?";
			try {
				IRowSet rs = DbUtil.executeQuery(ctx, sql, new Object[]{companyNumber});
				
				if(rs.next() && rs.getString("fisbizunit").equals("1")){
					company = new CompanyOrgUnitInfo();
					company.setId(BOSUuid.read(rs.getString("fid")));
					company.setNumber(rs.getString("fnumber"));
					company.setName(rs.getString("fname_l2"));
					
					PeriodTypeInfo pt = new PeriodTypeInfo();
					pt.setId(BOSUuid.read(rs.getString("FAccountPeriodID")));
					company.setAccountPeriodType(pt);
				}
				
			} catch (Exception e) {
				logger.error(e.getMessage(), e);
			}
		}
		if(company == null){
			throw new TaskExternalException(getResource(ctx, "CompanyNotExists"));
		}
		return company;
	}
	 
	private UserInfo getUserFromNumber(Context ctx,String number)throws TaskExternalException
	{
		UserInfo personInfo = null;
		// The try block is the only body of this if, so a blank number returns null without a
		// query.
		if(number != null && number.trim().length() > 0)
			try {
				// quotes are doubled so the number cannot break out of the literal
				UserCollection users = UserFactory.getLocalInstance(ctx).getUserCollection("where number='"+number.replace("'", "''")+"'");
				if(users != null&&users.size() > 0){
					// When several users share the number, the first one returned is used.
					personInfo = users.get(0);
				}
			} catch (BOSException e) {
				throw new TaskExternalException(e.getMessage());
			}
		return personInfo;
	}
    
    /**
     * Selector applied when loading an existing invoice in update modes.
     */
    protected abstract SelectorItemCollection getSelector();
	
	/**
	 * Factory for a fresh, empty invoice, used by transmit and by getHeadInfo when no existing
	 * invoice is reused.
	 */
	protected abstract CheckInvoiceBaseInfo createNewData(Context ctx);
	
}
