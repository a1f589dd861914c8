/*
 * Turns the JSON reply of an invoice download task into a collection of income invoices. parse
 * first loads three localized marker strings into static fields, checks errcode against the
 * success code, and then hands each element of "data" to parseHead. parseHead gets the invoice
 * stored for that code and number, overwrites its header fields and rebuilds its entries through
 * parseEntry. parseEntry skips rows whose goods name matches one of the marker strings. Those
 * static fields are shared by all instances and must be set by parse before any entry is parsed.
 */
package com.dornemex.eas.tm.im.common.comm.msg.parser;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.json.JSONArray;
import com.dornemex.bos.json.JSONException;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.basedata.assistant.PeriodInfo;
import com.dornemex.eas.basedata.assistant.PeriodUtils;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.common.invoicePool.TMInvoiceType;
import com.dornemex.eas.tm.im.CurrentAccountType;
import com.dornemex.eas.tm.im.IncomeAuthenticateEnum;
import com.dornemex.eas.tm.im.IncomeAuthenticateStatusEnum;
import com.dornemex.eas.tm.im.IncomeInvoiceCollection;
import com.dornemex.eas.tm.im.IncomeInvoiceEntryInfo;
import com.dornemex.eas.tm.im.IncomeInvoiceInfo;
import com.dornemex.eas.tm.im.IncomeStatusEnum;
import com.dornemex.eas.tm.im.InvResourceType;
import com.dornemex.eas.tm.im.PwyHelper;
import com.dornemex.eas.tm.im.TaxClassificationCodeCollection;
import com.dornemex.eas.tm.im.TaxClassificationCodeFactory;
import com.dornemex.eas.tm.im.TaxClassificationCodeInfo;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.util.StringUtils;

import java.math.BigDecimal;
import java.util.Map;

/**
 * Description-下载任务的发票解析（网页端）
 */
@Deprecated
public class IncomeInvoiceDownloadWebParser extends AbstractIncomeInvoiceParser{
	
	/**
	 * Static, so shared by every instance of this parser; parse resets it on each call and
	 * parseEntry reads it to drop summary rows.
	 */
	private static String original = null;
	
	private static String discount = null;
	
	private static String saleList = null;
	
	/**
	 * Expects params to hold "orgid" and "retInfo" as JSON text. Any errcode other than the
	 * success code gives an empty collection rather than an error, and invoices that parseHead
	 * skips (null) are simply not added.
	 */
	@Override
	public IncomeInvoiceCollection parse(Context ctx, Map params)
			throws BOSException, EASBizException, JSONException {
		//商品明细，过滤此字符串，不做为明细行同步到发票中 ，指单元格中的合并原值、合并折扣
		original = IMUtils.getString("com.dornemex.eas.tm.im.IMResource","ORIGINAL_TOTAL",IMUtils.getLocale());
		discount = IMUtils.getString("com.dornemex.eas.tm.im.IMResource","TOTAL_DISCOUNT",IMUtils.getLocale());
		saleList = IMUtils.getString("com.dornemex.eas.tm.im.IMResource","SALES_LIST_FOR_DETAIL",IMUtils.getLocale());
		String orgid = (String)params.get("orgid");
		String retInfo = (String)params.get("retInfo");
		
		JSONObject dataJson = new JSONObject(retInfo);
		String errcode = this.getStringValue(dataJson, "errcode");
		//返回的发票集合
		IncomeInvoiceCollection invoiceColl = new IncomeInvoiceCollection();
		//解析成功
		IncomeInvoiceInfo invoiceInfo = null;
		// The success code is on the left, so a missing errcode compares false instead of
		// throwing.
		if(getSuccessCode().equals(errcode)) {
			JSONArray jsonArray = this.getJSONArray(dataJson, "data");
			int size = jsonArray.length();
			for(int i=0;i<size;i++) {
				invoiceInfo = parseHead(ctx, orgid, jsonArray.getJSONObject(i));
				if(invoiceInfo != null){
					invoiceColl.add(invoiceInfo);
				} 
			}
		}
		return invoiceColl;
	}

	/**
	 * Returns null for invoices that must not be downloaded; otherwise returns the stored invoice
	 * for this code and number with its fields overwritten, or a new one when none is stored.
	 */
	private IncomeInvoiceInfo parseHead(Context ctx, String orgid, JSONObject invoiceObject) throws JSONException, EASBizException, BOSException {
		IncomeInvoiceInfo invoiceInfo = null;
		IncomeInvoiceInfo srcInfo = null;
		String invoiceCode = null;
		String invoiceNumber = null;
		
		//勾选状态为2的发票不下载
		if(Integer.parseInt(this.getStringValue(invoiceObject, "checkStatus"))==2) {
			return null;
		}
		
		//发票类型，非1至5类型的不下载
		String type = this.getStringValue(invoiceObject, "invoiceType");
		// Only the exact strings "1" to "5" pass: "6", "01" or a missing type all return null.
		if(!"1".equals(type) && !"2".equals(type)
				&& !"3".equals(type) && !"4".equals(type)
				&& !"5".equals(type)) {
			return null;
		}
		
		//公司
		CompanyOrgUnitInfo companyInfo = CompanyOrgUnitFactory.getLocalInstance(ctx).getCompanyOrgUnitInfo(new ObjectUuidPK(orgid));
		
		//查询数据库中已存在的发票
		invoiceInfo = getIncomeInvoiceInfo(ctx, this.getStringValue(invoiceObject, "invoiceCode"), this.getStringValue(invoiceObject, "invoiceNo"));
		
		//税款所属期
		String taxPeriod = this.getStringValue(invoiceObject, "taxbelong");
		// The first four characters are read as the year and characters five and six as the period
		// number, resolved against the company's periods. A non-blank value shorter than six
		// characters throws.
		if(null != taxPeriod && !"".equals(taxPeriod.trim())) {
			int year = Integer.parseInt(taxPeriod.substring(0, 4));
			int number = Integer.parseInt(taxPeriod.substring(4, 6));
			PeriodInfo periodInfo = PeriodUtils.getPeriodInfo(ctx, year, number, companyInfo);
			invoiceInfo.setBelongTaxPeriod(periodInfo);
		}
		
		//公司，发票代码号码、唯一标识
		invoiceCode = this.getStringValue(invoiceObject, "invoiceCode");
		invoiceNumber = this.getStringValue(invoiceObject, "invoiceNo");
		invoiceInfo.setCompany(companyInfo);
		invoiceInfo.setInvoiceCode(invoiceCode);
		invoiceInfo.setInvoiceNumber(invoiceNumber);
		// The bill number joins code and number with an underscore, e.g. code 1100 and number 0042
		// give "1100_0042".
		invoiceInfo.setNumber(invoiceInfo.getInvoiceCode() + "_" + invoiceInfo.getInvoiceNumber());
		
		//是否为红字发票
		invoiceInfo.setIsCreditNote(this.getBooleanValue(this.getStringValue(invoiceObject, "type")));
		// For a credit note the original invoice's code and number are stored, and the matching
		// stored invoice is looked up so the two can be linked for tracing.
		if(invoiceInfo.isIsCreditNote()){
			invoiceInfo.setSourceInvoiceCode(this.getStringValue(invoiceObject, "originalInvoiceCode"));
			invoiceInfo.setSourceInvoiceNumber(this.getStringValue(invoiceObject, "originalInvoiceNo"));
			//发票追溯核销
			srcInfo = getIncomeInvoiceInfo(ctx, invoiceInfo.getSourceInvoiceCode(), invoiceInfo.getSourceInvoiceNumber());
			// The link is made only when both invoices already have ids, so a credit note that is
			// downloaded for the first time is not linked on this pass.
			if(null!=srcInfo && null!=srcInfo.getId() && null!=invoiceInfo.getId())
				IMUtils.traceUpAndDown(null, srcInfo.getId().toString(), "1343913D", invoiceInfo.getId().toString(), "1343913D");
		}
		
		//发票类型、校验码
		PwyHelper.setInvoiceType(invoiceInfo, type);
		invoiceInfo.setCheckCode(this.getStringValue(invoiceObject, "checkCode"));
		
		//开票日期、销售方信息
		invoiceInfo.setBizDate(this.getDateValue(this.getStringValue(invoiceObject, "invoiceDate")));
		invoiceInfo.setBillingCompany(this.getStringValue(invoiceObject, "salerName"));
		invoiceInfo.setTaxNumber(this.getStringValue(invoiceObject, "salerTaxNo"));
		invoiceInfo.setContact(this.getStringValue(invoiceObject, "salerAddressPhone"));
		invoiceInfo.setBankInformation(this.getStringValue(invoiceObject, "salerAccount"));
		//购货方税号
		invoiceInfo.setBuyerTaxNo(this.getStringValue(invoiceObject, "buyerTaxNo"));
		//金额
		invoiceInfo.setAmount(this.getBigDecimalValue(this.getStringValue(invoiceObject, "invoiceAmount")));
		//税额
		invoiceInfo.setTax(this.getBigDecimalValue(this.getStringValue(invoiceObject, "totalTaxAmount")));
		//价税合计
		invoiceInfo.setAmountTax(this.getBigDecimalValue(this.getStringValue(invoiceObject, "totalAmount")));
		invoiceInfo.setDescription(this.getStringValue(invoiceObject, "remark"));
		
		//路桥费
		String invoiceTypeSign = getStringValue(invoiceObject, "fplx");
		// Only "fplx" equal to "04" sets the toll type here; any other value leaves the type that
		// PwyHelper.setInvoiceType applied.
		if(null != invoiceTypeSign && "04".equals(invoiceTypeSign)){
			invoiceInfo.setTmInvoiceType(TMInvoiceType.INVOICETYPE_TOLL);
		}
		
		//发票状态
		int status = Integer.parseInt(this.getStringValue(invoiceObject, "invoiceStatus"));
		// Codes 0 to 8 each map to one status. Any other number leaves the previous status
		// unchanged, and a missing value makes parseInt throw.
		if(status==0){
			invoiceInfo.setStatus(IncomeStatusEnum.NORMAL);
		}
		else if(status==1){
			invoiceInfo.setStatus(IncomeStatusEnum.LOSECONTROL);
		}
		else if(status==2){
			invoiceInfo.setStatus(IncomeStatusEnum.CANCEL);
		}
		else if(status==3){
			invoiceInfo.setStatus(IncomeStatusEnum.CREDIT);
		}
		else if(status==4){
			invoiceInfo.setStatus(IncomeStatusEnum.UNUSUAL);
		}
		else if(status==5){
			invoiceInfo.setStatus(IncomeStatusEnum.UNNORMAL);
		}
		else if(status==6){
			invoiceInfo.setStatus(IncomeStatusEnum.UNCONFIRMRED);
		}
		else if(status==7){
			invoiceInfo.setStatus(IncomeStatusEnum.PARTLYRED);
		}
		else if(status==8){
			invoiceInfo.setStatus(IncomeStatusEnum.FULLRED);
		}
		
		//发票的PDF下载地址
		invoiceInfo.setPdfUrl(this.getStringValue(invoiceObject, "downloadUrl"));
		
		//勾选时间
		invoiceInfo.setCheckDate(getDateValue(getStringValue(invoiceObject, "selectTime")));
		
		//认证结果：2为手工认证通过，3为扫描认证通过，其余为未认证
		int authstatus = this.getStringValue(invoiceObject, "authenticateFlag")==null
				?0:Integer.parseInt(this.getStringValue(invoiceObject, "authenticateFlag"));
		// A missing authenticateFlag counts as 0 and so ends as unauthorized. Each passed case
		// takes its date from a different field: "selectAuthenticateTime" for manual,
		// "scanAuthenticateTime" for scan.
		if(authstatus==2){
			invoiceInfo.setAuthenticateStatus(IncomeAuthenticateStatusEnum.PASSED);
			invoiceInfo.setAuthenticateWay(IncomeAuthenticateEnum.MANUAL);
			invoiceInfo.setAuthenticateDate(getDateValue(getStringValue(invoiceObject, "selectAuthenticateTime")));
		} else if(authstatus==3){
			invoiceInfo.setAuthenticateStatus(IncomeAuthenticateStatusEnum.PASSED);
			invoiceInfo.setAuthenticateWay(IncomeAuthenticateEnum.SCAN);
			invoiceInfo.setAuthenticateDate(getDateValue(getStringValue(invoiceObject, "scanAuthenticateTime")));
		} else {
			invoiceInfo.setAuthenticateStatus(IncomeAuthenticateStatusEnum.UNAUTHORIZED);
		}
		
		//新发票的来源为下载
		if(invoiceInfo.getId() == null){
			invoiceInfo.setResourceType(InvResourceType.INV_DOWNLOAD);
			invoiceInfo.setIsInTax(true);
			invoiceInfo.setCurrentAccountType(CurrentAccountType.SUPPLIER);
		}
		
		//发票明细信息
		JSONArray itemsJsonArray =  this.getJSONArray(invoiceObject,  "items");
		// Entries are replaced only when the reply carries at least one item; a missing or empty
		// "items" keeps the entries already on the invoice.
		if (itemsJsonArray != null && itemsJsonArray.length() > 0) {
			//清除之前所有的明细
			invoiceInfo.getEntries().clear();
			
			int size = itemsJsonArray.length();
			for(int j=0;j<size;j++) {
				IncomeInvoiceEntryInfo entryInfo = parseEntry(ctx, itemsJsonArray.getJSONObject(j));
				if(entryInfo != null) {
					invoiceInfo.getEntries().add(entryInfo);
				}
			}
		}
		
		return invoiceInfo;

	}

	/**
	 * Returns null for summary rows so that parseHead leaves them out. Otherwise builds a new
	 * entry from the row's fields.
	 */
	private IncomeInvoiceEntryInfo parseEntry(Context ctx, JSONObject entryObject) throws BOSException {
		IncomeInvoiceEntryInfo entryInfo = null;
		//合计、折扣、销货清单等行不作为商品明细同步
		String goodsName = getStringValue(entryObject, "goodsName");
		// Needs parse to have set the three static markers first; a goods name equal to any of
		// them, such as the combined original total row, is not a goods line.
		if (original.equals(goodsName) || discount.equals(goodsName) || saleList.equals(goodsName)) {
			return entryInfo;
		}
		entryInfo = new IncomeInvoiceEntryInfo();
		entryInfo.setProductName(this.getStringValue(entryObject, "goodsName"));
		entryInfo.setSpecs(this.getStringValue(entryObject, "specModel"));
		entryInfo.setUnitName(this.getStringValue(entryObject, "unit"));
		entryInfo.setTaxExcluded(this.getBigDecimalValue(this.getStringValue(entryObject, "unitPrice")));
		entryInfo.setQuantity(this.getBigDecimalValue(this.getStringValue(entryObject, "num")));
		entryInfo.setTaxAmt(this.getBigDecimalValue(this.getStringValue(entryObject, "taxAmount")));
		entryInfo.setTaxRate(this.getBigDecimalValue(this.getStringValue(entryObject, "taxRate")));
		//金额
		entryInfo.setMoney(this.getBigDecimalValue(this.getStringValue(entryObject, "detailAmount")));
		// The tax-inclusive price is unit price times one plus the rate, e.g. 100 at a rate of
		// 0.13 gives 113; with no unit price the tax-inclusive price stays unset.
		if (entryInfo.getTaxExcluded() != null) {
			entryInfo.setTaxPrice(entryInfo.getTaxExcluded().multiply(new BigDecimal(1).add(entryInfo.getTaxRate())));
		}
		String goodsCode = this.getStringValue(entryObject, "goodsCode");
		// The raw goods code is stored as the classification number even when no matching code
		// record exists.
		if (!StringUtils.isEmpty(goodsCode)) {
			//根据编号查询税收分类编码
			entryInfo.setTaxClassificationNumber(goodsCode);
			EntityViewInfo taxClassView = new EntityViewInfo();
			FilterInfo taxClassFilter = new FilterInfo();
			// Matches on "mergeCode" only; when several records match, the first one returned is
			// used, and with no match the classification code stays unset.
			taxClassFilter.getFilterItems().add(new FilterItemInfo("mergeCode", goodsCode, CompareType.EQUALS));
			taxClassView.setFilter(taxClassFilter);
			TaxClassificationCodeCollection taxClassColl = TaxClassificationCodeFactory.getLocalInstance(ctx).getTaxClassificationCodeCollection(taxClassView);
			if (taxClassColl != null && taxClassColl.size() > 0) {
				TaxClassificationCodeInfo taxClassInfo = taxClassColl.get(0);
				entryInfo.setTaxClassificationCode(taxClassInfo);
			}
		}
		//价税合计
		entryInfo.setTaxTotal(entryInfo.getMoney().add(entryInfo.getTaxAmt()));
		return entryInfo;
	}
	
}
