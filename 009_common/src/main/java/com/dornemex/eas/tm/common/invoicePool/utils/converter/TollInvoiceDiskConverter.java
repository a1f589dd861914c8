/*
 * Fills a toll invoice from one downloaded JSON record that carries amounts, seller details,
 * status and check or authentication flags, then saves it. init relies on the parent's lookup and
 * creates a new TollInvoiceInfo only when no model was loaded. parse marks the invoice as having
 * passed its check, copies the amounts into the check summary and works out the authentication
 * flag; addnew then persists the model.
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

public class TollInvoiceDiskConverter extends AbstractDiskConverter{
    
	private static TMTraceLogger logger = TMLoggerFactory.getTraceLogger("TollInvoiceDiskConverter");
	
    public TollInvoiceDiskConverter(Context ctx, DownloadInvoiceParams params, JSONObject jsonObject) {
		super(ctx, params, jsonObject);
	}
    
    @Override
	protected void init() {
		super.init();
		
		if (model == null)
			model = new TollInvoiceInfo();
	}

	@Override
    protected void parse() {
    	// 读取金额、税额、销方名称，销方税号，勾选标记，勾选时间，认证标记及认证时间
    	String salerName = parser.getString("salerName");
    	BigDecimal invoiceAmount = parser.getBigDecimal("invoiceAmount");
    	BigDecimal taxAmount = parser.getBigDecimal("totalTaxAmount");
    	String	salerTaxNo = parser.getString("salerTaxNo");
    	String checkFlag = parser.getString("checkFlag");
    	String selectTime = parser.getString("selectTime");
    	Boolean checkAuthenticateFlag = parser.getBoolean("checkAuthenticateFlag");
    	String selectAuthenticateTime = parser.getString("selectAuthenticateTime");
    	Boolean scanAuthenticateFlag = parser.getBoolean("scanAuthenticateFlag");
    	String scanAuthenticateTime = parser.getString("scanAuthenticateTime");
    	
    	TollInvoiceInfo invoice = (TollInvoiceInfo)model;
    	invoice.setSalerName(salerName);
    	invoice.setSalerTaxNo(salerTaxNo);
    	invoice.setInvoiceAmount(invoiceAmount);
    	invoice.setTotalTaxAmount(taxAmount);
		// The total amount is the invoice amount plus the tax; for example, 100.00 and 6.00 give
		// 106.00.
		invoice.setTotalAmount(invoice.getInvoiceAmount().add(invoice.getTotalTaxAmount()));
		// 发票状态
		TMInvoiceStatus tmInvoiceStatus = (TMInvoiceStatus) parser.getEnum(TMInvoiceStatus.class, "invoiceStatus");
		// The change is recorded only when the invoice already had a status that differs from the
		// incoming one.
		if (invoice.getInvoiceStatus() != null && !invoice.getInvoiceStatus().equals(tmInvoiceStatus)) {
			// 记录发票状态变更
			invoice.put("statusChaged", true);
			invoice.put("oldStatus", invoice.getInvoiceStatus().getAlias());
			invoice.put("CurStatus", tmInvoiceStatus == null ? null : tmInvoiceStatus.getAlias());
		}
		invoice.setInvoiceStatus(tmInvoiceStatus);
    	
    	// 校验通过
    	invoice.setCheckStatus(TMCheckStatus.PASS);
    	// 赋值校验内容
    	CheckAbsInfo checkAbs = invoice.getCheckAbs();
    	checkAbs.setAmount(invoice.getInvoiceAmount());
    	checkAbs.setTaxAmt(invoice.getTotalTaxAmount());
    	// The effective tax here equals the full tax amount.
    	checkAbs.setEffectiveTaxAmt(invoice.getTotalTaxAmount());
    	
    	CheckStateEnum checkState = getCheckStateEnum(checkFlag);
    	// For a checked invoice, scan authentication takes precedence over check authentication
    	// when both flags are set, and only the chosen path's time is written. With neither flag
    	// set, the invoice is marked CHECK.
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
			// Any other check state clears the selection time and both authentication times, so no
			// old values remain on a stored record.
			invoice.setSelectTime(null);
			invoice.setAuthenticateFlag(TMAuthenticateFlag.UNCHECK);
			invoice.setSelectAuthenticateTime(null);
			invoice.setScanAuthenticateTime(null);
		}
    }

	@Override
	protected String addnew() {
		// Returns the saved key, or null after logging a failed save; unlike TollInvoiceConverter,
		// it does not add failures to the result map.
		String id = null;
		try {
			// 保存时关闭脚本权限校验
			ctx.put("disablePermissionForKScript", true);
			IObjectPK pk = TollInvoiceFactory.getLocalInstance(ctx).save(model);
			id = pk.toString();
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		} finally {
			// Removed in finally, so the permission bypass lasts only for this save.
			ctx.remove("disablePermissionForKScript");
		}
		return id;
	}
	
	@Override
	public String getBosType() {
		return "0329A272";
	}
}
