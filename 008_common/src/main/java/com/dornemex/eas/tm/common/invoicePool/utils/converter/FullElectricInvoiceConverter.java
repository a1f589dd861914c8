/*
 * Builds or updates a full electric invoice from one JSON record and saves it. init reuses an
 * existing invoice with the same invoice number as the model, otherwise a new
 * FullElectricInvoiceInfo. parse overwrites header fields, flags status changes, applies
 * download-source rules and adds line items. addnew saves under two temporary context flags and
 * records failures in the params result map. parseEntry repoints the shared parser at each item,
 * so header fields must be read before it runs.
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
import com.dornemex.eas.tm.common.invoicePool.FullElectricInvoiceEntryInfo;
import com.dornemex.eas.tm.common.invoicePool.FullElectricInvoiceFactory;
import com.dornemex.eas.tm.common.invoicePool.FullElectricInvoiceInfo;
import com.dornemex.eas.tm.common.invoicePool.IInvoiceBase;
import com.dornemex.eas.tm.common.invoicePool.InvoiceBaseInfo;
import com.dornemex.eas.tm.common.invoicePool.TMAuthenticateFlag;
import com.dornemex.eas.tm.common.invoicePool.TMCheckStatus;
import com.dornemex.eas.tm.common.invoicePool.TMDiscountType;
import com.dornemex.eas.tm.common.invoicePool.TMFullElecInvoiceStatus;
import com.dornemex.eas.tm.common.invoicePool.TMInvoiceType;
import com.dornemex.eas.tm.common.invoicePool.TMZeroTaxRateFlag;
import com.dornemex.eas.tm.common.invoicePool.utils.CreateInvoiceParams;
import com.dornemex.eas.tm.common.invoicePool.utils.DownloadInvoiceParams;
import com.dornemex.eas.tm.common.invoicePool.utils.DownloadInvoiceType;
import com.dornemex.eas.tm.common.logger.TMLoggerFactory;
import com.dornemex.eas.tm.common.logger.TMTraceLogger;
import com.dornemex.eas.tm.common.utils.TMCommonUtil;
import com.dornemex.util.StringUtils;

import java.util.Date;

public class FullElectricInvoiceConverter extends AbstractConverter {
	
	private static TMTraceLogger logger = TMLoggerFactory.getTraceLogger("FullElectricInvoiceConverter");

	public FullElectricInvoiceConverter(Context ctx, CreateInvoiceParams params, JSONObject jsonObject) {
		super(ctx, params, jsonObject);
	}

	@Override
	protected void init() {
		// This init does not call super.init(). The model is found by an invoiceNo equality filter
		// that loads all fields plus company and entry, so the stored line items are present for
		// parseEntry's check.
		try {
			String invoiceNo = parser.getString("invoiceNo");
			// 查询发票号是否已经存在
			EntityViewInfo viewInfo = new EntityViewInfo();
			FilterInfo filter = new FilterInfo();
			filter.getFilterItems().add(new FilterItemInfo("invoiceNo", invoiceNo, CompareType.EQUALS));
			viewInfo.setFilter(filter);
			SelectorItemCollection sic = new SelectorItemCollection();
			sic.add(new SelectorItemInfo("*"));
			sic.add(new SelectorItemInfo("company.*"));
			sic.add(new SelectorItemInfo("entry.*"));
			viewInfo.setSelector(sic);
			// The business object is created from getBosType, so the lookup targets the same
			// entity type that addnew saves.
			BOSObjectType bosObjectType = BOSObjectType.create(getBosType());
			IInvoiceBase iInvoiceBase = (IInvoiceBase) BOSObjectFactory.createBOSObject(ctx, bosObjectType);
			CoreBaseCollection colls = iInvoiceBase.getCollection(viewInfo);
			if (colls != null && colls.size() > 0) {
				model = (InvoiceBaseInfo) colls.get(0);
			}
		} catch (Exception e) {
			// A failed lookup is only logged, and the code below then falls back to a new empty
			// invoice.
			logger.error(e);
		}
		if (model == null) {
			model = new FullElectricInvoiceInfo();
		}
	}

	@Override
	public void parse() {
		FullElectricInvoiceInfo invoice = (FullElectricInvoiceInfo) model;
		invoice.setSalerName(parser.getString("salerName"));
		invoice.setSalerTaxNo(parser.getString("salerTaxNo"));
		String buyerName = parser.getString("buyerName");
		// Buyer name, drawer and invalid date overwrite the model only when present, so a reloaded
		// invoice keeps its stored values when the JSON omits them.
		if (!StringUtils.isEmpty(buyerName)) {
			invoice.setBuyerName(buyerName);
		}
		invoice.setBuyerTaxNo(parser.getString("buyerTaxNo"));
		invoice.setInvoiceAmount(parser.getBigDecimal("invoiceAmount"));
		invoice.setTotalTaxAmount(parser.getBigDecimal("totalTaxAmount"));
		if (!TMCommonUtil.isEmpty(parser.getString("drawer"))) {
			invoice.setDrawer(parser.getString("drawer"));
		}
		if (parser.getDate("invalidDate") != null) {
			invoice.setInvalidDate(parser.getDate("invalidDate"));
		}
		invoice.setType(parser.getBoolean("type"));
		invoice.setOriginalInvoiceCode(parser.getString("originalInvoiceCode"));
		invoice.setOriginalInvoiceNo(parser.getString("originalInvoiceNo"));
		invoice.setAuthenticateFlag((TMAuthenticateFlag) parser.getEnum(TMAuthenticateFlag.class, "authenticateFlag"));
		if (invoice.getBizDate() == null) {
			invoice.setBizDate(new Date());
		}
		invoice.setIsDeduct(parser.getBoolean("canBeDeduction"));
		TMFullElecInvoiceStatus tmInvoiceStatus = (TMFullElecInvoiceStatus) parser.getEnum(TMFullElecInvoiceStatus.class, "invoiceStatus");
		// A change is flagged only when the invoice already had a status and now gets a different
		// one or none. CurStatus is then the new alias, or null.
		if (invoice.getInvoiceStatus() != null && !invoice.getInvoiceStatus().equals(tmInvoiceStatus)) {
			invoice.put("statusChaged", true);
			invoice.put("oldStatus", invoice.getInvoiceStatus().getAlias());
			invoice.put("CurStatus", tmInvoiceStatus == null ? null : tmInvoiceStatus.getAlias());
		}
		invoice.setInvoiceStatus(tmInvoiceStatus);
		
		DownloadInvoiceType srcType = null;
		DownloadInvoiceParams downloadParams = null;
		if(params instanceof DownloadInvoiceParams){
			downloadParams = (DownloadInvoiceParams)params;
			srcType = downloadParams.getSrcType();
		}
		
		// 税盘来源的发票直接视为查验通过，并计算价税合计
		if(DownloadInvoiceType.DISK.equals(srcType)){
			invoice.setCheckStatus(TMCheckStatus.PASS);
			invoice.setTotalAmount(invoice.getInvoiceAmount().add(invoice.getTotalTaxAmount()));
		}
		//只有专用发票才有稽核
		if(TMInvoiceType.INVOICETYPE_FULL_ELEC_SPECIAL.equals(invoice.getInvoiceType())){
			parseCheckAbs(invoice);
		}
		// Must stay after all header reads, because parseEntry leaves the parser pointing at the
		// last item.
		parseEntry(invoice);
		if (params.get("batchNo") != null) {
			invoice.setBatchNo((String) params.get("batchNo"));
		}
	}

	private void parseEntry(FullElectricInvoiceInfo invoice) {
		try {
			// An invoice that already has entries, such as one reloaded in init, keeps them, and
			// the JSON items are ignored.
			if (invoice.getEntry().size() > 0) {
				return;
			}
			JSONArray items = parser.getJSONArray("items");
			if (items == null || items.length() <= 0) {
				return;
			}
			int size = items.length();
			for (int j = 0; j < size; j++) {
				JSONObject entry = items.getJSONObject(j);
				// Repointing the shared parser lets the same getters read each item's fields. It
				// is not restored afterwards.
				parser.setJsonObject(entry);
				FullElectricInvoiceEntryInfo entryModel = new FullElectricInvoiceEntryInfo();
				entryModel.setGoodsCode(parser.getString("goodsCode"));
				// goodsCode fills both the goods code and the tax classification code.
				entryModel.setTaxClassificationCode(parser.getString("goodsCode"));
				entryModel.setGoodsName(parser.getString("goodsName"));
				entryModel.setUnit(parser.getString("unit"));
				entryModel.setUnitPrice(parser.getBigDecimal("unitPrice"));
				entryModel.setNum(parser.getBigDecimal("num"));
				entryModel.setTaxAmount(parser.getBigDecimal("taxAmount"));
				entryModel.setTaxRate(parser.getBigDecimal("taxRate"));
				entryModel.setDetailAmount(parser.getBigDecimal("detailAmount"));
				entryModel.setSpecModel(parser.getString("specModel"));
				entryModel.setZeroTaxRateFlag((TMZeroTaxRateFlag) parser.getEnum(TMZeroTaxRateFlag.class, "zeroTaxRateFlag"));
				entryModel.setDiscountType((TMDiscountType) parser.getEnum(TMDiscountType.class, "discountType"));
				// Only the string 1 marks a preferential policy; any other value, or no value,
				// gives false.
				if ("1".equals(parser.getString("preferentialPolicy"))) {
					entryModel.setPreferentialPolicy(true);
				} else {
					entryModel.setPreferentialPolicy(false);
				}
				entryModel.setVersionNo(parser.getString("versionNo"));
				// The line amount is taxAmount plus detailAmount, each passed through
				// isNullToZero, e.g. tax 13 and detail 100 give 113.
				entryModel.setAmount(isNullToZero(entryModel.getTaxAmount()).add(isNullToZero(entryModel.getDetailAmount())));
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
			// Both flags are on the shared context only for this save and are removed in finally,
			// so later calls on the same context do not see them.
			ctx.put("disablePermissionForKScript", true);
			ctx.put("isFromCPBC", true);
			IObjectPK pk = FullElectricInvoiceFactory.getLocalInstance(ctx).save(model);
			id = pk.toString();
		} catch (Exception e) {
			logger.error("FullElectricInvoice save failed,e="+e.getMessage(), e);
			String addNewFail = (String)params.getResultMap().get("addNewFail");
			Integer addNewFailNum = (Integer)params.getResultMap().get("addNewFailNum");
			// Failures add up across saves sharing these params. The first writes
			// invoiceNo:message with count 1, and each later one appends a new line and
			// increments, e.g. A:x then A:x\nB:y with count 2.
			if(StringUtils.isEmpty(addNewFail)){
				params.getResultMap().put("addNewFail", model.getInvoiceNo()+":"+e.getMessage());
				params.getResultMap().put("addNewFailNum", 1);
			}else{
				StringBuffer totalBuffer = new StringBuffer();
				totalBuffer.append(addNewFail).append("\n");
				totalBuffer.append(model.getInvoiceNo()+":");
				totalBuffer.append(e.getMessage());
				params.getResultMap().put("addNewFail", totalBuffer.toString());
				params.getResultMap().put("addNewFailNum", addNewFailNum + 1);
			}
			// The error is also stored on the model, and null is returned.
			model.put("errorMsg", model.getInvoiceNo()+":"+e.getMessage());
		} finally {
			ctx.remove("disablePermissionForKScript");
			ctx.remove("isFromCPBC");
		}
		return id;
	}

	@Override
	public String getBosType() {
		// Fixed BOS type string; init also uses it to create the business object for the lookup.
		return "AF83503C";
	}

}
