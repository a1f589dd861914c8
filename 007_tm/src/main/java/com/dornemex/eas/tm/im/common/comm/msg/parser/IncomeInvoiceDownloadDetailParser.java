/*
 * Turns a JSON invoice-download response into income invoice objects with their detail lines.
 * parse reloads three localized line labels into static fields, reads orgid and retInfo from the
 * params map and, when errcode matches the success code, hands each element of the invoice array
 * to parseHead. parseHead fills in only invoices that the lookup returns with an id. It sets the
 * company, tax period, header amounts and fixed type values, links credit notes to their source
 * invoice, and rebuilds the entries through parseEntry. parseEntry relies on the labels that parse
 * loads, so it depends on parse having run first.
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
import com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.CurrentAccountType;
import com.dornemex.eas.tm.im.IncomeInvoiceCollection;
import com.dornemex.eas.tm.im.IncomeInvoiceEntryInfo;
import com.dornemex.eas.tm.im.IncomeInvoiceInfo;
import com.dornemex.eas.tm.im.InvResourceType;
import com.dornemex.eas.tm.im.TaxClassificationCodeCollection;
import com.dornemex.eas.tm.im.TaxClassificationCodeFactory;
import com.dornemex.eas.tm.im.TaxClassificationCodeInfo;
import com.dornemex.eas.tm.im.util.IMUtils;

import java.math.BigDecimal;
import java.util.Map;

/**
 * 
 *@descrip   收票管理，发票下载-明细处理
 */
@Deprecated
public class IncomeInvoiceDownloadDetailParser extends AbstractIncomeInvoiceParser {
	/**
	 * Localized labels for the original-total, total-discount and sales-list lines; parseEntry
	 * skips items whose xmmc equals one of them. They are static, so every instance shares the
	 * values last loaded by parse.
	 */
	private static String original = null;
	private static String discount = null;
	private static String saleList = null;
	
	@Override
	public IncomeInvoiceCollection parse(Context ctx, @SuppressWarnings("rawtypes") Map params) throws BOSException, EASBizException, JSONException {
		//原价及折扣行
		original = IMUtils.getString("com.dornemex.eas.tm.im.IMResource", "ORIGINAL_TOTAL", IMUtils.getLocale());
		discount = IMUtils.getString("com.dornemex.eas.tm.im.IMResource", "TOTAL_DISCOUNT", IMUtils.getLocale());
		//销货清单
		saleList = IMUtils.getString("com.dornemex.eas.tm.im.IMResource", "SALES_LIST_FOR_DETAIL", IMUtils.getLocale());
		String orgid = (String)params.get("orgid");
		String retInfo = (String)params.get("retInfo");
		JSONObject dataJson = new JSONObject(retInfo);
		IncomeInvoiceCollection invoiceColl = new IncomeInvoiceCollection();
		
		String errcode = getStringValue(dataJson, "errcode");
		// Any other errcode yields an empty collection rather than an exception.
		if (getSuccessCode().equals(errcode)) {//发票下载成功
			JSONArray jsonArray = getJSONArray(dataJson, "invoice");
			int size = jsonArray.length();
			for (int i = 0; i < size; i++) {
				//数据封装
				IncomeInvoiceInfo invoiceInfo = parseHead(ctx, orgid, jsonArray.getJSONObject(i));
				// parseHead returns null for invoices it skips, so the collection holds only the
				// ones it filled.
				if (null != invoiceInfo) {
					invoiceColl.add(invoiceInfo);
				}
			}
		}
		return invoiceColl;
	}
	/**
	 * 
	 *@descrip 解析发票
	 *@param ctx
	 *@param orgid
	 *@param invoiceObject
	 *@return
	 *@throws BOSException
	 *@throws EASBizException
	 *@throws JSONException
	 *@return IncomeInvoiceInfo
	 */
	private IncomeInvoiceInfo parseHead(Context ctx, String orgid, JSONObject invoiceObject) throws BOSException, EASBizException, JSONException {
		IncomeInvoiceInfo invoiceInfo = null;
		IncomeInvoiceInfo srcInfo = null;
		String invoiceCode = null;
		String invoiceNumber = null;
		//获取发票代码发票号码
		invoiceCode = getStringValue(invoiceObject, "fpdm");
		invoiceNumber = getStringValue(invoiceObject, "fphm");
		
		//判断是否存在，存在取出，不存在新建。
		invoiceInfo = getIncomeInvoiceInfo(ctx, invoiceCode, invoiceNumber);
		
		// Only an invoice that the lookup returns with an id is filled; anything else yields null
		// and parse leaves it out of the result.
		if (invoiceInfo == null || invoiceInfo.getId() == null)
		{
			return null;
		}
		
		CompanyOrgUnitInfo companyInfo = CompanyOrgUnitFactory.getLocalInstance(ctx).getCompanyOrgUnitInfo(new ObjectUuidPK(orgid));
		invoiceInfo.setCompany(companyInfo);
		
		//所属税期
		String taxPeriod = getStringValue(invoiceObject, "taxbelong");
		// taxbelong is read by position: characters one to four are the year and five to six the
		// period number, so a value shaped YYYYMM gives year YYYY and period MM. A null or blank
		// value leaves the tax period unchanged.
		if (taxPeriod != null && !"".equals(taxPeriod.trim())) {
			int year = Integer.parseInt(taxPeriod.substring(0, 4));
			int number = Integer.parseInt(taxPeriod.substring(4, 6));
			PeriodInfo periodInfo = PeriodUtils.getPeriodInfo(ctx, year, number, companyInfo);
			invoiceInfo.setBelongTaxPeriod(periodInfo);
		}
		
		invoiceInfo.setInvoiceCode(invoiceCode);
		invoiceInfo.setInvoiceNumber(invoiceNumber);
		// The bill number joins code and number with an underscore, e.g. code 1234 and number 5678
		// give 1234_5678.
		invoiceInfo.setNumber(invoiceInfo.getInvoiceCode() + "_" + invoiceInfo.getInvoiceNumber());
		invoiceInfo.setIsCreditNote(this.getBooleanValue(getStringValue(invoiceObject, "kplx")));
				
		// For a credit note, the yfpdm/yfphm pair names the source invoice. When that invoice is
		// found with an id, the two are linked through IMUtils.traceUpAndDown using the same type
		// string on each side.
		if (invoiceInfo.isIsCreditNote()) {
			invoiceInfo.setSourceInvoiceCode(getStringValue(invoiceObject, "yfpdm"));
			invoiceInfo.setSourceInvoiceNumber(getStringValue(invoiceObject, "yfphm"));
			//红票溯源
			srcInfo = getIncomeInvoiceInfo(ctx,invoiceInfo.getSourceInvoiceCode(), invoiceInfo.getSourceInvoiceNumber());
			if(null != srcInfo && srcInfo.getId() != null) {
				IMUtils.traceUpAndDown(null, srcInfo.getId().toString(), "1343913D",invoiceInfo.getId().toString(), "1343913D");
			}
		}
		
		invoiceInfo.setBizDate(getDateValue(getStringValue(invoiceObject, "kprq")));
		invoiceInfo.setAmount(getBigDecimalValue(getStringValue(invoiceObject, "hjbhsje")));
		invoiceInfo.setTax(getBigDecimalValue(getStringValue(invoiceObject, "kphjse")));
		invoiceInfo.setAmountTax(getBigDecimalValue(getStringValue(invoiceObject, "jshjje")));
		invoiceInfo.setDescription(getStringValue(invoiceObject, "bz"));
		invoiceInfo.setTaxNumber(getStringValue(invoiceObject, "xhf_nsrsbh"));
		invoiceInfo.setBillingCompany(getStringValue(invoiceObject, "xhf_mc"));
		invoiceInfo.setContact(getStringValue(invoiceObject, "xhf_dzdh"));
		invoiceInfo.setBankInformation(getStringValue(invoiceObject, "xhf_yhzh"));
		invoiceInfo.setIsIssue(this.getBooleanValue(getStringValue(invoiceObject, "dkbz")));
		invoiceInfo.setPdfUrl(getStringValue(invoiceObject, "pdf_url"));
		
		// These four values are set for every downloaded invoice and override whatever the stored
		// invoice held.
		invoiceInfo.setInvoiceType(PayInvoiceTypeEnum.VALUEADDEDTAXINV);
		invoiceInfo.setResourceType(InvResourceType.INV_DOWNLOAD);
		invoiceInfo.setIsInTax(true);
		invoiceInfo.setCurrentAccountType(CurrentAccountType.SUPPLIER);
		
		//解析发票明细，原价及折扣行和销货清单行除外
		JSONArray itemsJsonArray = getJSONArray(invoiceObject, "items");
		// Existing entries are cleared only when items is present and non-empty; otherwise the
		// stored entries stay as they were. Lines that parseEntry rejects with null are not added.
		if (itemsJsonArray != null && itemsJsonArray.length() > 0) {
			invoiceInfo.getEntries().clear();
			IncomeInvoiceEntryInfo incomeInvoiceEntryInfo = null;
			int size = itemsJsonArray.length();
			for (int j = 0; j < size; j++) {
				incomeInvoiceEntryInfo = parseEntry(ctx, itemsJsonArray.getJSONObject(j));
				if(null != incomeInvoiceEntryInfo) {
					invoiceInfo.getEntries().add(incomeInvoiceEntryInfo);
				}
			}
		}
		return invoiceInfo;
	}
	/**
	 * 
	 *@descrip 	解析发票明细
	 *@param ctx
	 *@param entryObject
	 *@return
	 *@throws BOSException
	 *@return IncomeInvoiceEntryInfo
	 */
	private IncomeInvoiceEntryInfo parseEntry(Context ctx, JSONObject entryObject) throws BOSException {
		IncomeInvoiceEntryInfo entryInfo = null;
		
		//发票行，原价及折扣行和销货清单行除外
		String goodsName = getStringValue(entryObject, "xmmc");
		// Summary lines whose xmmc matches one of the localized labels loaded in parse yield null,
		// so parseHead leaves them out.
		if(original.equals(goodsName) || discount.equals(goodsName) || saleList.equals(goodsName)) {
			return entryInfo;
		}
		
		entryInfo = new IncomeInvoiceEntryInfo();
		entryInfo.setProductName(getStringValue(entryObject, "xmmc"));
		entryInfo.setSpecs(getStringValue(entryObject, "ggxh"));
		entryInfo.setUnitName(getStringValue(entryObject, "xmdw"));
		entryInfo.setQuantity(getBigDecimalValue(getStringValue(entryObject, "xmsl")));
		entryInfo.setTaxExcluded(getBigDecimalValue(getStringValue(entryObject, "xmdj")));
		entryInfo.setMoney(getBigDecimalValue(getStringValue(entryObject, "xmje")));
		entryInfo.setTaxRate(getBigDecimalValue(getStringValue(entryObject, "sl")));
		entryInfo.setTaxAmt(getBigDecimalValue(getStringValue(entryObject, "se")));
		
		// The tax-inclusive price is the unit price times one plus the rate, e.g. xmdj 100 and sl
		// 0.13 give 100 × 1.13 = 113.00. Without a unit price it stays unset.
		if (entryInfo.getTaxExcluded() != null) {
			entryInfo.setTaxPrice(entryInfo.getTaxExcluded().multiply(new BigDecimal(1).add(entryInfo.getTaxRate())));
		}
		// The line total including tax is amount plus tax, e.g. xmje 100 and se 13 give 113.
		entryInfo.setTaxTotal(entryInfo.getMoney().add(entryInfo.getTaxAmt()));

		entryInfo.setTaxClassificationNumber(getStringValue(entryObject, "spbm"));
		// The spbm value is matched against the mergeCode field of the tax classification codes.
		// The first match in the returned collection is attached, and no match leaves the code
		// unset.
		if (entryInfo.getTaxClassificationNumber() != null) {
			//全称编码
			EntityViewInfo taxClassView = new EntityViewInfo();
			FilterInfo taxClassFilter = new FilterInfo();
			taxClassFilter.getFilterItems().add(new FilterItemInfo("mergeCode", entryInfo.getTaxClassificationNumber(), CompareType.EQUALS));
			taxClassView.setFilter(taxClassFilter);
			TaxClassificationCodeCollection taxClassColl= TaxClassificationCodeFactory.getLocalInstance(ctx).getTaxClassificationCodeCollection(taxClassView);
			if (taxClassColl != null && taxClassColl.size() > 0) {
				TaxClassificationCodeInfo taxClassInfo = taxClassColl.get(0);
				entryInfo.setTaxClassificationCode(taxClassInfo);
			}
		}
		return entryInfo;
	}
}
