/*
 * Builds vehicle make-invoice bills from an invoice request. Each request bill becomes one invoice
 * whose entries come from the bill's rows. Discount rows are linked to their product rows through
 * the inherited destMap, srcMap and discountAmtMap, and each invoice's source notice rows are
 * recorded in destBillRelation. Later steps in handleBills read those maps to group invoices by
 * amount limit, merge them by the combining rule, save the relations and submit. Bills that fail
 * are collected in exList and in the response's failure lists, so the other bills still go
 * through.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.assistant.CurrencyInfo;
import com.dornemex.eas.basedata.assistant.MeasureUnitInfo;
import com.dornemex.eas.basedata.master.cssp.CustomerCompanyInfoCollection;
import com.dornemex.eas.basedata.master.cssp.CustomerCompanyInfoFactory;
import com.dornemex.eas.basedata.master.cssp.CustomerCompanyInfoInfo;
import com.dornemex.eas.basedata.master.cssp.CustomerInfo;
import com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum;
import com.dornemex.eas.basedata.master.cssp.SupplierInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.BillEntryReqInfo;
import com.dornemex.eas.tm.im.BillReqInfo;
import com.dornemex.eas.tm.im.CombinRuleSettingInfo;
import com.dornemex.eas.tm.im.CurrentAccountType;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.IMFacadeFactory;
import com.dornemex.eas.tm.im.IMInvoiceFacadeFactory;
import com.dornemex.eas.tm.im.InvoiceBillStatus;
import com.dornemex.eas.tm.im.InvoiceReqInfo;
import com.dornemex.eas.tm.im.InvoiceSrcSystem;
import com.dornemex.eas.tm.im.MakeInvoiceEntryCollection;
import com.dornemex.eas.tm.im.MakeInvoiceEntryInfo;
import com.dornemex.eas.tm.im.MakeInvoiceInfo;
import com.dornemex.eas.tm.im.RowType;
import com.dornemex.eas.tm.im.TaxManageCustomerImpl;
import com.dornemex.eas.tm.im.UsedCarInvoiceReqInfo;
import com.dornemex.eas.tm.im.basedata.CustomerTaxEntryCollection;
import com.dornemex.eas.tm.im.basedata.CustomerTaxEntryInfo;
import com.dornemex.eas.tm.im.basedata.CustomerTaxFactory;
import com.dornemex.eas.tm.im.basedata.CustomerTaxInfo;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.util.LowTimer;
import com.dornemex.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Handler for one request. handleBills runs the pipeline, checkInvoiceReq validates the request,
 * and getInvoiceLimitAmtByType picks the company amount limit for the request's invoice type.
 */
public class GenerateMakeInvoiceHandler extends AbstractGenerateInvoiceReqHandler{

	private Logger logger = Logger.getLogger("com.dornemex.eas.tm.im.app.GenerateMakeInvoiceHandler");
	
	
	
	public GenerateMakeInvoiceHandler(Context ctx, InvoiceReqInfo invoiceReq) {
		super(ctx, invoiceReq);
	}

	/**
	 * 开票通知单生成开票单
	 * @throws Exception 
	 * 
	 * **/
	@Override
	protected ArrayList handleBills(List exList) throws Exception {
		// The destination combining rule is read once and used twice: its tax-inclusive flag for
		// every invoice, and the merge step after limit grouping.
		String combinRuleID = invoiceReq.getDestCombinRuleID();
		CombinRuleSettingInfo combinRule = IMUtils.getCombinRule(ctx, combinRuleID);	
		// The shared timer is reset before each stage, so each logged duration covers only the
		// stage that follows.
		timer.reset();
		List<MakeInvoiceInfo> invoiceInfos = invoiceReq2MakeInvoiceBills(invoiceReq.getBills(), combinRule, exList);
		// If every bill failed or produced no entries, nothing is saved and null is returned
		// instead of an id list.
		if (invoiceInfos.isEmpty()) {
			return null;
		}
		
		//计算发票金额相关字段（税额、合计）
		calInvoiceFields(invoiceInfos);		
		logger.error("开票单按分录限额拆分，花费："+timer.msValue());
		timer.reset();
		
		//按照发票最大限额拆分发票
		List<MakeInvoiceInfo> afterGroupList = new ArrayList<MakeInvoiceInfo>();
		MakeInvoiceInfo mkInfo=null;
		BigDecimal limitAmt=BigDecimal.ZERO;
		List<MakeInvoiceInfo> afterGroupInvoice=null;
		// Each invoice is grouped against its own limit, which setCustomerInfo may have lowered
		// from the company parameter. If one invoice fails to group, its exception is recorded and
		// only that invoice is left out of afterGroupList.
		for(int i=0;i<invoiceInfos.size();i++)
	    {
	      mkInfo=invoiceInfos.get(i);
	      limitAmt=mkInfo.getLimitAmt();
	      try
	      {
	        afterGroupInvoice = MakeInvoiceGroupStrategy.groupEntry(this.ctx, this.destBillRelation, mkInfo, limitAmt, this.discountAmtMap, this.destMap);
	      }
	      catch (IMException e)
	      {
	        this.logger.error(e.getMessage(), e);
	        exList.add(e);
	        continue;
	      }
	      
	      afterGroupList.addAll(afterGroupInvoice);
	    }
	    
	    this.logger.error("开票单按单限额拆分，花费：" + this.timer.msValue());
	    this.timer.reset();
	    // The system parameter combineDiscountRow picks the merge variant: the text "1" uses
	    // combinBizBillByRuleNew, and any other value, null included, uses combinBizBillByRule.
	    String combineDiscountRow = IMFacadeFactory.getLocalInstance(this.ctx).getParamByKey("combineDiscountRow");
	    if ("1".equals(combineDiscountRow))
	    {
	      combinBizBillByRuleNew(afterGroupList, combinRule);
	    }
	    else
	    {
	      combinBizBillByRule(afterGroupList, combinRule);
	    }
	
		logger.error("开票单二次合并分录，花费："+timer.msValue());	
		//删除没有分录的数据
		removeZeroEntres(afterGroupList, exList);		
		timer.reset();
		//超限拆分
		checkInvoceLimitNum(afterGroupList, invoiceReq);
		
		//计算发票金额相关字段（税额、合计）
		calInvoiceFields(afterGroupList);
		logger.error("开票单超限行拆分，花费："+timer.msValue());		
		
		timer.reset();
		//构造业务单据与开票单、拆分合并关系
		ArrayList ids = IMInvoiceFacadeFactory.getLocalInstance(ctx)
				.makeInvoiceSaveRelation(invoiceReq, destBillRelation, afterGroupList);
		logger.error("构造业务单据跟开票单拆分合并关系，花费："+timer.msValue());	
		
		timer.reset();
		//携带开票、收票信息 到开票单
		carryCustomerMailingBd2Invoice(ids,afterGroupList);		
		logger.error("携带开票、收票信息 到开票单，花费："+timer.msValue());	
		
		timer.reset();
		//提交/审核开票单
		List errorID = submitMakeInvoice(afterGroupList, exList);		
		logger.error("提交、审核开票单，花费："+timer.msValue());
		
		//记录生成失败单据信息
		doOtherErrorInvoice(errorID, exList);
		
		// The ids that failed at submit time are reported in the response, then removed from the
		// returned list, so callers receive only invoices that went through.
		getResp().setMkFailBills((ArrayList)errorID);
		
		remvoeErrorID(ids,errorID);
		return ids;
	}
	
	
	/**
	 * 转成开票单及其分录
	 * @param bills
	 * @param combinRule
	 * @param exList
	 * @return
	 * @throws BOSException
	 * @throws IMException
	 */
	private List<MakeInvoiceInfo> invoiceReq2MakeInvoiceBills(List<BillReqInfo> bills,
			CombinRuleSettingInfo combinRule,
			List exList
			) throws BOSException, IMException{
		// Invoices that converted, in input order; an invoice can be taken out again when a later
		// bill sharing one of its numbers fails.
		List<MakeInvoiceInfo> retValue = new ArrayList<MakeInvoiceInfo>();
		
		//业务单据跟开票单对应关系，发票含有多张业务单据
		Map<String, ArrayList> successInfo = new HashMap<String, ArrayList>(); 
		
		ArrayList bizFailBills = getResp().getBizFailBills();
		int idx=0, size=bills.size();
		for(; idx<size; idx++) {
			BillReqInfo billReqInfo = bills.get(idx);		
			// One request bill can carry several business bill numbers joined by semicolons, such
			// as "A;B"; each number is tracked on its own.
			String[] bizBillNumbers = billReqInfo.getBillNumber().split(";");
			String bizBillNumber="";
			boolean hasFailed = false;
			for (int i = 0; i < bizBillNumbers.length; i++) {
				bizBillNumber = bizBillNumbers[i];
				if(bizFailBills.contains(bizBillNumber)){
					hasFailed = true;
				}
			}
			// A bill is skipped when any of its numbers has already failed, since every invoice
			// tied to a failed number is withdrawn.
			if(hasFailed){
				continue;
			}
			
			MakeInvoiceInfo info=null;
			try {
				info = invoiceReq2MakeInvoiceInfo(bills.get(idx), combinRule.isIsInTax());
			} catch (EASBizException e) {
				logger.error(e.getMessage(), e);
				
				ArrayList tempList = null;
				// On failure, every number of the bill is marked failed and earlier invoices
				// sharing any of those numbers are removed. For example, bills "A;B" then "B": if
				// the second fails, the invoice built from "A;B" is also dropped.
				for (int i = 0; i < bizBillNumbers.length; i++) {
					bizBillNumber = bizBillNumbers[i];
					//把失败的通知单加入数据（根据通知单删除的时候会用到）
					getResp().getBizFailBills().add(bizBillNumber);
					
					//把前面通知单的开票单删除,同一个通知单对应的所有业务单据都返回错误
					tempList = successInfo.get(bizBillNumber);
					if(tempList != null){
						for(int j=0; j<tempList.size();j++){
							Object obj = tempList.get(j);
							retValue.remove(obj);
						}
					}
				}				
				//把异常放入异常列表，后续保存异常信息
				exList.add(e);
			}
			
			// info is null both after a failure and when the bill produced no entries; in either
			// case nothing is recorded.
			if(info != null){
				//记录业务单据跟开票单对应关系
				for (int i = 0; i < bizBillNumbers.length; i++) {
					bizBillNumber = bizBillNumbers[i];
					ArrayList reqInfoList = successInfo.get(bizBillNumber);				
					
					if(reqInfoList == null){
						reqInfoList = new ArrayList();
					}
					reqInfoList.add(info);
					successInfo.put(bizBillNumber, reqInfoList);
				}
				
				retValue.add(info);
			}
		}
		return retValue;
	}
	
	
	/**
	 * 转成开票单及其分录
	 * @param billReq
	 * @param isInTax
	 * @return
	 * @throws EASBizException
	 * @throws BOSException
	 */
	private MakeInvoiceInfo invoiceReq2MakeInvoiceInfo(BillReqInfo billReq,boolean isInTax) throws BOSException, EASBizException{
		//处理单据头、行或客户
		UsedCarInvoiceReqInfo invoiceReqInfo = (UsedCarInvoiceReqInfo)billReq.getObjectValue();
		
		//限额
		BigDecimal limitAmt = this.getInvoiceLimitAmtByType(invoiceReq.getInvoiceType(), 
				 invoiceReqInfo.getCompany().getId().toString());
		MakeInvoiceInfo invoice = MakeInvoiceInfo.createMakeInvoiceInfo();
		// Only request types "2" and "3" map to an invoice type; any other value leaves it null
		// and the bill is rejected with a message naming its bill number.
		invoice.setInvoiceType(getInvoiceType(invoiceReq.getInvoiceType()));
		if(invoice.getInvoiceType() == null){
			throw new IMException(IMException.ERRORMSG, new Object[] {IMUtils.getString(
					"com.dornemex.eas.tm.im.IMBizResource",
					"MSG_INVOICETYPE_ISNULL", ctx.getLocale(), new Object[] { billReq.getBillNumber() }) });
		}
		invoice.setIsContainTax(isInTax);
		invoice.setSplit(invoiceReqInfo.getBoolean("KEY_IS_SPLIT"));
		
		Map<String,String> paramMap = IMUtils.getParam(ctx, invoiceReqInfo
				.getCompany().getId().toString(), new String[] { "VATM010",
				"VATM015" });
		// VATM010 sets the company's limit split method, and VATM015 the tax control mode. The
		// mode in turn selects the allowed difference and the difference factor stored on the
		// invoice.
		int limitSplitMethod = IMUtils.getIntegerValue(paramMap.get("VATM010"));
		// 公司控制方式
		invoice.setLimitSplitMethod(limitSplitMethod);		
		// 是否开启金税控制，数电发票固定为2
		int goldenTaxControl = -1;
		if(PayInvoiceTypeEnum.DIGITALELECTRICITYINVOICE.equals(invoice.getInvoiceType())||PayInvoiceTypeEnum.DIGITALELECTRICITYSPECIALINVOICE.equals(invoice.getInvoiceType())){
			goldenTaxControl = 2;
		}
		else{
			goldenTaxControl = IMUtils.getIntegerValue(paramMap.get("VATM015"));
		}
		invoice.setGoldenTaxControl(goldenTaxControl);
		
		Map<String,String> taxControlMap = 
			IMUtils.getTaxControlParam(ctx, goldenTaxControl,
					new String[] {"diffFactor","allowDiffMax"});
		BigDecimal allowDiffMax = IMUtils.getDecimalValue(taxControlMap.get("allowDiffMax"));//最大容忍误差
		invoice.setAllowDiffMax(allowDiffMax);
		
		BigDecimal diffFactor = IMUtils.getDecimalValue(
				taxControlMap.get("diffFactor"));//误差系数
		invoice.setDiffFactor(diffFactor);
		
		
		String descript = invoiceReqInfo.getDescription();
		// The description holds the upstream notice row ids joined by underscores. For example,
		// "r1_r2" records [r1, r2] under this invoice's id in destBillRelation.
		String[] ids=descript.split("_");   //description存了上游通知单行集合
		ArrayList srcBillID = new ArrayList();
		for (int i = 0; i < ids.length;i++) {
			srcBillID.add(ids[i]);
		}
		destBillRelation.put(invoice.getId().toString(), srcBillID);
		
		invoice.setLimitAmt(limitAmt);
		invoice.setApplicateDate(new Date());   //申请日期
		invoice.setApplicant(ContextUtil.getCurrentUserInfo(ctx));    //申请人
		invoice.setRemark(invoiceReqInfo.getRemark());   //备注
		// 业务日期
		invoice.setBizDate(new Date());
		
		//客户类型
		invoice.setCurrentAccountType(CurrentAccountType.CUSTOMER);
		// The counterparty defaults to customer. It becomes supplier only when the auxiliary
		// account id's BOS type equals the constant tested here.
		if(StringUtils.isEmpty(invoiceReqInfo.getAsstActID())==false){
			String assActBosType = (BOSUuid.read(invoiceReqInfo.getAsstActID())).getType().toString();
			if("37C67DFC".equalsIgnoreCase(assActBosType)){
				invoice.setCurrentAccountType(CurrentAccountType.SUPPLIER);
			}
		}
		
		//设置基础信息
		invoice.setCompany(invoiceReqInfo.getCompany());
		//购方税号
		invoice.setTaxNumber(invoiceReqInfo.getBuyerCardNo());
		//收票单位
		invoice.setReceiveCompany(invoiceReqInfo.getBuyerName());
		//地址电话
		invoice.setAddress(getStringValue(invoiceReqInfo.getBuyerAddress())+getStringValue(invoiceReqInfo.getBuyerPhoneNumber()));
		//开户行和帐号
		invoice.setBankAccount(invoiceReqInfo.getBankAccount());			
		
		// Customer data is filled through three hooks. The override hook falls back to
		// setCustomerInfo only when it returns false, so a hook can replace the default lookup
		// while still running before and after code.
		beforSetCustomerInfo(invoice, billReq);
		overrideSetCustomerInfo(invoice, billReq);
		afterSetCustomerInfo(invoice, billReq);
		invoice.setCurrency(invoiceReqInfo.getCurrency());
		// When the request has no currency, a fixed currency id is set so the invoice always
		// carries one.
		if (invoice.getCurrency() == null) {
			CurrencyInfo currencyInfo = new CurrencyInfo();
			currencyInfo.setId(BOSUuid.read("dfd38d11-00fd-1000-e000-1ebdc0a8100dDEB58FDC"));
			invoice.setCurrency(currencyInfo);
		}
		invoice.setStatus(InvoiceBillStatus.TEMPSTROE);
		invoice.setSrcSystem(InvoiceSrcSystem.SYSTEM);
		//是否车辆类
		invoice.setIsVehicle(true);
		//是否红冲单据
		invoice.setIsRedVoice(false);
		//是否可删除
		invoice.setIsDelete(false);
		//是否打印
		invoice.setIsPrint(false);
		
		beforSetInvoiceOrgId(invoice, billReq);
		overrideSetInvoiceOrgId(invoice, billReq);
		afterSetInvoiceOrgId(invoice, billReq);
		List<BillEntryReqInfo> billEntries = billReq.getEntrys();
		// Starts as bill row id to source row id for every row. During entry creation, product
		// rows are rewritten to point at their new invoice entry id.
		Map idRelation = new HashMap();
		
		for (int i = 0, size = billEntries.size(); i < size; i++) {
			BillEntryReqInfo entry = billEntries.get(i);
			
			idRelation.put(entry.getBillEntryID(), entry.getSrcEntryID());
		}
		
		ArrayList<Exception> exceptions = new ArrayList<Exception>();
		 // 创建开票单的分录，将不合法的数据排除掉
		 for(int i=0, size = billEntries.size(); i< size; i++){
			 try{
				 invoiceReqEntry2MakeInvoiceEntry(invoice, billReq, billEntries.get(i), idRelation);
			 }catch(EASBizException e){
				 exceptions.add(e);
				 continue;
			 }
		 }
		 
		 if(exceptions.size() > 0){
			 StringBuffer sb = new StringBuffer();
			 for(int i = 0; i< exceptions.size(); i++){
				 Exception e = exceptions.get(i);
				 sb.append(e.getMessage()).append("\r\n");
			 }
			 
			 throw new IMException(IMException.ERRORMSG, new Object[] {sb.toString()});
		 }	
		
		
		
		MakeInvoiceEntryCollection entrys = invoice.getEntries();
		int size2 = entrys.size();
		if(size2 == 0) {//分录没有数据，不生成开票单
			return null;
		}
		MakeInvoiceEntryInfo entry = null;
		MakeInvoiceEntryCollection newEntrs = new MakeInvoiceEntryCollection();
		// The clone keeps the entries as they stand before limit splitting and is passed to
		// splitLimitAmtEntry as oldEntrys.
		MakeInvoiceInfo oldInvoice = (MakeInvoiceInfo)invoice.clone();
		MakeInvoiceEntryCollection oldEntrys = oldInvoice.getEntries();
		
		for(int i=0; i<size2; i++) {
			entry = entrys.get(i);
			
			//下面处理折扣行
			if(destMap.containsKey(entry.getId().toString())||srcMap.containsKey(entry.getId().toString())){
				if(srcMap.containsKey(entry.getId().toString())){
					entry.setBillRowType(RowType.DISCOUNTED_ROW);
				}else if(destMap.containsKey(entry.getId().toString())){
					entry.setBillRowType(RowType.DISCOUNT_ROW);
					entry.setSpecs(null);
					entry.setMeasureUnit(null);
					entry.setMakeInvoiceUnit(null);
				}
			}
			
			MakeInvoiceEntryInfo entryInfo = (MakeInvoiceEntryInfo) entry.clone();
			
			splitLimitAmtEntry(invoice,oldEntrys,newEntrs,entry,entryInfo);
		}
		// Entries collected by splitLimitAmtEntry come first, followed by the invoice's current
		// entries; the result then replaces the invoice's entry list.
		newEntrs.addCollection(invoice.getEntries());
		invoice.getEntries().clear();
		invoice.getEntries().addCollection(newEntrs);
		
		
		return invoice;
	}
	
	/**
	 * 转成开票单分录
	 * @param makeInvoice
	 * @param billReq
	 * @param entryReq
	 * @param idRelation
	 * @return
	 * @throws EASBizException
	 * @throws BOSException
	 */
	private MakeInvoiceEntryInfo invoiceReqEntry2MakeInvoiceEntry(MakeInvoiceInfo makeInvoice, BillReqInfo billReq, BillEntryReqInfo entryReq,
			Map idRelation) throws EASBizException, BOSException{
		
		MakeInvoiceEntryInfo entry = MakeInvoiceEntryInfo.createMakeInvoiceEntryInfo(makeInvoice);
	
		entry.setTaxClassificationCode(entryReq.getTaxClassificationCode());				
		entry.setProduceName(entryReq.getProductName());
		entry.setSpecs(entryReq.getModel());
		
		// In split mode the request's tax-exclusive and tax-inclusive prices are used. Otherwise
		// they are overwritten below with the real price and the actual price.
		boolean isSplit = makeInvoice.isSplit();
		
		//商品编码和商品名称
		fillProductCode(makeInvoice, entry, entryReq.getProductCode());
		
		String billEntryID = entryReq.getBillEntryID();
		//计量单位
		String unitID = entryReq.getMeasureUnitID();
		if(unitID != null) {
			MeasureUnitInfo unitInfo = new MeasureUnitInfo();
			unitInfo.setId(BOSUuid.read(unitID));

			entry.setMeasureUnit(unitInfo);
		}		
		//开票单位
		entry.setMakeInvoiceUnit(entryReq.getMakeInvoiceUnit());

		
		//单价（不含税、含税）
		entry.setNoTaxPrice(entryReq.getNoTaxPrice());
		entry.setPrice(entryReq.getTaxPrice());
		
		//非拆分时取实际单价
		if(!isSplit) {
			//取整取单价
			entry.setNoTaxPrice(entryReq.getRealPrice());
			//真实取单价
			entry.setPrice(entryReq.getActualPrice());
		}

		//数量
		entry.setQuantity(entryReq.getQty());
		//不含税金额
		entry.setNoTaxAmt(entryReq.getNoTaxAmount());
		
		//税率
		entry.setTaxRate(entryReq.getTaxRate());
		//税额
		entry.setTaxAmt(entryReq.getTax());
		//合计
		entry.setPriceTax(entryReq.getTaxAmount());
		
		entry.setSeq(entryReq.getSeq());
		
		
		
		// Policy checks run before the entry is added, so an entry that fails them never joins the
		// invoice.
		checkPolicies(entry);
		makeInvoice.getEntries().add(entry);
		
		// A null source means a product row: its map value becomes the new entry id. A discount
		// row looks up its source row's mapped value, which is the new product entry id only if
		// the product row was processed first. Example: rows P then D with source P give P -> mkP,
		// so D's source becomes mkP.
		Object srcId = idRelation.get(billEntryID);
		if(srcId == null){
			idRelation.put(billEntryID, entry.getId().toString());
		}else{
			Object newParentMkEntryID = idRelation.get(srcId.toString());//有折扣行 
			//关联的新原始产品行
			entry.setSourceBillEntryId(newParentMkEntryID.toString());
			//记录折扣行关联关系
			destMap.put(entry.getId().toString(), entry.getSourceBillEntryId());
			//记录折扣关联关系
			srcMap.put(entry.getSourceBillEntryId(), entry.getId().toString());
			//记录折扣明细金额
			discountAmtMap.put(entry.getSourceBillEntryId(), entry.getNoTaxAmt());
			//记录折扣标志
			entry.setBillRowType(RowType.DISCOUNT_ROW);
			
			
		}
		
		
		return entry;
	}
	
	private void beforSetCustomerInfo(MakeInvoiceInfo invoice, BillReqInfo billReq) throws EASBizException, BOSException{
		TaxManageCustomerImpl.beforSetCustomerInfo(ctx, invoice, billReq);
	}

	private void overrideSetCustomerInfo(MakeInvoiceInfo invoice, BillReqInfo billReq) throws EASBizException, BOSException{
		if(!TaxManageCustomerImpl.overrideSetCustomerInfo(ctx, invoice, billReq)){
			setCustomerInfo(invoice, billReq);
		}
	}

	private void afterSetCustomerInfo(MakeInvoiceInfo invoice, BillReqInfo billReq) throws EASBizException, BOSException{
		TaxManageCustomerImpl.afterCustomerInfo(ctx, invoice, billReq);
	}
	/**
	 * 
	 * @param makeInvoice
	 * @param billReq
	 * @throws BOSException 
	 * @throws EASBizException 
	 */
	private void setCustomerInfo(MakeInvoiceInfo makeInvoice,BillReqInfo billReq)
			throws BOSException, EASBizException {
		UsedCarInvoiceReqInfo invoiceReqInfo = (UsedCarInvoiceReqInfo)billReq.getObjectValue();
		
		String asstActID = invoiceReqInfo.getAsstActID();
		// For a supplier the supplier reference is set and the method returns at once, skipping
		// the customer tax and cellphone lookups.
		if(CurrentAccountType.SUPPLIER==makeInvoice.getCurrentAccountType()&&
				StringUtils.isEmpty(asstActID)==false){
			SupplierInfo info = new SupplierInfo();
			info.setId(BOSUuid.read(asstActID));
			makeInvoice.setCurrAcctSupplier(info);
			return ;
		}
		if(CurrentAccountType.CUSTOMER==makeInvoice.getCurrentAccountType()
				&&StringUtils.isEmpty(asstActID)==false){
			CustomerInfo info = new CustomerInfo();
			info.setId(BOSUuid.read(asstActID));
			makeInvoice.setCurrAcctCustomer(info);
		}
				
		
		Map params = new HashMap();
		// When there is no account id the text "empty" is sent as the customer id, so the lookup
		// still runs on the other keys.
		String custID = StringUtils.isEmpty(asstActID)?"empty":asstActID;
		params.put("customerId", custID);
		params.put("invoiceType", makeInvoice.getInvoiceType().getValue());
		params.put("receiveCompany", makeInvoice.getReceiveCompany());
		if(makeInvoice.getCompany()!=null){
			params.put("companyId", makeInvoice.getCompany().getId().toString());
		}
		Map ret = CustomerTaxFactory.getLocalInstance(ctx).getCustomerTaxInfo(params);
		CustomerTaxInfo customerTax = (CustomerTaxInfo)ret.get("value");
		if(customerTax != null){
			//当收票单位为空时，做根据“收票方”的更新
			if(makeInvoice.getReceiveCompany()==null||"".equals(makeInvoice.getReceiveCompany())){
				makeInvoice.setReceiveCompany(customerTax.getRecCompanyName());
				makeInvoice.setTaxNumber(customerTax.getTaxNumber());
				makeInvoice.setAddress(customerTax.getAddressTel());
				makeInvoice.setBankAccount(customerTax.getBankAccount());
			}
			
			makeInvoice.setCustomerTax(customerTax);
			//更新拆分方式和限额
			CustomerTaxEntryInfo entryInfo = null;
			CustomerTaxEntryCollection coll =customerTax.getEntries();
			int size = coll.size();
			// The loop picks the first tax entry whose invoice type matches the invoice. It resets
			// entryInfo to null on each mismatch, so a list with no match leaves it null.
			for(int j=0;j<size;j++){
				entryInfo = coll.get(j);
				if(entryInfo.getInvoiceType().getValue().equals(makeInvoice.getInvoiceType().getValue())){
					break;
				}
				entryInfo = null;
			}
			if(entryInfo != null){
			logger.error("method setCustomerInfo: entryInfo.getLimitAmt()"+entryInfo.getLimitAmt()+",makeInvoice.getLimitAmt()"+makeInvoice.getLimitAmt());
			// The customer limit can only lower the company limit, never raise it. With a company
			// limit of 100000, a customer limit of 50000 gives 50000, while 0, null or 200000
			// leaves 100000.
			if(entryInfo.getLimitAmt()!=null && entryInfo.getLimitAmt().compareTo(BigDecimal.ZERO)>0&&entryInfo.getLimitAmt().compareTo(makeInvoice.getLimitAmt())<0){
				makeInvoice.setLimitAmt(entryInfo.getLimitAmt());
			}
			//设置客户拆分方式
			if("1" == entryInfo.getDiscountType().getValue()){
				makeInvoice.setSplit(true);
			}else if("2" == entryInfo.getDiscountType().getValue()){
				makeInvoice.setSplit(false);
			}
			}
		}
		
		
		
		


		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		// Cellphone is taken only for invoice types "2" and "3", from the first customer-company
		// record that matches this company and customer.
		if("2".equals(makeInvoice.getInvoiceType().getValue()) || 
				   "3".equals(makeInvoice.getInvoiceType().getValue())){
			String companyOrgId = billReq.getCompanyID();
				view = new EntityViewInfo();
				filter = new FilterInfo();
				filter.getFilterItems().add(new FilterItemInfo("companyOrgUnit",companyOrgId,CompareType.EQUALS));
				filter.getFilterItems().add(new FilterItemInfo("customer",asstActID,CompareType.EQUALS));
				view.setFilter(filter);
				SelectorItemCollection selector = new SelectorItemCollection();
				selector.add(new SelectorItemInfo("*"));
				view.setSelector(selector);
			
			CustomerCompanyInfoCollection custCompany = CustomerCompanyInfoFactory.getLocalInstance(ctx).getCustomerCompanyInfoCollection(view);
			if(custCompany.size() > 0){
				CustomerCompanyInfoInfo info = custCompany.get(0);
				
				makeInvoice.setCellphone(info.getMobile());		
			}		
		}
	}

	protected void carryCustomerMailingBd2Invoice(ArrayList ids,List<MakeInvoiceInfo> invoiceCol)  throws BOSException, EASBizException {		
		// When nothing was saved, no mailing data is carried. Otherwise every invoice in the list
		// is processed.
		if(ids.size()==0){
			return ;
		}
		
		for(int j=0; j<invoiceCol.size(); j++){
			MakeInvoiceInfo mkInvoice = invoiceCol.get(j);
			carryCustomerMaillingInfo(mkInvoice);
		}
	}

		private void beforSetInvoiceOrgId(MakeInvoiceInfo invoice,
			BillReqInfo billReq) throws EASBizException, BOSException {
		TaxManageCustomerImpl.beforeSetInvoiceOrgId(ctx, invoice, billReq);
	}

	private void overrideSetInvoiceOrgId(MakeInvoiceInfo invoice,
			BillReqInfo billReq) throws EASBizException, BOSException {
		// When the override hook declines, the invoicing org defaults to the invoice's company id.
		if(!TaxManageCustomerImpl.overrideSetInvoiceOrgId(ctx, invoice, billReq)){
			UsedCarInvoiceReqInfo invoiceReqInfo = (UsedCarInvoiceReqInfo)billReq.getObjectValue();
			invoice.setMakeInvoiceOrgID(invoiceReqInfo.getCompany().getId().toString());
		}
	}

	private void afterSetInvoiceOrgId(MakeInvoiceInfo invoice,
			BillReqInfo billReq) throws EASBizException, BOSException {
		TaxManageCustomerImpl.afterSetInvoiceOrgId(ctx, invoice, billReq);
	}
	/** 获取纸质发票类型 */
	
	private PayInvoiceTypeEnum getInvoiceType(String reqInvoiceType){
		
		PayInvoiceTypeEnum retValue=null;
		if("2".equals(reqInvoiceType)){
			retValue = PayInvoiceTypeEnum.VALUEADDEDTAXINV;
		}else if("3".equals(reqInvoiceType)){
			retValue = PayInvoiceTypeEnum.ELECTRONICSPECIALINVOICE;
		}
		return retValue;
	}
	
	/**
	 * 根据类型的限额
	 * @param invoiceType
	 * @param companyId
	 * @return
	 * @throws EASBizException
	 * @throws BOSException
	 */
	@Override
	public BigDecimal getInvoiceLimitAmtByType(String invoiceType,String companyId) 
		throws EASBizException, BOSException {
		
		// Type "3" reads the limit from VATM016. Every other type, "2" included, reads VATM002.
		String paramNumber = "VATM002";
		if("2".equals(invoiceType)){
			paramNumber = "VATM002";
		}else if("3".equals(invoiceType)){
			paramNumber = "VATM016";
		}
		
		return IMUtils.getDecimalParam(ctx, companyId, new String[] {paramNumber});
	}
	
	
	@Override
	protected void checkInvoiceReq() throws IMException {
		InvoiceReqUtils.checkInvoiceReq(invoiceReq, null);
	}
	
	
	
	protected Map<String,Map<String, Set>> destBillEntryRelation = new HashMap<String,Map<String, Set>>();//明细行关联关系  开票单Id  --》 业务单Id  --》  业务单分录Id集合


	/**
	 * One timer serves every stage of handleBills; each stage resets it before timing.
	 */
	private LowTimer timer = new LowTimer();

	
	/**
	 * Values that IMUtils.isEmpty accepts become an empty string, so a missing address or phone
	 * adds nothing when the two are joined.
	 */
	private String getStringValue(String value){
		 return IMUtils.isEmpty(value)==true?"":value;
	}
}
