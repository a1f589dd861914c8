/*
 * Fills a toll invoice model from a verification response and saves it. init lets the parent set
 * up the model and creates an empty TollInvoiceInfo only if none was set. parse copies the header
 * fields, derives the invoice status from the cancel mark, and finishes with parseEntry, which
 * turns the items array into entry rows. addnew saves the model while a permission flag is set on
 * the shared context, and returns the key as a string, or null if saving fails.
 */
package com.dornemex.eas.tm.common.invoicePool.utils.converter;

import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.json.JSONArray;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.eas.tm.common.invoicePool.TMInvoiceStatus;
import com.dornemex.eas.tm.common.invoicePool.TollInvoiceEntryInfo;
import com.dornemex.eas.tm.common.invoicePool.TollInvoiceFactory;
import com.dornemex.eas.tm.common.invoicePool.TollInvoiceInfo;
import com.dornemex.eas.tm.common.invoicePool.utils.DownloadInvoiceParams;
import com.dornemex.eas.tm.common.logger.TMLoggerFactory;
import com.dornemex.eas.tm.common.logger.TMTraceLogger;
import com.dornemex.util.StringUtils;

import java.math.BigDecimal;

/**
 * @ClassName TollInvoiceCheckConverter.java
 * @Description 通行费发票收票-验真
 * 
 */
public class TollInvoiceCheckConverter extends AbstractCheckConverter {

	private static TMTraceLogger logger = TMLoggerFactory.getTraceLogger("TollInvoiceCheckConverter");

	public TollInvoiceCheckConverter(Context ctx, DownloadInvoiceParams params, JSONObject jsonObject) {
		super(ctx, params, jsonObject);
	}

	@Override
	protected void init() {
		super.init();
		// The parent's init may already have set a model; an empty invoice is created only when it
		// has not.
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

		invoice.setInvoiceAmount(parser.getBigDecimal("amount"));
		invoice.setTotalTaxAmount(parser.getBigDecimal("taxAmount"));
		invoice.setTotalAmount(parser.getBigDecimal("totalAmount"));

		invoice.setMachineNo(parser.getString("machineNo"));
		invoice.setDrawer(parser.getString("drawer"));
		invoice.setReviewer(parser.getString("reviewer"));
		invoice.setPayee(parser.getString("payee"));

		// A cancelled invoice is always forced to CANCEL. A change from another non-null status is
		// recorded on the model under statusChaged, oldStatus and CurStatus; a null or
		// already-CANCEL status records nothing.
		boolean cancelMark = parser.getBoolean("cancelMark");
		if (cancelMark) {
			if (invoice.getInvoiceStatus() != null && !invoice.getInvoiceStatus().equals(TMInvoiceStatus.CANCEL)) {
				invoice.put("statusChaged", true);
				invoice.put("oldStatus", invoice.getInvoiceStatus().getAlias());
				invoice.put("CurStatus", TMInvoiceStatus.CANCEL.getAlias());
			}
			invoice.setInvoiceStatus(TMInvoiceStatus.CANCEL);// 作废
		} else {
			// When the invoice is not cancelled, NORMAL is the default. It is replaced by the
			// invoiceStatus value only when that string is non-empty, and this path writes no
			// status-change keys.
			invoice.setInvoiceStatus(TMInvoiceStatus.NORMAL);// 正常
			// 发票状态
			if (!StringUtils.isEmpty(parser.getString("invoiceStatus"))){
			invoice.setInvoiceStatus(TMInvoiceStatus.getEnum(parser.getString("invoiceStatus")));
			}
		}

		// 查验操作勾稽
		invoice.setProxyMark(parser.getBoolean("proxyMark"));
		invoice.setSnapshotUrl(parser.getString("snapshotUrl"));
		invoice.setDownloadUrl(parser.getString("downloadUrl"));

		// 行
		parseEntry(invoice);
	}

	/**
	 * Runs last in parse because it repoints parser at each item object, so header fields must be
	 * read first. It returns without change when the model already has entry rows, so rows are not
	 * appended twice, or when items is missing or empty. An exception is logged, and rows added
	 * before it stay on the model.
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
				entryModel.setGoodsName(parser.getString("goodsName"));// 项目名称

				entryModel.setTaxAmount(parser.getBigDecimal("taxAmount"));// 项目金额
				BigDecimal taxRate = parser.getBigDecimalPrecent("taxRate");
				// The percentage becomes a fraction with 4 decimals, rounding half up.
				// For example, 3 becomes 0.0300 and 9 becomes 0.0900.
				if (taxRate != null) {
					entryModel.setTaxRate(taxRate.divide(new BigDecimal(100)).setScale(4, BigDecimal.ROUND_HALF_UP));
				}

				entryModel.setDetailAmount(parser.getBigDecimal("detailAmount"));// 扣除额
				entryModel.setVehPlate(parser.getString("licensePlateNumber"));// 车牌号
				entryModel.setSpecModel(parser.getString("specModel"));// 车架型号
				entryModel.setStartDate(parser.getDate("startDate"));// 有效期起
				entryModel.setEndDate(parser.getDate("endDate"));// 有效期止
				entryModel.setVersionNo(parser.getString("versionNo"));

				// Amount is the item amount plus the deduction, each passed through isNullToZero;
				// for example, taxAmount 100.00 and detailAmount 5.00 give 105.00.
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
			// The flag is on the shared context only for the save and is removed in finally, even
			// when save throws; a failure is logged and null is returned.
			ctx.put("disablePermissionForKScript", true);
			IObjectPK pk = TollInvoiceFactory.getLocalInstance(ctx).save(super.model);
			id = pk.toString();
		} catch (Exception e) {
			logger.error(e);
		} finally {
			ctx.remove("disablePermissionForKScript");
		}
		return id;
	}

	@Override
	public String getBosType() {
		return "0329A272";
	}
}
