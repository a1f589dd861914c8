/*
 * Builds a toll invoice from one pulled invoice record and saves it, reusing a stored invoice when
 * one matches. init looks up an existing invoice by invoice code and number, with its company and
 * entry rows, and falls back to a new TollInvoiceInfo. parse overwrites the header fields, records
 * any status change, calls parseCheckAbs and parseEntry, and applies a batch number from params.
 * addnew saves the model; on failure it adds the invoice to a running failure summary in the
 * params result map, which persists across calls.
 */
package com.dornemex.eas.tm.common.invoicePool.utils.converter;

import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.json.JSONArray;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.tm.common.invoicePool.IInvoiceBase;
import com.dornemex.eas.tm.common.invoicePool.InvoiceBaseInfo;
import com.dornemex.eas.tm.common.invoicePool.PreferentialPoliciesEnum;
import com.dornemex.eas.tm.common.invoicePool.TMAuthenticateFlag;
import com.dornemex.eas.tm.common.invoicePool.TMDiscountType;
import com.dornemex.eas.tm.common.invoicePool.TMInvoiceStatus;
import com.dornemex.eas.tm.common.invoicePool.TMZeroTaxRateFlag;
import com.dornemex.eas.tm.common.invoicePool.TollInvoiceEntryInfo;
import com.dornemex.eas.tm.common.invoicePool.TollInvoiceFactory;
import com.dornemex.eas.tm.common.invoicePool.TollInvoiceInfo;
import com.dornemex.eas.tm.common.invoicePool.utils.CreateInvoiceParams;
import com.dornemex.eas.tm.common.logger.TMLoggerFactory;
import com.dornemex.eas.tm.common.logger.TMTraceLogger;
import com.dornemex.util.StringUtils;

import java.util.Date;

/**
 * @ClassName TollInvoiceConverter.java
 * @Description 通行费发票-拉票使用
 * 
 */
public class TollInvoiceConverter extends AbstractConverter {

	private static TMTraceLogger logger = TMLoggerFactory.getTraceLogger("TollInvoiceConverter");

	public TollInvoiceConverter(Context ctx, CreateInvoiceParams params, JSONObject jsonObject) {
		super(ctx, params, jsonObject);
	}

	@Override
	protected void init() {
		// A lookup failure is only logged, and the invoice is then treated as new. If several
		// invoices share the code and number, only the first is used. Selecting entry.* lets
		// parseEntry see the stored rows and skip re-adding them.
		try {
			String invoiceCode = parser.getString("invoiceCode");// 发票代码
			String invoiceNo = parser.getString("invoiceNo");// 发票号码
			EntityViewInfo viewInfo = new EntityViewInfo();
			FilterInfo filter = new FilterInfo();
			filter.getFilterItems().add(new FilterItemInfo("invoiceCode", invoiceCode, CompareType.EQUALS));
			filter.getFilterItems().add(new FilterItemInfo("invoiceNo", invoiceNo, CompareType.EQUALS));
			viewInfo.setFilter(filter);

			SelectorItemCollection sic = new SelectorItemCollection();
			sic.add(new SelectorItemInfo("*"));
			sic.add(new SelectorItemInfo("company.*"));
			sic.add(new SelectorItemInfo("entry.*"));
			viewInfo.setSelector(sic);

			// getBosType supplies the type used to create the object that runs this query.
			BOSObjectType bosObjectType = BOSObjectType.create(getBosType());
			IInvoiceBase iInvoiceBase = (IInvoiceBase) BOSObjectFactory.createBOSObject(ctx, bosObjectType);

			CoreBaseCollection colls = iInvoiceBase.getCollection(viewInfo);

			if (colls != null && colls.size() > 0) {
				model = (InvoiceBaseInfo) colls.get(0);
			}

		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}

		if (model == null) {
			model = new TollInvoiceInfo();
		}
	}

	@Override
	public void parse() {

		TollInvoiceInfo invoice = (TollInvoiceInfo) model;

		invoice.setCheckCode(parser.getString("checkCode"));
		invoice.setSalerName(parser.getString("salerName"));
		invoice.setSalerTaxNo(parser.getString("salerTaxNo"));
		invoice.setSalerAddressPhone(parser.getString("salerAddressPhone"));
		invoice.setSalerAccount(parser.getString("salerAccount"));
		invoice.setBuyerName(parser.getString("buyerName"));
		invoice.setBuyerTaxNo(parser.getString("buyerTaxNo"));
		invoice.setBuyerAddressPhone(parser.getString("buyerAddressPhone"));
		invoice.setBuyerAccount(parser.getString("buyerAccount"));

		invoice.setInvoiceAmount(parser.getBigDecimal("invoiceAmount"));
		invoice.setTotalTaxAmount(parser.getBigDecimal("totalTaxAmount"));
		invoice.setMachineNo(parser.getString("machineNo"));
		invoice.setDrawer(parser.getString("drawer"));
		invoice.setReviewer(parser.getString("reviewer"));
		invoice.setPayee(parser.getString("payee"));

		invoice.setInvalidDate(parser.getDate("invalidDate"));// 有效截止日期
		invoice.setType(parser.getBoolean("type"));// 发票类型
		invoice.setOriginalInvoiceCode(parser.getString("originalInvoiceCode"));// 原发票代码
		invoice.setOriginalInvoiceNo(parser.getString("originalInvoiceNo"));// 原发票号码
		invoice.setSelectTime(parser.getString("selectTime"));// 勾选时间

		// 认证状态
		invoice.setAuthenticateFlag((TMAuthenticateFlag) parser.getEnum(TMAuthenticateFlag.class, "authenticateFlag"));
		invoice.setSelectAuthenticateTime(parser.getString("selectAuthenticateTime"));
		invoice.setScanAuthenticateTime(parser.getString("scanAuthenticateTime"));

		// A stored invoice keeps its bizDate; the current time is used only when it is empty.
		if (invoice.getBizDate() == null) {
			invoice.setBizDate(new Date());
		}

		// 头上的字段
		invoice.setProxyMark(parser.getBoolean("proxyMark"));
		invoice.setIsDeduct(parser.getBoolean("canBeDeduction"));// 是否可抵扣

		// 设置发票状态
		TMInvoiceStatus tmInvoiceStatus = (TMInvoiceStatus) parser.getEnum(TMInvoiceStatus.class, "invoiceStatus");
		if (invoice.getInvoiceStatus() != null && !invoice.getInvoiceStatus().equals(tmInvoiceStatus)) {
			invoice.put("statusChaged", true);
			invoice.put("oldStatus", invoice.getInvoiceStatus().getAlias());
			invoice.put("CurStatus", tmInvoiceStatus == null ? null : tmInvoiceStatus.getAlias());
		}
		invoice.setInvoiceStatus(tmInvoiceStatus);

		parseCheckAbs(invoice);

		parseEntry(invoice);

		// The batch number is written only when params carries one, so a stored invoice otherwise
		// keeps its old batch.
		if (params.get("batchNo") != null) {
			invoice.setBatchNo((String) params.get("batchNo"));
		}

	}

	/**
	 * Returns without change when the model already has entry rows, as a stored invoice loaded in
	 * init does, or when items is missing or empty. Each item repoints parser, which is why this
	 * runs after the header fields are read. An exception is logged, and rows added before it
	 * remain.
	 */
	private void parseEntry(TollInvoiceInfo invoice) {

		try {
			if (invoice.getEntry().size() > 0)
				return;

			JSONArray items = parser.getJSONArray("items");
			if (items == null || items.length() <= 0)
				return;
			int size = items.length();

			for (int j = 0; j < size; j++) {
				JSONObject entry = items.getJSONObject(j);
				parser.setJsonObject(entry);

				TollInvoiceEntryInfo entryModel = new TollInvoiceEntryInfo();
				entryModel.setGoodsCode(parser.getString("goodsCode"));// 商品编码
				entryModel.setTaxClassificationCode(parser.getString("goodsCode"));//商品编码==税收分类编码
				entryModel.setGoodsName(parser.getString("goodsName"));// 项目名称
				entryModel.setTaxAmount(parser.getBigDecimal("taxAmount"));// 项目金额
				// The rate is stored as received, without the percentage-to-fraction step used by
				// TollInvoiceCheckConverter.
				entryModel.setTaxRate(parser.getBigDecimal("taxRate"));

				entryModel.setDetailAmount(parser.getBigDecimal("detailAmount"));// 扣除额
				entryModel.setVehPlate(parser.getString("vehPlate"));// 车牌号
				entryModel.setSpecModel(parser.getString("specModel"));// 车架型号
				entryModel.setStartDate(parser.getDate("startDate"));// 有效期起
				entryModel.setEndDate(parser.getDate("endDate"));// 有效期止

				entryModel.setZeroTaxRateFlag((TMZeroTaxRateFlag) parser.getEnum(TMZeroTaxRateFlag.class, "zeroTaxRateFlag"));
				entryModel.setDiscountType((TMDiscountType) parser.getEnum(TMDiscountType.class, "discountType"));
				// hasPreferential is set true only for NoTaxation; other policies leave it as it
				// was.
				PreferentialPoliciesEnum preferentialPoliciesEnum = PreferentialPoliciesEnum.getEnum(parser.getString("preferentialPolicy"));
				entryModel.setPreferentialPolicy(preferentialPoliciesEnum);
				if (PreferentialPoliciesEnum.NoTaxation == preferentialPoliciesEnum) {//免税
					entryModel.setHasPreferential(true);
				}

				entryModel.setVersionNo(parser.getString("versionNo"));
				// Amount is the item amount plus the deduction, each passed through isNullToZero;
				// for example, 50.00 and 0 give 50.00.
				entryModel.setAmount(isNullToZero(entryModel.getTaxAmount()).add(isNullToZero(entryModel.getDetailAmount())));// 金额头+尾

				invoice.getEntry().add(entryModel);
			}
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
	}

	@Override
	protected String addnew() {
		String id = null;
		try {
			// Both context flags exist only for the save and are removed in finally, even if it
			// throws.
			ctx.put("disablePermissionForKScript", true);
			ctx.put("isFromCPBC", true);
			IObjectPK pk = TollInvoiceFactory.getLocalInstance(ctx).save(super.model);
			id = pk.toString();
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			// On failure, resultMap accumulates one line per failed invoice in the form
			// code_no:message, together with a count. For example, a first failure for code A and
			// number 1 stores A_1:msg and 1. A second failure for B and 2 appends a newline and
			// B_2:msg2 and raises the count to 2. The method then returns null.
			String addNewFail = (String) params.getResultMap().get("addNewFail");
			Integer addNewFailNum = (Integer) params.getResultMap().get("addNewFailNum");
			if (StringUtils.isEmpty(addNewFail)) {
				//第一次拉票失败
				params.getResultMap().put("addNewFail", model.getInvoiceCode() + "_" + model.getInvoiceNo() + ":" + e.getMessage());
				params.getResultMap().put("addNewFailNum", 1);
			} else {
				//拉票失败
				StringBuffer totalBuffer = new StringBuffer();
				totalBuffer.append(addNewFail).append("\n");
				totalBuffer.append(model.getInvoiceCode() + "_" + model.getInvoiceNo() + ":");
				totalBuffer.append(e.getMessage());
				params.getResultMap().put("addNewFail", totalBuffer.toString());
				params.getResultMap().put("addNewFailNum", addNewFailNum + 1);
			}
		} finally {
			ctx.remove("disablePermissionForKScript");
			ctx.remove("isFromCPBC");
		}
		return id;
	}

	@Override
	public String getBosType() {
		return "0329A272";
	}

}
