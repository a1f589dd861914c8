/*
 * Turns one invoice JSON object into an IncomeInvoiceInfo. getIncomeInvoiceInfo filters the JSON
 * by invoice type, status and check status, loads the stored invoice by code and number, and
 * copies the header fields onto it. It then calls parseCheckAbs for types "2" and "4" and
 * parseEntry for the item lines. All reads go through one shared TMJsonParser, which the
 * two-argument constructor or reloadJson must set before any read, and which parseEntry points at
 * each item in turn. handleCompany finishes the work after parsing by resolving a tax period that
 * parseCheckAbs could only keep as raw text while the company was unknown.
 */
package com.dornemex.eas.tm.im.common.comm.msg.parser;

import com.dornemex.bos.Context;
import com.dornemex.bos.json.JSONArray;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.tm.common.invoicePool.CheckAbsInfo;
import com.dornemex.eas.tm.common.invoicePool.CheckStateEnum;
import com.dornemex.eas.tm.common.invoicePool.CheckTypeEnum;
import com.dornemex.eas.tm.common.invoicePool.CheckWayEnum;
import com.dornemex.eas.tm.common.invoicePool.ConfirmStateEnum;
import com.dornemex.eas.tm.common.invoicePool.NotDeductibleTypeEnum;
import com.dornemex.eas.tm.common.invoicePool.TMCheckStatus;
import com.dornemex.eas.tm.common.invoicePool.TMDiscountType;
import com.dornemex.eas.tm.common.invoicePool.TMInvoiceType;
import com.dornemex.eas.tm.common.invoicePool.TMZeroTaxRateFlag;
import com.dornemex.eas.tm.common.logger.TMLoggerFactory;
import com.dornemex.eas.tm.common.logger.TMTraceLogger;
import com.dornemex.eas.tm.common.utils.TMJsonParser;
import com.dornemex.eas.tm.im.CurrentAccountType;
import com.dornemex.eas.tm.im.IncomeInvoiceEntryInfo;
import com.dornemex.eas.tm.im.IncomeInvoiceInfo;
import com.dornemex.eas.tm.im.IncomeStatusEnum;
import com.dornemex.eas.tm.im.TaxClassificationCodeCollection;
import com.dornemex.eas.tm.im.TaxClassificationCodeFactory;
import com.dornemex.eas.tm.im.TaxClassificationCodeInfo;
import com.dornemex.eas.tm.im.common.comm.service.util.IncomeInvoicePwyHelper;
import com.dornemex.eas.tm.im.util.CheckAbsUtil;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.util.LocaleUtils;
import com.dornemex.util.StringUtils;

import java.math.BigDecimal;
import java.sql.Timestamp;

public class IncomeInvoiceParser {
	
	private static TMTraceLogger logger = TMLoggerFactory.getTraceLogger("IncomeInvoicePaser");
	
	private static final String BOSTYPE_INCOMEINVOICE = "1343913D";
	/**
	 * May be null. parseEntry then uses the remote tax classification factory instead of the local
	 * one, and the same value is passed to CheckAbsUtil.getPeriodInfo.
	 */
	private Context ctx;
	/**
	 * Null after the one-argument constructor until reloadJson is called, and every parsing method
	 * reads through it.
	 */
	private TMJsonParser parser;
	public IncomeInvoiceParser(Context ctx){
		this.ctx = ctx;
	}
	
	public IncomeInvoiceParser(Context ctx,JSONObject jsonObject){
		this.ctx = ctx;
		this.parser = new TMJsonParser(jsonObject);
	}
	
	/**
	 * Needed before reusing this object for another invoice, and after parseEntry, which leaves
	 * the parser holding the last item passed to setJsonObject.
	 */
	public void reloadJson(JSONObject jsonObject){
		this.parser = new TMJsonParser(jsonObject);
	}
	
	/**
	 * Joins the invoice code and number with an underscore. For example, code 044001 and number
	 * 12345678 give "044001_12345678", and a missing field shows up as "null" through string
	 * concatenation.
	 */
	public String getMutex(){
		String invoiceCode = this.parser.getString("invoiceCode");
		String invoiceNo = this.parser.getString("invoiceNo");
		return invoiceCode + "_" + invoiceNo;
	}
	
	public IncomeInvoiceInfo getIncomeInvoiceInfo(){
		//验证发票类型
		String invoiceType = this.parser.getString("invoiceType");
		PayInvoiceTypeEnum invoiceTypeEnum = getInvoiceType(invoiceType);
		// Only type codes "1" to "5" pass. Any other or missing code ends parsing with null before
		// the stored invoice is looked up.
		if(invoiceTypeEnum == null){
			logger.debug("Ignore! not vat invoice,type : "+invoiceType);
			return null;
		}
		TMInvoiceType tmInvoiceType = this.getTMInvoiceType(invoiceType);
		IncomeStatusEnum incomeStatusEnum = this.getIncomeStatusEnum(this.parser.getString("invoiceStatus"));
		// Status codes outside "0" to "8", or a missing status, also stop parsing here.
		if(incomeStatusEnum == null){
			logger.debug("Ignore! incomeStatusEnum is null ");
			return null;
		}
		TMCheckStatus checkStatus = (TMCheckStatus) this.parser.getEnum(TMCheckStatus.class, "checkStatus");;
		// Only an explicit NOT_PASS rejects the invoice. Any other value, including a missing one,
		// goes on and is stored as getEnum returned it.
		if(TMCheckStatus.NOT_PASS.equals(checkStatus)){
			logger.debug("Ignore! checkStatus not pass. ");
			return null;
		}
		
		String invoiceCode = this.parser.getString("invoiceCode");
		String invoiceNo = this.parser.getString("invoiceNo");
		//按发票代码和号码获取发票
		IncomeInvoiceInfo invoice = IncomeInvoicePwyHelper.getInfoWithNumber(this.ctx, invoiceCode, invoiceNo);
		
		// The result of getInfoWithNumber is used without a null check, and each setter below
		// overwrites the value already stored on it.
		invoice.setCurrentAccountType(CurrentAccountType.SUPPLIER);
		invoice.setInvoiceType(invoiceTypeEnum);
		invoice.setTmInvoiceType(tmInvoiceType);
		//用于判定状态是否被修改
		if(invoice.getStatus()!=null && !incomeStatusEnum.equals(invoice.getStatus())){
			
			invoice.put("statusChaged", true);
			invoice.put("oldStatus", invoice.getStatus().getAlias());
			invoice.put("CurStatus", incomeStatusEnum.getAlias());
			
		}
		invoice.setStatus(incomeStatusEnum);
		invoice.setCheckStatus(checkStatus);
		invoice.setSerialNo(this.parser.getString("serialNo"));
		invoice.setBizDate(this.parser.getDate("invoiceDate"));
		invoice.setCheckCode(this.parser.getString("checkCode"));
		//销售方
		invoice.setBillingCompany(this.parser.getString("salerName"));
		invoice.setTaxNumber(this.parser.getString("salerTaxNo"));
		invoice.setContact(this.parser.getString("salerAddressPhone"));
		invoice.setBankInformation(this.parser.getString("salerAccount"));
		
		invoice.setBuyerName(this.parser.getString("buyerName"));//TODO查询客户
		invoice.setBuyerTaxNo(this.parser.getString("buyerTaxNo"));
		invoice.setBuyerAddressPhone(this.parser.getString("buyerAddressPhone"));
		invoice.setBuyerAccount(this.parser.getString("buyerAccount"));
		
		invoice.setAmount(this.parser.getBigDecimal("invoiceAmount"));
		invoice.setTax(this.parser.getBigDecimal("totalTaxAmount"));
		invoice.setAmountTax(this.parser.getBigDecimal("totalAmount"));
		invoice.setDescription(TMJsonParser.handleDescription(this.parser.getString("remark")));
		invoice.setMachineNo(this.parser.getString("machineNo"));
		invoice.setDrawer(this.parser.getString("drawer"));
		invoice.setReviewer(this.parser.getString("reviewer"));
		invoice.setPayee(this.parser.getString("payee"));
		invoice.setPdfUrl(this.parser.getString("pdfurl"));
		invoice.setInvalidDate(this.parser.getDate("invalidDate"));
		invoice.setIsCreditNote(this.parser.getBoolean("type"));
		invoice.setSourceInvoiceCode(this.parser.getString("originalInvoiceCode"));
		invoice.setSourceInvoiceNumber(this.parser.getString("originalInvoiceNo"));
		
		//增值税专用发票（纸质、电子）解析勾选认证信息
		if ("4".equals(invoiceType) || "2".equals(invoiceType))
		{
			//勾选认证信息存放处
			parseCheckAbs(invoice);
		}
		// Read before parseEntry because parseEntry moves the shared parser onto item objects, so
		// header reads after it would come from the last item.
		invoice.setIsIssue(this.parser.getBoolean("proxyMark"));
		//解析明细
		parseEntry(invoice);
		
		logger.debug("parse success: "+invoice.getNumber());
		return invoice;
	}
	
	/**
	 * Fills the invoice's CheckAbsInfo from the selection and authentication fields of the current
	 * JSON. The authenticateFlag decides whether the record is filled in or cleared.
	 */
	protected void parseCheckAbs(IncomeInvoiceInfo invoice){
		
		//核验处理  通用
		Timestamp selectTime = this.parser.getTimestamp("selectTime");
		String authenticateFlag = this.parser.getString("authenticateFlag");
		Timestamp selectAuthenticateTime = this.parser.getTimestamp("selectAuthenticateTime");
		Timestamp scanAuthenticateTime = this.parser.getTimestamp("scanAuthenticateTime");
		String deductionPurpose = this.parser.getString("deductionPurpose");

		String taxPeriod = this.parser.getString("taxPeriod");
		String salerName = this.parser.getString("salerName");
		String salerTaxNo = this.parser.getString("salerTaxNo");
		BigDecimal effectiveTaxAmount = this.parser.getBigDecimal("effectiveTaxAmount");
		String notDeductibleType = this.parser.getString("notDeductibleType");

		CheckAbsInfo checkAbs = invoice.getCheckAbs();
		// A record is created and attached only when the invoice has none, so an existing record
		// is updated in place.
		if (checkAbs == null) {
			checkAbs = CheckAbsUtil.createCheckAbs(invoice);
			invoice.setCheckAbs(checkAbs);
		}

		//认证状态
		CheckStateEnum checkState;
		// Only "0" counts as not authenticated. Any other value, including a missing flag, is
		// treated as Checked.
		if ("0".equals(authenticateFlag)) {
			checkState = CheckStateEnum.Unchecked;// 未认证
		} else {
			checkState = CheckStateEnum.Checked;// 已认证
		}

		//有效抵扣税额
		if (effectiveTaxAmount != null) {
			// Applied only when present, so a missing value keeps the amount already on the
			// record.
			checkAbs.setEffectiveTaxAmt(effectiveTaxAmount);
		}

		//销售方名称
		checkAbs.setSalerName(salerName);
		//销售方识别号
		checkAbs.setSalerTaxNo(salerTaxNo);
		//是否已认证
		checkAbs.setCheckState(checkState);
		//	不抵扣原因
		checkAbs.setNotDeductibleType(NotDeductibleTypeEnum.getEnum(notDeductibleType));
		if (CheckStateEnum.Checked.equals(checkState)) {
			//认证时间
			checkAbs.setCheckTime(selectTime);
			//如果是扫描认证
			if ("3".equals(authenticateFlag)) {
				// Scan authentication takes its confirm time from scanAuthenticateTime, while flag
				// "2" below uses selectAuthenticateTime.
				checkAbs.setCheckWay(CheckWayEnum.Scan);//勾选方式
				checkAbs.setConfirmTime(scanAuthenticateTime);//确认时间
				checkAbs.setConfirmState(ConfirmStateEnum.Confirmed);
				//如果是勾选认证
			}else if ("2".equals(authenticateFlag)) {
				checkAbs.setCheckWay(CheckWayEnum.Check);
				checkAbs.setConfirmTime(selectAuthenticateTime);
				checkAbs.setConfirmState(ConfirmStateEnum.Confirmed);
			} else if ("1".equals(authenticateFlag)) {
				checkAbs.setCheckWay(CheckWayEnum.Check);
				checkAbs.setConfirmState(ConfirmStateEnum.UnConfirm);
			} else {
				// Covers any other flag, such as "4" or a missing one. The check way and confirm
				// time keep their previous values here.
				checkAbs.setConfirmState(ConfirmStateEnum.UnConfirm);
			}

			// OFFLINE is only a default, so a check type already on the record is kept.
			if(checkAbs.getCheckType() == null){
				checkAbs.setCheckType(CheckTypeEnum.OFFLINE);
			}

			//我们无法确定 公司是否为 空，  待票补充完 公司 信息后再赋值
			if(invoice.getCompany() == null){
				// The raw period text is stored under taxPeriodStr so that handleCompany can
				// resolve it once a company is assigned.
				checkAbs.put("taxPeriodStr", taxPeriod);
			}else{
				checkAbs.setTaxPeriod(CheckAbsUtil.getPeriodInfo(ctx,taxPeriod,invoice.getCompany()));
			}
			
			checkAbs.setCheckPurpose(CheckAbsUtil.getPurposeByValue(deductionPurpose));
		} else {
			// Every selection and confirmation field is cleared, so a flag that returns to "0"
			// undoes an earlier authentication on the same record.
			checkAbs.setCheckTime(null);
			checkAbs.setCheckWay(null);
			checkAbs.setCheckPurpose(null);
			checkAbs.setCheckUser(null);
			checkAbs.setTaxPeriod(null);

			checkAbs.setConfirmTime(null);
			checkAbs.setConfirmState(ConfirmStateEnum.UnConfirm);
			checkAbs.setConfirmUser(null);

			checkAbs.setCheckType(null);
		}

	}
	
	private void parseEntry(IncomeInvoiceInfo invoice){
		try{
			// Returning early keeps a repeated load from appending a second copy of each item.
			if(invoice.getEntries().size()>0) return;
			JSONArray array = this.parser.getJSONArray("items");
			// Labels of summary rows, looked up in the zh_CN locale. Rows whose goodsName equals
			// any of them are skipped.
			String result = IMUtils.getString("com.dornemex.eas.tm.im.IMResource", "ORIGINAL_TOTAL", LocaleUtils.locale_zh_CN);
			String result2 = IMUtils.getString("com.dornemex.eas.tm.im.IMResource", "TOTAL_DISCOUNT", LocaleUtils.locale_zh_CN);
			String result3 = IMUtils.getString("com.dornemex.eas.tm.im.IMResource", "SALES_LIST_FOR_DETAIL", LocaleUtils.locale_zh_CN);
			if(array!=null&&array.length()>0){
				int size = array.length();
				for(int j=0;j<size;j++){
					JSONObject item = array.getJSONObject(j);
					// From here on the shared parser reads the item, not the invoice, and it is
					// not switched back after the loop.
					this.parser.setJsonObject(item);
					IncomeInvoiceEntryInfo entry = new IncomeInvoiceEntryInfo();
					String goodsName = this.parser.getString("goodsName");
					
					// 剔除原总金额、折扣合计、销售清单明细行
					if (result.equals(goodsName) || result2.equals(goodsName) || result3.equals(goodsName))
						continue;
					entry.setProductName(goodsName);
					entry.setTaxClassificationNumber(this.parser.getString("goodsCode"));
					if(entry.getTaxClassificationNumber()!=null){
						EntityViewInfo view = new EntityViewInfo();
						FilterInfo filter = new FilterInfo();
						// Matches the tax classification on mergeCode equal to goodsCode. With
						// several matches the first one returned is used, and with none the
						// classification stays unset.
						filter.getFilterItems().add(new FilterItemInfo("mergeCode",entry.getTaxClassificationNumber(),CompareType.EQUALS));
						view.setFilter(filter);
						TaxClassificationCodeCollection colls;
						// Without a context the remote factory is used, and with one the local
						// factory.
						if (ctx == null)
							colls = TaxClassificationCodeFactory.getRemoteInstance().getTaxClassificationCodeCollection(view);
						else
							colls = TaxClassificationCodeFactory.getLocalInstance(ctx).getTaxClassificationCodeCollection(view);
						if(colls != null && colls.size()>0){
							TaxClassificationCodeInfo info = colls.get(0);
							entry.setTaxClassificationCode(info);
						}
					}
					
					entry.setSpecs(this.parser.getString("specModel"));
					entry.setUnitName(this.parser.getString("unit"));
					entry.setTaxExcluded(this.parser.getBigDecimal("unitPrice"));//不含税单价
					// The price including tax is computed only when both inputs are present. For
					// example, unitPrice 100 with taxRate 0.13 gives 100 × 1.13 = 113.
					if( this.parser.getBigDecimal("unitPrice")!=null&& this.parser.getBigDecimal("taxRate")!=null){
						entry.setTaxPrice(this.parser.getBigDecimal("unitPrice").multiply(BigDecimal.ONE.add(this.parser.getBigDecimal("taxRate"))));//含税单价
					}
					
					entry.setQuantity(this.parser.getBigDecimal("num"));
					entry.setTaxAmt(this.parser.getBigDecimal("taxAmount"));
					entry.setTaxRate(this.parser.getBigDecimal("taxRate"));
					entry.setMoney(this.parser.getBigDecimal("detailAmount"));
					// A missing tax amount or detail amount throws here. The catch below then
					// stops the loop and removes the items added so far.
					entry.setTaxTotal(entry.getTaxAmt().add(entry.getMoney()));
					entry.setZeroTaxRateFlag((TMZeroTaxRateFlag) this.parser.getEnum(TMZeroTaxRateFlag.class,"zeroTaxRateFlag"));
					entry.setDiscountType((TMDiscountType) this.parser.getEnum(TMDiscountType.class,"discountType"));
					entry.setPreferentialPolicy(this.parser.getBoolean("preferentialPolicy"));
					entry.setVersionNo(this.parser.getString("versionNo"));
					
					invoice.getEntries().add(entry);
				}
			}
		}catch(Exception ex){
			// Errors are logged and any entries added so far are removed, so a later load
			// parses the items again. getIncomeInvoiceInfo still returns the invoice.
			logger.error(ex.getMessage(),ex);
			invoice.getEntries().clear();
		}
	}

	/**
	 * Codes "5" to "8" map to UNNORMAL, UNCONFIRMRED, PARTLYRED and FULLRED. Any other value,
	 * including null, returns null, which makes getIncomeInvoiceInfo drop the invoice.
	 */
	public IncomeStatusEnum getIncomeStatusEnum(String value){//0 正常1 失控2 作废3 红冲4 异常
		if("0".equals(value)){
			return IncomeStatusEnum.NORMAL;
		}
		if("1".equals(value)){
			return IncomeStatusEnum.LOSECONTROL;
		}
		if("2".equals(value)){
			return IncomeStatusEnum.CANCEL;
		}
		if("3".equals(value)){
			return IncomeStatusEnum.CREDIT;
		}
		if("4".equals(value)){
			return IncomeStatusEnum.UNUSUAL;
		}
		if("5".equals(value)){
			return IncomeStatusEnum.UNNORMAL;
		}
		if("6".equals(value)){
			return IncomeStatusEnum.UNCONFIRMRED;
		}
		if("7".equals(value)){
			return IncomeStatusEnum.PARTLYRED;
		}
		if("8".equals(value)){
			return IncomeStatusEnum.FULLRED;
		}
		return null;
	}
	
	/**
	 * Codes "3" and "5" both map to COMMONINVOICE, and getTMInvoiceType tells them apart as paper
	 * and paper roll. Both methods accept exactly "1" to "5", so a type that passes here always
	 * gets a non-null TMInvoiceType.
	 */
	public PayInvoiceTypeEnum getInvoiceType(String value){
		if("1".equals(value)){
			return PayInvoiceTypeEnum.ELECTRONICINVOICE;
		}
		if("2".equals(value)){
			return PayInvoiceTypeEnum.ELECTRONICSPECIALINVOICE;
		}
		if("3".equals(value)){
			return PayInvoiceTypeEnum.COMMONINVOICE;
		}
		if("4".equals(value)){
			return PayInvoiceTypeEnum.VALUEADDEDTAXINV;
		}
		if("5".equals(value)){
			return PayInvoiceTypeEnum.COMMONINVOICE;
		}
		return null;
	}
	
	public TMInvoiceType getTMInvoiceType(String value){
		if("1".equals(value)){
			return TMInvoiceType.INVOICETYPE_COMMON_ELECTRONIC;
		}
		if("2".equals(value)){
			return TMInvoiceType.INVOICETYPE_ELECTRONIC_SPECIAL;
		}
		if("3".equals(value)){
			return TMInvoiceType.INVOICETYPE_COMMON_PAPER;
		}
		if("4".equals(value)){
			return TMInvoiceType.INVOICETYPE_SPECIAL_PAPER;
		}
		if("5".equals(value)){
			return TMInvoiceType.INVOICETYPE_COMMON_PAPER_ROLL;
		}
		return null;
	}

	/**
	 * Assigns the company unless the invoice is accepted, has a voucher or is linked to a business
	 * bill. In any of those three cases the company and tax period stay as they are.
	 */
	public void handleCompany(IncomeInvoiceInfo invoiceInfo, CompanyOrgUnitInfo companyInfo) {
		//已接受、已生成凭证或已关联业务单据的发票不修改公司
		if(invoiceInfo.isIsAccept()){
			return ;
			
		}
		if(invoiceInfo.isFiVouchered()){
			return ;
		}
		if(invoiceInfo.getBizBillID()!=null){
			return ;
		}
		invoiceInfo.setCompany(companyInfo);
		// Resolves the period that parseCheckAbs stashed while the company was null. The
		// taxPeriodStr entry itself stays on the record.
		if(invoiceInfo.getCheckAbs()!=null && invoiceInfo.getCheckAbs().get("taxPeriodStr") != null){
			invoiceInfo.getCheckAbs().setTaxPeriod(CheckAbsUtil.getPeriodInfo(ctx, (String)invoiceInfo.getCheckAbs().get("taxPeriodStr"),invoiceInfo.getCompany()));
		}
	}
	
	/**
	 * Converts both the escaped and the literal break tag to CRLF. For example,
	 * "a&lt;br/&gt;b<br/>c" becomes "a\r\nb\r\nc", and input that StringUtils.isEmpty accepts
	 * returns null.
	 */
	public String handleDescription(String value){
		if(StringUtils.isEmpty(value)) return null;
		String c = value.replace("&lt;br/&gt;", "\r\n");
		c = c.replace("<br/>", "\r\n");
		return c;
	}
}
