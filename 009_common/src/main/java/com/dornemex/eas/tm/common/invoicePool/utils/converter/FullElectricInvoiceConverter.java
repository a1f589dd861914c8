/*
 * Maps a downloaded fully electronic invoice JSON payload onto a FullElectricInvoiceInfo and saves
 * it. init looks up an existing record by invoice number, so a re-download updates that record,
 * and falls back to a new object. parse copies header fields, flags a status change, applies
 * disk-download defaults and builds entry lines. addnew saves the model and adds any failure to
 * the params result map. init must run before parse, because parse casts and writes this.model
 * directly.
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

	private static TMTraceLogger logger = TMLoggerFactory
			.getTraceLogger("FullElectricInvoiceConverter");

	public FullElectricInvoiceConverter(Context ctx,
			CreateInvoiceParams params, JSONObject jsonObject) {
		super(ctx, params, jsonObject);
	}

	/**
	 * 初始化数据，查询是否有已存在的记录
	 */
	protected void init() {
		try {
			// The invoice number alone is the lookup key; no invoice code or company is added to
			// the filter.
			String invoiceNo = parser.getString("invoiceNo");
			EntityViewInfo viewInfo = new EntityViewInfo();
			FilterInfo filter = new FilterInfo();
			FilterItemInfo fiNo = new FilterItemInfo("invoiceNo", invoiceNo,
					CompareType.EQUALS);
			filter.getFilterItems().add(fiNo);
			viewInfo.setFilter(filter);

			// Loading entry.* here means a reloaded record arrives with its entry lines, which
			// makes parseEntry skip rebuilding them.
			SelectorItemCollection sic = new SelectorItemCollection();
			sic.add(new SelectorItemInfo("*"));
			sic.add(new SelectorItemInfo("company.*"));
			sic.add(new SelectorItemInfo("entry.*"));
			viewInfo.setSelector(sic);

			BOSObjectType bosObjectType = BOSObjectType.create(getBosType());
			IInvoiceBase iInvoiceBase = (IInvoiceBase) BOSObjectFactory
					.createBOSObject(ctx, bosObjectType);
			CoreBaseCollection colls = iInvoiceBase.getCollection(viewInfo);
			// Only the first match is used if several records share the invoice number.
			if (colls != null && colls.size() > 0) {
				this.model = (InvoiceBaseInfo) colls.get(0);
			}
		} catch (Exception e) {
			logger.error(e);
		}
		// This covers both no match and a failed query, whose exception was only logged, so parse
		// always receives a model to fill.
		if (this.model == null) {
			this.model = new FullElectricInvoiceInfo();
		}
	}

	/**
	 * 具体字段上的赋值在这里实现
	 */
	public void parse() {
		FullElectricInvoiceInfo invoice = (FullElectricInvoiceInfo) this.model;
		invoice.setSalerName(parser.getString("salerName"));
		invoice.setSalerTaxNo(parser.getString("salerTaxNo"));
		String buyerName = parser.getString("buyerName");
		// The buyer name is replaced only by a non-empty value, so a name already on a reloaded
		// record survives a payload without one; drawer and invalidDate follow the same rule.
		if (!StringUtils.isEmpty(buyerName)) {
			invoice.setBuyerName(buyerName);
		}
		invoice.setBuyerTaxNo(parser.getString("buyerTaxNo"));
		invoice.setInvoiceAmount(parser.getBigDecimal("invoiceAmount"));
		invoice.setTotalTaxAmount(parser.getBigDecimal("totalTaxAmount"));
		if (!TMCommonUtil.isEmpty(parser.getString("drawer"))) {
			//获取开票人
			invoice.setDrawer(parser.getString("drawer"));
		}
		if (parser.getDate("invalidDate") != null) {
			//获取作废日期
			invoice.setInvalidDate(parser.getDate("invalidDate"));
		}
		invoice.setType(parser.getBoolean("type"));
		invoice.setOriginalInvoiceCode(parser.getString("originalInvoiceCode"));
		invoice.setOriginalInvoiceNo(parser.getString("originalInvoiceNo"));
		invoice.setAuthenticateFlag((TMAuthenticateFlag) parser.getEnum(
				TMAuthenticateFlag.class, "authenticateFlag"));

		// The business date defaults to now only when absent, so a reloaded record keeps its first
		// date.
		if(invoice.getBizDate()==null) {
			invoice.setBizDate(new Date());
		}
		
		invoice.setIsDeduct(parser.getBoolean("canBeDeduction"));
		TMFullElecInvoiceStatus tmInvoiceStatus = (TMFullElecInvoiceStatus) parser
				.getEnum(TMFullElecInvoiceStatus.class, "invoiceStatus");
		// A change is flagged only when an earlier status exists and differs; a new record never
		// gets the statusChaged, oldStatus or CurStatus keys. If the payload has no status,
		// CurStatus is null and the status is cleared.
		if (invoice.getInvoiceStatus() != null
				&& !invoice.getInvoiceStatus().equals(tmInvoiceStatus)) {
			invoice.put("statusChaged", true);
			invoice.put("oldStatus", invoice.getInvoiceStatus().getAlias());
			invoice.put("CurStatus", tmInvoiceStatus == null ? null : tmInvoiceStatus.getAlias());
		}
		invoice.setInvoiceStatus(tmInvoiceStatus);
		DownloadInvoiceType srcType = null;
		DownloadInvoiceParams downloadParams = null;
		if (params instanceof DownloadInvoiceParams) {
			downloadParams = (DownloadInvoiceParams) params;
			srcType = downloadParams.getSrcType();
		}
		// srcType stays null unless params is a DownloadInvoiceParams, so only disk downloads
		// reach this branch. For amount 100 and tax 13, the total becomes 113.
		if (DownloadInvoiceType.DISK.equals(srcType)) {
			// 磁盘下载
			invoice.setCheckStatus(TMCheckStatus.PASS);
			invoice.setTotalAmount(invoice.getInvoiceAmount().add(
					invoice.getTotalTaxAmount()));
		}
		// The invoice type is read from the model, not from this payload.
		if (TMInvoiceType.INVOICETYPE_FULL_ELEC_SPECIAL.equals(invoice
				.getInvoiceType())
				) {// 获取校验码
			parseCheckAbs(invoice);
		}
		// Must stay after all header reads, because parseEntry leaves the shared parser pointing
		// at the last item.
		parseEntry(invoice);
		// batchNo comes from the call parameters, not from the JSON, so this read is unaffected by
		// the rebound parser.
		if (params.get("batchNo") != null) {
			invoice.setBatchNo((String) params.get("batchNo"));
		}

	}

	private void parseEntry(FullElectricInvoiceInfo invoice) {
		JSONObject entry;
		try {
			// Existing entries are kept as they are and are not refreshed from the new payload.
			if (invoice.getEntry().size() > 0) {
				return;
			}
			JSONArray items = parser.getJSONArray("items");
			if (items == null || items.length() <= 0)
				return;

			int size = items.length();
			for (int j = 0; j < size; j++) {
				entry = items.getJSONObject(j);
				// The shared parser is pointed at each item in turn, so the getters below read
				// item fields.
				parser.setJsonObject(entry);
				FullElectricInvoiceEntryInfo entryModel = new FullElectricInvoiceEntryInfo();
				// 新增税收分类编码，下载的是商品编码
				entryModel.setGoodsCode(parser.getString("goodsCode"));
				entryModel.setTaxClassificationCode(parser
						.getString("goodsCode"));
				entryModel.setGoodsName(parser.getString("goodsName"));
				entryModel.setUnit(parser.getString("unit"));

				entryModel.setUnitPrice(parser.getBigDecimal("unitPrice"));
				entryModel.setNum(parser.getBigDecimal("num"));
				entryModel.setTaxAmount(parser.getBigDecimal("taxAmount"));
				entryModel.setTaxRate(parser.getBigDecimal("taxRate"));
				entryModel.setDetailAmount(parser.getBigDecimal("detailAmount"));

				entryModel.setSpecModel(parser.getString("specModel"));
				entryModel.setZeroTaxRateFlag((TMZeroTaxRateFlag) parser
						.getEnum(TMZeroTaxRateFlag.class, "zeroTaxRateFlag"));
				entryModel.setDiscountType((TMDiscountType) parser.getEnum(
						TMDiscountType.class, "discountType"));
				// Only the string "1" gives true; any other value, including a missing one, gives
				// false.
				if ("1".equals(parser.getString("preferentialPolicy"))) {
					entryModel.setPreferentialPolicy(true);
				} else {
					entryModel.setPreferentialPolicy(false);
				}
				entryModel.setVersionNo(parser.getString("versionNo"));
				// The line amount is tax plus net, with nulls counted as zero: taxAmount 13 and
				// detailAmount 100 give 113, and a missing tax gives 100.
				entryModel.setAmount(isNullToZero(entryModel.getTaxAmount())
						.add(isNullToZero(entryModel.getDetailAmount())));
				invoice.getEntry().add(entryModel);
			}
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
	}

	protected String addnew() {
		String id = null;
		try {
			// These context flags apply only for the duration of this save; the finally block
			// removes them so they do not carry into later calls on the same context.
			this.ctx.put("disablePermissionForKScript", true);
			this.ctx.put("isFromCPBC", true);
			IObjectPK pk = FullElectricInvoiceFactory.getLocalInstance(ctx)
					.save(this.model);
			id = pk.toString();
		} catch (Exception e) {
			logger.error("FullElectricInvoice save failed,e="+e.getMessage(), e);
			// Failures accumulate across converters that share the same params. The first gives
			// "NO1:msg" with count 1; a second gives "NO1:msg\nNO2:msg2" with count 2.
			String addNewFail = (String)params.getResultMap().get("addNewFail");
			Integer addNewFailNum = (Integer)params.getResultMap().get("addNewFailNum");
			if(StringUtils.isEmpty(addNewFail)) {
				params.getResultMap().put("addNewFail", model.getInvoiceNo()+":"+e.getMessage());
				params.getResultMap().put("addNewFailNum", 1);
			} else {
				StringBuffer totalBuffer = new StringBuffer();
				totalBuffer.append(addNewFail).append("\n");
				totalBuffer.append(model.getInvoiceNo()+":");
				totalBuffer.append(e.getMessage());
				params.getResultMap().put("addNewFail", totalBuffer.toString());
				params.getResultMap().put("addNewFailNum", ++addNewFailNum);
			}
			// The error is also attached to the model itself, so a caller holding the model can
			// report it; the method then returns null.
			model.put("errorMsg", model.getInvoiceNo()+":"+e.getMessage());
		} finally {
			this.ctx.remove("disablePermissionForKScript");
			this.ctx.remove("isFromCPBC");
		}
		return id;
	}

	/**
	 * init uses this code to create the business object it queries.
	 */
	public String getBosType() {
		return "AF83503C";
	}
}
