/*
 * Normalises income invoices on every write and runs batch operations on the T_IM_IncomeInvoice
 * table. Add, save, import and update share most of one preparation chain, in fixed order: number,
 * supplier by tax number, supplier from the description, tax classification, tax-module invoice
 * type, credit-note flag, check record upsert, default check status and non-compliant record
 * upsert. Only after that chain does the superclass write the row. Batch setters read rows by id,
 * check function permission once per company, log each change and return success and error counts.
 * Claiming invoices and generating AP bills first lock the ids through the mutex service and
 * release the locks they took in finally blocks.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.framework.IBizCtrl;
import com.dornemex.bos.framework.batch.BatchExecuteParamsEntry;
import com.dornemex.bos.framework.batch.BatchExecuteResult;
import com.dornemex.bos.metadata.bot.BOTRelationCollection;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.service.ServiceStateManager;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.botp.BOTBillOperStateEnum;
import com.dornemex.eas.base.message.MsgBizType;
import com.dornemex.eas.base.netctrl.MutexServiceControlFactory;
import com.dornemex.eas.base.permission.UserFactory;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum;
import com.dornemex.eas.basedata.master.cssp.SupplierInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.csinterface.json.JSONObject;
import com.dornemex.eas.csinterface.webservice.app.util.EipWebServiceTaskUtil;
import com.dornemex.eas.dynbusiness.util.DBUtil;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.framework.CoreBillBaseCollection;
import com.dornemex.eas.framework.CoreBillBaseInfo;
import com.dornemex.eas.framework.batchaction.ActionResult;
import com.dornemex.eas.framework.batchaction.ActionResultEnum;
import com.dornemex.eas.framework.batchaction.BatchActionResults;
import com.dornemex.eas.tm.common.app.service.BillVoucherService;
import com.dornemex.eas.tm.common.invoicePool.CheckAbsCollection;
import com.dornemex.eas.tm.common.invoicePool.CheckAbsFactory;
import com.dornemex.eas.tm.common.invoicePool.CheckAbsInfo;
import com.dornemex.eas.tm.common.invoicePool.CheckStateEnum;
import com.dornemex.eas.tm.common.invoicePool.ConfirmStateEnum;
import com.dornemex.eas.tm.common.invoicePool.NonCompliantInvoiceCollection;
import com.dornemex.eas.tm.common.invoicePool.NonCompliantInvoiceFactory;
import com.dornemex.eas.tm.common.invoicePool.NonCompliantInvoiceInfo;
import com.dornemex.eas.tm.common.invoicePool.TMCheckStatus;
import com.dornemex.eas.tm.common.invoicePool.TMInvoiceStatus;
import com.dornemex.eas.tm.common.invoicePool.TMInvoiceType;
import com.dornemex.eas.tm.common.utils.TMCommonUtil;
import com.dornemex.eas.tm.common.utils.TMSqlUtil;
import com.dornemex.eas.tm.im.IIMFacade;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.IMFacadeFactory;
import com.dornemex.eas.tm.im.IncomeAuthenticateStatusEnum;
import com.dornemex.eas.tm.im.IncomeInvoiceActionTypeEnum;
import com.dornemex.eas.tm.im.IncomeInvoiceCollection;
import com.dornemex.eas.tm.im.IncomeInvoiceEntryCollection;
import com.dornemex.eas.tm.im.IncomeInvoiceEntryInfo;
import com.dornemex.eas.tm.im.IncomeInvoiceException;
import com.dornemex.eas.tm.im.IncomeInvoiceFactory;
import com.dornemex.eas.tm.im.IncomeInvoiceInfo;
import com.dornemex.eas.tm.im.IncomeStatusEnum;
import com.dornemex.eas.tm.im.TaxClassificationCodeCollection;
import com.dornemex.eas.tm.im.TaxClassificationCodeFactory;
import com.dornemex.eas.tm.im.TaxClassificationCodeInfo;
import com.dornemex.eas.tm.im.app.incomeinvoice.action.DelInvoiceAction;
import com.dornemex.eas.tm.im.common.comm.msg.parser.AbstractIncomeInvoiceParser;
import com.dornemex.eas.tm.im.common.comm.service.util.IncomeInvoicePwyHelper;
import com.dornemex.eas.tm.im.param.ActionParam;
import com.dornemex.eas.tm.im.util.CheckAbsUtil;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.tm.im.util.LogUtils;
import com.dornemex.eas.tm.im.util.NonCompliantInvoiceUtils;
import com.dornemex.eas.tm.im.util.rim.RIMUtil;
import com.dornemex.eas.util.ResourceBase;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.BaseException;
import com.dornemex.util.DateTimeUtils;
import com.dornemex.util.LowTimer;
import com.dornemex.util.StringUtils;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;

public class IncomeInvoiceControllerBean extends AbstractIncomeInvoiceControllerBean
{
    /**
     * Several methods write routine progress at error level through this logger, such as the
     * timing in _getSupplierIds and the delete SQL in deleteByInvoiceIDs.
     */
    private static Logger logger =
        Logger.getLogger("com.dornemex.eas.tm.im.app.IncomeInvoiceControllerBean");
	/**
	 * Used only for compareTo tests in preHandlerInvoice, so its scale of zero does not matter: a
	 * rate of 0.00 still compares equal to it.
	 */
	private static final BigDecimal zeroValue = new BigDecimal(0);
	/**
	 * Entity type key of income invoices. It builds BOSObjectType values for log entries, new ids
	 * and the batch control, and it is both source and destination entity id in the T_BOT_Relation
	 * queries.
	 */
	private static final String INCOMEINVOICE_BOSTYPE = "1343913D";
	/**
	 * Destination entity type that checkBotpDown4ClaimInvoice looks for in T_BOT_Relation to find
	 * invoices that are already the source of a tax transfer.
	 */
	private static final String TAXTRANSFER_BOSTYPE="573282EF";
	/**
	 * Terminator appended after each per-invoice message line in claim and AP-bill checks, so the
	 * client receives one reason per line.
	 */
	private static final String NEXTLINE=";\r\n";
    
	/**
	 * 计时器
	 */
	private LowTimer timer = new LowTimer();
	
	
	/**
	 * Adds a new invoice after running the full preparation chain. The company is required. A
	 * missing company raises an IMException built from the COMPANYISNULL resource before any
	 * lookup runs, because the later supplier query reads the company id.
	 */
	@SuppressWarnings("deprecation")
	@Override
	protected IObjectPK _addnew(Context ctx, IObjectValue model)
			throws BOSException, EASBizException {
		IncomeInvoiceInfo income = (IncomeInvoiceInfo)model;
		if(income.getCompany() == null){
			throw new IMException(IMException.ERRORMSG, new Object[]{IMUtils.getIMResource(ctx, "COMPANYISNULL")});
		}
		//权限校验
		try {
		    // Function permission im_incomeInvoice_new is checked only for resource types other
		    // than 2, 3 and 4. Any exception from the check is rewrapped as an IMException with
		    // its message. That includes the exception from a null resource type, where getValue
		    // fails inside the try.
		    if (!("2".equals(income.getResourceType().getValue()) || "3".equals(income.getResourceType().getValue()) ||
		    	"4".equals(income.getResourceType().getValue())))
		    {
		    	IMFacadeFactory.getLocalInstance(ctx).checkFunctionPermission(income.getCompany().getId().toString(), "im_incomeInvoice_new");
		    }
		} catch (Exception e) {
			throw new IMException(IMException.ERRORMSG, new Object[]{e.getMessage()});
		}
		// The number is set first so that the superclass insert always stores code_number,
		// whatever number the caller supplied.
		setNumber(model);
		//溯源处理
		traceUpAndDown(ctx, model);
		// The tax-number lookup runs before setSupplierByTaxNo. setSupplierByTaxNo only acts when
		// the supplier is still null, so a company-linked match found here takes precedence over
		// the description text.
		updateSupplierByTaxNumber(ctx,model);
		//根据备注中的税号设置供应商
		setSupplierByTaxNo(ctx,model);
		updatetaxClassificationCodeByTaxClassificationNumber(ctx,model);
		// Must precede updateCheckAbs, which copies tmInvoiceType into the check record. Swapping
		// them would store the previous or an empty type on the record.
		setTmInvoiceType(model);
		setStatus(model);
		updateCheckAbs(ctx,model);
		setCheckStatus(model);
		// Does nothing unless the transient statusChaged property is true, so ordinary adds create
		// no non-compliant record.
		updateNonCompliantInvoice(ctx,model);
		return super._addnew(ctx, model);
	}
	
    /**
     * Fills the supplier of an isIssue invoice that still has none, from a tax registration number
     * in the description. The text between the localized ISSUETAXNO and ISSUETAXNAME markers is
     * taken, starting six characters past the start of the first marker. Every character other
     * than a digit or upper-case letter is then removed. For example, with the first marker at 10
     * and the second at 40, substring(16, 40) is read, and "ab 91-3X" becomes "913X". The first
     * supplier whose FTaxRegisterNo equals the result is attached by id.
     */
    private void setSupplierByTaxNo(Context ctx, IObjectValue model) throws BOSException {
        IncomeInvoiceInfo info = (IncomeInvoiceInfo) model;
        //供应商为空时根据备注中的税号设置供应商
        String taxRegisterNoStr = "";
        String taxRegisterNo = "";
        Map<String,String> issueTaxNoMap = new HashMap<String,String>();
        if(info.getCurrAcctSupplier()==null && info.isIsIssue()){
            String remark = info.getDescription();
            if(!IMUtils.isEmpty(remark)){
                String issueTaxNo = ResourceBase.getString("com.dornemex.eas.tm.im.IMResource", "ISSUETAXNO",ctx.getLocale());
                String issueTaxName = ResourceBase.getString("com.dornemex.eas.tm.im.IMResource", "ISSUETAXNAME",ctx.getLocale());
                int taxNoIndex = remark.indexOf(issueTaxNo);
                int taxNameIndex = remark.indexOf(issueTaxName);
                // Both markers must be present and the name marker must come after the number
                // marker. Otherwise taxRegisterNo stays empty and no query runs, so the supplier
                // remains null.
                if(taxNoIndex>-1 && taxNameIndex>-1 && taxNameIndex>taxNoIndex ){
                    taxRegisterNoStr = remark.substring(taxNoIndex+6, taxNameIndex);
                    // Lower-case letters are dropped rather than upper-cased, so a number written
                    // in lower case loses those characters.
                    String regEx = "[^0-9A-Z]";
                    Pattern p = Pattern.compile(regEx);
                    Matcher m = p.matcher(taxRegisterNoStr);
                    taxRegisterNo = m.replaceAll("").trim();
                }
                // Unlike updateSupplierByTaxNumber, this query has no company or used-status
                // filter. The first matching supplier row is taken and the rest are ignored.
                if (!IMUtils.isEmpty(taxRegisterNo)) {
                    StringBuffer sql = new StringBuffer();
                    sql.append(" SELECT FID as id FROM T_BD_Supplier AS supplier  where FTaxRegisterNo='");
                    sql.append(taxRegisterNo);
                    sql.append("'");
                    IRowSet rs = DbUtil.executeQuery(ctx, sql.toString());
                    try {
                        if (rs.next()) {
                            SupplierInfo supplierInfo = new SupplierInfo();
                            supplierInfo.setId(BOSUuid.read(rs.getString("id")));
                            info.setCurrAcctSupplier(supplierInfo);
                        }
                    } catch (SQLException e) {
                        throw new BOSException(e);
                    }
                }
            }
        }
    }
	
	/**
	 * Maps the payable invoice type to the tax-module type: common to common paper, electronic to
	 * common electronic, VAT to special paper, electronic special to electronic special. A type
	 * already set to common paper roll is never overwritten. Any other invoice type leaves
	 * tmInvoiceType as it was.
	 */
	private void setTmInvoiceType(IObjectValue model) {
		IncomeInvoiceInfo info = (IncomeInvoiceInfo)model;
		if(TMInvoiceType.INVOICETYPE_COMMON_PAPER_ROLL.equals(info.getTmInvoiceType())) return;
		if(info.getInvoiceType() == PayInvoiceTypeEnum.COMMONINVOICE){
			info.setTmInvoiceType(TMInvoiceType.INVOICETYPE_COMMON_PAPER);
		}else if(info.getInvoiceType() == PayInvoiceTypeEnum.ELECTRONICINVOICE){
			info.setTmInvoiceType(TMInvoiceType.INVOICETYPE_COMMON_ELECTRONIC);
		}else if(info.getInvoiceType() == PayInvoiceTypeEnum.VALUEADDEDTAXINV){
			info.setTmInvoiceType(TMInvoiceType.INVOICETYPE_SPECIAL_PAPER);
		}else if(info.getInvoiceType() == PayInvoiceTypeEnum.ELECTRONICSPECIALINVOICE){
			info.setTmInvoiceType(TMInvoiceType.INVOICETYPE_ELECTRONIC_SPECIAL);
		}
	}
	
	/**
	 * Sets the number to invoiceCode + "_" + invoiceNumber. For example, code 044001 and number
	 * 12345678 give 044001_12345678. A null part is concatenated as the text null.
	 */
	private void setNumber(IObjectValue model) {
		IncomeInvoiceInfo info = (IncomeInvoiceInfo)model;
		info.setNumber(info.getInvoiceCode() + "_" + info.getInvoiceNumber());
	}
	
	/**
	 * Finds credit-note invoices whose sourceInvoiceCode and sourceInvoiceNumber equal this
	 * invoice's code and number, and takes the first one. If there is one, it links that credit
	 * note as source and this invoice as destination through IMUtils.traceUpAndDown. Both ends use
	 * the income invoice entity type. The T_BOT_Relation check skips the link when the same pair
	 * already exists, so repeated adds do not stack relations. This invoice's id is read for the
	 * query, so it must already be set whenever a credit note is found.
	 */
	private void traceUpAndDown(Context ctx,IObjectValue model) throws BOSException, EASBizException{
		IncomeInvoiceInfo invoiceInfo = (IncomeInvoiceInfo)model;
		IncomeInvoiceInfo srcInfo = null;
    	// 源发票
    	EntityViewInfo view = new EntityViewInfo();
    	FilterInfo filter = new FilterInfo();
    	filter.getFilterItems().add(new FilterItemInfo("sourceInvoiceCode",invoiceInfo.getInvoiceCode(),CompareType.EQUALS));
    	filter.getFilterItems().add(new FilterItemInfo("sourceInvoiceNumber",invoiceInfo.getInvoiceNumber(),CompareType.EQUALS));
    	filter.getFilterItems().add(new FilterItemInfo("isCreditNote",new Boolean(true),CompareType.EQUALS));
    	view.setFilter(filter);
    	IncomeInvoiceCollection coll = IncomeInvoiceFactory.getLocalInstance(ctx).getIncomeInvoiceCollection(view);
    	if(coll!=null && coll.size()>0){
    		srcInfo = coll.get(0);
    		StringBuffer sql = new StringBuffer();
	    	sql.append("SELECT FID from T_BOT_Relation WHERE FDESTENTITYID ='").append(INCOMEINVOICE_BOSTYPE).append("' AND FSRCENTITYID='").append(INCOMEINVOICE_BOSTYPE).append("'");
	    	sql.append(" AND FSRCOBJECTID = '").append(srcInfo.getId().toString()).append("'");
	    	sql.append(" AND FDESTOBJECTID = '").append(invoiceInfo.getId().toString()).append("'");
	    	IRowSet rs = DbUtil.executeQuery(ctx, sql.toString());
	    	try {
				if(!rs.next()){
					IMUtils.traceUpAndDown(ctx, srcInfo.getId().toString(), INCOMEINVOICE_BOSTYPE, invoiceInfo.getId().toString(), INCOMEINVOICE_BOSTYPE);
				}
	    	} catch (SQLException e) {
	    		throw new BOSException(e);
	    	}
    	}
	}
	
	/**
	 * Updates an invoice through the shared chain, without verify, putBillValues, the tax
	 * classification lookup or tracing, and then calls the superclass update.
	 */
	@Override
	public void update(Context ctx, IObjectPK pk, CoreBaseInfo model) throws BOSException, EASBizException {
		IncomeInvoiceInfo info = (IncomeInvoiceInfo)model;
		// Reloaded from storage before the new values are written, so its bizDate is the previous
		// one. The stored bizDate must be non-null because equals is called on it.
		IncomeInvoiceInfo income = IncomeInvoiceFactory.getLocalInstance(ctx).getIncomeInvoiceInfo(pk);
		//当开票日期发生变化时，重新设置到期日期
		if(!income.getBizDate().equals(info.getBizDate()))
			setDueDate(info);
		setNumber(info);
		updateSupplierByTaxNumber(ctx, info);
		setSupplierByTaxNo(ctx,info);
		setTmInvoiceType(model);
		setStatus(info);
		updateCheckAbs(ctx, info);
		setCheckStatus(model);
		updateNonCompliantInvoice(ctx,model);
		super.update(ctx, pk, info);
	}
	
	/**
	 * Runs DelInvoiceAction with action type SAME for this id. Afterwards it deletes the check
	 * records whose FInvoiceID equals the same id, by plain SQL.
	 */
	@Override
	protected void _delete(Context ctx, IObjectPK pk) throws BOSException,
			EASBizException {		
		DelInvoiceAction delInvoiceAction = new DelInvoiceAction(ctx);
		ActionParam params = new ActionParam();
		params.setInvoiceId(pk.toString());
		delInvoiceAction.execute(IncomeInvoiceActionTypeEnum.SAME, params);
		Set ids = new HashSet();
		ids.add(pk.toString());
		deleteByInvoiceIDs(ctx,ids);
	}
	

	/**
	 * 设置到期日
	 */
	private void setDueDate(IncomeInvoiceInfo info) {
		
		Date bizDate = info.getBizDate();
		// The due date is always 360 days after the business date and is computed from bizDate
		// alone, so any due date set by the caller is replaced.
		Date dueDate = DateTimeUtils.addDay(bizDate, 360L);
		info.setDueDate(dueDate);
		
	}

	/**
	 * Every save, including _importSave and _saveIgnorePermission callers, goes through
	 * inComeInvoiceSave.
	 */
	@Override
    protected IObjectPK _save(Context ctx, IObjectValue model)
			throws BOSException, EASBizException {
		return inComeInvoiceSave(ctx, model);
	}

    /**
     * Full save path. verify rejects missing fields and duplicate code/number pairs before
     * anything changes. putBillValues then recomputes header totals and saves an attached check
     * record. After that the due date is reset to 360 days after bizDate on every save, and the
     * preparation chain runs. Any non-null context value under isFromCPBC routes the write to
     * _saveIgnorePermission instead of the superclass save.
     */
    private IObjectPK inComeInvoiceSave(Context ctx, IObjectValue model) throws EASBizException, BOSException, IMException {
        IncomeInvoiceInfo income = (IncomeInvoiceInfo)model;
    	verify(ctx,income);
		putBillValues(ctx,income);
		setDueDate(income);
		setNumber(income);
		updateSupplierByTaxNumber(ctx,model);
		setSupplierByTaxNo(ctx,model);
		updatetaxClassificationCodeByTaxClassificationNumber(ctx,model);
		setTmInvoiceType(model);
		setStatus(income);
		updateCheckAbs(ctx,model);
		setCheckStatus(model);
		updateNonCompliantInvoice(ctx,model);
		//跳过权限校验
		if (ctx.get("isFromCPBC") != null){
            return _saveIgnorePermission(ctx, income);
        }
        return super._save(ctx, income);
    }
	
    /**
     * Writes without the superclass save. effectedStatus is set to 1 when the entity has that
     * property. An invoice whose id exists is updated through _update. Otherwise _addnew of this
     * class runs, which repeats the whole preparation chain and still checks im_incomeInvoice_new
     * for resource types other than 2, 3 and 4.
     */
    protected IObjectPK _saveIgnorePermission(Context ctx, IObjectValue model) throws BOSException, EASBizException {
        CoreBaseInfo coreBaseInfo = (CoreBaseInfo)model;
        if (this._isExistPropertyName(ctx, coreBaseInfo, "effectedStatus")){
            coreBaseInfo.setInt("effectedStatus", 1);
        }
        IObjectPK retValue = null;
        if(coreBaseInfo.getId() != null) {
            if(_exists(ctx, new ObjectUuidPK(coreBaseInfo.getId()))) {
                retValue = new ObjectUuidPK(coreBaseInfo.getId());
                _update(ctx, retValue, coreBaseInfo);
                return retValue;
            }
        }
        //单据不存在时直接新增
        try {
            // A BOSException from the insert goes to handlerEffectDateException. If that returns
            // normally, retValue is still null and null is returned.
            retValue = _addnew(ctx, coreBaseInfo);
        }
        catch (BOSException e) {
        	handlerEffectDateException(ctx,e);
        }            
        return retValue;
    }

	/**
	 * Only ever sets the credit-note flag. A negative amount such as -100 sets it true. Zero,
	 * positive or null amounts leave the flag as it was, so an invoice flagged earlier is not
	 * unflagged here.
	 */
	private void setStatus(IObjectValue model) {
		IncomeInvoiceInfo info = (IncomeInvoiceInfo)model;
		if(info.getAmount()!=null && info.getAmount().compareTo(BigDecimal.ZERO) < 0)
			info.setIsCreditNote(true);
	}
	
	/**
	 * New and updated invoices without a check status default to UNVERIFIED. An existing status is
	 * kept.
	 */
	private void setCheckStatus(IObjectValue model){
		IncomeInvoiceInfo info = (IncomeInvoiceInfo)model;
		if(info.getCheckStatus()==null)
			info.setCheckStatus(TMCheckStatus.UNVERIFIED);
	}

	/**
	 * 重新计算金额、税额、价税合计
	 * @param income
	 * @throws EASBizException 
	 * @throws BOSException 
	 */
	private void putBillValues(Context ctx,IncomeInvoiceInfo income) throws EASBizException, BOSException {
		// Sums money, taxAmt and taxTotal over all entries, treating nulls as zero. For example,
		// entries with money 100 and 50 and taxAmt 13 and null give amount 150 and tax 13.
		BigDecimal amount = BigDecimal.ZERO;
		BigDecimal tax = BigDecimal.ZERO;
		BigDecimal amountTax = BigDecimal.ZERO;
		IncomeInvoiceEntryCollection entries = income.getEntries();
		for(int i=0;i<entries.size();i++){
			amount = amount.add(entries.get(i).getMoney()!=null ? entries.get(i).getMoney() : BigDecimal.ZERO);
			tax = tax.add(entries.get(i).getTaxAmt()!=null? entries.get(i).getTaxAmt() : BigDecimal.ZERO);
			amountTax = amountTax.add(entries.get(i).getTaxTotal()!=null ? entries.get(i).getTaxTotal() : BigDecimal.ZERO);
		}
		// Headers of invoices without entries keep their incoming amount, tax and amountTax
		// instead of being zeroed.
		if(!entries.isEmpty()){
			income.setAmount(amount);
			income.setTax(tax);
			income.setAmountTax(amountTax);
		}
		// An attached check record is always saved here. For invoice types other than the two
		// special VAT types its effectiveTaxAmt is cleared first. updateCheckAbs returns early for
		// those types and would not touch the record.
		if(income.getCheckAbs() != null){
			CheckAbsInfo checkAbs = income.getCheckAbs();
			if(!PayInvoiceTypeEnum.VALUEADDEDTAXINV.equals(income.getInvoiceType()) && !PayInvoiceTypeEnum.ELECTRONICSPECIALINVOICE.equals(income.getInvoiceType())){
				income.getCheckAbs().setEffectiveTaxAmt(null);
			}
			CheckAbsFactory.getLocalInstance(ctx).save(checkAbs);
		}
	}

	/**
	 * Collects every field error into one IMException rather than stopping at the first. It
	 * reports a missing invoice code, and missing entries unless the resource type value is 2. For
	 * each entry it reports missing money, taxAmt or taxTotal, under an ENTRYLINE prefix with the
	 * 1-based entry index. For example, entry 2 lacking money and tax gives ENTRYLINE for 2
	 * followed by both texts, comma-separated, then a semicolon.
	 */
	private void verify(Context ctx,IncomeInvoiceInfo income) throws BOSException, IMException{
		StringBuffer errorMsg = new StringBuffer();
		if(income.getInvoiceCode() == null){
			errorMsg.append(IMUtils.getIMResource(ctx, "INCOMECODEISNULL")).append(";");
		}
		IncomeInvoiceEntryCollection entries = income.getEntries();
		if(!"2".equals(income.getResourceType().getValue()) && ( entries==null || entries.size()==0)){
			errorMsg.append(IMUtils.getIMResource(ctx, "NOENTRY")).append(";");
		}else{
			for(int idx=0;idx<entries.size() ; idx++){
				StringBuffer lineMsg = new StringBuffer();
				IncomeInvoiceEntryInfo entry = entries.get(idx);			
				if(entry.getMoney() == null){
					lineMsg.append(",").append(IMUtils.getIMResource(ctx, "NOTAXAMOUTISNULL"));
				}
				if(entry.getTaxAmt() == null){
					lineMsg.append(",").append(IMUtils.getIMResource(ctx, "TAXAMTISNULL"));					
				}
				if(entry.getTaxTotal() == null){
					lineMsg.append(",").append(IMUtils.getIMResource(ctx, "PRICETAXISNULL"));
				}
				if(lineMsg.length() > 0){
					// lineMsg starts with a comma before its first message, which substring(1)
					// removes.
					errorMsg.append(IMUtils.getIMResource(ctx, "ENTRYLINE", idx+1 + "")).append(lineMsg.toString().substring(1)).append(";");
				}
			}
		}
		if(errorMsg.length() > 0){
			throw new IMException(IMException.ERRORMSG, new Object[]{errorMsg.toString()});
		}
				
		// Duplicate check runs only after the field checks passed. The first query matches any
		// invoice with the same code and number, including this one, and only writes a log line.
		String code = income.getInvoiceCode();
		String number = income.getInvoiceNumber();
		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add(new SelectorItemInfo("id"));
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("invoiceCode",code,CompareType.EQUALS));
		filter.getFilterItems().add(new FilterItemInfo("invoiceNumber",number,CompareType.EQUALS));
		view.setFilter(filter);
		view.setSelector(sic);
		IncomeInvoiceCollection invoiceCollection = IncomeInvoiceFactory.getLocalInstance(ctx).getIncomeInvoiceCollection(view);
		if(!invoiceCollection.isEmpty()){
			logger.error("IncomeInvoiceControllerBean:INCOMEREPETITION: invoiceCode:" + code +" invoiceNumber:" +number);
		}
		// For a stored invoice the filter excludes its own id, so resaving it is allowed. A new
		// invoice without an id reuses the first filter, so any existing invoice with the same
		// code and number raises INCOMEREPETITION.
		if(income.getId() != null){
			filter = new FilterInfo();
			filter.getFilterItems().add(new FilterItemInfo("invoiceCode",code,CompareType.EQUALS));
			filter.getFilterItems().add(new FilterItemInfo("invoiceNumber",number,CompareType.EQUALS));
			filter.getFilterItems().add(new FilterItemInfo("id",income.getId().toString(),CompareType.NOTEQUALS));
			view.setFilter(filter);
		}
		invoiceCollection = IncomeInvoiceFactory.getLocalInstance(ctx).getIncomeInvoiceCollection(view);
		if(!invoiceCollection.isEmpty()){
			throw new IMException(IMException.INCOMEREPETITION);
		}
	}

	
    /**
     * Counts invoices for a comma-separated list of company ids, bound as parameters. UNAUTHORIZED
     * counts received invoices with authenticate status '0'. PASSED counts status '2' whatever the
     * receive flag. UNRECEIVE counts invoices whose fisReceive is 0 or null. For example, "A,B"
     * produces placeholders "?,?" with A and B bound in that order.
     */
    @Override
    protected Map _getInvoiceCount(Context ctx, String companyID)
            throws BOSException, EASBizException {
        Map<String,Integer> billCount = new HashMap<String,Integer>();
        try {
            Object[] companyIds = companyID.split(",");
            String idStr = buildParamMarks(companyIds.length);
            String sql = new StringBuilder().append("SELECT count(FID) FCount FROM T_IM_IncomeInvoice WHERE FCompanyId in (").append(idStr).append(") ").
                                     append(" AND FAuthenticateStatus = '").append("0").append("'").
                                     append(" AND fisReceive = 1").toString();
            IRowSet rs = DbUtil.executeQuery(ctx, sql, companyIds);
            int count = 0;
            // A count query returns a single row. The loop keeps its value, and the count stays 0
            // if no row comes back.
            while(rs.next()){
                count = rs.getInt("FCount");
            }
            billCount.put(IncomeAuthenticateStatusEnum.UNAUTHORIZED.toString(), count);
            sql = new StringBuilder().append("SELECT count(FID) FCount FROM T_IM_IncomeInvoice WHERE FCompanyId in (").append(idStr).append(") ").
                                     append(" AND FAuthenticateStatus = '").append("2").append("' ").toString();
            rs = DbUtil.executeQuery(ctx, sql, companyIds);
            count = 0;
            while(rs.next()){
                count = rs.getInt("FCount");
            }
            billCount.put(IncomeAuthenticateStatusEnum.PASSED.toString(), count);
            sql = "SELECT count(FID) FCount FROM T_IM_IncomeInvoice WHERE FCompanyId in (" + idStr +") " +
                                     "AND (fisReceive = 0 or fisReceive is NULL)";
            rs = DbUtil.executeQuery(ctx, sql, companyIds);
            count = 0;
            while(rs.next()){
                count = rs.getInt("FCount");
            }
            billCount.put("UNRECEIVE", count);
            return billCount;
        } catch (SQLException e) {
            throw new BOSException(e);
        }
    }
    
    /**
     * Returns count placeholders joined by commas: 3 gives "?,?,?" and 0 gives an empty string. It
     * must match the length of the bound parameter array.
     */
    private String buildParamMarks(int count){
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            if (i > 0) {
                sb.append(",");
            }
            sb.append("?");
        }
        return sb.toString();
    }
    
    private String splitCompanyId(String companyId){
        StringBuffer sb = new StringBuffer();
        String[] companys = companyId.split(",");
        for (int i = 0; i <companys.length; i++) {
            sb.append("','").append(companys[i]);
        }
        return sb.substring(3);
    }

	

	
	/**
	 * Import path. Missing entry values are first derived from the present ones, so that verify in
	 * _save does not reject entries that only lack derivable amounts. Header totals are computed
	 * here and again inside _save.
	 */
	@Override
	protected IObjectPK _importSave(Context ctx, IObjectValue model) throws BOSException, EASBizException
	{
		preHandlerInvoice(ctx, (IncomeInvoiceInfo)model);
		putBillValues(ctx, (IncomeInvoiceInfo)model);
		return _save(ctx, model);
	}

	/**
	 * Fills gaps in each entry's amounts. Entries with a null or zero tax rate are skipped, and it
	 * returns at once when there are no entries or no company. Prices take the company's VATM001
	 * precision as scale and amounts take scale 2, both rounded HALF_EVEN. Prices are completed
	 * first so money can come from taxExcluded times quantity. For example, rate 0.13, taxExcluded
	 * 10, quantity 3 and precision 2 give taxPrice 11.30 and money 30.00, from which taxTotal
	 * 33.90 and taxAmt 3.90 are set.
	 */
	private void preHandlerInvoice(Context ctx,
			IncomeInvoiceInfo income) throws EASBizException, BOSException {
		IncomeInvoiceEntryCollection entries = income.getEntries();
		int size = entries.size();
		if (size == 0)
		{
			return;
		}
		
		CompanyOrgUnitInfo company = income.getCompany();
		if (company == null)
		{
			return;
		}
		// Read once per invoice rather than once per entry. It is the scale used for taxPrice and
		// taxExcluded only.
		int pricePrecision = getPricePrecision(ctx, company.getId().toString());
		for (int idx = 0; idx < size; ++idx)
		{
			IncomeInvoiceEntryInfo entry = entries.get(idx);
			BigDecimal quantity = entry.getQuantity();
			BigDecimal taxExcluded = entry.getTaxExcluded();
			BigDecimal taxPrice = entry.getTaxPrice();
			BigDecimal money = entry.getMoney();
			BigDecimal taxRate = entry.getTaxRate();
			BigDecimal taxAmt = entry.getTaxAmt();
			BigDecimal taxTotal = entry.getTaxTotal();
			
			// Without a positive or negative rate, the gross and net values cannot be derived from
			// one another, so the entry is left as entered.
			if(taxRate==null || taxRate.compareTo(zeroValue)==0){
				continue ;
			}
			// Gross price is net price times (1 + rate). For example, 10 at rate 0.13 gives 11.30
			// at precision 2.
			if (taxPrice == null && taxExcluded != null)
			{
				taxPrice = taxExcluded.multiply(new BigDecimal(1).add(taxRate)).setScale(pricePrecision, BigDecimal.ROUND_HALF_EVEN);
				entry.setTaxPrice(taxPrice);
			}
			// Net price is gross price divided by (1 + rate). For example, 11.30 at rate 0.13
			// gives 10.00. Only one of the two prices is ever derived, because the first branch
			// makes taxPrice non-null.
			if (taxExcluded == null && taxPrice != null)
			{
				taxExcluded = taxPrice.divide(new BigDecimal(1).add(taxRate), pricePrecision, BigDecimal.ROUND_HALF_EVEN);
				entry.setTaxExcluded(taxExcluded);
			}			
			// Money comes from net price times quantity only when quantity is non-zero and no
			// money was entered.
			if (quantity!=null && quantity.compareTo(zeroValue)!=0 && taxExcluded!=null && money == null)
			{
				money = taxExcluded.multiply(quantity).setScale(2, BigDecimal.ROUND_HALF_EVEN);
			}
			
			// Used when neither money nor the quantity path gave a value. For example, taxTotal
			// 113 at rate 0.13 gives money 100.00.
			if (money == null && taxTotal!=null)
			{
				money = taxTotal.divide(new BigDecimal(1).add(taxRate), 2, BigDecimal.ROUND_HALF_EVEN);
				entry.setMoney(money);
			}
			// taxTotal is derived from money, never from taxAmt. For example, money 100.00 at 0.13
			// gives 113.00.
			if (taxTotal == null && money!=null)
			{
				taxTotal = money.multiply(new BigDecimal(1).add(taxRate)).setScale(2, BigDecimal.ROUND_HALF_EVEN);
				entry.setTaxTotal(taxTotal);
			}
			// taxAmt is money times rate rounded on its own, not taxTotal minus money, so the two
			// can differ by a cent after rounding.
			if (taxAmt == null && money!=null)
			{
				taxAmt = money.multiply(taxRate).setScale(2, BigDecimal.ROUND_HALF_EVEN);
				entry.setTaxAmt(taxAmt);
			}
		}
	}
	
	private int getPricePrecision(Context ctx, String companyId) throws EASBizException, BOSException
	{
		// The decimal parameter VATM001 of the company is truncated to an int by intValue.
		return IMUtils.getDecimalParam(ctx, companyId, new String[]{"VATM001"}).intValue();
	}

    /**
     * Sets FUseing for all ids to the same value. The whole batch is refused with SET_USEING_ERROR
     * if any id already has a belonging tax period; the top 1 query stops at the first such row.
     * Otherwise one batch update runs per id in list order, with no permission check or log, and
     * true is returned.
     */
    @Override
    protected boolean _setUseing(Context ctx, ArrayList ids, String useing) throws BOSException, EASBizException
    {
    	String id = IMUtils.getInStringFromList(ids);
    	String selectSql = " select top 1 fid from T_IM_IncomeInvoice where fid in " + id + " and FBelongTaxPeriodID is not null";
    	IRowSet rs = DBUtil.executeQuery(ctx, selectSql, null);
		
    	try
		{
    		if (rs.next())
        	{
        		throw new IMException(IMException.SET_USEING_ERROR);
        	}
		} catch (SQLException e)
		{
			throw new BOSException(e);
		}
    	
    	String updateSql = " update T_IM_IncomeInvoice set FUseing = ? where fid = ?";
    	Object[][] params = new Object[ids.size()][2];
    	for(int i = 0; i < ids.size(); i++)
    	{
    		String inInoviceId = ids.get(i).toString();
    		params[i][0] = useing;
    		params[i][1] = inInoviceId;
    	}
    	DBUtil.executeBatch(ctx, updateSql, params);
    	return true;
    }

	/**
	 * Sets FIsDeduct on each listed invoice that exists. An empty or "0" deduct writes null, and
	 * any other value is written as given. The result holds successNum and errorNum, plus errorMsg
	 * with the permission messages concatenated without a separator when any check failed.
	 */
	@Override
	protected Map _setDeduct(Context ctx, ArrayList ids, String deduct) throws BOSException {
		Map result = new HashMap();
        StringBuffer sql = new StringBuffer();
        sql.append("select FId,FInvoiceNumber,FInvoiceCode,FCompanyID from t_im_IncomeInvoice where fid in ");
        sql.append(IMUtils.getInStringFromList(ids));
        IRowSet rs = DbUtil.executeQuery(ctx, sql.toString());
        Map<String,Boolean> permissionMap = new HashMap<String,Boolean>();
        IIMFacade iMFacade = IMFacadeFactory.getLocalInstance(ctx);
        StringBuffer msg = new StringBuffer();
        int successNum = 0;
        int errorNum = 0;
        
        try {
            while(rs.next()){
                String FId = rs.getString("FId");
                String FCompanyID = rs.getString("FCompanyID");
                //权限校验
                if(permissionMap.containsKey(FCompanyID)){
                    if(!permissionMap.get(FCompanyID))
                    {
                        errorNum++;
                        continue;
                    }
                }else{
                    try {
                        iMFacade.checkFunctionPermission(FCompanyID, "im_incomeinvoice_setdeduct");
                        permissionMap.put(FCompanyID, true);
                    } catch (Exception e) {
                        msg.append(e.getMessage());
                        permissionMap.put(FCompanyID, false);
                        errorNum++;
                        continue;
                    } 
                }
                String FInvoiceNumber = rs.getString("FInvoiceNumber");
                String FInvoiceCode = rs.getString("FInvoiceCode");
                String instanceDetail = ResourceBase.getString("com.dornemex.eas.tm.im.LogResource", "instanceDeatil",
                								ctx.getLocale(),new Object[]{FInvoiceCode,FInvoiceNumber});
                // Each update is bracketed by beginLog and afterLog. The log carries the invoice
                // code and number as detail and the company as organisation.
                IObjectPK logPk = LogUtils.beginLog(ctx, 
                        ResourceBase.getString("com.dornemex.eas.tm.im.LogResource", "im_incomeInvoice_setdeduct",ctx.getLocale()),
                        BOSObjectType.create(INCOMEINVOICE_BOSTYPE), new ObjectUuidPK(FId), 
                        instanceDetail, 
                        "im_incomeInvoice_setdeduct",FCompanyID);
                StringBuffer sb = new StringBuffer();
                if(StringUtils.isEmpty(deduct) || "0".equals(deduct)) {
                    sb.append(" update T_IM_IncomeInvoice set FIsDeduct = null");
                    sb.append(" where fid = ?");
                    DbUtil.execute(ctx, sb.toString(), new Object[]{FId});
                }else{
                    sb.append(" update T_IM_IncomeInvoice set FIsDeduct = ?");
                    sb.append(" where fid = ?");
                    DbUtil.execute(ctx, sb.toString(), new Object[]{deduct, FId});
                }
                LogUtils.afterLog(ctx, logPk);
                successNum++;
            }
        } catch (SQLException e) {
            throw new BOSException(e);
        }
        result.put("successNum", successNum);
        result.put("errorNum", errorNum);
        if(msg.length()>0){
            result.put("errorMsg", msg.toString());
        }
        return result;
	}
	
	/**
	 * Same per-company permission cache, log and count pattern as _setDeduct, using
	 * im_incomeinvoice_setincometype. FIncomeTypeID is written exactly as passed, so a null id
	 * clears it. Permission messages here are separated by newlines.
	 */
	@Override
	protected Map _setIncomeType(Context ctx, ArrayList ids, String FIncomeTypeID) throws BOSException, EASBizException {	
	    Map result = new HashMap();
		StringBuffer sql = new StringBuffer();
        sql.append("select FId,FInvoiceNumber,FInvoiceCode,FCompanyID from t_im_IncomeInvoice where fid in ");
        sql.append(IMUtils.getInStringFromList(ids));
        IRowSet rs = DbUtil.executeQuery(ctx, sql.toString());
        Map<String,Boolean> permissionMap = new HashMap<String,Boolean>();
        IIMFacade iMFacade = IMFacadeFactory.getLocalInstance(ctx);
        StringBuffer msg = new StringBuffer();
        int successNum = 0;
        int errorNum = 0;
        
        try {
            while(rs.next()){
                String FId = rs.getString("FId");
                String FCompanyID = rs.getString("FCompanyID");
                //权限校验
                if(permissionMap.containsKey(FCompanyID)){
                    if(!permissionMap.get(FCompanyID))
                    {
                        errorNum++;
                        continue;
                    }
                }else{
                    try {
                        iMFacade.checkFunctionPermission(FCompanyID, "im_incomeinvoice_setincometype");
                        permissionMap.put(FCompanyID, true);
                    } catch (Exception e) {
                        msg.append(e.getMessage()).append("\n");
                        permissionMap.put(FCompanyID, false);
                        errorNum++;
                        continue;
                    } 
                }
                String FInvoiceNumber = rs.getString("FInvoiceNumber");
                String FInvoiceCode = rs.getString("FInvoiceCode");
                String instanceDetail = ResourceBase.getString("com.dornemex.eas.tm.im.LogResource", "instanceDeatil",
                                                                ctx.getLocale(),new Object[]{FInvoiceCode,FInvoiceNumber});
                IObjectPK logPk = LogUtils.beginLog(ctx, 
                        ResourceBase.getString("com.dornemex.eas.tm.im.LogResource", "im_incomeInvoice_setincometype",ctx.getLocale()),
                        BOSObjectType.create(INCOMEINVOICE_BOSTYPE), new ObjectUuidPK(FId), 
                        instanceDetail, 
                        "im_incomeInvoice_setincometype",FCompanyID);
                StringBuffer sb = new StringBuffer();
                sb.append(" update T_IM_IncomeInvoice set FIncomeTypeID = ?");
                sb.append(" where fid = ?");
                DbUtil.execute(ctx, sb.toString(), new Object[]{FIncomeTypeID, FId});
                LogUtils.afterLog(ctx, logPk);
                successNum++;
            }
        } catch (SQLException e) {
            throw new BOSException(e);
        }
        result.put("successNum", successNum);
        result.put("errorNum", errorNum);
        if(msg.length()>0){
            result.put("errorMsg", msg.toString());
        }
        return result;
	}
	
	/**
	 * Acts only when no supplier is set. It picks the first supplier whose tax registration number
	 * equals the invoice's taxNumber, that is linked to the invoice's company through
	 * T_BD_SupplierCompanyInfo, and that has FUsedStatus '1'. The company must be set because its
	 * id is bound. A null taxNumber matches no row.
	 */
	@SuppressWarnings("deprecation")
	private void updateSupplierByTaxNumber(Context ctx, IObjectValue model) throws BOSException, EASBizException{
		IncomeInvoiceInfo info = (IncomeInvoiceInfo)model;
		if(info.getCurrAcctSupplier() == null){
			String taxNumber = info.getTaxNumber();
			String companyId = info.getCompany().getId().toString();
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT SUPPLIER.FID AS id FROM T_BD_Supplier AS SUPPLIER ");
			sql.append(" LEFT OUTER JOIN  T_BD_SupplierCompanyInfo AS SUPCOMPANY ON  SUPPLIER.FID = SUPCOMPANY.FSupplierID ");
			sql.append(" WHERE SUPCOMPANY.FComOrgID = ? ");
			sql.append(" AND SUPPLIER.FTaxRegisterNo = ?");
			sql.append(" AND SUPPLIER.FUsedStatus = '1'");
			IRowSet rs = DbUtil.executeQuery(ctx, sql.toString(), new Object[]{companyId, taxNumber});
			try {
				if(rs.next()){
					SupplierInfo supplierInfo = new SupplierInfo();
					supplierInfo.setId(BOSUuid.read(rs.getString("id")));
					info.setCurrAcctSupplier(supplierInfo);
				}else{
					info.setCurrAcctSupplier(null);
				}
			} catch (SQLException e) {
				throw new BOSException(e);
			}
		}
	}

	/**
	 * Sets the current-account supplier on each listed invoice. First, every id whose
	 * FBizBIllTypeID equals the fixed type in the query is removed from ids. If any were found, an
	 * IncomeInvoiceException listing their invoice numbers is thrown, and no invoice is updated at
	 * all.
	 */
	@Override
	protected Map _setSupplier(Context ctx, ArrayList ids, String FCurrAcctSupplierID)
			throws BOSException, EASBizException {
		Map result = new HashMap();	  
		// 判断设置供应商的发票业务单据类型
		StringBuffer sql = new StringBuffer();
		sql.append(" SELECT FID, FInvoiceNumber FROM T_IM_IncomeInvoice where FBizBIllTypeID = '9Rg2HWkfSP6nrCBS+MJLEEUgBI8=' and FID in ");
		sql.append(IMUtils.getInStringFromList(ids));
		IRowSet rs = DbUtil.executeQuery(ctx, sql.toString());
		Set<String> invalidIDs = new HashSet<String>();
		Set<String> invalidNums = new HashSet<String>();
        try
        {
            while (rs.next())
            {
            	if(rs.getString("FID") != null){
            		invalidIDs.add(rs.getString("FID"));
            		invalidNums.add(rs.getString("FInvoiceNumber"));
            	}
            }
            // removeAll changes the caller's list in place, before the exception decides whether
            // to continue.
            ids.removeAll(invalidIDs);
        } catch (SQLException e) {
            throw new BOSException(e);
        }
        //关联该业务单据类型的发票不能设置供应商
        if(!invalidNums.isEmpty()){
        	throw new IncomeInvoiceException(IncomeInvoiceException.SETSUPPLIERERROR,new Object[]{IMUtils.getInStringFromSet(invalidNums)});
        }
		
		Map<String,Boolean> permissionMap = new HashMap<String,Boolean>();
        IIMFacade iMFacade = IMFacadeFactory.getLocalInstance(ctx);
        StringBuffer msg = new StringBuffer();
        int successNum = 0;
        int errorNum = 0;
        
        // An empty remaining list skips the query and returns zero counts.
        if(!ids.isEmpty()) {
	        StringBuffer sb = new StringBuffer();
	        sb.append("select FID,FInvoiceNumber,FInvoiceCode,FCompanyID from t_im_IncomeInvoice where fid in ");
	        sb.append(IMUtils.getInStringFromList(ids));
	        IRowSet res = DbUtil.executeQuery(ctx, sb.toString());
	        try {
	            while (res.next()) {
	                String FID = res.getString("FID");
	                String FCompanyID = res.getString("FCompanyID");
	    			// 权限校验
	    			if (permissionMap.containsKey(FCompanyID)) {
	    				if (!permissionMap.get(FCompanyID)) {
	    					errorNum++;
	    					continue;
	    				}
	    			} else {
	    				try {
							iMFacade.checkFunctionPermission(FCompanyID,
									"im_incomeinvoice_setsupplier");
							permissionMap.put(FCompanyID, true);
						} catch (Exception e) {
							msg.append(e.getMessage());
							permissionMap.put(FCompanyID, false);
							errorNum++;
							continue;
						}
					}
	                // 插入日志开始
	                String FInvoiceNumber = res.getString("FInvoiceNumber");
	                String FInvoiceCode = res.getString("FInvoiceCode");
	                String instanceDetail = ResourceBase.getString(
	                		 				"com.dornemex.eas.tm.im.LogResource",
	                		 				"instanceDeatil", ctx.getLocale(),
	                		 				new Object[] { FInvoiceCode,
	                		 						FInvoiceNumber });
	                IObjectPK logPk = LogUtils.beginLog(ctx, 
	                        ResourceBase.getString("com.dornemex.eas.tm.im.LogResource", "im_incomeInvoice_setsupplier",ctx.getLocale()),
	                        BOSObjectType.create(INCOMEINVOICE_BOSTYPE), new ObjectUuidPK(FID), 
	                        instanceDetail, 
	                        "im_incomeInvoice_setsupplier",FCompanyID);
	                
	                StringBuffer updateSql = new StringBuffer();
	                updateSql.append(" update T_IM_IncomeInvoice set FCurrAcctSupplierID = ?");
	    			updateSql.append(" where fid = ?");
	    			DbUtil.execute(ctx, updateSql.toString(), new Object[]{FCurrAcctSupplierID, FID});
	                // 插入日志结束
	                LogUtils.afterLog(ctx, logPk);
	                
	                successNum++;
	            }

	        } catch (SQLException e) {
	              throw new BOSException(e);
	        }
        }
        result.put("successNum", successNum);
        result.put("errorNum", errorNum);
        if(msg.length()>0){
            result.put("errorMsg", msg.toString());
        }
        return result;
	}

	/**
	 * Returns ids of suppliers in use (FUsedStatus 1) whose company link has FUsingStatus 0 for
	 * the given companies. With several companies, rows are grouped per supplier, and a supplier
	 * is kept only if its link count equals the number of companies. For example, for companies A
	 * and B, a supplier linked only to A has count 1 and is dropped. An empty placeholder string
	 * returns an empty set without querying.
	 */
	@Override
	protected Set _getSupplierIds(Context ctx, Set companyIds) throws BOSException,
			EASBizException {
		timer.reset();
		logger.error("enter method _getSupplierIds." + timer.msValue());
		// 初始计时器
		timer.reset();

		// 执行查询供应商(关联供应商业务组织并且未禁用)
		StringBuffer sql = new StringBuffer();
		//监控所有业务组织都在的供应商
		String companyIDs = IMUtils.getInMarkStringFromSet(companyIds); 
		
		//组装返回值
		Set<String> ids = new HashSet<String>();
		// The IN list comes from getInMarkStringFromSet and the ids are bound from
		// companyIds.toArray. Both walk the same set, so placeholders and values line up.
		if(IMUtils.isEmpty(companyIDs)) return ids;
		if(companyIds.size() > 1){
			//过滤count=companyId size的供应商
			/**分组过滤供应商**/
			sql.append(" SELECT companyInfo.FSupplierID as id,count(1) as count FROM T_BD_SupplierCompanyInfo companyInfo ");
			sql.append(" INNER  JOIN T_BD_Supplier supplier on supplier.fid = companyInfo.FSupplierID");
			sql.append(" where supplier.FUsedStatus=").append(1);
			sql.append(" and companyInfo.FUsingStatus=").append(0);
			sql.append(" and companyInfo.FComOrgID in " + companyIDs);
			sql.append(" group by FSupplierID ");
			
		} else {
			//过滤相应条件的供应商
			sql.append(" SELECT companyInfo.FSupplierID as id FROM T_BD_SupplierCompanyInfo  companyInfo");
			sql.append(" INNER  JOIN T_BD_Supplier supplier on supplier.fid = companyInfo.FSupplierID");
			sql.append(" where supplier.FUsedStatus=").append(1);
			sql.append(" and companyInfo.FUsingStatus=").append(0);
			sql.append(" and companyInfo.FComOrgID in " + companyIDs);
		}
        //公司id作为参数传入执行
        IRowSet rs = DbUtil.executeQuery(ctx, sql.toString(),companyIds.toArray(new Object[companyIds.size()]));
        try {
            while (rs.next()) {
            	//分组过滤供应商
            	if((companyIds.size() == 1 || (companyIds.size() > 1 && rs.getInt("count") == companyIds.size()))
            			&& rs.getString("id") != null
            			&& rs.getString("id") != null){
            		ids.add(rs.getString("id"));
            	}
            }
        } catch (SQLException e) {
            throw new BOSException(e);
        }
        logger.error("exit method _getSupplierIds." + timer.msValue());
        //初始化计时器
        timer.reset();
		return ids;
	}
	
	/**
	 * Returns true only when every company has the permission, and stops at the first company
	 * without it. An empty set returns true.
	 */
	@Override
	protected boolean _checkPermission(Context ctx, Set companyIds, String permissionItemName) throws BOSException, EASBizException{
		boolean flag = true;
		for(Object companyId : companyIds) {
			flag = IMFacadeFactory.getLocalInstance(ctx).hasFunctionPermission((String)companyId, permissionItemName);
			if(!flag) break;
		}
		return flag;
	}

	
	/**
	 * Instantiates the class named by params "parserClass" by reflection. It needs a public
	 * no-argument constructor and must be an AbstractIncomeInvoiceParser. The invoices it parses
	 * are collected. Any failure, including a missing class name, is logged and rethrown as
	 * BOSException.
	 */
	@Override
	protected Map _downLoadInvoice(Context ctx, Map params)
			throws BOSException, EASBizException {
		Map ret = new HashMap();
		String parserClass = (String)params.get("parserClass");
		CoreBaseCollection invoiceColl = new CoreBaseCollection();
		
		try {
			Class<?> clazz = Class.forName(parserClass);
			AbstractIncomeInvoiceParser parser = (AbstractIncomeInvoiceParser)clazz.newInstance();
			invoiceColl.addObjectCollection((IObjectCollection)parser.parse(ctx, params));
		} catch (Exception e) {
			logger.error(e);
			throw new BOSException(e);
		}
		//云采接收且未解析出发票数据时做标记
		if(invoiceColl.size() == 0 && IncomeInvoicePwyHelper.isCQPurCloudReceive(params)){
	        ret.put("invoiceDataIsNull", true);
		}
		/**发票的状态变化发送消息*/
		Map imTempParams = IMFacadeFactory.getLocalInstance(ctx).getIMTempParamByKey(new String[]{"isSendBMCMessage"});
		IncomeInvoiceInfo invoiceInfo = new IncomeInvoiceInfo();
		Object statusChaged = null;
		// Only when the IM temp parameter isSendBMCMessage is "1": one warning lists every parsed
		// invoice whose statusChaged property is true, with company name, code_number, old and
		// current status. It goes to the caller, and also to the fixed user id in the comparison
		// when the caller is a different user.
		if(imTempParams != null && "1".equals((String)imTempParams.get("isSendBMCMessage"))){		
			String title = IMUtils.getString("com.dornemex.eas.tm.im.IMBizResource", "INVOICESTATUS_CHANGE_WARNING", ctx.getLocale());
			StringBuffer bmcMsg = new StringBuffer();		
			int size = invoiceColl.size();
			for(int i=0;i<size;i++){
				invoiceInfo = (IncomeInvoiceInfo)invoiceColl.get(i);
				statusChaged = invoiceInfo.get("statusChaged");
				if(statusChaged!=null && Boolean.parseBoolean(statusChaged.toString())){
					bmcMsg.append(IMUtils.getString("com.dornemex.eas.tm.im.IMBizResource", "STATUS_WARNING_CONTENT",IMUtils.getLocale(),new Object[]{invoiceInfo.getCompany().getName(),
							invoiceInfo.getInvoiceCode()+"_"+invoiceInfo.getInvoiceNumber(),invoiceInfo.get("oldStatus"),invoiceInfo.get("CurStatus")}));
				}
			}
			if(bmcMsg.length()>0){
				IMUtils.sendBMCMsg(ctx, bmcMsg.toString(), title, MsgBizType.FORWARN, ctx.getCaller().toString());
				if(!"256c221a-0106-1000-e000-10d7c0a813f413B7DE7F".equals(ctx.getCaller().toString()))
					IMUtils.sendBMCMsg(ctx, bmcMsg.toString(), title, MsgBizType.FORWARN, "256c221a-0106-1000-e000-10d7c0a813f413B7DE7F");
			}
					
		}
		ret.put("invoiceColl", invoiceColl);
		return ret;
	}

	/**
	 * Finds the stored invoice whose invoiceCode and invoiceNumber equal the given bill's
	 * invoiceCode and invoiceNo strings, taking the first match. With no match it returns a fresh
	 * object carrying only a newly created id of the income invoice type, so either result has an
	 * id.
	 */
	protected IncomeInvoiceInfo getIncomeInvoiceInfo(Context ctx, CoreBillBaseInfo invoice)
			throws BOSException {
		IncomeInvoiceInfo invoiceInfo = new IncomeInvoiceInfo();
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("invoiceCode",invoice.getString("invoiceCode")));
		filter.getFilterItems().add(new FilterItemInfo("invoiceNumber",invoice.getString("invoiceNo")));
		view.setFilter(filter);
		IncomeInvoiceCollection coll = getIncomeInvoiceCollection(ctx, view);
		if(coll!=null && coll.size()>0){
			invoiceInfo = coll.get(0);
		}else
			invoiceInfo.setId(BOSUuid.create(BOSObjectType.create(INCOMEINVOICE_BOSTYPE)));
		return invoiceInfo;
	}
	
	/**
	 * Attaches a tax classification to each entry that has a classification number. The
	 * classification whose mergeCode equals that number is used, the first by id only. Entries
	 * without a match keep their current code. One query runs per such entry. update does not call
	 * this step.
	 */
	private void updatetaxClassificationCodeByTaxClassificationNumber(Context ctx,IObjectValue model) 
			throws BOSException,EASBizException{
		IncomeInvoiceInfo info = (IncomeInvoiceInfo)model;
		IncomeInvoiceEntryCollection entries = info.getEntries();
		for(int i=0;i<entries.size();i++){
			IncomeInvoiceEntryInfo entryInfo = entries.get(i);
			if(entryInfo.getTaxClassificationNumber()!=null){
				EntityViewInfo taxClassView = new EntityViewInfo();
				FilterInfo taxClassFilter = new FilterInfo();
				taxClassFilter.getFilterItems().add(new FilterItemInfo("mergeCode", entryInfo.getTaxClassificationNumber(),CompareType.EQUALS));
				taxClassView.setFilter(taxClassFilter);
				SelectorItemCollection sic = new SelectorItemCollection();
				sic.add(new SelectorItemInfo("id"));
				taxClassView.setSelector(sic);
				TaxClassificationCodeCollection taxClassColl = TaxClassificationCodeFactory.getLocalInstance(ctx).getTaxClassificationCodeCollection(taxClassView);
				if(taxClassColl!=null&&taxClassColl.size()>0){
					TaxClassificationCodeInfo taxClassInfo = taxClassColl.get(0);
					entryInfo.setTaxClassificationCode(taxClassInfo);
				}
			}
		}
	
	}
	
	/**
	 * 更新或创建稽核信息
	 * @param ctx
	 * @param model
	 * @throws BOSException
	 * @throws EASBizException
	 */
	protected void updateCheckAbs(Context ctx,IObjectValue model) throws BOSException, EASBizException{
		// Only paper and electronic special VAT invoices keep a check record, so other types
		// return at once. The record is taken from the invoice if attached, else from storage by
		// invoiceID, else created by CheckAbsUtil and attached. After the fields are copied,
		// updateCheckAbsInfo runs and the record is saved on every call.
		IncomeInvoiceInfo info = (IncomeInvoiceInfo)model;
		// 仅增值税专用发票生成稽核信息
		if (!PayInvoiceTypeEnum.VALUEADDEDTAXINV.equals(info.getInvoiceType())
				&& !PayInvoiceTypeEnum.ELECTRONICSPECIALINVOICE.equals(info
						.getInvoiceType())) {
			return;
		}

		CheckAbsInfo checkAbs = info.getCheckAbs();

		// 没有稽核信息处理
		if (checkAbs == null) {
			// 当发票已经保存时需要重新获取
			if (info.getId() != null) {
				EntityViewInfo view = new EntityViewInfo();
				FilterInfo filter = new FilterInfo();
				filter.getFilterItems().add(
						new FilterItemInfo("invoiceID", info.getId().toString()));
				view.setFilter(filter);
				CheckAbsCollection colls = CheckAbsFactory.getLocalInstance(ctx)
						.getCheckAbsCollection(view);
				if (colls.size() > 0) {
					checkAbs = colls.get(0);
				}
			}

			if (checkAbs == null) {
				checkAbs = CheckAbsUtil.createCheckAbs(info);
				info.setCheckAbs(checkAbs);
			}
		}

		// 赋值
		checkAbs.setCompany(info.getCompany());
		checkAbs.setSalerName(info.getBillingCompany());
		checkAbs.setSalerTaxNo(info.getTaxNumber());
		// A new invoice receives its id here, before the superclass insert, so the check record's
		// invoiceID can be filled now.
		if(info.getId()==null)
			info.setId(BOSUuid.create(info.getBOSType()));
		checkAbs.setInvoiceID(info.getId().toString());
		checkAbs.setInvoiceCode(info.getInvoiceCode());
		checkAbs.setInvoiceNo(info.getInvoiceNumber());
		checkAbs.setInvoiceDate(info.getBizDate());
		checkAbs.setAmount(info.getAmount());
		checkAbs.setTaxAmt(info.getTax());

		// 发票状态
		if (IncomeStatusEnum.NORMAL.equals(info.getStatus())) {
			checkAbs.setInvoiceState(TMInvoiceStatus.NORMAL);
		} else if (IncomeStatusEnum.LOSECONTROL.equals(info.getStatus())) {
			checkAbs.setInvoiceState(TMInvoiceStatus.OUT_OF_CONTROL);
		} else if (IncomeStatusEnum.CANCEL.equals(info.getStatus())) {
			checkAbs.setInvoiceState(TMInvoiceStatus.CANCEL);
		} else if (IncomeStatusEnum.CREDIT.equals(info.getStatus())) {
			checkAbs.setInvoiceState(TMInvoiceStatus.RED);
		} else if (IncomeStatusEnum.UNUSUAL.equals(info.getStatus())) {
			checkAbs.setInvoiceState(TMInvoiceStatus.ABNORMAL);
		} else if (IncomeStatusEnum.UNNORMAL.equals(info.getStatus())) {
			checkAbs.setInvoiceState(TMInvoiceStatus.UNNORMAL);
		}else if (IncomeStatusEnum.UNCONFIRMRED.equals(info.getStatus())) {
			checkAbs.setInvoiceState(TMInvoiceStatus.UNCONFIRMRED);
		}else if (IncomeStatusEnum.PARTLYRED.equals(info.getStatus())) {
			checkAbs.setInvoiceState(TMInvoiceStatus.PARTLYRED);
		}else if (IncomeStatusEnum.FULLRED.equals(info.getStatus())) {
			checkAbs.setInvoiceState(TMInvoiceStatus.FULLRED);
		}
		
		// 可否勾选认证
		checkAbs.setIsAllowCheck(true);
		
		// 发票类型
		checkAbs.setInvoiceType(info.getTmInvoiceType());
		// Runs after all fields are copied and before the save, so an override sees the final
		// values and its changes are persisted.
		updateCheckAbsInfo(ctx, checkAbs, info);
		CheckAbsFactory.getLocalInstance(ctx).save(checkAbs);
		
	}
	
	/**
	 * 更新不合规发票信息
	 * @param ctx
	 * @param model
	 * @throws BOSException
	 * @throws EASBizException
	 */
	protected void updateNonCompliantInvoice(Context ctx,IObjectValue model) throws BOSException, EASBizException{
		// Acts only when the transient statusChaged property parses as true; parseBoolean on its
		// text also accepts "TRUE". For a stored invoice the record found by invoiceID, with
		// company and entry details, replaces any attached one. Without either, a new record is
		// created. NonCompliantInvoiceUtils fills it from the invoice, the hook runs, and it is
		// saved and reattached.
		IncomeInvoiceInfo info = (IncomeInvoiceInfo)model;
		Object statusChaged = null;
		statusChaged = info.get("statusChaged");
		if(statusChaged!=null && Boolean.parseBoolean(statusChaged.toString())){
			NonCompliantInvoiceInfo nonCompliantInvoice = info.getNonCompliantInvoice();
			// 查询已有的不合规发票信息
			if(info.getId()!=null){
				EntityViewInfo view= new EntityViewInfo();
				FilterInfo filter = new FilterInfo();
				SelectorItemCollection sic = new SelectorItemCollection();
				sic.add(new SelectorItemInfo("*"));
				sic.add(new SelectorItemInfo("company.*"));
				sic.add(new SelectorItemInfo("entry.*"));
				sic.add(new SelectorItemInfo("entry.nonCompliantType.*"));
				sic.add(new SelectorItemInfo("entry.handler.*"));
				view.setSelector(sic);
				filter.getFilterItems().add(new FilterItemInfo("invoiceID",info.getId().toString()));
				view.setFilter(filter);
				NonCompliantInvoiceCollection colls = NonCompliantInvoiceFactory.getLocalInstance(ctx).getNonCompliantInvoiceCollection(view);
				if(colls.size() > 0){
					nonCompliantInvoice = colls.get(0);
					info.setNonCompliantInvoice(nonCompliantInvoice);
				}
			}
			
			if(nonCompliantInvoice==null){
				nonCompliantInvoice = new NonCompliantInvoiceInfo();
				info.setNonCompliantInvoice(nonCompliantInvoice);
			}
			NonCompliantInvoiceUtils.updateNonCompliantInvoice(ctx, nonCompliantInvoice, info);
			updateNonCompliantInvoiceInfo(ctx, nonCompliantInvoice, info);
			NonCompliantInvoiceFactory.getLocalInstance(ctx).save(nonCompliantInvoice);
			info.setNonCompliantInvoice(nonCompliantInvoice);
		}
	}
	
	/**
	 * 删除CheckAbs
	 * @param ctx
	 * @param idSet
	 * @throws BOSException
	 * @throws EASBizException
	 */
	protected void deleteByInvoiceIDs(Context ctx, Set idSet) throws BOSException, EASBizException{
		StringBuffer sql = new StringBuffer();		
		// The IN clause on FInvoiceID is built by TMCommonUtil.buildIn from the id set. The
		// statement is logged before it runs.
		sql.append(" Delete From T_TM_CheckAbs where ").append(TMCommonUtil.buildIn("FInvoiceID", idSet.toArray()));
		logger.error(sql.toString());
		DbUtil.execute(ctx, sql.toString());
	}
	
	/**
	 * Empty here. updateCheckAbs calls it just before saving the check record, so an override can
	 * set extra fields on the record.
	 */
	protected void updateCheckAbsInfo(Context ctx,CheckAbsInfo checkAbs,IncomeInvoiceInfo info){}
	
	/**
	 * Empty here. updateNonCompliantInvoice calls it after NonCompliantInvoiceUtils filled the
	 * record and before it is saved.
	 */
	protected void updateNonCompliantInvoiceInfo(Context ctx,NonCompliantInvoiceInfo nonCompliantInvoice,IncomeInvoiceInfo info){}
	
	@Override
	protected void _batchReverseSave(Context ctx, IObjectPK[] srcBillPKs, CoreBillBaseCollection srcBillVOs,
			BOTBillOperStateEnum mappingType, BOTRelationCollection relations) throws BOSException, EASBizException{
		// Reverse saving of source bills is handed entirely to a new BillVoucherService per call.
		new BillVoucherService().batchReverseSave(ctx, srcBillPKs, srcBillVOs, mappingType, relations);
	}
	
	@Override
	protected Map _checkCanClaimInvoice(Context ctx, ArrayList ids)
			throws BOSException, EASBizException {
		// Loads the invoices by id. When none exist, only the incomeInvoiceIsNull message is
		// returned. Otherwise it checks im_incomeInvoice_update for each owning company, which
		// throws on the first refusal, and rejects selections with differing buyer tax numbers.
		// Last, it returns the state checks of checkBotpDown4ClaimInvoice; a non-empty errorMsg
		// means the claim must not proceed.
		Map retMap = new HashMap();
		String errorMsg = "";
		StringBuffer detailMsg = new StringBuffer();
		Set<String> idSet = new HashSet<String>();
		idSet.addAll(ids);
		IncomeInvoiceCollection incomeInvoiceColl = IncomeInvoiceFactory.getLocalInstance(ctx).getIncomeInvoiceCollection("where id in " + IMUtils.getInStringFromSet(idSet));
		//发票不存在时给出提示
		if(incomeInvoiceColl!=null && incomeInvoiceColl.size() != 0){
		Set<String> companyIdSet = new HashSet<String>();
		Set<String> buyerTaxNoSet = new HashSet<String>();
		for(int i = 0,j = incomeInvoiceColl.size();i < j;i++){
			companyIdSet.add(incomeInvoiceColl.get(i).getCompany().getId().toString());
			if(!StringUtils.isEmpty(incomeInvoiceColl.get(i).getBuyerTaxNo())){
				buyerTaxNoSet.add(incomeInvoiceColl.get(i).getBuyerTaxNo());
			}
		}
		Iterator iter = companyIdSet.iterator();
		String orgPk = null;
		while(iter.hasNext()){
			orgPk = (String)iter.next();
			//校验发票所属组织的修改权限
			IMFacadeFactory.getLocalInstance(ctx).checkFunctionPermission(orgPk, "im_incomeInvoice_update");
		}
		// Invoices with an empty buyer tax number are not counted, so they can be mixed with
		// invoices of any single buyer.
		if(buyerTaxNoSet.size()>1){
			retMap.put("errorMsg", IMUtils.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource", "BuyerTaxNoNotSame", ctx.getLocale()));
			return retMap;
		}
			retMap = checkBotpDown4ClaimInvoice(ctx, idSet);
			return retMap;
		}else{
			retMap.put("errorMsg", IMUtils.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource", "incomeInvoiceIsNull", ctx.getLocale()));
			return retMap;
		}
	}
	/**
	 * 
	 * @param ctx
	 * @param idSet
	 * @return
	 * @throws BOSException
	 */
	public Map checkBotpDown4ClaimInvoice(Context ctx,Set<String> idSet) throws BOSException{
		// Reports why invoices cannot be claimed: accepted (FIsAccept 1), vouchered (FFiVouchered
		// 1), carrying a business bill type, or source of a tax transfer relation. Reasons are
		// grouped per invoice number, so invoices with equal numbers but different codes share one
		// group. detailMsg gets one CANTCLAIM line per invoice with reasons. errorMsg stays empty
		// when nothing is found.
		Map retMap = new HashMap();
		StringBuffer detailMsg = new StringBuffer();
		Map<String,List<String>> msgMap = new HashMap<String,List<String>>();
		List<String> msgList = new ArrayList<String>();
		String errorMsg = "";
		boolean hasError = false;
		String defaultMainErrorMsg = IMUtils.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource", "canNotClaimInvoice", ctx.getLocale());
		String invoiceIsAccepted = IMUtils.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource", "invoiceIsAccepted", ctx.getLocale());
		String invoiceFiVouchered = IMUtils.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource", "invoiceFiVouchered", ctx.getLocale());
		String invoiceHasBizBIllType = IMUtils.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource", "invoiceHasBizBIllType", ctx.getLocale());
		String invoiceIsTaxTransfered = IMUtils.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource", "invoiceIsTaxTransfered", ctx.getLocale());
		StringBuffer sql = new StringBuffer();
		sql.append("select FInvoiceNumber,FInvoiceNumber,FInvoiceCode,FInvoiceType,FIsAccept,FAuthenticateStatus,FAuthenticateType,FFiVouchered,FCompanyID,FTmInvoiceType,FBizBIllTypeID from t_im_IncomeInvoice ");
		sql.append(" where FID in " + IMUtils.getInStringFromSet(idSet));
		IRowSet rs = DbUtil.executeQuery(ctx,sql.toString());
		try{
			while(rs.next()){
				int FIsAccept = rs.getInt("FIsAccept");
				int FFiVouchered = rs.getInt("FFiVouchered");
				String FInvoiceNumber = rs.getString("FInvoiceNumber");
				String FBizBIllTypeID = rs.getString("FBizBIllTypeID");
				if(!msgMap.containsKey(FInvoiceNumber)){
					msgMap.put(FInvoiceNumber, new ArrayList<String>());
				}
				if(FIsAccept==1){
					errorMsg = defaultMainErrorMsg;
					msgMap.get(FInvoiceNumber).add(invoiceIsAccepted);
					hasError = true;
				}
				if(FFiVouchered==1){
					errorMsg = defaultMainErrorMsg;
					msgMap.get(FInvoiceNumber).add(invoiceFiVouchered);
					hasError = true;
				}
				if(FBizBIllTypeID != null && !FBizBIllTypeID.isEmpty()){
					errorMsg = defaultMainErrorMsg;
					msgMap.get(FInvoiceNumber).add(invoiceHasBizBIllType);
					hasError = true;
				}
			}
			List<String> invoiceNumberList = new ArrayList<String>();
			StringBuffer sql1 = new StringBuffer();
			sql1.append("select distinct ii.FInvoiceNumber FInvoiceNumber from T_IM_IncomeInvoice ii ");
			sql1.append(" left join T_BOT_Relation br on ii.FID = br.FSRCOBJECTID");
			sql1.append(" where br.FSRCENTITYID = '").append(INCOMEINVOICE_BOSTYPE).append("' ");
			sql1.append(" and  br.FDESTENTITYID = '").append(TAXTRANSFER_BOSTYPE).append("' ");
			sql1.append(" and  br.FSRCOBJECTID in " + IMUtils.getInStringFromSet(idSet));
			IRowSet rs1 = DbUtil.executeQuery(ctx,sql1.toString());
			// Every invoice of the first query already has a key, so its tax transfer reason is
			// added. A number not seen there only gets an empty list and raises no error.
			while(rs1.next()){
				if(!msgMap.containsKey(rs1.getString("FInvoiceNumber"))){
					List<String> list = new ArrayList<String>();
					msgMap.put(rs1.getString("FInvoiceNumber"), list);
				}else{
					msgMap.get(rs1.getString("FInvoiceNumber")).add(invoiceIsTaxTransfered);
					hasError = true;
				}
			}		
			if(hasError){
				errorMsg = defaultMainErrorMsg;
				detailMsg.setLength(0);
				List<String> tempList = new ArrayList();
				StringBuffer tempSB = new StringBuffer();
				// Groups without reasons are skipped, so detailMsg lists only invoices that block
				// the claim.
				for(Map.Entry<String, List<String>> entry:msgMap.entrySet()){
					tempList = entry.getValue();
					if(tempList.size()==0){
						continue;
					}
					tempSB.setLength(0);
					for(int i=0,j=tempList.size();i<j;i++){
						tempSB.append(tempList.get(i));
					}
					detailMsg.append(IMUtils.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource", "CANTCLAIM", ctx.getLocale(),new Object[]{entry.getKey(),tempSB.substring(1)})).append(NEXTLINE);
				}
			}
			retMap.put("errorMsg", errorMsg);
			retMap.put("detailMsg", detailMsg.toString());
			return retMap;
		}catch(SQLException e){
			throw new BOSException(e);
		}
	}

	@Override
	protected Map _claimInvoice(Context ctx, ArrayList ids, String newCompanyId)
			throws BOSException, EASBizException {
		// Moves invoices to newCompanyId. Every id is locked first. If any is held elsewhere, the
		// locks just taken are released and BILL_LOCKED is thrown. Claim checks and the claim and
		// accept permissions of the new company come next. Each invoice is then logged,
		// reassigned, marked accepted now by the caller, given a supplier for the new company, and
		// updated with its check record.
		List thisLockList = new ArrayList();
		List otherLockList = new ArrayList();
		Map requestLockMap = MutexServiceControlFactory.getLocalInstance(ctx).batchRequestObjIDForUpdate(ids);
		for (int i = 0, size = ids.size(); i < size; i++) {
			String id = (String) ids.get(i);
			if ((Boolean) requestLockMap.get(id)) {
				thisLockList.add(id);
			} else {
				otherLockList.add(id);
			}
		}
		if (otherLockList.size() > 0) {
			if (thisLockList.size() > 0) {
				MutexServiceControlFactory.getLocalInstance(ctx).batchReleaseObjIDForUpdate(thisLockList);
			}
			throw new IMException(IMException.BILL_LOCKED);
		}

		Map retMap = new HashMap();
		String errorMsg = "";
		String detailMsg = "";
		CompanyOrgUnitInfo companyInfo = null;
		boolean checked = false;
		try {
			//检查发票权限
			retMap = _checkCanClaimInvoice(ctx, ids);
			//校验失败直接返回错误信息
			if(!StringUtils.isEmpty((String)retMap.get("errorMsg"))){
				return retMap;
			}
			//检查认领组织合法性
			companyInfo = CompanyOrgUnitFactory.getLocalInstance(ctx).getCompanyOrgUnitInfo(new ObjectUuidPK(BOSUuid.read(newCompanyId)));
			// claimCompanyIsNull is returned only when newCompanyId is empty and no company was
			// found.
			if (StringUtils.isEmpty(newCompanyId) && companyInfo == null) {
				errorMsg = ResourceBase.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource", "claimCompanyIsNull", ctx.getLocale());
				retMap.put("errorMsg", errorMsg);
				return retMap;
			}
			//检查认领组织的认领和受理权限
	        IMFacadeFactory.getLocalInstance(ctx).checkFunctionPermission(newCompanyId, "im_incomeInvoice_claimInvoice");
	        IMFacadeFactory.getLocalInstance(ctx).checkFunctionPermission(newCompanyId, "im_incomeInvoice_accept");
	        // Once checked is true the first finally keeps the locks for the update phase. The
	        // second finally releases them.
	        checked = true;
		} finally {
			if (!checked && thisLockList.size() > 0) {
				MutexServiceControlFactory.getLocalInstance(ctx).batchReleaseObjIDForUpdate(thisLockList);
			}
		}
		Set<String> idSet = new HashSet<String>();
		idSet.addAll(ids);
		EntityViewInfo viewInfo = new EntityViewInfo();
		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add(new SelectorItemInfo("*"));
		sic.add(new SelectorItemInfo("company.*"));
		sic.add(new SelectorItemInfo("checkAbs.company.*"));
		
		viewInfo.setSelector(sic);
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("id",idSet,CompareType.INCLUDE));
		viewInfo.setFilter(filter);
		IncomeInvoiceCollection incomeInvoiceColl = IncomeInvoiceFactory.getLocalInstance(ctx).getIncomeInvoiceCollection(viewInfo);
		IObjectPK logPk = null;
		try{
			if (incomeInvoiceColl != null)
			{
				IncomeInvoiceInfo incomeinvoiceInfo = null;
				CheckAbsInfo checkAbs = null;
				IObjectPK userPk = ctx.getCaller();
				UserInfo userInfo = UserFactory.getLocalInstance(ctx).getUserInfo(userPk);
				Set taxNumberSet = new HashSet();
				List<IObjectPK> logPkList = new ArrayList<IObjectPK>();
				// The first pass collects tax numbers and opens one log per invoice. The logs are
				// closed only after every invoice was updated.
				for(int i = 0,j = incomeInvoiceColl.size();i < j;i++){
					incomeinvoiceInfo = incomeInvoiceColl.get(i);
					if(!StringUtils.isEmpty(incomeinvoiceInfo.getTaxNumber()))
					taxNumberSet.add(incomeinvoiceInfo.getTaxNumber());
					logPk = LogUtils.beginLog(ctx, "claimInvoice", BOSObjectType.create(INCOMEINVOICE_BOSTYPE), 
							new ObjectUuidPK(incomeinvoiceInfo.getId().toString()), 
							incomeinvoiceInfo.getNumber() +":" +incomeinvoiceInfo.getCompany().getName()+ " to "+companyInfo.getName() ,
							"im_incomeInvoice_claimInvoice", newCompanyId);
					logPkList.add(logPk);
				}
				Map<String,String> supplierIdMap = new HashMap<String,String>();
				// One query resolves all tax numbers against suppliers linked to the new company,
				// with executeQueryNotInject filling the {0} and {1} IN lists from the two sets.
				// If two suppliers share a tax number, the row read last wins in supplierIdMap.
				if(taxNumberSet.size() > 0){
					Set companyIdSet = new HashSet();
					companyIdSet.add(newCompanyId);
					StringBuffer sql = new StringBuffer();
					sql.append("SELECT SUPPLIER.FTaxRegisterNo AS FTaxRegisterNo,SUPPLIER.FID AS FID FROM T_BD_Supplier AS SUPPLIER ");
					sql.append(" LEFT OUTER JOIN  T_BD_SupplierCompanyInfo AS SUPCOMPANY ON  SUPPLIER.FID = SUPCOMPANY.FSupplierID ");
					sql.append(" WHERE SUPCOMPANY.FComOrgID IN ({0}) ");
					sql.append(" AND SUPPLIER.FTaxRegisterNo IN ({1}) ");
					IRowSet rs = TMSqlUtil.executeQueryNotInject(ctx, sql.toString(), new Object[]{companyIdSet,taxNumberSet});
					while(rs.next()){
						supplierIdMap.put(rs.getString("FTaxRegisterNo"),rs.getString("FID"));
					}
				}
				for(int i = 0,j = incomeInvoiceColl.size();i < j;i++){
					incomeinvoiceInfo = incomeInvoiceColl.get(i);
					// 1. 修改所属组织  
					incomeinvoiceInfo.setCompany(companyInfo);
					// 2. 受理标志设置为已受理
					incomeinvoiceInfo.setIsAccept(true);
					incomeinvoiceInfo.setAcceptInvoiceDate(new Date());
					incomeinvoiceInfo.setAcceptUser(userInfo);
					SupplierInfo supplierInfo = null;
					// setSupplierByTaxNo only fills an empty supplier, so an isIssue invoice keeps
					// its current supplier. Other invoices take the matched supplier of the new
					// company or are cleared to null.
					if(incomeinvoiceInfo.isIsIssue()){
						//代开发票根据备注中的税号设置供应商
						setSupplierByTaxNo(ctx,incomeinvoiceInfo);
					}else if(incomeinvoiceInfo.getTaxNumber()!=null&&supplierIdMap.containsKey(incomeinvoiceInfo.getTaxNumber())){
						supplierInfo = new SupplierInfo();
						supplierInfo.setId(BOSUuid.read(supplierIdMap.get(incomeinvoiceInfo.getTaxNumber())));
						incomeinvoiceInfo.setCurrAcctSupplier(supplierInfo);
					}else{
						incomeinvoiceInfo.setCurrAcctSupplier(null);
					}
					// 3. 如果存在发票稽核信息记录，一起修改所属组织
					checkAbs = incomeinvoiceInfo.getCheckAbs();
					if (checkAbs != null)
					{
						checkAbs.setCompany(companyInfo);
						CheckAbsFactory.getLocalInstance(ctx).save(checkAbs);			
					}
					//更新发票数据
					super._update(ctx, new ObjectUuidPK(incomeinvoiceInfo.getId()), incomeinvoiceInfo);
				}
				for(int i = 0,j = logPkList.size();i < j;i++){
					LogUtils.afterLog(ctx, logPkList.get(i));					
				}
			}
		}catch(Exception e){
			logger.error(e.getMessage(),e);
			retMap.put("errorMsg", e.getMessage()==null?"NullPointerException":e.getMessage());
			return retMap;
			
		}finally{
			if (thisLockList.size() > 0) {
				MutexServiceControlFactory.getLocalInstance(ctx).batchReleaseObjIDForUpdate(thisLockList);
			}
		}

		return retMap;
	}

	@Override
	protected Map _checkBeforeGenApOtherBill(Context ctx,Map param)
			throws BOSException, EASBizException {
		// Splits param "ids" into invoices that may generate an AP other bill and error lines for
		// the rest. Permission im_incomeInvoice_genApOtherBill is cached per company in a first
		// pass. Passed invoices go to passedList as code_number and to passedIDList as id.
		// errorMsg holds one NEXTLINE-terminated line per rejection.
		Map retMap = new HashMap();
		Set<String> companySet = new HashSet<String>();
		Map<String,Boolean> permissionMap =  new HashMap<String,Boolean>();
		ArrayList<String> idsList = (ArrayList<String>)param.get("ids");
		StringBuffer errorMsg = new StringBuffer();
		IncomeInvoiceInfo info = null;
		EntityViewInfo viewInfo = new EntityViewInfo();
		SelectorItemCollection sic1 = new SelectorItemCollection();
		sic1 .add(new SelectorItemInfo("id"));
		sic1 .add(new SelectorItemInfo("company.id"));
		sic1 .add(new SelectorItemInfo("company.name"));
		sic1 .add(new SelectorItemInfo("company.number"));
		sic1 .add(new SelectorItemInfo("invoiceCode"));
		sic1 .add(new SelectorItemInfo("invoiceNumber"));
		sic1 .add(new SelectorItemInfo("bizBillType.billBosType"));
		sic1 .add(new SelectorItemInfo("isPurchaseSyn"));
		sic1 .add(new SelectorItemInfo("isAccept"));
		sic1 .add(new SelectorItemInfo("currAcctSupplier.id"));
		sic1 .add(new SelectorItemInfo("currAcctSupplier.number"));
		viewInfo.setSelector(sic1);
		FilterInfo filter = new FilterInfo();
		Set idSet = IMUtils.list2Set(idsList);
		filter.getFilterItems().add(new FilterItemInfo("id",idSet,CompareType.INCLUDE));
		viewInfo.setFilter(filter);
		IncomeInvoiceCollection coll = IncomeInvoiceFactory.getLocalInstance(ctx).getIncomeInvoiceCollection(viewInfo);
		List<String> passedList = new ArrayList<String>();
		List<String> passedIDList = new ArrayList<String>();
		//第一遍循环缓存各业务组织的权限，避免每张发票都做权限校验，第二遍循环逐张校验发票
		for(int i = 0;i < coll.size();i++){
			info = coll.get(i);
			companySet.add(info.getCompany().getId().toString());
		}
		IIMFacade iMFacade = IMFacadeFactory.getLocalInstance(ctx);
		Iterator it = companySet.iterator();
		String companyID = "";
		while(it.hasNext()){
			companyID = it.next().toString();
			//权限校验
			if(!permissionMap.containsKey(companyID)){
				try {
					iMFacade.checkFunctionPermission(companyID, "im_incomeInvoice_genApOtherBill");
					permissionMap.put(companyID,true);
				} catch (Exception e) {
					permissionMap.put(companyID,false);
				}
			}
		}
		// Per invoice, in order, it rejects: no permission, an existing business bill type, not
		// both purchase-synced and accepted, and no supplier. Only the first failing reason is
		// reported for each invoice.
		for(int i = 0;i < coll.size();i++){
			info = coll.get(i);
			companyID = info.getCompany().getId().toString();
			//权限校验
			if(permissionMap.get(companyID)!=null && permissionMap.get(companyID)){
				//对象校验合法性
				if(info.getBizBillType()!=null){
					errorMsg.append(ResourceBase.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource", "invoiceHasBizBill",ctx.getLocale(),
    						new Object[]{info.getInvoiceCode()+"  "+info.getInvoiceNumber()})).append(NEXTLINE);
					continue;
				}
				if(!info.isIsPurchaseSyn() || !info.isIsAccept()){
					errorMsg.append(ResourceBase.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource", "notPurSyn_genApBill",ctx.getLocale(),
    						new Object[]{info.getInvoiceCode()+"  "+info.getInvoiceNumber()})).append(NEXTLINE);
					continue;
				}
				//供应商为空不允许生成
				if(info.getCurrAcctSupplier()==null){
					errorMsg.append(ResourceBase.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource", "genAP_supplierIsNull",ctx.getLocale(),
    						new Object[]{info.getInvoiceCode()+"  "+info.getInvoiceNumber()})).append(NEXTLINE);
					continue;
				}
				passedList.add(info.getInvoiceCode() +"_"+ info.getInvoiceNumber());
				passedIDList.add(info.getId().toString());
			}else{
				errorMsg.append(ResourceBase.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource", "genAPOtherBill_noPermission",ctx.getLocale(),
						new Object[]{info.getInvoiceCode()+"  "+info.getInvoiceNumber(),info.getCompany().getName()})).append(NEXTLINE);
			}
		}
		retMap.put("passedList", passedList);
		retMap.put("passedIDList", passedIDList);
		retMap.put("errorMsg", errorMsg.toString());
		return retMap;
	}
	@Override
	protected Set _getSupplierIdsForWeb(Context ctx, List companyIds)
			throws BOSException, EASBizException {
		// Duplicate ids in the list collapse in the set. The rules are those of _getSupplierIds,
		// including the all-companies requirement for several companies.
		return _getSupplierIds(ctx,new HashSet(companyIds));
	}

	@Override
	protected Map _genApOtherBill(Context ctx, Map param)
			throws BOSException, EASBizException  {
		// Generates bills for param "passedIDList", the list _checkBeforeGenApOtherBill builds,
		// after locking the ids as _claimInvoice does. EipWebServiceTaskUtil.httpSendService is
		// called synchronously with the configured interface id and the ids.
		ArrayList<String> idsList = (ArrayList<String>)param.get("passedIDList");
		logger.error("[genApOtherBill]:"+idsList.toString());
		List thisLockList = new ArrayList();
		List otherLockList = new ArrayList();
		Map requestLockMap = MutexServiceControlFactory.getLocalInstance(ctx).batchRequestObjIDForUpdate(idsList);
		for(int i = 0, size = idsList.size(); i < size; i++){
			String id = idsList.get(i);
			if((Boolean)requestLockMap.get(id)){
				thisLockList.add(id);
			}else{
				otherLockList.add(id);
			}
		}
		if(otherLockList.size()>0){
			if (thisLockList.size() > 0) {
				MutexServiceControlFactory.getLocalInstance(ctx).batchReleaseObjIDForUpdate(thisLockList);
			}
			throw new IMException(IMException.BILL_LOCKED);
		}	
		Map retMap = new HashMap();
		try {
			JSONObject config = new JSONObject();
    		config.put("interfaceId", "EAS_RequestBillRelation");
    		config.put("license", "EAS_DEFAULT");
    		config.put("synchronized", "1");
			EipWebServiceTaskUtil.httpSendService(ctx, config.toString(), idsList, true);
			// Results are read from the context keys RequestBillRelationMsg,
			// RequestBillRelationDetailMsg and successFailCount. successFailCount holds the
			// success count at index 0 and the fail count at index 1.
			String totalMsg = "";
			String msg = "";
			if(ctx.get("RequestBillRelationMsg")!=null)
				totalMsg = ctx.get("RequestBillRelationMsg").toString();
			if(ctx.get("RequestBillRelationDetailMsg") != null)
				msg = ctx.get("RequestBillRelationDetailMsg").toString();
			if(ctx.get("successFailCount")!= null){
				List<Integer> successFailCount = (List<Integer>)ctx.get("successFailCount");
				retMap.put("successCount", successFailCount.get(0));
				retMap.put("failCount", successFailCount.get(1));
			}
			if(!StringUtils.isEmpty(totalMsg))
				retMap.put("totalMsg", totalMsg);
			if(!StringUtils.isEmpty(msg))
				retMap.put("msg", msg);
		}catch(Exception e){
			logger.error(e.getMessage(),e);
			retMap.put("errorMsg", e.getMessage()==null?"NullPointerException":e.getMessage());
			return retMap;
		}finally{
    		// The locks are always released here. The three context keys are removed too, so a
    		// later call on the same context cannot read this call's results.
    		if (thisLockList.size() > 0) {
    			MutexServiceControlFactory.getLocalInstance(ctx).batchReleaseObjIDForUpdate(thisLockList);
    		}
    		if(ctx.get("successFailCount") != null)
    			ctx.remove("successFailCount");
			if(ctx.get("RequestBillRelationMsg")!=null)
				ctx.remove("RequestBillRelationMsg");
			if(ctx.get("RequestBillRelationDetailMsg")!=null)
				ctx.remove("RequestBillRelationDetailMsg");
		}
		return retMap;
	}
	
	@Override
	protected Map _batchSetProject(Context ctx, List ids, String projectID) throws BOSException, EASBizException {
		// Runs setProject for every id through the bean's batchExecute, with each entry holding
		// the id as a PK and the project id. Failures come either from the exceptions array, when
		// no batch result is returned, or from non-SUCCESS action results. They are stored in the
		// result under the id string. BaseException subtypes are rethrown as BOSException or
		// EASBizException.
		IBizCtrl bizCtrl = (IBizCtrl) BOSObjectFactory.createBOSObject(ctx, BOSObjectType.create(INCOMEINVOICE_BOSTYPE));
		Map<String, Object> result = new HashMap<String, Object>();
		int errorCount = 0;
		try {
			BatchActionResults actionResults = null;// 批量执行返回的批量执行结果
			if (ids.size() > 0) {// 准备批量操作的参数
				BatchExecuteParamsEntry[] paramEntries = new BatchExecuteParamsEntry[ids.size()];
				BatchExecuteParamsEntry entry = null;
				Class[] paramTypes = new Class[] { IObjectPK.class, String.class };
				for (int i = 0; i < ids.size(); i++) {
					entry = new BatchExecuteParamsEntry(paramTypes);
					entry.add(0, new ObjectUuidPK(ids.get(i).toString()));
					entry.add(1, projectID);
					paramEntries[i] = entry;
				}

				// 批量执行
				ServiceStateManager.getInstance().enableNextCallServices();
		    	ServiceStateManager.getInstance().getServiceState().enableServices();
				BatchExecuteResult exeResult = bizCtrl.batchExecute("setProject", paramTypes, paramEntries);
				if (exeResult.getBatchResult() == null) {// 批量执行返回的结果
					Throwable[] exps = exeResult.getExceptions();
					for (int i = 0; i < exps.length; i++) {
						if (exps[i] != null) {
							++errorCount;
							result.put(paramEntries[i].get(0).toString(), exps[i].getMessage());
						}
					}				
				} else {					
					actionResults = (BatchActionResults) exeResult.getBatchResult();
            		for (int i = 0; i < paramEntries.length; i++) {
                		Object id = paramEntries[i].get(0);
                		ActionResult actionResult = actionResults.getActionResult(id);
                		if (!actionResult.getResult().equals(ActionResultEnum.SUCCESS)) {
                    		result.put(id.toString(), actionResult.getMessage());
                    		++errorCount;
                		}
            		}
				}
			}
			
			StringBuffer errorMsg = new StringBuffer();
        	
			// Invoices are loaded only when something failed, to turn ids into numbers. Each line
			// reads "number:message", for example "044001_12345678:reason".
			if (errorCount > 0) {
	        	EntityViewInfo view = new EntityViewInfo();
				FilterInfo filter = new FilterInfo();
				filter.getFilterItems().add(new FilterItemInfo("id", new HashSet(ids), CompareType.INCLUDE));
				view.setFilter(filter);
		        IncomeInvoiceCollection coll = IncomeInvoiceFactory.getLocalInstance(ctx).getIncomeInvoiceCollection(view);
		        IncomeInvoiceInfo info = null;
		        Map numMap = new HashMap();
		        for (int i = 0, size = coll.size(); i < size; i++) {
		        	info = coll.get(i);
		        	numMap.put(info.getId().toString(), info.getNumber());
		        }
	        	// result holds only id keys at this point. ERROR_COUNT and ERRORMSG are added
	        	// afterwards, so they never appear in the message loop.
	        	for (String id : result.keySet()) {
	        		errorMsg.append(numMap.get(id) + ":" + result.get(id).toString() + "\r\n");
	        	}
			}	
	        
			result.put("ERROR_COUNT", errorCount);
			result.put("ERRORMSG", errorMsg.toString());
		} catch (BaseException err) {
			if (err instanceof BOSException)
				throw (BOSException) err;
			else if (err instanceof EASBizException)
				throw (EASBizException) err;
			else
				throw new BOSException(err.getMessage());
		}
		return result;
	}
	
	@Override
    protected void _setProject(Context ctx, IObjectPK id, String projectID) throws BOSException, EASBizException {		
		// Loads one invoice with its check state, opens a log, and refuses checked special VAT
		// invoices with CHECKEDINVOICEERROR. Otherwise FProjectID is written directly by SQL, null
		// for an empty projectID, and the log is closed. The write bypasses the save chain, so no
		// check record or number is touched.
		EntityViewInfo viewInfo = new EntityViewInfo();
		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add(new SelectorItemInfo("*"));
		sic.add(new SelectorItemInfo("checkAbs.checkState"));
		viewInfo.setSelector(sic);
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("id", id.toString(), CompareType.EQUALS));
		viewInfo.setFilter(filter);
		IncomeInvoiceCollection incomeInvoiceColl = IncomeInvoiceFactory.getLocalInstance(ctx).getIncomeInvoiceCollection(viewInfo);
		IncomeInvoiceInfo info = incomeInvoiceColl.get(0);
		IObjectPK logPk = LogUtils.beginLog(ctx, "_setProject", BOSObjectType.create(INCOMEINVOICE_BOSTYPE), 
				new ObjectUuidPK(info.getId().toString()), info.getNumber(), 
		        "im_incomeInvoice_setProject", info.getCompany().getId().toString());
		//已验真的增值税专用发票不允许修改项目
		if ((PayInvoiceTypeEnum.VALUEADDEDTAXINV.equals(info.getInvoiceType()) || 
			PayInvoiceTypeEnum.ELECTRONICSPECIALINVOICE.equals(info.getInvoiceType()))
			&& CheckStateEnum.Checked.equals(info.getCheckAbs().getCheckState()))
		{
			throw new IncomeInvoiceException(IncomeInvoiceException.CHECKEDINVOICEERROR);
		}
		StringBuffer sb = new StringBuffer();
		if(StringUtils.isEmpty(projectID)) {
			sb.append("update T_IM_IncomeInvoice set FProjectID = null where fid = ?");
			DbUtil.execute(ctx, sb.toString(), new Object[] {id.toString()});
		}
		else
		{
			sb.append("update T_IM_IncomeInvoice set FProjectID = ? where fid = ?");
			DbUtil.execute(ctx, sb.toString(), new Object[] {projectID, id.toString()});
		}
		LogUtils.afterLog(ctx, logPk);
	}
	
	@Override
	protected void _checkTaxTransfer(Context ctx, ArrayList idList) throws BOSException, EASBizException{
		// Validates a selection before a tax transfer and throws on the first invalid invoice. It
		// returns normally when all pass or no invoice was found. Null tax amounts count as zero.
		Set idSet = new HashSet();
		idSet.addAll(idList);
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("id",idSet,CompareType.INCLUDE));
		view.setFilter(filter);
		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add(new SelectorItemInfo("id"));
		sic.add(new SelectorItemInfo("invoiceNumber"));
		sic.add(new SelectorItemInfo("company.id"));
		sic.add(new SelectorItemInfo("invoiceType"));
		sic.add(new SelectorItemInfo("tax"));
		sic.add(new SelectorItemInfo("unTransferTaxAmt"));
		sic.add(new SelectorItemInfo("transferTaxAmt"));
		sic.add(new SelectorItemInfo("checkAbs.confirmState"));
		view.setSelector(sic);
		IncomeInvoiceCollection coll = getIncomeInvoiceCollection(ctx,view);
		if(coll==null || coll.size()==0)
			return ;
		Set<String> companyIDSet = new HashSet<String>();
		IncomeInvoiceInfo info = null;
		String companyID = null;
		String invoiceNumber = null;
		BigDecimal tax = null;
		BigDecimal unTransferTaxAmt = null;
		BigDecimal transferTaxAmt = null;
		IIMFacade iMFacade = IMFacadeFactory.getLocalInstance(ctx);
		for(int i=0,size=coll.size();i<size;i++){
			info = coll.get(i);
			companyID = info.getCompany().getId().toString();
			invoiceNumber = info.getInvoiceNumber();
			tax = IMUtils.isNullToZero(info.getTax());
			unTransferTaxAmt = IMUtils.isNullToZero(info.getUnTransferTaxAmt());
			transferTaxAmt = IMUtils.isNullToZero(info.getTransferTaxAmt());
			
			//校验业务组织的税务转出新增权限
			if(!companyIDSet.contains(companyID)){
				iMFacade.checkFunctionPermission(companyID, "im_taxTransfer_new");
				companyIDSet.add(companyID);
			}
			//选中的多个单据业务组织不一致
			if(companyIDSet.size()>1)	
				throw new IncomeInvoiceException(IncomeInvoiceException.TAXTRANSFER_COMPANYNOTSAME,new Object[]{invoiceNumber});
			//仅已确认的增值税专用发票可以转出
			if(info.getCheckAbs()==null 
					|| (!ConfirmStateEnum.Confirmed.equals(info.getCheckAbs().getConfirmState())  
					|| ( !PayInvoiceTypeEnum.VALUEADDEDTAXINV.equals(info.getInvoiceType()) && !PayInvoiceTypeEnum.ELECTRONICSPECIALINVOICE.equals(info.getInvoiceType())))){                                                
				throw new IncomeInvoiceException(IncomeInvoiceException.TAXTRANSFER_STATUS_CHECK,new Object[]{invoiceNumber});
			}
			//税额须大于0，且可转出金额须大于已转出金额
			if(tax.compareTo(BigDecimal.ZERO)!=1)
				throw new IncomeInvoiceException(IncomeInvoiceException.TAXTRANSFER_TAX_CHECK,new Object[]{invoiceNumber});
			// With a non-zero untransferred amount, that amount must exceed what was transferred.
			// Otherwise the full tax must. For example, tax 130 with nothing untransferred and 130
			// transferred is rejected, while 100 transferred passes.
			if(unTransferTaxAmt.compareTo(BigDecimal.ZERO)!=0){
				if(unTransferTaxAmt.compareTo(transferTaxAmt)!=1)
					throw new IncomeInvoiceException(IncomeInvoiceException.TAXTRANSFER_AMOUNT_CHECK,new Object[]{invoiceNumber});
			}else{
				if(tax.compareTo(transferTaxAmt)!=1)
					throw new IncomeInvoiceException(IncomeInvoiceException.TAXTRANSFER_AMOUNT_CHECK,new Object[]{invoiceNumber});
			}
		}
	}
	@SuppressWarnings("deprecation")
	protected String _getAssignUipk4Entity(Context ctx, IObjectPK id, IObjectValue model, String viewType)
			throws BOSException, EASBizException {
		// Only the "list" view type gets a UI key, replaced by RIMUtil.getAssignUipk4RIM when RIM
		// is open. Any other view type returns null.
		IncomeInvoiceInfo info = (IncomeInvoiceInfo)model;
		String uiPk = null;
		if("list".equals(viewType))
		{
			uiPk = "com.dornemex.eas.tm.im.incomeInvoiceListPage";
			if (RIMUtil.isOpenRIM(ctx))
			{
				uiPk = RIMUtil.getAssignUipk4RIM(ctx, uiPk);
			}
		}
		return uiPk;
	}
}
