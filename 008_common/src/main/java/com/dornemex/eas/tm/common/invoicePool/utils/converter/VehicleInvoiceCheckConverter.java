/*
 * Fills a vehicle invoice record from a check-result JSON payload and saves it. init keeps
 * whatever model the parent init prepared and creates an empty VehicleInvoiceInfo only when none
 * was set. parse casts that model to VehicleInvoiceInfo, copies seller, buyer, vehicle, tax and
 * amount fields onto it, turns the percent tax rate into a fraction and derives the invoice status
 * from the cancel mark. addnew then persists the model through VehicleInvoiceFactory and returns
 * its key as text, or null when saving fails.
 */
package com.dornemex.eas.tm.common.invoicePool.utils.converter;

import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.eas.tm.common.invoicePool.TMInvoiceStatus;
import com.dornemex.eas.tm.common.invoicePool.VehicleInvoiceFactory;
import com.dornemex.eas.tm.common.invoicePool.VehicleInvoiceInfo;
import com.dornemex.eas.tm.common.invoicePool.utils.DownloadInvoiceParams;
import com.dornemex.eas.tm.common.logger.TMLoggerFactory;
import com.dornemex.eas.tm.common.logger.TMTraceLogger;
import com.dornemex.util.StringUtils;

import java.math.BigDecimal;

/**
 * 机动车发票实现类
 *
 */
public class VehicleInvoiceCheckConverter extends AbstractCheckConverter {
	
	private static TMTraceLogger logger = TMLoggerFactory.getTraceLogger("VehicleInvoiceCheckConverter");

	public VehicleInvoiceCheckConverter(Context ctx, DownloadInvoiceParams params, JSONObject jsonObject) {
		super(ctx, params, jsonObject);
	}
	
	@Override
	protected void init(){
		// The parent init may already have set model, for example to a stored record, so a fresh
		// VehicleInvoiceInfo is only the fallback when it is still null.
		super.init();
		if (this.model == null) {
			this.model = new VehicleInvoiceInfo();
		}
	}
	
	@Override
	protected void parse() {
		// The cast relies on model being a VehicleInvoiceInfo, which init guarantees whenever the
		// parent left it null.
		VehicleInvoiceInfo invoice = (VehicleInvoiceInfo) this.model;
		//销售方名称
		String salerName = parser.getString("salerName");
		invoice.setSalerName(salerName);
		//销售方纳税人识别号
		String salerTaxNo = parser.getString("salerTaxNo");
		invoice.setSalerTaxNo(salerTaxNo);
		//销售方电话
		String salerPhoneNumber = parser.getString("salerPhoneNumber");
		invoice.setSalerPhone(salerPhoneNumber);
		//销售方账号
		String salerAccount = parser.getString("salerAccount");
		invoice.setSalerAccount(salerAccount);
		//销售方地址
		String salerAddress = parser.getString("salerAddress");
		invoice.setSalerAddress(salerAddress);
		//销售方开户行名称
		String salerBankName = parser.getString("salerBankName");
		invoice.setSalerBankName(salerBankName);
		//购买方纳税人识别号
		String buyerTaxNo = parser.getString("buyerTaxNo");
		invoice.setBuyerTaxNo(buyerTaxNo);
		//购买方名称
		String buyerName = parser.getString("buyerName");
		invoice.setBuyerName(buyerName);
		//购买方证件号（增值税发票系统的是证件号码，托管平台的是产品明细-->购买方证件号，现存储在证件号码上）
		String buyerIdNo = parser.getString("buyerIdNo");
		invoice.setBuyerCardno(buyerIdNo);
		//车辆类型
		String vehicleType = parser.getString("vehicleType");
		invoice.setVehicleType(vehicleType);
		//厂牌型号
		String bandModel = parser.getString("bandModel");
		invoice.setBrandModel(bandModel);
		//产地
		String produceArea = parser.getString("produceArea");
		invoice.setProducingArea(produceArea);
		//合格证号
		String qualifiedNo= parser.getString("qualifiedNo");
		invoice.setCertificateNum(qualifiedNo);
		//进口证明书号
		String certificateNo = parser.getString("certificateNo");
		invoice.setImportCertificate(certificateNo);
		//商检单号
		String commodityInspectionNo = parser.getString("commodityInspectionNo");
		invoice.setCommodityInspectionNum(commodityInspectionNo);
		//发动机号码
		String engineNo = parser.getString("engineNo");
		invoice.setEngineNum(engineNo);
		//车辆识别代号
		String vehicleIdentificationNo = parser.getString("vehicleIdentificationNo");
		invoice.setVehicleIdentificationCode(vehicleIdentificationNo);
		//税率(增值税发票系统是税率，托管平台是单张票据金额-->税率，现存储在税率上)
		BigDecimal taxRate = parser.getBigDecimalPrecent("taxRate");
		// The payload carries the rate as a percent, so it is divided by 100 and rounded half-up
		// to 4 places: 13 becomes 0.13 and is stored as 0.1300. Dividing by 100 always gives a
		// terminating decimal, so the divide without a scale cannot throw.
		invoice.setTaxRate(taxRate.divide(new BigDecimal(100)).setScale(4, BigDecimal.ROUND_HALF_UP));
		//金额
		BigDecimal amount = parser.getBigDecimal("amount");
		invoice.setInvoiceMoney(amount);
		//税额
		BigDecimal taxAccount = parser.getBigDecimal("taxAccount");
		invoice.setTotalTaxAmount(taxAccount);
		//价税合计
		BigDecimal totalAmount = parser.getBigDecimal("totalAmount");
		invoice.setTotalAmount(totalAmount);
		
		//主管税务机关代码
		String taxAuthorityCode = parser.getString("taxAuthorityCode");
		invoice.setTaxAuthorityCode(taxAuthorityCode);
		//主管税务机关名称
		String taxAuthorityName = parser.getString("taxAuthorityName");
		invoice.setTaxAuthorityName(taxAuthorityName);
		//吨位
		BigDecimal tonnage = parser.getBigDecimal("tonnage");
		invoice.setTotalTon(tonnage);
		//限乘人数
		BigDecimal limitedCount = parser.getBigDecimal("limitedCount");
		invoice.setLimitePeople(limitedCount);
		//机器编号
		String machineNo = parser.getString("machineNo");
		invoice.setMachineNo(machineNo);
		//完税凭证号（增值税发票系统的是完税证号，托管平台的是产品明细-->完税凭证号，现存储在完税证号上）
		String taxPaymentCertificateNo = parser.getString("taxPaymentCertificateNo");
		invoice.setOverTaxCode(taxPaymentCertificateNo);
		
		//发票状态
		boolean cancelMark = parser.getBoolean("cancelMark");
		if (cancelMark) {
			// 作废发票
			if(invoice.getInvoiceStatus()!=null&&!invoice.getInvoiceStatus().equals(TMInvoiceStatus.CANCEL)){
				invoice.put("statusChaged", true);
				invoice.put("oldStatus", invoice.getInvoiceStatus().getAlias());
				invoice.put("CurStatus", TMInvoiceStatus.CANCEL.getAlias());
			}
			invoice.setInvoiceStatus(TMInvoiceStatus.CANCEL);
		} else {
			// A record that is not cancelled defaults to NORMAL. A non-empty invoiceStatus text
			// then overrides it through TMInvoiceStatus.getEnum. This branch records no
			// status-change flags.
			invoice.setInvoiceStatus(TMInvoiceStatus.NORMAL);
			if(!StringUtils.isEmpty(parser.getString("invoiceStatus"))){
				invoice.setInvoiceStatus(TMInvoiceStatus.getEnum(parser.getString("invoiceStatus")));
			}
		}
		// 代开标识即代理开票标识
		boolean proxyMark = parser.getBoolean("proxyMark");
		invoice.setProxyMark(proxyMark);
	}
	
	@Override
	protected String addnew() {
		String id = null;
		try {	
			// The context flag is set only for the save. The finally block removes it even when
			// save throws, so later work on the same Context does not see it.
			ctx.put("disablePermissionForKScript", true);
			IObjectPK pk = VehicleInvoiceFactory.getLocalInstance(ctx).save(this.model);
			id = pk.toString();
		} catch (Exception e) {
			// Save errors are logged and swallowed, so the caller sees a null id instead of an
			// exception.
			logger.error(e.getMessage(), e);
		} finally {
			ctx.remove("disablePermissionForKScript");
		}
		return id;
	}

	@Override
	public String getBosType() {
		// This is the same entity type string that the other vehicle invoice converters return.
		return "8F9D8961";
	}
}
