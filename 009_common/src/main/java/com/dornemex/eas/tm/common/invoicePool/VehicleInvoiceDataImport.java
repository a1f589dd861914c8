/*
 * Moves vehicle invoices between flat rows keyed by F-prefixed names and VehicleInvoiceInfo
 * records for a data task. On import, transmit lets CheckInvoiceBaseImport build the record, then
 * parseHead copies the seller, amount, buyer and vehicle fields and turns the percent tax rate
 * into a fraction. createNewData supplies a blank record stamped with the current user, time,
 * control unit and the Excel source. On export, exportTransmit maps a row set row back into a
 * Hashtable under the same keys and multiplies the rate by 100 again.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tools.datatask.core.TaskExternalException;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.jdbc.rowset.IRowSet;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Hashtable;
import java.util.Map;

import org.apache.log4j.Logger;

public class VehicleInvoiceDataImport extends CheckInvoiceBaseImport {
	private static Logger logger =Logger.getLogger("com.dornemex.eas.tm.common.invoicePool.VehicleInvoiceDataImport");
	
	/**
	 * A BOSException is rethrown as a TaskExternalException that keeps only its message, not the
	 * original exception.
	 */
	protected ICoreBase getController(Context ctx) throws TaskExternalException{
		try {
			return VehicleInvoiceFactory.getLocalInstance(ctx);
		} catch (BOSException e) {
			throw new TaskExternalException(e.getMessage());
		}
	}
	
	/**
	 * Runs the base conversion first, then parseHead on its result, and returns that same head
	 * object; the value parseHead returns is not used.
	 */
	public CoreBaseInfo transmit(Map hsData, Context ctx) throws TaskExternalException {
		VehicleInvoiceInfo head = (VehicleInvoiceInfo)super.transmit(hsData, ctx);
		parseHead( hsData, ctx, head);
		return head;
	}
	
	/**
	 * Any exception from the base parse, a setter or the checks below is caught at the end and
	 * rethrown as a new TaskExternalException carrying only its message. That includes the tax
	 * rate errors, which keep their resource text this way.
	 */
	protected CheckInvoiceBaseInfo parseHead(Map hsData, Context ctx, CheckInvoiceBaseInfo head) throws TaskExternalException {
		VehicleInvoiceInfo info =null;
		try {
			info = (VehicleInvoiceInfo)super.parseHead(hsData, ctx, head);
			// The type is forced to vehicle whatever the row holds.
			info.setInvoiceType(TMInvoiceType.INVOICETYPE_VEHICLE);			
			//销售方信息
			info.setSalerName(getString(hsData, "FSalerName"));
			info.setSalerTaxNo(getString(hsData, "FSalerTaxNo"));
			info.setSalerPhone(getString(hsData, "FSalerPhone"));
			info.setSalerAddress(getString(hsData, "FSalerAddress"));
			info.setSalerBankName(getString(hsData, "FSalerBankName"));
			info.setSalerAccount(getString(hsData, "FSalerAccount"));	
			//金额信息
			info.setInvoiceMoney(getBigDecimal(ctx,hsData, "FInvoiceMoney"));
			// The rate is read first as text, so a null or empty value is rejected with
			// TaxRateNotNull before any numeric parse.
			String taxRate = getString(hsData, "FTaxRate");
			if(taxRate!=null && taxRate.length()>0){
				BigDecimal decimalRate = getBigDecimal(ctx,hsData, "FTaxRate");
				// The accepted range is 0 inclusive to 100 exclusive: 0 and 99.99 pass, while -1
				// and 100 fail with TaxRateNotValid.
				if (decimalRate.compareTo(new BigDecimal(0))<0 || decimalRate.compareTo(new BigDecimal(100))>=0){
					throw new TaskExternalException(this.getResource(ctx,"TaxRateNotValid"));
				}
				// For example, 13 is stored as 0.13. Dividing by 100 always gives a finite
				// decimal, so divide without a rounding mode does not throw here.
				info.setTaxRate(decimalRate.divide(new BigDecimal(100))); //3%传3
			}else
				throw new TaskExternalException(this.getResource(ctx,"TaxRateNotNull"));
			info.setTotalTaxAmount(getBigDecimal(ctx,hsData, "FTotalTaxAmount"));
			info.setTotalAmount(getBigDecimal(ctx,hsData, "FTotalAmount"));
			info.setRemark(getString(hsData, "FRemark"));
			//购买方信息
			info.setBuyerName(getString(hsData, "FBuyerName"));
			info.setBuyerCardno(getString(hsData, "FBuyerCardno"));
			info.setBuyerTaxNo(getString(hsData, "FBuyerTaxNo"));
			
			//基础信息
			info.setVehicleType(getString(hsData, "FVehicleType"));
			info.setBrandModel(getString(hsData, "FBrandModel"));
			info.setProducingArea(getString(hsData, "FProducingArea"));
			info.setCertificateNum(getString(hsData, "FCertificateNum"));
			info.setImportCertificate(getString(hsData, "FImportCertificate"));
			info.setCommodityInspectionNum(getString(hsData, "FCommodityInspectionNum"));
			info.setEngineNum(getString(hsData, "FEngineNum"));
			info.setVehicleIdentificationCode(getString(hsData, "FVehicleIdentificationCode"));
			info.setTotalTon(getBigDecimal(ctx,hsData, "FTotalTon"));
			info.setLimitePeople(getBigDecimal(ctx,hsData, "FLimitePeople"));
			info.setTaxAuthorityCode(getString(hsData, "FTaxAuthorityCode"));
			info.setTaxAuthorityName(getString(hsData, "FTaxAuthorityName"));
			info.setOverTaxCode(getString(hsData, "FOverTaxCode"));
			
		} catch (Exception e) {
			throw new TaskExternalException(e.getMessage());
		}
		return info;
	}
	
	/**
	 * Selects every property of the invoice plus every property of its checkAbs association.
	 */
	protected SelectorItemCollection getSelector() {
		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add(new SelectorItemInfo("*"));
		sic.add(new SelectorItemInfo("checkAbs.*"));
		return sic;
	}
	
	/**
	 * The new record gets the current user and control unit from ctx, the current time, and EXCEL
	 * as its source type.
	 */
	protected CheckInvoiceBaseInfo createNewData(Context ctx) {
		VehicleInvoiceInfo info = new VehicleInvoiceInfo();
		info.setCreator(ContextUtil.getCurrentUserInfo(ctx));
		info.setCreateTime(new Timestamp(System.currentTimeMillis()));
		info.setCU(ContextUtil.getCurrentCtrlUnit(ctx));
		info.setSourceType(TMSourceType.EXCEL);
		return info;
	}
	
	/**
	 * Writes to the same F-prefixed keys that parseHead reads. Enum columns are turned into enum
	 * objects with each enum type's getEnum, and most other values are copied as strings.
	 */
	public Map exportTransmit(IRowSet rs, Context ctx) throws TaskExternalException {
		Hashtable result = new Hashtable();
		try {
			putToHashtable(result,"FInvoiceDate",rs.getString("invoiceDate"));
			putToHashtable(result,"FInvoiceCode",rs.getString("invoiceCode"));
			putToHashtable(result,"FInvoiceNo",rs.getString("invoiceNo"));
			putToHashtable(result,"FInvoiceStatus",TMInvoiceStatus.getEnum(rs.getString("invoiceStatus")));
			putToHashtable(result,"FCurrentAccountType",CurrentAccountType.getEnum(rs.getString("currentAccountType")));
			putToHashtable(result,"FCurrAcctSupplier_number",rs.getString("currAcctSupplier.number"));
			putToHashtable(result,"FSalerName",rs.getString("salerName"));
			putToHashtable(result,"FSalerTaxNo",rs.getString("salerTaxNo"));
			putToHashtable(result,"FSalerPhone",rs.getString("salerPhone"));
			putToHashtable(result,"FSalerAddress",rs.getString("salerAddress"));
			putToHashtable(result,"FSalerBankName",rs.getString("salerBankName"));
			putToHashtable(result,"FSalerAccount",rs.getString("salerAccount"));
			putToHashtable(result,"FProject_number",rs.getString("project.number"));
			putToHashtable(result,"FInvoiceMoney",rs.getString("invoiceMoney"));
			//税率*100
			if(rs.getBigDecimal("taxRate") != null)
			putToHashtable(result,"FTaxRate",rs.getBigDecimal("taxRate").multiply( new BigDecimal(100)));
			// The rate written just above is the stored fraction times 100, so 0.13 becomes 13.00,
			// the percent form that parseHead divides back. A null rate leaves FTaxRate out of the
			// table.
			putToHashtable(result,"FTotalTaxAmount",rs.getString("totalTaxAmount"));
			putToHashtable(result,"FTotalAmount",rs.getString("totalAmount"));
			// The check and confirmation fields come from the checkAbs association. Their
			// reference keys put $ between checkAbs and the reference name, while the row set
			// columns are read as checkUser.number, taxPeriod.number and confirmUser.number.
			putToHashtable(result,"FCheckAbs_checkState",CheckStateEnum.getEnum(rs.getString("checkAbs.checkState")));
			putToHashtable(result,"FCheckAbs_checkTime",rs.getString("checkAbs.checkTime"));
			putToHashtable(result,"FCheckAbs$checkUser_number",rs.getString("checkUser.number"));
			putToHashtable(result,"FCheckAbs_checkPurpose",CheckPurposeEnum.getEnum(rs.getString("checkAbs.checkPurpose")));
			putToHashtable(result,"FCheckAbs_notDeductibleType",NotDeductibleTypeEnum.getEnum(rs.getString("checkAbs.notDeductibleType")));
			putToHashtable(result,"FCheckAbs_checkWay",CheckWayEnum.getEnum(rs.getString("checkAbs.checkWay")));
			putToHashtable(result,"FCheckAbs$taxPeriod_number",rs.getString("taxPeriod.number"));
			putToHashtable(result,"FCheckAbs_confirmState",ConfirmStateEnum.getEnum(rs.getString("checkAbs.confirmState")));
			putToHashtable(result,"FCheckAbs_confirmTime",rs.getString("checkAbs.confirmTime"));
			putToHashtable(result,"FCheckAbs$confirmUser_number",rs.getString("confirmUser.number"));
			putToHashtable(result,"FCompany_number",rs.getString("company.number"));
			putToHashtable(result,"FRemark",rs.getString("remark"));
			//购买方
			putToHashtable(result,"FBuyerName",rs.getString("buyerName"));
			putToHashtable(result,"FBuyerCardno",rs.getString("buyerCardno"));
			putToHashtable(result,"FBuyerTaxNo",rs.getString("buyerTaxNo"));
			//基础信息
			putToHashtable(result,"FVehicleType",rs.getString("vehicleType"));
			putToHashtable(result,"FBrandModel",rs.getString("brandModel"));
			putToHashtable(result,"FProducingArea",rs.getString("producingArea"));
			putToHashtable(result,"FCertificateNum",rs.getString("certificateNum"));
			putToHashtable(result,"FImportCertificate",rs.getString("importCertificate"));
			putToHashtable(result,"FCommodityInspectionNum",rs.getString("commodityInspectionNum"));
			putToHashtable(result,"FEngineNum",rs.getString("engineNum"));
			putToHashtable(result,"FVehicleIdentificationCode",rs.getString("vehicleIdentificationCode"));
			putToHashtable(result,"FTotalTon",rs.getString("totalTon"));
			putToHashtable(result,"FLimitePeople",rs.getString("limitePeople"));
			putToHashtable(result,"FTaxAuthorityCode",rs.getString("taxAuthorityCode"));
			putToHashtable(result,"FTaxAuthorityName",rs.getString("taxAuthorityName"));
			putToHashtable(result,"FOverTaxCode",rs.getString("overTaxCode"));
			return result;
		} catch (Exception e) {
			throw new TaskExternalException(e.getMessage());
		}
	}
	
	/**
	 * Returns a fixed query name that does not depend on ctx.
	 */
	public String getExportQueryInfo(Context ctx){
		return "com.dornemex.eas.tm.common.invoicePool.app.VehicleInvoiceQuery";
	}

}
