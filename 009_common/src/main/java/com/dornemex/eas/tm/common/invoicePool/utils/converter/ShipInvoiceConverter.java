/*
 * Copies a JSON invoice record's travel time, passenger, seat, station and tax fields into a
 * ShipInvoiceInfo and saves it through ShipInvoiceFactory. init makes sure model is a
 * ShipInvoiceInfo before parse casts it. addnew returns the saved key as a string.
 */
package com.dornemex.eas.tm.common.invoicePool.utils.converter;

import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.eas.tm.common.invoicePool.ShipInvoiceFactory;
import com.dornemex.eas.tm.common.invoicePool.ShipInvoiceInfo;
import com.dornemex.eas.tm.common.invoicePool.utils.CreateInvoiceParams;
import com.dornemex.eas.tm.common.logger.TMLoggerFactory;
import com.dornemex.eas.tm.common.logger.TMTraceLogger;

public class ShipInvoiceConverter extends AbstractConverter {

	private static TMTraceLogger logger = TMLoggerFactory.getTraceLogger("ShipInvoiceConverter");
	
	public ShipInvoiceConverter(Context ctx, CreateInvoiceParams params, JSONObject jsonObject) {
		super(ctx, params, jsonObject);
	}

	@Override
	protected void init() {
		super.init();
		// A model set by the base init is kept; a new one is made only when none exists.
		if (model == null) {
			model = new ShipInvoiceInfo();
		}
	}
	@Override
	public void parse() {
		
		ShipInvoiceInfo invoice = (ShipInvoiceInfo)model;
		
		// Time is stored as the string the JSON holds and is not parsed into a date.
		invoice.setTime(parser.getString("time"));
		invoice.setPassengerName(parser.getString("passengerName"));
		invoice.setSeatNo(parser.getString("seatNo"));
		invoice.setStationGetOn(parser.getString("stationGetOn"));
		invoice.setStationGetOff(parser.getString("stationGetOff"));
		invoice.setTotalTaxAmount(parser.getBigDecimal("totalTaxAmount"));
	}
	@Override
	protected String addnew() {
		// The raw input JSON is logged before saving. On any exception the method logs it and
		// returns null.
		String id = null;
		try {
			logger.error(this.jsonObject.toString()); 
			IObjectPK pk = ShipInvoiceFactory.getLocalInstance(ctx).save(model);
			id = pk.toString();
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		return id;
	}

	@Override
	public String getBosType() {
		return "6D2C5FCC";
	}

}
