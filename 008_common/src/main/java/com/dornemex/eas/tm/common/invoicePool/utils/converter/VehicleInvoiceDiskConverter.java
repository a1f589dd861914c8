/*
 * Updates a vehicle invoice from disk-sourced JSON: seller details, amounts, status and check or
 * authentication state, then saves it. init keeps any model the parent prepared and otherwise
 * creates an empty VehicleInvoiceInfo. parse derives the total from amount plus tax, copies the
 * amounts into the check abstract and maps checkFlag and the two authentication booleans onto a
 * single authenticate flag. addnew saves with the permission context flag set only during the
 * call.
 */
package com.dornemex.eas.tm.common.invoicePool.utils.converter;

import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.eas.tm.common.invoicePool.CheckAbsInfo;
import com.dornemex.eas.tm.common.invoicePool.CheckStateEnum;
import com.dornemex.eas.tm.common.invoicePool.TMAuthenticateFlag;
import com.dornemex.eas.tm.common.invoicePool.TMInvoiceStatus;
import com.dornemex.eas.tm.common.invoicePool.VehicleInvoiceFactory;
import com.dornemex.eas.tm.common.invoicePool.VehicleInvoiceInfo;
import com.dornemex.eas.tm.common.invoicePool.utils.DownloadInvoiceParams;
import com.dornemex.eas.tm.common.logger.TMLoggerFactory;
import com.dornemex.eas.tm.common.logger.TMTraceLogger;

import java.math.BigDecimal;

public class VehicleInvoiceDiskConverter extends AbstractDiskConverter {
	
	private static TMTraceLogger logger = TMLoggerFactory.getTraceLogger("VehicleInvoiceDiskConverter");

	public VehicleInvoiceDiskConverter(Context ctx,
			DownloadInvoiceParams params, JSONObject jsonObject) {
		super(ctx, params, jsonObject);
	}

	@Override
	protected void init(){
		super.init();
		if (this.model == null) {
			this.model = new VehicleInvoiceInfo();
		}
	}
	
	@Override
	protected void parse() {

		
		String salerName = parser.getString("salerName");
		String salerTaxNo = parser.getString("salerTaxNo");
		BigDecimal invoiceAmount = parser.getBigDecimal("invoiceAmount");
		BigDecimal taxAmount = parser.getBigDecimal("totalTaxAmount");
		String checkFlag = parser.getString("checkFlag");
		String selectTime = parser.getString("selectTime");
		Boolean checkAuthenticateFlag = parser.getBoolean("checkAuthenticateFlag");
		String selectAuthenticateTime = parser.getString("selectAuthenticateTime");
		Boolean scanAuthenticateFlag = parser.getBoolean("scanAuthenticateFlag");
		String scanAuthenticateTime = parser.getString("scanAuthenticateTime");
		
		VehicleInvoiceInfo invoice = (VehicleInvoiceInfo) model;
		invoice.setSalerName(salerName);
		invoice.setSalerTaxNo(salerTaxNo);
		invoice.setInvoiceMoney(invoiceAmount);
		invoice.setTotalTaxAmount(taxAmount);
		// Missing amounts count as zero, so 100.00 plus 13.00 gives 113.00, and a payload with
		// neither amount gives 0.
		invoice.setTotalAmount(isNullToZero(invoice.getInvoiceMoney()).add(isNullToZero(invoice.getTotalTaxAmount())));
		TMInvoiceStatus tmInvoiceStatus = (TMInvoiceStatus) parser.getEnum(
				TMInvoiceStatus.class, "invoiceStatus");
		// This follows the same rule as the other converters: flags only when a known earlier
		// status differs from the parsed one, and CurStatus may be null.
		if(invoice.getInvoiceStatus()!=null&&!invoice.getInvoiceStatus().equals(tmInvoiceStatus)){
			invoice.put("statusChaged", true);
			invoice.put("oldStatus", invoice.getInvoiceStatus().getAlias());
			invoice.put("CurStatus", tmInvoiceStatus == null ? null : tmInvoiceStatus.getAlias());
		}
		invoice.setInvoiceStatus(tmInvoiceStatus);
		// 查验absInfo信息
		CheckAbsInfo checkAbs = invoice.getCheckAbs();
		checkAbs.setAmount(invoice.getInvoiceMoney());
	    checkAbs.setTaxAmt(invoice.getTotalTaxAmount());
	    checkAbs.setEffectiveTaxAmt(invoice.getTotalTaxAmount());
	    CheckStateEnum checkState = getCheckStateEnum(checkFlag);
	    // For a checked invoice, scan authentication takes precedence. If both flags are true,
	    // only the scan time is kept and the flag becomes SCANAUTHENTICATE. If neither is true,
	    // the flag is plain CHECK.
	    if(CheckStateEnum.Checked.equals(checkState)){
	    	invoice.setSelectTime(selectTime);
			if(scanAuthenticateFlag){
				invoice.setScanAuthenticateTime(scanAuthenticateTime);
				invoice.setAuthenticateFlag(TMAuthenticateFlag.SCANAUTHENTICATE);
			}else if(checkAuthenticateFlag){
				invoice.setSelectAuthenticateTime(selectAuthenticateTime);
				invoice.setAuthenticateFlag(TMAuthenticateFlag.CHECKAUTHENTICATE);
			}else{
				invoice.setAuthenticateFlag(TMAuthenticateFlag.CHECK);
			}
	    }else{
	    	// Any other check state clears all three times and sets UNCHECK, so values from an
	    	// earlier download do not survive.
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
			IObjectPK pk = VehicleInvoiceFactory.getLocalInstance(ctx).save(this.model);
			id = pk.toString();
		} catch (Exception e) {
			// The error is logged and swallowed, and the method returns a null id.
			logger.error(e.getMessage(), e);
		} finally {
			ctx.remove("disablePermissionForKScript");
		}
		return id;
	}

	@Override
	public String getBosType() {
		return "8F9D8961";
	}
}
