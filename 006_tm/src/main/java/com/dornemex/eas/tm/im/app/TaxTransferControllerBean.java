/*
 * Runs the save, submit, delete, audit and unaudit steps of a tax-transfer bill whose entries
 * point at source invoices by invoice code and number, in four invoice kinds. Save and submit
 * check the header and entries, compare each invoice's summed entry amount with what that invoice
 * can still take, then replace the bill's BOTP relation rows with links to the invoices that match
 * an entry's code and number. Audit adds each invoice's summed entry amount to its stored
 * transferred amount, and unaudit subtracts it. Both find the invoices through those relation
 * rows, so the rows must exist before auditing. Delete checks permission and status, hands the
 * number back to the coding rule and removes the relation rows.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.framework.ejb.EJBFactory;
import com.dornemex.bos.metadata.bot.BOTRelationCollection;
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
import com.dornemex.eas.base.botp.BOTBillOperStateEnum;
import com.dornemex.eas.base.codingrule.CodingRuleException;
import com.dornemex.eas.base.codingrule.CodingRuleInfo;
import com.dornemex.eas.base.codingrule.CodingRuleManagerFactory;
import com.dornemex.eas.base.codingrule.ICodingRuleManager;
import com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.dynbusiness.util.DBUtil;
import com.dornemex.eas.framework.BillBaseCollection;
import com.dornemex.eas.framework.BillBaseException;
import com.dornemex.eas.framework.BillBaseInfo;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.framework.CoreBillBaseCollection;
import com.dornemex.eas.framework.IBillBase;
import com.dornemex.eas.tm.common.app.service.BillVoucherService;
import com.dornemex.eas.tm.common.invoicePool.CheckAbsInfo;
import com.dornemex.eas.tm.common.invoicePool.ConfirmStateEnum;
import com.dornemex.eas.tm.common.invoicePool.utils.PoolConstant;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.IMFacadeFactory;
import com.dornemex.eas.tm.im.ITaxTransfer;
import com.dornemex.eas.tm.im.InvoiceBillStatus;
import com.dornemex.eas.tm.im.TaxTransferEntryCollection;
import com.dornemex.eas.tm.im.TaxTransferEntryInfo;
import com.dornemex.eas.tm.im.TaxTransferFactory;
import com.dornemex.eas.tm.im.TaxTransferInfo;
import com.dornemex.eas.tm.im.TaxTransferInvoiceType;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.ResourceBase;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;
import com.dornemex.util.db.SQLUtils;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 *开票结转控制层实现类
 */
public class TaxTransferControllerBean extends AbstractTaxTransferControllerBean
{
    private static Logger logger =
        Logger.getLogger("com.dornemex.eas.tm.im.app.TaxTransferControllerBean");
    
    //进项发票模块BOSTYPE
	private static final String INCOMEINVOICE_BOSTYPE = "1343913D";
	//通行费模块BOSTYPE
	private static final String TOLLINVOICE_BOSTYPE = "0329A272";
	//机动车模块BOSTYPE
	private static final String VEHICLEINVOICE_BOSTYPE = "8F9D8961";
	//全电发票模块BOSTYPE
	private static final String FULLSPECIALINVOICE_BOSTYPE = "AF83503C";
	//开票结转抵扣明细BOSTYPE
	private static final String TAXTRANSFER_BOSTYPE = "573282EF";
	
    /**
     * Persists through the parent and then links the new bill to its source invoices. Unlike _save
     * and _submit, it runs no checkBeforeSubmit and clears no relation rows before tracing, so the
     * rows built here are only added.
     */
    protected IObjectPK _addnew(Context ctx, IObjectValue model)
        throws BOSException, EASBizException
    {
        IObjectPK pk = super._addnew(ctx, model);
        traceUpAndDown(ctx, model);
        return pk;
    }

    /**
     * Stamps the current control unit and validates before the parent's duplicate-number check,
     * because checkBeforeSubmit may assign a number from the coding rule. Relation rows are
     * deleted and rebuilt after the persisting call. This replaces the links from an earlier save
     * of the same bill with links that match the current entries.
     */
    protected IObjectPK _save(Context ctx, IObjectValue model)
        throws BOSException, EASBizException
    {
        TaxTransferInfo taxTransferInfo = (TaxTransferInfo)model;
        taxTransferInfo.setCU(ContextUtil.getCurrentCtrlUnit(ctx));
        checkBeforeSubmit(ctx,taxTransferInfo);
        super._checkNumberDup(ctx, null, model);
        
        IObjectPK pk =  super._save(ctx, taxTransferInfo);
        deleteBotpRelations(ctx, model);
        traceUpAndDown(ctx, model);
        return pk;
    }

	/**
	 * Loads the stored bill when no model is passed, so the typed _submit always gets a bill
	 * object to validate.
	 */
	protected void _submit(Context ctx, IObjectPK pk, IObjectValue model)
			throws BOSException, EASBizException {
		TaxTransferInfo taxTransferInfo = null;
		if(model == null)
		{
			taxTransferInfo = TaxTransferFactory.getLocalInstance(ctx).getTaxTransferInfo(pk);
		}else {
			taxTransferInfo = (TaxTransferInfo)model;
		}
		_submit(ctx, taxTransferInfo);
	}

	/**
	 * Creates a UUID primary key from the model's BOS type when the model has none. The pk handed
	 * down and the pk returned then always equal the model's own id.
	 */
	@Override
	public IObjectPK submit(Context ctx, CoreBaseInfo model)
			throws BOSException, EASBizException {
		if (model.getString (model.getPKField()) == null)
        {
            model.setString (model.getPKField(), BOSUuid.create(model.getBOSType().toString ()).toString());
        }
        IObjectPK pk = new ObjectUuidPK(model.getString (model.getPKField()));
        submit(ctx, pk, model);
		return pk;
	}

	/**
	 * Same checks as _save. Here the control unit is stamped after checkBeforeSubmit, and the
	 * status is forced to SUBMITED before the parent persists, so the stored row already carries
	 * the submitted state. Relations are then replaced as in _save.
	 */
	protected IObjectPK _submit(Context ctx, IObjectValue model)
        throws BOSException, EASBizException
    {
		TaxTransferInfo taxTransferInfo = (TaxTransferInfo)model;
		checkBeforeSubmit(ctx,taxTransferInfo);
		taxTransferInfo.setCU(ContextUtil.getCurrentCtrlUnit(ctx));
		super._checkNumberDup(ctx, null, taxTransferInfo);
		taxTransferInfo.setStatus(InvoiceBillStatus.SUBMITED);
		IObjectPK pk = super._submit(ctx, model);
		deleteBotpRelations(ctx, model);
		traceUpAndDown(ctx, taxTransferInfo);
		return pk;
    }

    /**
     * Returns quietly when a pk is given but no such bill exists. Otherwise the full bill is
     * reloaded and handled in this order: permission and status check, number recycling, then
     * removal of this bill's relation rows. The record itself is deleted last, so a failed check
     * leaves everything in place.
     */
    protected void _delete(Context ctx, IObjectPK pk)
        throws BOSException, EASBizException
    {
        if (pk != null && !_exists (ctx , pk))
        {
            return;
        }
        TaxTransferInfo taxTransferInfo = TaxTransferFactory.getLocalInstance(ctx).getTaxTransferInfo(pk);
        checkBeforeDelete(ctx, taxTransferInfo);
        recycleNumber(ctx, pk, taxTransferInfo);
        deleteBotpRelations(ctx, taxTransferInfo);
        super._delete(ctx, pk);
    }

    /**
     * Gives the bill's number back to the coding rule so it can be reused. When the passed bill
     * lacks a number, company or control unit, only those three fields are reloaded by pk.
     */
    private void recycleNumber(Context ctx, IObjectPK pk,
    		TaxTransferInfo info) throws EASBizException,
    		BOSException {
    	if (info == null || info.getNumber() == null
    			|| info.getCompany() == null|| info.getCU() == null) {
    		SelectorItemCollection sic = new SelectorItemCollection();
    		sic.add("number");
    		sic.add("company.id");
    		sic.add("cu.id");
    		info = TaxTransferFactory.getLocalInstance(ctx)
    				.getTaxTransferInfo(pk, sic);
    	}
    	// A bill that still has no number after the reload has nothing to give back. A number is
    	// recycled only when a coding rule exists for the company and that rule allows break
    	// numbering, either through isUseIntermitNumber or the isaddnewbreak flag.
    	if (info.getNumber() != null) {
    		String companyID = info.getCompany().getId().toString();
    		ICodingRuleManager iCodingRuleManager = CodingRuleManagerFactory
    				.getLocalInstance(ctx);
    		CodingRuleInfo codeRuleInfo = iCodingRuleManager
    				.getCodingRule(info, companyID);
    		if (codeRuleInfo != null
    				&& (iCodingRuleManager.isUseIntermitNumber(info, companyID)
    						|| codeRuleInfo.isIsaddnewbreak())) {
    			iCodingRuleManager.recycleNumber(info, companyID, info
    					.getNumber());
    		}
    	}

    }
    
    /**
     * Any exception from the function-permission check, whatever its type, is rewrapped as an
     * IMException that carries only the original message.
     */
    public void checkBeforeDelete(Context ctx, TaxTransferInfo taxTransferInfo) throws BOSException,EASBizException{
    	try {
			IMFacadeFactory.getLocalInstance(ctx).checkFunctionPermission(taxTransferInfo.getCompany().getId().toString(), "im_taxTransfer_delete");
        }catch (Exception e) {
            throw new IMException(IMException.ERRORMSG,new Object[]{e.getMessage()});
        }
    	// Only temporarily stored or submitted bills may be deleted. An audited bill, or any other
    	// status, is refused with the STATUSDELETE message.
    	if(!(InvoiceBillStatus.TEMPSTROE.equals(taxTransferInfo.getStatus())) && !(InvoiceBillStatus.SUBMITED.equals(taxTransferInfo.getStatus()))) {
    		throw new IMException(IMException.ERRORMSG,new Object[]{IMUtils.getIMResource(ctx, "STATUSDELETE")});
    	}
    }

    /**
     * Ignores the passed model and reloads the bill by pk, so audit always works on stored data.
     * After the checks it sets the audited status, the auditor and the audit time, updates the
     * row, and only then calls writeBill with operation 0. That call adds the entry amounts to the
     * source invoices and may still throw if an invoice's limit would be exceeded.
     */
    protected void _passAudit(Context ctx, IObjectPK pk, IObjectValue model)
    throws EASBizException, BOSException {
    	TaxTransferInfo taxTransferInfo = TaxTransferFactory.getLocalInstance(ctx).getTaxTransferInfo(pk);
    	checkBeforeAudit(ctx, taxTransferInfo);
		taxTransferInfo.setStatus(InvoiceBillStatus.AUDITED);
		taxTransferInfo.setAuditor(ContextUtil.getCurrentUserInfo(ctx));
		taxTransferInfo.setAudittime(new Timestamp(System.currentTimeMillis()));
	    // Reached only after checkBeforeAudit has passed. A bill loaded without an id is reported
	    // as not existing, before any update is issued.
	    if (taxTransferInfo.getId() == null) {
	        throw new BillBaseException(BillBaseException.NOEXIST);
	    }
	    super.update(ctx,pk,taxTransferInfo);
	    //回写
    	writeBill(ctx, taxTransferInfo,0);
    }
    
    protected void _unpassAudit(Context ctx, IObjectPK pk, IObjectValue model)
    throws EASBizException, BOSException {
   
	    // Always reads the stored bill, even when a model is passed, because its voucher flag is
	    // copied onto the working object. That way the voucher check uses the persisted value
	    // rather than whatever the caller's model holds.
	    TaxTransferInfo infoWithVoucher = TaxTransferFactory.getLocalInstance(ctx).getTaxTransferInfo(pk);
    	TaxTransferInfo taxTransferInfo = null;
		if(model == null)
		{
			taxTransferInfo = infoWithVoucher;
		}else
		{
			taxTransferInfo = (TaxTransferInfo)model;
		}
		taxTransferInfo.setFiVouchered(infoWithVoucher.isFiVouchered());
		//检查通过不过审的数据
    	checkBeforeUnAudit(ctx, taxTransferInfo);
    	// Unaudit returns the bill to temporary storage, not to submitted, and clears the auditor
    	// and audit time. The bill can then pass the status rules of checkBeforeSubmit and
    	// checkBeforeDelete again.
    	taxTransferInfo.setStatus(InvoiceBillStatus.TEMPSTROE);
    	taxTransferInfo.setAuditor(null);
    	taxTransferInfo.setAudittime(null);
	    if (taxTransferInfo.getId() == null) {
	        throw new BillBaseException(BillBaseException.NOEXIST);
	    }
	    // Updates the row before calling writeBill with operation 1, which subtracts this bill's
	    // summed entry amounts from each related invoice's transferred amount.
	    super.update(ctx,pk,taxTransferInfo);
	    //反回写
	    //1.先进行数据校验
	    //2.后执行回写
	    writeBill(ctx, taxTransferInfo,1);
    }
    
    /**
     * Checks the header first and gathers every problem into one message, thrown together. Only
     * when the header passes are the entry invoice types checked, and only then the amounts
     * against the source invoices. A null status passes, while any status other than temporary or
     * submitted is refused.
     */
    public void checkBeforeSubmit(Context ctx,TaxTransferInfo taxTransferInfo) throws BOSException,EASBizException{
    	//添加提交检测合法性
    	StringBuffer errorMsg = new StringBuffer();
    	if(taxTransferInfo == null) {
    		throw new IMException(IMException.ERRORMSG,new Object[]{IMUtils.getIMResource(ctx, "ENTITYISNULL")});
    	}
    	
		if(taxTransferInfo.getStatus() != null && !(InvoiceBillStatus.TEMPSTROE.equals(taxTransferInfo.getStatus())) && !(InvoiceBillStatus.SUBMITED.equals(taxTransferInfo.getStatus()))) {
			errorMsg.append(IMUtils.getIMResource(ctx, "STATUSNETEMPSTORE")).append(";");
		}
		if(taxTransferInfo.getCompany() == null) {
    		errorMsg.append(IMUtils.getIMResource(ctx, "COMPANYISNULL")).append(";\r\n");
    	}
		
		// A bill that already has a number is checked for duplicates. A bill without one gets a
		// generated number, which is written back onto the bill so later steps and the parent's
		// duplicate check see it.
		if(!StringUtils.isEmpty(taxTransferInfo.getNumber())){
			String msg = isSameNumber(ctx,taxTransferInfo);
			if(!StringUtils.isEmpty(msg)) {
				errorMsg.append(msg).append(";\r\n");
			} 
		} else {
			// getNumer throws a CodingRuleException after repeated collisions. An empty result is
			// reported as a missing bill number instead.
			String number = getNumer(ctx,taxTransferInfo);
			if(StringUtils.isEmpty(number)) {
			    errorMsg.append(IMUtils.getIMResource(ctx, "BILLNUMBER")).append(";\r\n");
			} else {
				taxTransferInfo.setNumber(number);
			}
		}
    	if(taxTransferInfo.getTransferDate() == null) {
    		errorMsg.append(IMUtils.getIMResource(ctx, "TRANSFERDATE")).append(";\r\n");
    	}
    	if(taxTransferInfo.getTaxPeriod() == null) {
    		errorMsg.append(IMUtils.getIMResource(ctx, "TAXPERIOD_NULL")).append(";\r\n");
    	}
    	// compareTo(ZERO) < 1 refuses any total that is zero or negative. For example, 0.00 gives
    	// 0 and is refused, -5 gives -1 and is refused, and 0.01 gives 1 and passes.
    	if(taxTransferInfo.getTotalTaxAmount() == null || taxTransferInfo.getTotalTaxAmount().compareTo(BigDecimal.ZERO) < 1) {
    		errorMsg.append(IMUtils.getIMResource(ctx, "TOTALTAXAMOUNT_NULL")).append(";\r\n");
    	}
    	if(taxTransferInfo.getTaxTransferItem() == null ) {
    		errorMsg.append(IMUtils.getIMResource(ctx, "TAXTRANSFERITEM_NULL")).append(";\r\n");
    	}
    	if(errorMsg.length()>0){
    	    throw new IMException(IMException.ERRORMSG,new Object[]{errorMsg.toString()});
    	}
    	//添加提交分录发票类型为空验证
    	TaxTransferEntryCollection taxTransferColl = taxTransferInfo.getEntries();
    	// The buffer is reset because any header error would already have thrown. Entry messages
    	// therefore start empty.
    	errorMsg.setLength(0);
        for(int i = 0; i<taxTransferColl.size(); i++)
        {
        	TaxTransferEntryInfo entryInfo = taxTransferColl.get(i);
        	// Each entry without an invoice type adds a message with its one-based row number, so
        	// the third entry reports "3". All such rows are reported together.
        	if(entryInfo.getTaxTransferInvoiceType() == null)
        		errorMsg.append(IMUtils.getIMResource(ctx, "INVOICETYPE_NOT_NULL",(i+1)+"")).append(";\r\n");
        }
        if(errorMsg.length()>0){
    	    throw new IMException(IMException.ERRORMSG,new Object[]{errorMsg.toString()});
    	}
        //提交检测分录发票金额
        checkAmountAndState(ctx,taxTransferInfo);
    }
    
    /**
     * Produces a bill number from the coding rule of the bill's company, or of the current finance
     * unit when the bill has no company. It keeps requesting new numbers while the current one is
     * empty or matches an existing bill under the filter.
     */
    private String getNumer(Context ctx, TaxTransferInfo caller) throws BOSException ,EASBizException{
		ITaxTransfer iBillBase = TaxTransferFactory.getLocalInstance(ctx);
		String strCompanyID =caller.getCompany()!=null&& caller.getCompany().getId()!=null?caller.getCompany().getId().toString():null;
		if(strCompanyID==null)strCompanyID=ContextUtil.getCurrentFIUnit(ctx).getId().toString();
		ICodingRuleManager iCodingRuleManager = CodingRuleManagerFactory.getLocalInstance(ctx);
		String number = (String)caller.get("number");
		// Replaces the bill's control unit with the one read from its company org unit before the
		// coding rule is fetched. The change stays on the bill after this method returns.
		caller.setCU(CompanyOrgUnitFactory.getLocalInstance(ctx).getCompanyOrgUnitInfo("select id,CU.id,CU.number,CU.name where id='"+strCompanyID+"'").getCU());
		// Counts down before each request and throws when it reaches zero. The coding rule is
		// therefore asked for at most 99 numbers, and the 100th pass through the loop fails with
		// ERROR_REFERENCE_INVALID.
		int maxCycleNum =100;
		//校验重复
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("number", number,CompareType.EQUALS));
		filter.getFilterItems().add(new FilterItemInfo("company.id",strCompanyID,CompareType.EQUALS));
		if(caller.get("id") != null){
			 filter.getFilterItems().add(new FilterItemInfo("id",caller.get("id"),CompareType.EQUALS));
		}
		while(number ==null|| number.equals("")|| iBillBase.exists(filter)){
			if(--maxCycleNum==0) throw new CodingRuleException(CodingRuleException.ERROR_REFERENCE_INVALID);
			CodingRuleInfo ruleInfo = iCodingRuleManager.getCodingRule(caller,strCompanyID);
			number = iCodingRuleManager.getNumber(caller, ruleInfo);
			// The filter is rebuilt for every new number, with the same company condition and,
			// when the bill has an id, the same id condition as the first filter.
			filter = new FilterInfo();
			filter.getFilterItems().add(new FilterItemInfo("number",number,CompareType.EQUALS));
			filter.getFilterItems().add(new FilterItemInfo("company.id",strCompanyID,CompareType.EQUALS));
			if(caller.get("id") != null){
				 filter.getFilterItems().add(new FilterItemInfo("id",caller.get("id"),CompareType.EQUALS));
			}
		}
		return number;
	}
    /**
     * Returns a localized "number exists" message when another bill has the same number, or an
     * empty string when none does. The query keeps the number, leaves out this bill's own id when
     * it has one, and narrows by control unit and company.
     */
    private String isSameNumber(Context ctx,TaxTransferInfo taxTransferInfo) throws EASBizException, BOSException  
    {
    	String msg = "";
   	 	FilterInfo filter = new FilterInfo();
        FilterItemInfo filterItem = new FilterItemInfo("number", taxTransferInfo.getNumber(), CompareType.EQUALS);
        filter.getFilterItems().add(filterItem);
        if(taxTransferInfo.getId() != null)
        {
        	filterItem = new FilterItemInfo("id",taxTransferInfo.getId().toString(), CompareType.NOTEQUALS);
            filter.getFilterItems().add(filterItem);
        }
        // The control unit condition uses the unit from getMainBizOrgUnit. When that unit is null,
        // the filter asks for bills whose control unit is null.
        if(this.getMainBizOrgUnit(ctx,taxTransferInfo).getCU() != null)
        {
        	filterItem = new FilterItemInfo("CU", this.getMainBizOrgUnit(ctx,taxTransferInfo).getCU().getId().toString(), CompareType.EQUALS);
            filter.getFilterItems().add(filterItem);
        }else
        {
        	filterItem = new FilterItemInfo("CU",null,CompareType.EQUALS);
            filter.getFilterItems().add(filterItem);
        }
        if(taxTransferInfo.getCompany() != null)
        {
        	filterItem = new FilterItemInfo("company.id", taxTransferInfo.getCompany().getId().toString(), CompareType.EQUALS);
            filter.getFilterItems().add(filterItem);
        }
        StringBuffer sb = new StringBuffer();
        // Joins every filter item with "and". Four items, for example, give the mask "#0 and #1
        // and #2 and #3", and a new bill without company gives "#0 and #1".
        int size = filter.getFilterItems().size();
        for (int i = 0;i<size;i++)
        {
        	if(i != 0)
             sb.append(" and #" + i);
        	else
        	 sb.append("#" + i);
        }
        filter.setMaskString(sb.toString());
        EntityViewInfo view = new EntityViewInfo();
        view.setFilter(filter);
        SorterItemCollection sorter = new SorterItemCollection();
        sorter.add(new SorterItemInfo("id"));
        // Only the filter is passed to the existence check.
        if (super._exists(ctx,filter))
        {
             msg = ResourceBase.getString("com.dornemex.eas.tm.im.IMResource", "Number_Exists", ctx.getOriginLocale(),new Object[] { taxTransferInfo.getNumber()});
        }
        return msg;
    }

    /**
     * Walks the entries once to check zero amounts, build the entry total, sum amounts per
     * code_number key, and collect codes and numbers by invoice type. It then compares the entry
     * total with the header total and looks up the matching invoices of each type. It checks them
     * all and throws every problem in one message.
     */
    private void checkAmountAndState(Context ctx,TaxTransferInfo taxTransferInfo) throws BOSException, EASBizException {
    	
    	//分录信息
    	TaxTransferEntryCollection taxTransferColl = taxTransferInfo.getEntries();
    	
    	//专票-纸质、税控(包括传统纸质发票),
        //专票-电子(增值税电子专票、税务UKey开票、数电专用发票(蓝字-电子专票))
        Set<String> specialInvoiceCodes = new HashSet<String>();
        Set<String> specialInvoiceNumbers = new HashSet<String>();
        //通行费
        Set<String> tollInvoiceCodes = new HashSet<String>();
        Set<String> tollInvoiceNumbers = new HashSet<String>();
        //机动车
        Set<String> vehicleInvoiceCodes = new HashSet<String>();
        Set<String> vehicleInvoiceNumbers = new HashSet<String>();
        //全电发票（蓝字-全电发票(数电纸票)、(数电票)）
        Set<String> fullSpecInvoiceCodes = new HashSet<String>();
        Set<String> fullSpecInvoiceNumbers = new HashSet<String>();
        
    	//分录上相同发票对应的金额  key=发票代码_发票号码 ，value= 金额之和
        Map<String, BigDecimal> idAndAmountMap = new HashMap<String, BigDecimal>();
        
    	//校验失败信息
    	StringBuffer errorMsg = new StringBuffer();
    	
    	//校验金额和状态的发票集合
    	ArrayList<BillBaseInfo> incomeInvoices = new ArrayList<BillBaseInfo>();
    	ArrayList<BillBaseInfo> tollInvoices = new ArrayList<BillBaseInfo>();
    	ArrayList<BillBaseInfo> vehicleInvoices = new ArrayList<BillBaseInfo>();
    	ArrayList<BillBaseInfo> fullSpecInvoices = new ArrayList<BillBaseInfo>();
    	
    	// Running total of entry amounts, where a null amount counts as zero. Entries of 30, null
    	// and 20 give 50.
    	BigDecimal entriesAmount = BigDecimal.ZERO;
    	
    	String invoiceCode = null;
    	String invoiceNumber = null;
    	BigDecimal amount = null;
    	
    	//整理发票代码、发票号码、结转金额汇总
        if(taxTransferColl != null && taxTransferColl.size()>0 ){

            for(int i=0;i<taxTransferColl.size();i++)
            {
            	TaxTransferEntryInfo entryInfo = taxTransferColl.get(i);
        		// A null code or number becomes "" so that keys and sets never hold null. A code
        		// of null with number 123 gives the key "_123".
        		invoiceCode = entryInfo.getInvoiceCode()!=null?entryInfo.getInvoiceCode():"";
        		invoiceNumber = entryInfo.getInvoiceNumber() !=null ? entryInfo.getInvoiceNumber():"";
        		
            	//发票代码和号码都有值，或三项金额中任意两项有值时，校验不为零
        		checkZero(invoiceCode, invoiceNumber, entryInfo,i);
        		
        		//分录总金额
        		BigDecimal entryAmount= entryInfo.getAmount()==null?BigDecimal.ZERO:entryInfo.getAmount();
        		entriesAmount = entriesAmount.add(entryAmount);
            	
            	//以代码+号码作为Key存放金额到map中
        		String codeAndNumber = invoiceCode+"_"+invoiceNumber;
        		// One map holds all four invoice types. Two entries with the same code and number
        		// therefore have their amounts added together whatever their type: A1_N9 with 30
        		// and then 20 stores 50.
        		amount = idAndAmountMap.get(codeAndNumber);
        		
            	if(null == amount) {
            		amount = entryInfo.getAmount()==null?BigDecimal.ZERO:entryInfo.getAmount();
            		idAndAmountMap.put(codeAndNumber, amount);
            	}else {
            		amount = amount.add(entryInfo.getAmount()==null?BigDecimal.ZERO:entryInfo.getAmount());
            		idAndAmountMap.put(codeAndNumber, amount); 
            	}
            	
            	// Codes and numbers are collected into separate sets, so a query may return
            	// invoices whose code and number come from different entries. getBillInvoices
            	// drops those by matching exact pairs. Empty codes or numbers are never added.
            	if(TaxTransferInvoiceType.INVOICETYPE_SPECIAL_PAPER.equals(entryInfo.getTaxTransferInvoiceType()) || TaxTransferInvoiceType.INVOICETYPE_ELECTRONIC_SPECIAL.equals(entryInfo.getTaxTransferInvoiceType())) {
            		if(!IMUtils.isEmpty(invoiceCode))specialInvoiceCodes.add(invoiceCode);
            		if(!IMUtils.isEmpty(invoiceNumber))specialInvoiceNumbers.add(invoiceNumber);
            	}else if(TaxTransferInvoiceType.INVOICETYPE_TOLL.equals(entryInfo.getTaxTransferInvoiceType())) {
            		if(!IMUtils.isEmpty(invoiceCode))tollInvoiceCodes.add(invoiceCode);
            		if(!IMUtils.isEmpty(invoiceNumber))tollInvoiceNumbers.add(invoiceNumber);
            	}else if(TaxTransferInvoiceType.INVOICETYPE_USEDCAR.equals(entryInfo.getTaxTransferInvoiceType())) {
            		if(!IMUtils.isEmpty(invoiceCode))vehicleInvoiceCodes.add(invoiceCode);
            		if(!IMUtils.isEmpty(invoiceNumber))vehicleInvoiceNumbers.add(invoiceNumber);
            	}else if(TaxTransferInvoiceType.INVOICETYPE_FULL_ELECTRONIC_SPECIAL.equals(entryInfo.getTaxTransferInvoiceType())) {
            		if(!IMUtils.isEmpty(invoiceCode))fullSpecInvoiceCodes.add(invoiceCode);
            		if(!IMUtils.isEmpty(invoiceNumber))fullSpecInvoiceNumbers.add(invoiceNumber);
            	}
            }

        }
        //检测分录结转金额合计与单据结转金额合计
        if(entriesAmount.compareTo(taxTransferInfo.getTotalTaxAmount())!=0) {
        	// Thrown when the sum of entry amounts differs from the header total. The comparison
        	// ignores scale, so 50.0 and 50.00 count as equal, but 49.99 against 50 fails. The
        	// header total is known to be non-null here because the header checks ran first.
        	throw new IMException(IMException.ENTRIES_AMOUNT_CHECK,new Object[]{taxTransferInfo.getNumber()});
        }
        
        //1、根据发票代码+发票号码去查找发票
		//2、核心-当前结转金额+已结转金额 ≤ 发票当前状态的未结转金额
		//3、机动车 - 当前结转金额+已结转金额 ≤ 发票当前状态的未结转金额\税款小计
		//4、全电发票 - 当前结转金额+已结转金额 ≤ 发票当前状态的未结转金额\总发票金额
        
    	//收集好增值税、通过费、机动车、全电发票对应的集合
        incomeInvoices = this.getBillInvoices(ctx, taxTransferInfo, specialInvoiceCodes, specialInvoiceNumbers, INCOMEINVOICE_BOSTYPE);
        tollInvoices = this.getBillInvoices(ctx, taxTransferInfo, tollInvoiceCodes, tollInvoiceNumbers, TOLLINVOICE_BOSTYPE);
        vehicleInvoices = this.getBillInvoices(ctx, taxTransferInfo, vehicleInvoiceCodes, vehicleInvoiceNumbers, VEHICLEINVOICE_BOSTYPE);
        fullSpecInvoices = this.getBillInvoices(ctx, taxTransferInfo, fullSpecInvoiceCodes, fullSpecInvoiceNumbers, FULLSPECIALINVOICE_BOSTYPE);
    	
        //校验金额与状态
        this.checkAmountAndState(ctx, incomeInvoices, idAndAmountMap, INCOMEINVOICE_BOSTYPE,errorMsg);
        this.checkAmountAndState(ctx, tollInvoices, idAndAmountMap, TOLLINVOICE_BOSTYPE,errorMsg);
        this.checkAmountAndState(ctx, vehicleInvoices, idAndAmountMap, VEHICLEINVOICE_BOSTYPE,errorMsg);
        this.checkAmountAndState(ctx, fullSpecInvoices, idAndAmountMap, FULLSPECIALINVOICE_BOSTYPE,errorMsg);
        
        if(errorMsg.length() > 0){
    	    throw new IMException(IMException.ERRORMSG,new Object[]{errorMsg.toString()});
    	}
    }
    
    /**
     * Adds one line per invoice to errorMsg when the summed entry amount plus the amount already
     * transferred exceeds that invoice's limit, or when the invoice's check record is not
     * confirmed. The limit is the untransferred amount when present, otherwise the tax field.
     */
    private void checkAmountAndState(Context ctx,ArrayList<BillBaseInfo> invoices,
    								 Map<String, BigDecimal> idAndAmountMap,String bosType,StringBuffer errorMsg) {

        // Field names differ by type. Income invoices use invoiceNumber and tax, while toll,
        // vehicle and full-electronic invoices use invoiceNo and totalTaxAmount.
        String invoiceCode = "invoiceCode";
        String invoiceNumber = "invoiceNumber";
        String tax = "tax";
        String transferTaxAmt = "transferTaxAmt";
        //未结转金额
        String unTransferTaxAmt = "unTransferTaxAmt";
        //进项与机动车、通行费、全电发票
        if(TOLLINVOICE_BOSTYPE.equals(bosType)
         ||VEHICLEINVOICE_BOSTYPE.equals(bosType)
         ||FULLSPECIALINVOICE_BOSTYPE.equals(bosType)){
        	invoiceNumber = "invoiceNo";
        	tax = "totalTaxAmount";
        }
        
        boolean isShowMsg = false;
        //分录上同一发票的结转金额之和
    	BigDecimal amount = null;
        //核心：未结转金额
        BigDecimal tUnTransferTaxAmt = null;
        //通行费、机动车、全电发票：取发票上的价税合计
        BigDecimal tTax = null;
        //可结转金额
        BigDecimal canUseTax = null;
        
    	BillBaseInfo billBaseInfo = null;
    	
    	String msg ="";
        for(int i=0;i<invoices.size();i++){
        	//超过可结转金额时的提示语
        	String unTransferTaxAmtMsg="";
        	
        	//发票未确认时的提示语
            String confirmAndTypeMsg ="";
        	
            // The entry sum is looked up with the same code_number key built in the caller, with a
            // null code turned into "".
            billBaseInfo = invoices.get(i);           
            
            //分录上同一个代码号码的发票的结转金额之和
            amount = idAndAmountMap.get((billBaseInfo.get(invoiceCode)!= null?billBaseInfo.get(invoiceCode):"")+"_"+billBaseInfo.get(invoiceNumber));
            
            //结转抵扣金额
            BigDecimal taxAmt = null == billBaseInfo.getBigDecimal(transferTaxAmt)? BigDecimal.ZERO:billBaseInfo.getBigDecimal(transferTaxAmt);
            
            //有未结转金额时按未结转金额校验，否则按价税合计校验
            if(billBaseInfo.getBigDecimal(unTransferTaxAmt)!=null){
            	//核心发票： 未结转金额
                tUnTransferTaxAmt = billBaseInfo.getBigDecimal(unTransferTaxAmt);
                //当前结转金额+已结转金额 ≤ 发票当前状态的未结转金额
                if(amount.add(taxAmt).compareTo(tUnTransferTaxAmt)>0) {
	                // The remaining room is the limit minus what was already transferred. With a
	                // limit of 100, 70 already transferred and 40 on the entries, 110 exceeds 100,
	                // so 30 is reported.
	                canUseTax =tUnTransferTaxAmt.subtract(taxAmt);
                }
            } else {
                if(billBaseInfo.getBigDecimal(tax)!=null){
                    tTax = billBaseInfo.getBigDecimal(tax);
                    if(amount.add(taxAmt).compareTo(tTax)>0) {
                        // Used only when the invoice has no untransferred amount. The tax field
                        // then acts as the limit, computed the same way.
                        canUseTax =tTax.subtract(taxAmt);
                    }
                }
            }
            // The remaining room is shown rounded half-up to two places, so 12.345 shows as 12.35.
            // It is then reset to null so the next invoice starts without it.
            if(canUseTax!=null) {
            	//校验可结转金额
        	    unTransferTaxAmtMsg = ResourceBase.getString("com.dornemex.eas.tm.im.IMResource", "TransferAmtLeft", ctx.getOriginLocale(),new Object[]{canUseTax.setScale(2,BigDecimal.ROUND_HALF_UP)})+",";
        	    canUseTax =null;
        	    isShowMsg=true;
        	}
            
            //进项发票：按票种及核验信息的确认状态提示
            if(INCOMEINVOICE_BOSTYPE.equals(bosType)) {
            	// For income invoices, only the VAT special and electronic special types are
            	// checked for confirmation. Their check record must be present and not in the
            	// Confirmed state to produce the message.
            	if((PayInvoiceTypeEnum.VALUEADDEDTAXINV.equals(PayInvoiceTypeEnum.getEnum(billBaseInfo.getString("invoiceType"))) 
            	|| PayInvoiceTypeEnum.ELECTRONICSPECIALINVOICE.equals(PayInvoiceTypeEnum.getEnum(billBaseInfo.getString("invoiceType"))))
            	&& billBaseInfo.get("checkAbs")!=null
            	&& !ConfirmStateEnum.Confirmed.equals(((CheckAbsInfo)billBaseInfo.get("checkAbs")).getConfirmState())) {
            		confirmAndTypeMsg = ResourceBase.getString("com.dornemex.eas.tm.im.IMResource", "InvNotConfirmAndTaxInv", ctx.getOriginLocale())+",";
            		isShowMsg=true;
            	}
            	//通行费、机动车、全电：核验信息未确认时提示
            } else if(TOLLINVOICE_BOSTYPE.equals(bosType)||VEHICLEINVOICE_BOSTYPE.equals(bosType)||FULLSPECIALINVOICE_BOSTYPE.equals(bosType)){
            	// For the other three types, any present check record that is not Confirmed
            	// produces the same message, whatever the invoice's kind.
            	if(billBaseInfo.get("checkAbs")!=null
                   && !ConfirmStateEnum.Confirmed.equals(((CheckAbsInfo)billBaseInfo.get("checkAbs")).getConfirmState())){
            		confirmAndTypeMsg = ResourceBase.getString("com.dornemex.eas.tm.im.IMResource", "InvNotConfirmAndTaxInv", ctx.getOriginLocale())+",";
                	isShowMsg=true;
                }
            }
            
            if(isShowMsg){
            	// Each line shows the invoice number, then the confirmation message if any, then
            	// the remaining-room message if any. The flag is cleared afterwards so the next
            	// invoice starts quiet.
            	msg = ResourceBase.getString("com.dornemex.eas.tm.im.IMResource", "INVOICENO", ctx.getOriginLocale())+"："
            			+ billBaseInfo.get(invoiceNumber)+"  "
	                    + confirmAndTypeMsg
	                    + unTransferTaxAmtMsg;
            	errorMsg.append(msg);
            	errorMsg.append("\r\n");
            	isShowMsg = false;
            }
        }
    
    }
    
    /**
     * Queries invoices of the given type whose code or number appears in the collected sets,
     * loading every field plus the check record. It keeps only those whose code and number pair
     * matches an entry exactly after null and empty values are treated as equal.
     */
    private ArrayList<BillBaseInfo> getBillInvoices(Context ctx,TaxTransferInfo taxTransferInfo,Set<String> invoiceCodes,Set<String> invoiceNumbers
    		,String bosType) throws BOSException, EASBizException{
    	
    	ArrayList<BillBaseInfo> billInvoices = new ArrayList<BillBaseInfo>();    	
    	BillBaseInfo srcInfo = null;
    	
    	TaxTransferEntryCollection taxTransferColl = taxTransferInfo.getEntries();
        String invoiceCode = "invoiceCode";
        String invoiceNumber = "invoiceNumber";
        
        if(TOLLINVOICE_BOSTYPE.equals(bosType) 
        		||VEHICLEINVOICE_BOSTYPE.equals(bosType) 
        		||FULLSPECIALINVOICE_BOSTYPE.equals(bosType)) {
        	invoiceNumber = "invoiceNo";
        }

        EntityViewInfo viewInfo = new EntityViewInfo();   
		FilterInfo filter = new FilterInfo();
		
        if(invoiceCodes.size()>0) {
        	filter.getFilterItems().add(new FilterItemInfo(invoiceCode, invoiceCodes,CompareType.INCLUDE));
        }
        if(invoiceNumbers.size()>0) {
        	filter.getFilterItems().add(new FilterItemInfo(invoiceNumber, invoiceNumbers,CompareType.INCLUDE));
        }
        
        //没有发票代码或发票号码，则不拦截
        if(invoiceCodes.size() == 0 && invoiceNumbers.size() == 0) {
        	return billInvoices;
        }

        viewInfo.setFilter(filter);
        SelectorItemCollection sic = new SelectorItemCollection();
		sic.add(new SelectorItemInfo("*"));
		sic.add(new SelectorItemInfo("checkAbs.*"));
        viewInfo.setSelector(sic); 
        
       	BOSObjectType bosObjectType = BOSObjectType.create(bosType);
      	IBillBase iBillBase = (IBillBase)BOSObjectFactory.createBOSObject(ctx, bosObjectType);

      	BillBaseCollection billBaseCollection = iBillBase.getBillBaseCollection(viewInfo);
      	if(billBaseCollection != null && billBaseCollection.size()>0){
      		 for (int i = 0; i < billBaseCollection.size(); i++) {
               	srcInfo = billBaseCollection.get(i);
               	// Compares each fetched invoice with every entry, whatever the entry's type, and
               	// stops at the first match so each invoice is added once.
               	for(int j=0;j<taxTransferColl.size();j++){
               		TaxTransferEntryInfo entryInfo = taxTransferColl.get(j);
               		if(emptyIsNull(srcInfo.get(invoiceCode),false).equals(emptyIsNull(entryInfo.getInvoiceCode(),false)) && emptyIsNull(srcInfo.get(invoiceNumber),false).equals(emptyIsNull(entryInfo.getInvoiceNumber(),false))){
               			billInvoices.add(srcInfo);
               			break;
               		}
               	}
             }
      	}
    	return billInvoices;
    }
    
    
    /**
     * Applies the zero check only to entries that have both a code and a number, or at least two
     * of tax, proportion and amount filled. An entry with just an amount and no code is skipped.
     */
    private void checkZero(String invoiceCode,String invoiceNumber, TaxTransferEntryInfo entry,int i) throws IMException {
    	
		if(!StringUtils.isEmpty(invoiceCode) && !StringUtils.isEmpty(invoiceNumber)){
			checkZero(entry,i);
		}else if(isMoreThanTwoFilled(entry)){
			checkZero(entry,i);
		}
    }
    /**
     * 检测分录的价税合计、结转比例、结转金额均不为空且不为零
     * 
     * @param entry
     * @param i
     */
    private void checkZero(TaxTransferEntryInfo entry,int i)
            throws IMException {
    	// Fails on the first of tax, proportion and amount that is null or numerically zero,
    	// giving the one-based row. compareTo makes 0.00 count as zero.
    	if(entry.getTax() == null || BigDecimal.ZERO.compareTo(entry.getTax()) == 0){
			throw new IMException(IMException.ZERO_CHECK,new Object[]{i+1});
		}
		if(entry.getProportion() == null|| BigDecimal.ZERO.compareTo(entry.getProportion()) == 0){
			throw new IMException(IMException.ZERO_CHECK,new Object[]{i+1});
		}
		if(entry.getAmount() == null || BigDecimal.ZERO.compareTo(entry.getAmount()) == 0){
			throw new IMException(IMException.ZERO_CHECK,new Object[]{i+1});
		}
    }
    /**
     * 分录内容,价税合计、结转比例、分录金额任意两个不为空
     * @param entry
     * @return
     */
	private boolean isMoreThanTwoFilled(TaxTransferEntryInfo entry) {
		// Returns true when two or all three of the values are non-null, and false when at most
		// one is set.
		BigDecimal tax = entry.getTax();
		BigDecimal proportion = entry.getProportion();
		BigDecimal amount = entry.getAmount();
		if((tax != null && proportion != null) || (tax != null && amount != null) || (proportion != null && amount != null)){
			return true;
		}
		return false;
	}

    /**
     * Collects every header problem and throws them together. Unlike submit, it only checks that
     * the total amount is present, not that it is positive, and it does not recheck entries or
     * invoice amounts.
     */
    public void checkBeforeAudit(Context ctx, TaxTransferInfo taxTransferInfo) throws BOSException,EASBizException {
    	//审核前检测合法性
    	StringBuffer errorMsg = new StringBuffer();
    	if(taxTransferInfo == null) {
    		throw new IMException(IMException.ERRORMSG,new Object[]{IMUtils.getIMResource(ctx, "ENTITYISNULL")});
    	}
    	
    	//状态只有是提交，才可以审核
		if(!InvoiceBillStatus.SUBMITED.equals(taxTransferInfo.getStatus())) {
			// Only a submitted bill can be audited. A temporarily stored or already audited bill
			// gets the SUBMITEDAUTIT message.
			errorMsg.append(IMUtils.getIMResource(ctx, "SUBMITEDAUTIT")).append(";\r\n");
		}
		if(taxTransferInfo.getCompany() == null) {
    		errorMsg.append(IMUtils.getIMResource(ctx, "COMPANYISNULL")).append(";\r\n");
    	}
		if(taxTransferInfo.getNumber() == null) {
    		errorMsg.append(IMUtils.getIMResource(ctx, "BILLNUMBER")).append(";\r\n");
    	}
    	if(taxTransferInfo.getTransferDate() == null) {
    		errorMsg.append(IMUtils.getIMResource(ctx, "TRANSFERDATE")).append(";\r\n");
    	}
    	if(taxTransferInfo.getTaxPeriod() == null) {
    		errorMsg.append(IMUtils.getIMResource(ctx, "TAXPERIOD_NULL")).append(";\r\n");
    	}
    	if(taxTransferInfo.getTotalTaxAmount() == null) {
    		errorMsg.append(IMUtils.getIMResource(ctx, "TOTALTAXAMOUNT_NULL")).append(";\r\n");
    	}
    	if(taxTransferInfo.getTaxTransferItem() == null ) {
    		errorMsg.append(IMUtils.getIMResource(ctx, "TAXTRANSFERITEM_NULL")).append(";\r\n");
    	}
    	if(errorMsg.length()>0){
    	    throw new IMException(IMException.ERRORMSG,new Object[]{errorMsg.toString()});
    	}
    }

	/**
	 * 反审核前检查：单据须为审核状态，且未生成凭证。
	 * @param ctx
	 * @param taxTransferInfo
	 * @throws BOSException
	 * @throws EASBizException
	 */
    public void checkBeforeUnAudit(Context ctx, TaxTransferInfo taxTransferInfo) throws BOSException,EASBizException {
    	//反审核前检测合法性
    	StringBuffer errorMsg = new StringBuffer();
    	if(taxTransferInfo == null) {
    		throw new IMException(IMException.ERRORMSG,new Object[]{IMUtils.getIMResource(ctx, "ENTITYISNULL")});
    	}
    	
    	//只有状态是审核，才能反审核
		if(!InvoiceBillStatus.AUDITED.equals(taxTransferInfo.getStatus())) {
			errorMsg.append(IMUtils.getIMResource(ctx, "AUDITEDUNAUTIT")).append(";");
		}
		
		//不允许反审核已生成凭证的单据
		if(taxTransferInfo.isFiVouchered()) {
    		// This message comes from a separate resource bundle and uses the context locale. The
    		// other messages in this method go through IMUtils.getIMResource.
    		errorMsg.append(IMUtils.getString("com.dornemex.eas.tm.im.IMCommonResource", "HasVoucher_NotUnAudit", ctx.getLocale())).append(";");
    	}
		
    	if(errorMsg.length() > 0){
    	    throw new IMException(IMException.ERRORMSG,new Object[]{errorMsg.toString()});
    	}
    }
    
    /*
     * 根据发票代码，发票号码分别核查是否存在发票，如果存在则建立关联，
     * 加入botp中间表。
     */
    private void traceUpAndDown(Context ctx, IObjectValue model) throws BOSException, EASBizException{
    	
    	// Gathers the entries' codes and numbers by invoice type, the same way checkAmountAndState
    	// does, and builds relation rows for each type from them.
    	TaxTransferInfo taxTransferInfo = (TaxTransferInfo)model;
    	
    	//分录信息
    	TaxTransferEntryCollection taxTransferColl = taxTransferInfo.getEntries();
    	
    	//专票-纸质、税控(包括传统纸质发票),
        //专票-电子(增值税电子专票、税务UKey开票、数电专用发票(蓝字-电子专票))
        Set<String> specialInvoiceCodes = new HashSet<String>();
        Set<String> specialInvoiceNumbers = new HashSet<String>();
        //通行费
        Set<String> tollInvoiceCodes = new HashSet<String>();
        Set<String> tollInvoiceNumbers = new HashSet<String>();
        //机动车
        Set<String> vehicleInvoiceCodes = new HashSet<String>();
        Set<String> vehicleInvoiceNumbers = new HashSet<String>();
        //全电发票（蓝字-全电发票(数电纸票)、(数电票)）
        Set<String> fullSpecInvoiceCodes = new HashSet<String>();
        Set<String> fullSpecInvoiceNumbers = new HashSet<String>();
        
        String invoiceCode = null;
    	String invoiceNumber = null;
    	
    	// A bill with no entries creates no relation rows.
    	if(taxTransferColl != null && taxTransferColl.size()>0 ){

            for(int i=0;i<taxTransferColl.size();i++)
            {
            	TaxTransferEntryInfo entryInfo = taxTransferColl.get(i);
            	invoiceCode = entryInfo.getInvoiceCode()!=null?entryInfo.getInvoiceCode():"";
            	invoiceNumber = entryInfo.getInvoiceNumber() !=null ? entryInfo.getInvoiceNumber():"";
            	
            	if(TaxTransferInvoiceType.INVOICETYPE_SPECIAL_PAPER.equals(entryInfo.getTaxTransferInvoiceType()) || TaxTransferInvoiceType.INVOICETYPE_ELECTRONIC_SPECIAL.equals(entryInfo.getTaxTransferInvoiceType())) {
            		if(!IMUtils.isEmpty(invoiceCode))specialInvoiceCodes.add(invoiceCode);
            		if(!IMUtils.isEmpty(invoiceNumber))specialInvoiceNumbers.add(invoiceNumber);
            	}else if(TaxTransferInvoiceType.INVOICETYPE_TOLL.equals(entryInfo.getTaxTransferInvoiceType())) {
            		if(!IMUtils.isEmpty(invoiceCode))tollInvoiceCodes.add(invoiceCode);
            		if(!IMUtils.isEmpty(invoiceNumber))tollInvoiceNumbers.add(invoiceNumber);
            	}else if(TaxTransferInvoiceType.INVOICETYPE_USEDCAR.equals(entryInfo.getTaxTransferInvoiceType())) {
            		if(!IMUtils.isEmpty(invoiceCode))vehicleInvoiceCodes.add(invoiceCode);
            		if(!IMUtils.isEmpty(invoiceNumber))vehicleInvoiceNumbers.add(invoiceNumber);
            	}else if(TaxTransferInvoiceType.INVOICETYPE_FULL_ELECTRONIC_SPECIAL.equals(entryInfo.getTaxTransferInvoiceType())) {
            		if(!IMUtils.isEmpty(invoiceCode))fullSpecInvoiceCodes.add(invoiceCode);
            		if(!IMUtils.isEmpty(invoiceNumber))fullSpecInvoiceNumbers.add(invoiceNumber);
            	}
            }
            
            //按增值税、通过费、机动车、全电发票分别建立关联
            buildBotpRelations(ctx,taxTransferInfo, specialInvoiceCodes, specialInvoiceNumbers,INCOMEINVOICE_BOSTYPE);
            buildBotpRelations(ctx,taxTransferInfo, tollInvoiceCodes, tollInvoiceNumbers,TOLLINVOICE_BOSTYPE);
            buildBotpRelations(ctx,taxTransferInfo, vehicleInvoiceCodes, vehicleInvoiceNumbers,VEHICLEINVOICE_BOSTYPE);
            buildBotpRelations(ctx,taxTransferInfo, fullSpecInvoiceCodes, fullSpecInvoiceNumbers,FULLSPECIALINVOICE_BOSTYPE);

        }
    	
    }
    
    /**
     * Finds the invoices of the given type that match an entry's exact code and number pair and
     * inserts one relation row per invoice. Each row links the invoice as source and this bill as
     * destination.
     */
    private void buildBotpRelations(Context ctx,TaxTransferInfo taxTransferInfo,Set<String> invoiceCodes,Set<String> invoiceNumbers
    		,String bosType) throws BOSException, EASBizException{
    	
    	BillBaseInfo srcInfo = null;
    	ArrayList<String> srcIds = new ArrayList<String>();

    	TaxTransferEntryCollection taxTransferColl = taxTransferInfo.getEntries();
        String invoiceCode = "invoiceCode";
        String invoiceNumber = "invoiceNumber";
        
        if(TOLLINVOICE_BOSTYPE.equals(bosType) 
        		||VEHICLEINVOICE_BOSTYPE.equals(bosType) 
        		||FULLSPECIALINVOICE_BOSTYPE.equals(bosType)) {
        	invoiceNumber = "invoiceNo";
        }

        EntityViewInfo viewInfo = new EntityViewInfo();   
		FilterInfo filter = new FilterInfo();
		
        if(invoiceCodes.size()>0) {
        	filter.getFilterItems().add(new FilterItemInfo(invoiceCode, invoiceCodes,CompareType.INCLUDE));
        }
        if(invoiceNumbers.size()>0) {
        	filter.getFilterItems().add(new FilterItemInfo(invoiceNumber, invoiceNumbers,CompareType.INCLUDE));
        }
        
        //没有发票代码或发票号码，则不处理
        if(invoiceCodes.size() == 0 && invoiceNumbers.size() == 0) {
        	// Nothing is queried or inserted when neither a code nor a number was collected for
        	// this type.
        	return;
        }

        viewInfo.setFilter(filter);
        
       	BOSObjectType bosObjectType = BOSObjectType.create(bosType);
      	IBillBase iBillBase = (IBillBase)BOSObjectFactory.createBOSObject(ctx, bosObjectType);

      	BillBaseCollection billBaseCollection = iBillBase.getBillBaseCollection(viewInfo);
      	if(billBaseCollection != null && billBaseCollection.size()>0){
      		 for (int i = 0; i < billBaseCollection.size(); i++) {
               	srcInfo = billBaseCollection.get(i);
               	for(int j=0;j<taxTransferColl.size();j++){
               		TaxTransferEntryInfo entryInfo = taxTransferColl.get(j);
               		// Null and empty values compare equal here, so an invoice with a null code
               		// matches an entry with an empty code. The break stops the same invoice from
               		// being linked twice.
               		if(emptyIsNull(srcInfo.get(invoiceCode),false).equals(emptyIsNull(entryInfo.getInvoiceCode(),false)) && emptyIsNull(srcInfo.get(invoiceNumber),false).equals(emptyIsNull(entryInfo.getInvoiceNumber(),false))){
               			srcIds.add(srcInfo.getId().toString());
               			break;
               		}
               	}
             }
      	
      		if(srcIds.size()>0) {
            	// Columns hold a new row id, the invoice type, this bill's type, the invoice id,
            	// the bill id, an operator marker, an effective flag of 1 and a type of 0.
            	String insertSql = " INSERT INTO t_bot_relation(FID,FSrcEntityID,FDestEntityID,FSrcObjectID,FDestObjectID,FOperatorID,FisEffected,FType) values(?,?,?,?,?,?,?,?) ";
	            Object[][] params = new Object[srcIds.size()][8];
	    		for(int i=0;i<srcIds.size();i++) {
	    			String srcId = srcIds.get(i);
	                // Each row gets its own freshly created BOSUuid, built from a fixed type
	                // string.
	                params[i][0] = BOSUuid.create("59302EC6").toString();
	                params[i][1] = bosType;
	                params[i][2] = TAXTRANSFER_BOSTYPE;
	                params[i][3] = srcId;
	                params[i][4] = taxTransferInfo.getId().toString();
	                // deleteBotpRelations looks for this marker. writeSrcBill instead reads rows
	                // by bill id together with source and destination entity types.
	                params[i][5] = "taxTransferBill";
	                params[i][6] = 1;
	                params[i][7] = 0;
	    		}
	    		// All rows for this type are written in a single batch call.
	    		DBUtil.executeBatch(ctx,insertSql,params);
            }
      	}
    }
    
    /**
     * Removes every relation row whose destination is this bill and whose operator is the
     * taxTransferBill marker. Relation rows with any other operator are kept.
     */
    private void deleteBotpRelations(Context ctx,IObjectValue model) throws BOSException, EASBizException
    {
        TaxTransferInfo taxTransferInfo = (TaxTransferInfo)model;
        StringBuffer sb = new StringBuffer();
        sb.append("DELETE FROM T_BOT_Relation ");
        sb.append(" where FDestObjectID = ? and FOperatorID = ?");
        DbUtil.execute(ctx,sb.toString(),new Object[]{taxTransferInfo.getId().toString(),"taxTransferBill"});
    }
    
    /**
     * Hands the whole batch reverse-save to BillVoucherService with all arguments unchanged.
     */
    protected void _batchReverseSave(Context ctx,IObjectPK[] srcBillPKs,CoreBillBaseCollection srcBillVOs,
    		BOTBillOperStateEnum bOTBillOperStateEnum, BOTRelationCollection bOTRelationInfos)
    		throws BOSException, EASBizException {
    	new BillVoucherService().batchReverseSave(ctx,srcBillPKs,srcBillVOs,bOTBillOperStateEnum,bOTRelationInfos);
    }
    
    /*
     * 按发票类型汇总分录结转金额后回写来源发票；operation为0时回写，否则反回写。
     */
	private void writeBill(Context ctx, IObjectValue model,int operation) throws BOSException,EASBizException {
		// Entries of each invoice type are merged by code_number into one working copy each. Every
		// source invoice is then written once with the summed amount instead of once per entry.
		TaxTransferInfo billInfo = (TaxTransferInfo)model;
    	//分录信息
    	TaxTransferEntryCollection taxTransferEntrys = billInfo.getEntries();
    	
    	//专票-纸质、税控(包括传统纸质发票),
        //专票-电子(增值税电子专票、税务UKey开票、数电专用发票(蓝字-电子专票))
        HashMap<String,TaxTransferEntryInfo> sepcialEntrys = new HashMap<String,TaxTransferEntryInfo>();
        //通行费
        HashMap<String,TaxTransferEntryInfo> tollEntrys = new HashMap<String,TaxTransferEntryInfo>();
        //机动车
        HashMap<String,TaxTransferEntryInfo> vehicleEntrys = new HashMap<String,TaxTransferEntryInfo>();
        //全电发票
        HashMap<String,TaxTransferEntryInfo> fullSpecEntrys = new HashMap<String,TaxTransferEntryInfo>();
       
    	//校验失败信息
    	StringBuffer errorMsg = new StringBuffer();
        
        String key = "";
        String invoiceCode = null;
    	String invoiceNumber = null;

		//将相同的发票放到同一条记录上，后续可以避免相同发票校验每条记录生成多次，进而导致回写不准
    	if(taxTransferEntrys != null && taxTransferEntrys.size()>0 ){

            for(int i=0;i<taxTransferEntrys.size();i++)
            {
            	TaxTransferEntryInfo entryInfo = taxTransferEntrys.get(i);
            	// A separate copy is summed so the bill's own entry objects keep their amounts.
            	TaxTransferEntryInfo entryInfoClone = new TaxTransferEntryInfo();
            	entryInfoClone.setInvoiceCode(entryInfo.getInvoiceCode());
            	entryInfoClone.setInvoiceNumber(entryInfo.getInvoiceNumber());
            	// The amount goes through IMUtils.isNullToZero before being stored on the copy,
            	// and later additions use that stored value.
            	entryInfoClone.setAmount(IMUtils.isNullToZero(entryInfo.getAmount()));
            	invoiceCode = entryInfo.getInvoiceCode()!=null?entryInfo.getInvoiceCode():"";
        		invoiceNumber = entryInfo.getInvoiceNumber() !=null ? entryInfo.getInvoiceNumber():"";
            	key = invoiceCode +"_"+ invoiceNumber;
            	
            	//分类归类存储
            	if(TaxTransferInvoiceType.INVOICETYPE_SPECIAL_PAPER.equals(entryInfo.getTaxTransferInvoiceType()) || TaxTransferInvoiceType.INVOICETYPE_ELECTRONIC_SPECIAL.equals(entryInfo.getTaxTransferInvoiceType())) {
            		// Two special-type entries keyed A1_N9 with 30 and 20 leave one copy at 50.
            		// Entries with no type, or a type outside these four, are left out.
            		if(sepcialEntrys.containsKey(key)){
            			TaxTransferEntryInfo entry = sepcialEntrys.get(key);
                		entry.setAmount(entry.getAmount().add(entryInfoClone.getAmount()));
                		sepcialEntrys.put(key, entry);
                	}else {
                		sepcialEntrys.put(key, entryInfoClone);
                	}
            	}else if(TaxTransferInvoiceType.INVOICETYPE_TOLL.equals(entryInfo.getTaxTransferInvoiceType())) {
            		if(tollEntrys.containsKey(key)){
            			TaxTransferEntryInfo entry = tollEntrys.get(key);
                		entry.setAmount(entry.getAmount().add(entryInfoClone.getAmount()));
                		tollEntrys.put(key, entry);
                	}else {
                		tollEntrys.put(key, entryInfoClone);
                	}
            	}else if(TaxTransferInvoiceType.INVOICETYPE_USEDCAR.equals(entryInfo.getTaxTransferInvoiceType())) {
            		if(vehicleEntrys.containsKey(key)){
            			TaxTransferEntryInfo entry = vehicleEntrys.get(key);
                		entry.setAmount(entry.getAmount().add(entryInfoClone.getAmount()));
                		vehicleEntrys.put(key, entry);
                	}else {
                		vehicleEntrys.put(key, entryInfoClone);
                	}
            	}else if(TaxTransferInvoiceType.INVOICETYPE_FULL_ELECTRONIC_SPECIAL.equals(entryInfo.getTaxTransferInvoiceType())) {
            		if(fullSpecEntrys.containsKey(key)){
            			TaxTransferEntryInfo entry = fullSpecEntrys.get(key);
                		entry.setAmount(entry.getAmount().add(entryInfoClone.getAmount()));
                		fullSpecEntrys.put(key, entry);
                	}else {
                		fullSpecEntrys.put(key, entryInfoClone);
                	}
            	}
            }
            
            // All four calls share errorMsg. Once a call has recorded a problem, later calls still
            // check and report their invoices but add no updates. The combined message is thrown
            // at the end.
            writeSrcBill(ctx,billInfo,sepcialEntrys,INCOMEINVOICE_BOSTYPE,operation,errorMsg);
            writeSrcBill(ctx,billInfo,tollEntrys,TOLLINVOICE_BOSTYPE,operation,errorMsg);
            writeSrcBill(ctx,billInfo,vehicleEntrys,VEHICLEINVOICE_BOSTYPE,operation,errorMsg);
            writeSrcBill(ctx,billInfo,fullSpecEntrys,FULLSPECIALINVOICE_BOSTYPE,operation,errorMsg);
            
            // Only bills with at least one entry reach this throw. A bill with no entries writes
            // nothing and raises nothing.
            if(errorMsg.length()>0) {
        	    throw new IMException(IMException.ERRORMSG,new Object[]{errorMsg.toString()});
            }
        }
    }
	
	/**
	 * Reads the invoices linked to this bill through relation rows and recomputes each one's
	 * transferred amount. Operation 0 adds the summed entry amount and any other value subtracts
	 * it. The new values are written by a batch update only when the buffer holds no problem.
	 */
	private void writeSrcBill(Context ctx,TaxTransferInfo taxTransferInfo,HashMap<String,TaxTransferEntryInfo> entrys, 
			String bosType,int operation,StringBuffer errorMsg)throws BOSException,EASBizException{
				
        String key = "";
        String invoiceCode = "invoiceCode";
        String invoiceNumber = "invoiceNumber";
        // Defaults to the income invoice table and field names. Only the three PoolConstant types
        // switch them to their own table, invoiceNo and totalTaxAmount.
        String table = "T_IM_IncomeInvoice";
        String tax = "tax";
        String transferTaxAmt = "transferTaxAmt";
        //未结转金额
        String unTransferTaxAmt = "unTransferTaxAmt";
		
        //进项与机动车、通行费、全电发票
        if(PoolConstant.BOSTYPE_TOLLINVOICE.equals(bosType)){
        	table = "T_TM_TollInvoice";
        	invoiceNumber = "invoiceNo";
        	tax = "totalTaxAmount";
        }else if(PoolConstant.BOSTYPE_VEHICLEINVOICE.equals(bosType)){
        	table = "T_TM_VehicleInvoice";
        	invoiceNumber = "invoiceNo";
        	tax = "totalTaxAmount";
        }else if(PoolConstant.BOSTYPE_FULLELECTRICINVOICE.equals(bosType)){
        	table = "T_TM_FullElectricInvoice";
        	invoiceNumber = "invoiceNo";
        	tax = "totalTaxAmount";
        }
        
    	Connection conn = null;
		PreparedStatement stmt = null;
		try {
			// The connection and statement are opened here and released in the finally block
			// whether or not the update runs.
			conn = EJBFactory.getConnection(ctx);
			StringBuffer rewritesql = new StringBuffer("update "+table+" set FTransferTaxAmt= ? where fid=?");
			stmt = conn.prepareStatement(rewritesql.toString());
			
			Set<String> ids = new HashSet<String>();
			// Finds the invoice ids linked to this bill for this invoice type, matching the rows
			// written by buildBotpRelations.
			StringBuffer sql = new StringBuffer("select FSRCOBJECTID from T_BOT_Relation where FDESTOBJECTID='"+taxTransferInfo.getId().toString()+"' and FSRCENTITYID='"+bosType+"' and FDESTENTITYID='"+TAXTRANSFER_BOSTYPE+"'");
			IRowSet rs = DbUtil.executeQuery(ctx,sql.toString());
			while (rs.next()) {
				String id = rs.getString("FSRCOBJECTID");
				ids.add(id);
			}
			EntityViewInfo viewInfo = new EntityViewInfo();
			FilterInfo filter = new FilterInfo();
			filter.getFilterItems().add(new FilterItemInfo("id", ids, CompareType.INCLUDE));
			viewInfo.setFilter(filter);
			
			BOSObjectType bosObjectType = BOSObjectType.create(bosType);
      		IBillBase iBillBase = (IBillBase)BOSObjectFactory.createBOSObject(ctx, bosObjectType);
      		BillBaseCollection billBaseCollection = iBillBase.getBillBaseCollection(viewInfo);
      		BillBaseInfo billBaseInfo = null; 
      		
            for(int j=0;j<billBaseCollection.size();j++){
            	billBaseInfo = billBaseCollection.get(j);
            	
            	// Uses the same key as the entry maps. A linked invoice whose key has no merged
            	// entry is left unchanged.
            	key = (billBaseInfo.get(invoiceCode)!= null?billBaseInfo.get(invoiceCode):"")+"_"+billBaseInfo.get(invoiceNumber);
            	//结转抵扣金额
                BigDecimal taxAmt = null == billBaseInfo.getBigDecimal(transferTaxAmt)? BigDecimal.ZERO:billBaseInfo.getBigDecimal(transferTaxAmt);
            	if(entrys.get(key)!=null) {
	            	BigDecimal amount = entrys.get(key).getAmount();
                    BigDecimal amt = BigDecimal.ZERO;
	            	
                    // With 40 already transferred and 50 on the entries, audit writes 90 and
                    // unaudit writes -10. Unaudit after an audit from 40 takes 90 back to 40.
                    if(operation == 0){
						amt = taxAmt.add(amount);
					} else {
						amt = taxAmt.subtract(amount);
					}
                      
	            	String msg ="";
                    // When the invoice has no code, the message names only the number. Otherwise
                    // it names both code and number.
                    if(StringUtils.isEmpty(billBaseInfo.getString(invoiceCode))) {
                    	msg = ResourceBase.getString("com.dornemex.eas.tm.im.IMResource", "CheckTransTaxAmtByNumber", ctx.getOriginLocale(),new Object[]{billBaseInfo.get(invoiceNumber)});
                    }else {
                    	msg = ResourceBase.getString("com.dornemex.eas.tm.im.IMResource", "CheckTransferTaxAmt", ctx.getOriginLocale(),new Object[]{billBaseInfo.get(invoiceCode),billBaseInfo.get(invoiceNumber)});
                    }
                    
    	            // The new amount must not exceed the untransferred amount when the invoice has
    	            // one, or the tax field otherwise. For example, 90 against a limit of 100
    	            // passes, while 110 adds the message.
    	            if(billBaseInfo.getBigDecimal(unTransferTaxAmt)!=null){
    	            	//核心发票： 未结转金额
    	                if(amt.compareTo(billBaseInfo.getBigDecimal(unTransferTaxAmt))>0) {
    	                	errorMsg.append(msg).append("\r\n");
    		            }
    	            } else {
    	            	if(billBaseInfo.getBigDecimal(tax)!=null){
    	            		if(amt.compareTo(billBaseInfo.getBigDecimal(tax))>0) {
    	            			errorMsg.append(msg).append("\r\n");
    		                }
    	            	}
                    }
    	            // An update is queued only while the buffer is still empty, so once any
    	            // message is recorded no later invoice is queued.
    	            if(errorMsg.length() == 0){
    	            	stmt.setBigDecimal(1, amt);
						stmt.setString(2, billBaseInfo.getId().toString());
						stmt.addBatch();
    	            }
            	}
            }
            // The batch runs only when no problem was recorded. Otherwise nothing queued for this
            // type is written.
            if(errorMsg.length() == 0){
            	stmt.executeBatch();
			}
		} catch (SQLException e) {
			// Database errors are rethrown as BOSException with the SQLException as the cause.
			throw new BOSException(e);
		} finally{
			SQLUtils.cleanup(stmt);
			SQLUtils.cleanup(conn);
		}
       
	}
	
	/**
	 * Turns null and strings that IMUtils.isEmpty reports as empty into null when flag is true, or
	 * "" when it is false. Other strings are returned through toString and non-string values
	 * unchanged. Every call shown passes false, so null and "" compare equal when codes and
	 * numbers are matched.
	 */
	private Object emptyIsNull(Object obj, boolean flag){

		if (obj == null)
		{
			if (flag) {
				return null;
			}else {
				return "";
			}
		} else if (obj instanceof String){
			if (IMUtils.isEmpty((String) obj)) {
				if (flag) {
					return null;
				}else {
					return "";
				}
			}
			return obj.toString();
		}
		return obj;
	}

}
