/*
 * Builds a QuotaInvoiceInfo from a JSON invoice record, filling seller, creation-time and location
 * fields, and saves it through QuotaInvoiceFactory. init makes sure model is a QuotaInvoiceInfo
 * before parse casts it. addnew returns the saved key as a string.
 */
package com.dornemex.eas.tm.common.invoicePool.utils.converter;

import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.eas.tm.common.invoicePool.QuotaInvoiceFactory;
import com.dornemex.eas.tm.common.invoicePool.QuotaInvoiceInfo;
import com.dornemex.eas.tm.common.invoicePool.utils.CreateInvoiceParams;
import com.dornemex.eas.tm.common.logger.TMLoggerFactory;
import com.dornemex.eas.tm.common.logger.TMTraceLogger;

public class QuotaInvoiceConverter extends AbstractConverter {

	private static TMTraceLogger logger = TMLoggerFactory
			.getTraceLogger("QuotaInvoiceConverter");

	public QuotaInvoiceConverter(Context ctx, CreateInvoiceParams params,
			JSONObject jsonObject) {
		super(ctx, params, jsonObject);
	}

	@Override
	protected void init() {
		super.init();
		// Only a missing model is replaced; one set by the base init is kept.
		if (model == null) {
			model = new QuotaInvoiceInfo();
		}
	}

	@Override
	public void parse() {

		QuotaInvoiceInfo invoice = (QuotaInvoiceInfo) model;
		invoice.setSalerName(parser.getString("salerName"));
		invoice.setSalerTaxNo(parser.getString("salerTaxNo"));
		// The JSON key is "createTime", but the value is read as a timestamp and stored in
		// FpCreateTime.
		invoice.setFpCreateTime(parser.getTimestamp("createTime"));
		invoice.setProvince(parser.getString("province"));
		invoice.setCity(parser.getString("city"));

	}

	@Override
	protected String addnew() {
		// Stays null when the save throws, because the exception is only logged.
		String id = null;
		try {
			IObjectPK pk = QuotaInvoiceFactory
					.getLocalInstance(ctx).save(model);
			id = pk.toString();
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		return id;
	}

	@Override
	public String getBosType() {
		return "51E60C95";
	}

}
