/*
 * Turns a JSON taxi receipt record into a TaxiInvoiceInfo and saves it through TaxiInvoiceFactory.
 * It copies the licence number, boarding times, price, mileage, creation time and location. init
 * makes sure model is a TaxiInvoiceInfo before parse casts it, and addnew returns the saved key as
 * a string.
 */
package com.dornemex.eas.tm.common.invoicePool.utils.converter;

import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.eas.tm.common.invoicePool.TaxiInvoiceFactory;
import com.dornemex.eas.tm.common.invoicePool.TaxiInvoiceInfo;
import com.dornemex.eas.tm.common.invoicePool.utils.CreateInvoiceParams;
import com.dornemex.eas.tm.common.logger.TMLoggerFactory;
import com.dornemex.eas.tm.common.logger.TMTraceLogger;

public class TaxiInvoiceConverter extends AbstractConverter {

	private static TMTraceLogger logger = TMLoggerFactory
			.getTraceLogger("TaxiInvoiceConverter");

	public TaxiInvoiceConverter(Context ctx, CreateInvoiceParams params,
			JSONObject jsonObject) {
		super(ctx, params, jsonObject);
	}

	@Override
	protected void init() {
		super.init();
		// Replaces the model only when the base init left it null.
		if (model == null) {
			model = new TaxiInvoiceInfo();
		}
	}

	@Override
	public void parse() {

		TaxiInvoiceInfo invoice = (TaxiInvoiceInfo) model;
		
		invoice.setLicenseNumber(parser.getString("licenseNumber"));
		// The boarding and alighting times stay strings; only createTime is read as a timestamp.
		invoice.setTimeGetOn(parser.getString("timeGetOn"));
		invoice.setTimeGetOff(parser.getString("timeGetOff"));
		invoice.setPrice(parser.getBigDecimal("price"));
		invoice.setMileage(parser.getBigDecimal("mileage"));
		invoice.setFpCreateTime(parser.getTimestamp("createTime"));
		invoice.setProvince(parser.getString("province"));
		invoice.setCity(parser.getString("city"));

	}

	
	@Override
	protected String addnew() {
		// Null comes back when the save throws, because the exception is only logged.
		String id = null;
		try {
			IObjectPK pk = TaxiInvoiceFactory.getLocalInstance(ctx).save(model);
			id = pk.toString();
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		return id;
	}

	@Override
	public String getBosType() {
		return "62B7202F";
	}

}
