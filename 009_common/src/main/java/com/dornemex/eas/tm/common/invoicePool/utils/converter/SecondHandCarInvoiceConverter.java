/*
 * Fills a SecondHandCarInvoiceInfo from a JSON invoice record and saves it through
 * SecondHandCarInvoiceFactory. init makes sure model is a SecondHandCarInvoiceInfo. parse copies
 * buyer, seller, vehicle, auction and market fields. It records a status change on the model when
 * the parsed status differs from the one already held, and it takes the batch number from the call
 * parameters. addnew saves the model and returns the key as a string.
 */
package com.dornemex.eas.tm.common.invoicePool.utils.converter;

import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.eas.tm.common.invoicePool.SecondHandCarInvoiceFactory;
import com.dornemex.eas.tm.common.invoicePool.SecondHandCarInvoiceInfo;
import com.dornemex.eas.tm.common.invoicePool.TMInvoiceStatus;
import com.dornemex.eas.tm.common.invoicePool.utils.CreateInvoiceParams;
import com.dornemex.eas.tm.common.logger.TMLoggerFactory;
import com.dornemex.eas.tm.common.logger.TMTraceLogger;

public class SecondHandCarInvoiceConverter extends AbstractConverter {

	private static TMTraceLogger logger = TMLoggerFactory.getTraceLogger("SecondHandCarInvoiceConverter");
	
	public SecondHandCarInvoiceConverter(Context ctx, CreateInvoiceParams params, JSONObject jsonObject) {
		super(ctx, params, jsonObject);
	}

	@Override
	protected void init() {
		super.init();
		// Only a model still null after the base init is replaced, so a loaded invoice keeps its
		// current status for the comparison below.
		if (model == null) {
			model = new SecondHandCarInvoiceInfo();
		}
	}
	@Override
	public void parse() {
		SecondHandCarInvoiceInfo invoice = (SecondHandCarInvoiceInfo) model;

		invoice.setBuyerPhoneNumber(parser.getString("buyerPhoneNumber"));
		invoice.setBuyerName(parser.getString("buyerName"));
		invoice.setBuyerIdNo(parser.getString("buyerIdNo"));
		invoice.setBuyerAddress(parser.getString("buyerAddress"));
		invoice.setSalerName(parser.getString("salerName"));
		invoice.setSalerPhoneNumber(parser.getString("salerPhoneNumber"));
		invoice.setSalerIdNo(parser.getString("salerIdNo"));
		invoice.setSalerAddress(parser.getString("salerAddress"));
		invoice.setLicensePlateNumber(parser.getString("licensePlateNumber"));
		invoice.setRegistrationNumber(parser.getString("registrationNumber"));
		invoice.setVehicleType(parser.getString("vehicleType"));
		invoice.setVehicleIdentificationNo(parser.getString("vehicleIdentificationNo"));
		invoice.setBandModel(parser.getString("bandModel"));
		invoice.setVehicleManagementName(parser.getString("vehicleManagementName"));
		invoice.setAuctionName(parser.getString("auctionName"));
		invoice.setAuctionPhoneNumber(parser.getString("auctionPhoneNumber"));
		invoice.setAuctionAddress(parser.getString("auctionAddress"));
		invoice.setAuctionTaxpayerId(parser.getString("auctionTaxpayerId"));
		invoice.setAuctionBankAccout(parser.getString("auctionBankAccout"));
		invoice.setMarketName(parser.getString("marketName"));
		invoice.setMarketPhoneNumber(parser.getString("marketPhoneNumber"));
		invoice.setMarketAddress(parser.getString("marketAddress"));
		invoice.setMarketTaxpayerId(parser.getString("marketTaxpayerId"));
		invoice.setMarketBankAccout(parser.getString("marketBankAccout"));
		// The status is read before the model's own status is overwritten, so the comparison below
		// still sees the old value.
		TMInvoiceStatus tmInvoiceStatus = (TMInvoiceStatus) parser.getEnum(TMInvoiceStatus.class, "invoiceStatus");
		
		// Only a model that already has a status is marked. For example, held NORMAL and parsed
		// CANCEL put statusChaged true, oldStatus as NORMAL's alias and CurStatus as CANCEL's
		// alias. A parsed null also counts as a change, with CurStatus null. A new model with no
		// status records nothing.
		if(invoice.getInvoiceStatus() != null && !invoice.getInvoiceStatus().equals(tmInvoiceStatus)){
			invoice.put("statusChaged",true);
			invoice.put("oldStatus",invoice.getInvoiceStatus().getAlias());
			invoice.put("CurStatus",tmInvoiceStatus == null ? null : tmInvoiceStatus.getAlias());
		}
		invoice.setInvoiceStatus(tmInvoiceStatus);
		invoice.setIssuingOffice(parser.getString("issuingOffice"));
		invoice.setDrawer(parser.getString("drawer"));
		invoice.setCheckCode(parser.getString("checkCode"));
		invoice.setMachineNo(parser.getString("machineNo"));
		// batchNo comes from params, not from the JSON. When it is absent, the model's existing
		// batch number is left as it was.
		if(params.get("batchNo")!=null)
			invoice.setBatchNo((String) params.get("batchNo"));
	}
	@Override
	protected String addnew() {
		// Null is returned when the save throws; the exception is only logged.
		String id = null;
		try {
			IObjectPK pk = SecondHandCarInvoiceFactory.getLocalInstance(ctx).save(model);
			id = pk.toString();
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		return id;
	}

	@Override
	public String getBosType() {
		return "DE311F1C";
	}

}
