/*
 * Updates a toll invoice from a record carrying seller, amount, status and check-selection fields,
 * then saves it. init reuses the model the parent sets up or creates an empty TollInvoiceInfo.
 * parse reads every field from the record before writing any of them to the model, and it sets the
 * amounts, status, check summary and authentication state. addnew saves the model while a
 * permission flag is set on the context.
 */
package com.dornemex.eas.tm.common.invoicePool.utils.converter;

import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.eas.tm.common.invoicePool.CheckAbsInfo;
import com.dornemex.eas.tm.common.invoicePool.CheckStateEnum;
import com.dornemex.eas.tm.common.invoicePool.TMAuthenticateFlag;
import com.dornemex.eas.tm.common.invoicePool.TMCheckStatus;
import com.dornemex.eas.tm.common.invoicePool.TMInvoiceStatus;
import com.dornemex.eas.tm.common.invoicePool.TollInvoiceFactory;
import com.dornemex.eas.tm.common.invoicePool.TollInvoiceInfo;
import com.dornemex.eas.tm.common.invoicePool.utils.DownloadInvoiceParams;
import com.dornemex.eas.tm.common.logger.TMLoggerFactory;
import com.dornemex.eas.tm.common.logger.TMTraceLogger;

import java.math.BigDecimal;

/**
 * @ClassName TollInvoiceDiskConverter.java
 * 
 */
public class TollInvoiceDiskConverter extends AbstractDiskConverter {

	private static TMTraceLogger logger = TMLoggerFactory.getTraceLogger("TollInvoiceDiskConverter");

	public TollInvoiceDiskConverter(Context ctx, DownloadInvoiceParams params, JSONObject jsonObject) {
		super(ctx, params, jsonObject);
	}

	@Override
	protected void init() {
		super.init();
		if (model == null) {
			model = new TollInvoiceInfo();
		}
	}

	@Override
	protected void parse() {

		String salerName = parser.getString("salerName");
		BigDecimal invoiceAmount = parser.getBigDecimal("invoiceAmount");
		BigDecimal taxAmount = parser.getBigDecimal("totalTaxAmount");
		String salerTaxNo = parser.getString("salerTaxNo");
		String checkFlag = parser.getString("checkFlag");// 勾选标记
		String selectTime = parser.getString("selectTime");// 勾选时间
		Boolean checkAuthenticateFlag = parser.getBoolean("checkAuthenticateFlag");// 勾选按认证抵扣标志
		String selectAuthenticateTime = parser.getString("selectAuthenticateTime");// 勾选按认证时间
		Boolean scanAuthenticateFlag = parser.getBoolean("scanAuthenticateFlag");// 扫描认证按认证抵扣标志
		String scanAuthenticateTime = parser.getString("scanAuthenticateTime");// 扫描认证按认证时间

		TollInvoiceInfo invoice = (TollInvoiceInfo) model;

		invoice.setSalerName(salerName);
		invoice.setSalerTaxNo(salerTaxNo);
		invoice.setInvoiceAmount(invoiceAmount);
		invoice.setTotalTaxAmount(taxAmount);
		// Total is invoice amount plus tax; for example, 100.00 and 9.00 give 109.00.
		invoice.setTotalAmount(invoice.getInvoiceAmount().add(invoice.getTotalTaxAmount()));

		// 设置发票状态
		TMInvoiceStatus tmInvoiceStatus = (TMInvoiceStatus) parser.getEnum(TMInvoiceStatus.class, "invoiceStatus");
		if (invoice.getInvoiceStatus() != null && !invoice.getInvoiceStatus().equals(tmInvoiceStatus)) {
			invoice.put("statusChaged", true);
			invoice.put("oldStatus", invoice.getInvoiceStatus().getAlias());
			invoice.put("CurStatus", tmInvoiceStatus == null ? null : tmInvoiceStatus.getAlias());
		}
		invoice.setInvoiceStatus(tmInvoiceStatus);
		// Check status is set to PASS for every record handled here, and the check summary
		// receives the invoice amount and tax.
		invoice.setCheckStatus(TMCheckStatus.PASS);

		CheckAbsInfo checkAbs = invoice.getCheckAbs();
		checkAbs.setAmount(invoice.getInvoiceAmount());
		checkAbs.setTaxAmt(invoice.getTotalTaxAmount());
		//发票校验默认是校验通过，税额=有效抵扣税额
		checkAbs.setEffectiveTaxAmt(invoice.getTotalTaxAmount());

		// When the check flag maps to Checked, scan authentication takes precedence over selection
		// authentication, and with neither flag the invoice is only CHECK. In any other state the
		// selection and authentication times are cleared and the flag becomes UNCHECK, so earlier
		// values on the model do not remain.
		CheckStateEnum checkState = getCheckStateEnum(checkFlag);
		if (CheckStateEnum.Checked.equals(checkState)) {
			invoice.setSelectTime(selectTime);
			if (scanAuthenticateFlag) {// 扫描认证
				invoice.setScanAuthenticateTime(scanAuthenticateTime);
				invoice.setAuthenticateFlag(TMAuthenticateFlag.SCANAUTHENTICATE);
			} else if (checkAuthenticateFlag) {
				invoice.setSelectAuthenticateTime(selectAuthenticateTime);
				invoice.setAuthenticateFlag(TMAuthenticateFlag.CHECKAUTHENTICATE);
			} else {
				invoice.setAuthenticateFlag(TMAuthenticateFlag.CHECK);
			}
		} else {
			invoice.setSelectTime(null);
			invoice.setAuthenticateFlag(TMAuthenticateFlag.UNCHECK);
			invoice.setSelectAuthenticateTime(null);
			invoice.setScanAuthenticateTime(null);
		}
	}

	@Override
	protected String addnew() {
		String id = null;
		try {
			ctx.put("disablePermissionForKScript", true);
			IObjectPK pk = TollInvoiceFactory.getLocalInstance(ctx).save(super.model);
			id = pk.toString();
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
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
