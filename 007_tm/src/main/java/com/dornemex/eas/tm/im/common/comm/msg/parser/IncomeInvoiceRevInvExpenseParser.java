/*
 * Refreshes existing income invoices from a pushed JSON message for one company org id, rewriting
 * their header fields and line entries. parse reads the "retInfo" string and, only when its
 * errcode equals the success code, hands each element of the "invoice" array to parseHead.
 * parseHead looks up an invoice by code and number and skips the element when no invoice with an
 * id comes back. For credit notes it also links the source invoice. It then rebuilds the entries
 * through parseEntry. Nothing is saved here; the caller gets the filled collection.
 */
package com.dornemex.eas.tm.im.common.comm.msg.parser;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.json.JSONArray;
import com.dornemex.bos.json.JSONException;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.CurrentAccountType;
import com.dornemex.eas.tm.im.IncomeInvoiceCollection;
import com.dornemex.eas.tm.im.IncomeInvoiceEntryInfo;
import com.dornemex.eas.tm.im.IncomeInvoiceInfo;
import com.dornemex.eas.tm.im.InvResourceType;
import com.dornemex.eas.tm.im.util.IMUtils;

import java.math.BigDecimal;
import java.util.Map;

/**
 * 推送消息 存费用票
 *
 */
@Deprecated
public class IncomeInvoiceRevInvExpenseParser extends AbstractIncomeInvoiceParser {

	@Override
	public IncomeInvoiceCollection parse(Context ctx, Map params) throws BOSException, EASBizException, JSONException {

		String orgid = (String) params.get("orgid");
		String retInfo = (String) params.get("retInfo");// 具体数据
		JSONObject dataJson = new JSONObject(retInfo);
		IncomeInvoiceCollection invoiceColl = new IncomeInvoiceCollection();
		String errcode = getStringValue(dataJson, "errcode");
		// Any errcode other than the success code gives an empty collection, not an exception.
		if (getSuccessCode().equals(errcode)) {

			JSONArray jsonArray = getJSONArray(dataJson, "invoice");
			int size = jsonArray.length();

			for (int i = 0; i < size; i++) {
				IncomeInvoiceInfo invoiceInfo = parseHead(ctx, orgid, jsonArray.getJSONObject(i));
				// A null from parseHead means getIncomeInvoiceInfo gave nothing with an id for
				// that code and number, so the element is dropped.
				if (invoiceInfo != null) {
					invoiceColl.add(invoiceInfo);
				}
			}
		}
		return invoiceColl;
	}

	private IncomeInvoiceInfo parseHead(Context ctx, String orgid, JSONObject invoiceObject) throws BOSException,
			EASBizException, JSONException {

		IncomeInvoiceInfo invoiceInfo = null;
		IncomeInvoiceInfo srcInfo = null;
		String invoiceCode = null;
		String invoiceNumber = null;

		invoiceCode = getStringValue(invoiceObject, "fpdm");
		invoiceNumber = getStringValue(invoiceObject, "fphm");

		invoiceInfo = getIncomeInvoiceInfo(ctx, invoiceCode, invoiceNumber);
		// Returning here skips the org lookup and leaves the looked-up invoice untouched.
		if (invoiceInfo == null || invoiceInfo.getId() == null) {
			return null;
		}

		// The same orgid is loaded again for every invoice in the message.
		CompanyOrgUnitInfo companyInfo = CompanyOrgUnitFactory.getLocalInstance(ctx).getCompanyOrgUnitInfo(
				new ObjectUuidPK(orgid));

		invoiceInfo.setCompany(companyInfo);
		invoiceInfo.setInvoiceCode(invoiceCode);
		invoiceInfo.setInvoiceNumber(invoiceNumber);
		// The kplx text goes through getBooleanValue; true marks a credit note and enables the
		// source-invoice branch below.
		invoiceInfo.setIsCreditNote(getBooleanValue(getStringValue(invoiceObject, "kplx")));
		if (invoiceInfo.isIsCreditNote()) {
			// 开票类型为负数票才有原发票代码和原发票号码
			invoiceInfo.setSourceInvoiceCode(getStringValue(invoiceObject, "yfpdm"));
			invoiceInfo.setSourceInvoiceNumber(getStringValue(invoiceObject, "yfphm"));

			// The source invoice is looked up with the yfpdm and yfphm values just stored on the
			// credit note.
			srcInfo = getIncomeInvoiceInfo(ctx, invoiceInfo.getSourceInvoiceCode(),
					invoiceInfo.getSourceInvoiceNumber());

			if (srcInfo != null && srcInfo.getId() != null) {
				// Links the source invoice to the credit note, passing the same constant as the
				// type for both sides; this runs only when the source invoice has an id.
				IMUtils.traceUpAndDown(null, srcInfo.getId().toString(), "1343913D", invoiceInfo.getId().toString(),
						"1343913D");
			}
		}

		invoiceInfo.setBizDate(getDateValue(getStringValue(invoiceObject, "kprq")));
		invoiceInfo.setAmount(getBigDecimalValue(getStringValue(invoiceObject, "hjbhsje"))); // 合计不含税金额
		invoiceInfo.setTax(getBigDecimalValue(getStringValue(invoiceObject, "kphjse"))); // 开票合计税额
		invoiceInfo.setAmountTax(getBigDecimalValue(getStringValue(invoiceObject, "jshjje"))); // 价税合计金额
		invoiceInfo.setDescription(getStringValue(invoiceObject, "bz"));
		invoiceInfo.setTaxNumber(getStringValue(invoiceObject, "xhf_nsrsbh"));
		invoiceInfo.setBillingCompany(getStringValue(invoiceObject, "xhf_mc"));
		invoiceInfo.setContact(getStringValue(invoiceObject, "xhf_dzdh"));
		invoiceInfo.setBankInformation(getStringValue(invoiceObject, "xhf_yhzh"));
		invoiceInfo.setIsIssue(getBooleanValue(getStringValue(invoiceObject, "dkbz")));

		invoiceInfo.setPdfUrl(getStringValue(invoiceObject, "pdf_url"));

		// Type, resource, in-tax flag and account type are fixed values, whatever the message
		// says.
		invoiceInfo.setInvoiceType(PayInvoiceTypeEnum.VALUEADDEDTAXINV);
		invoiceInfo.setResourceType(InvResourceType.INV_DOWNLOAD);

		invoiceInfo.setIsInTax(true);
		invoiceInfo.setCurrentAccountType(CurrentAccountType.SUPPLIER);

		// 发票明细
		JSONArray itemsJsonArray = getJSONArray(invoiceObject, "items");
		// Existing entries are cleared only when the message carries at least one item. With no
		// items, or a null array, the old entries are kept.
		if (itemsJsonArray != null && itemsJsonArray.length() > 0) {
			invoiceInfo.getEntries().clear();
			int size = itemsJsonArray.length();
			for (int j = 0; j < size; j++) {
				IncomeInvoiceEntryInfo entryInfo = parseEntry(itemsJsonArray.getJSONObject(j));
				if (entryInfo != null) {
					invoiceInfo.getEntries().add(entryInfo);
				}
			}
		}
		return invoiceInfo;
	}

	/**
	 * Builds one entry from an item. Tax price and tax total are derived rather than read. For
	 * example, xmdj 100 and sl 0.13 give a tax price of 100 × 1.13 = 113, and xmje 100 plus se 13
	 * give a tax total of 113.
	 */
	private IncomeInvoiceEntryInfo parseEntry(JSONObject entryObject) {
		IncomeInvoiceEntryInfo entryInfo = null;

		entryInfo = new IncomeInvoiceEntryInfo();

		// 发票项目明细
		entryInfo.setProductName(getStringValue(entryObject, "xmmc")); // 项目名称
		entryInfo.setSpecs(getStringValue(entryObject, "ggxh")); // 规格型号
		entryInfo.setUnitName(getStringValue(entryObject, "xmdw")); // 项目单位
		entryInfo.setQuantity(getBigDecimalValue(getStringValue(entryObject, "xmsl"))); // 数量
		entryInfo.setTaxExcluded(getBigDecimalValue(getStringValue(entryObject, "xmdj"))); // 单价（不含税）
		entryInfo.setMoney(getBigDecimalValue(getStringValue(entryObject, "xmje"))); // 金额（不含税）
		entryInfo.setTaxRate(getBigDecimalValue(getStringValue(entryObject, "sl"))); // 税率
		entryInfo.setTaxAmt(getBigDecimalValue(getStringValue(entryObject, "se"))); // 税额
		if (entryInfo.getTaxExcluded() != null) {
			// The formula treats sl as a fraction, so 13% must arrive as 0.13. If the rate is null
			// while the unit price is not, add throws NullPointerException.
			entryInfo.setTaxPrice(entryInfo.getTaxExcluded().multiply(new BigDecimal(1).add(entryInfo.getTaxRate())));
		}
		// If either money or tax amount is null, add throws NullPointerException.
		entryInfo.setTaxTotal(entryInfo.getMoney().add(entryInfo.getTaxAmt()));

		return entryInfo;
	}
}
