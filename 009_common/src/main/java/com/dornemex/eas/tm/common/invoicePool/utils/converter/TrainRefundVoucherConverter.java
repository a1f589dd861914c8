/*
 * Converts one train refund voucher JSON message into a TrainRefundVoucherInfo that holds its
 * title, company seal flag and number, then saves it. A model set by the parent's init is reused;
 * otherwise a new voucher is created.
 */
package com.dornemex.eas.tm.common.invoicePool.utils.converter;

import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.eas.tm.common.invoicePool.TrainRefundVoucherFactory;
import com.dornemex.eas.tm.common.invoicePool.TrainRefundVoucherInfo;
import com.dornemex.eas.tm.common.invoicePool.utils.CreateInvoiceParams;
import com.dornemex.eas.tm.common.logger.TMLoggerFactory;
import com.dornemex.eas.tm.common.logger.TMTraceLogger;

public class TrainRefundVoucherConverter extends AbstractConverter {
	private static TMTraceLogger logger = TMLoggerFactory.getTraceLogger("TrainRefundVoucherConverter");
	
    public TrainRefundVoucherConverter(Context ctx, CreateInvoiceParams params, JSONObject jsonObject) {
		super(ctx, params, jsonObject);
	}

	@Override
	protected void init() {
		super.init();
		
		if (model == null) {
			model = new TrainRefundVoucherInfo();
		}
	}

	@Override
	protected void parse() {
		TrainRefundVoucherInfo invoice = (TrainRefundVoucherInfo)model;
		
		invoice.setTitle(parser.getString("title"));
		invoice.setCompanySeal(parser.getBoolean("companySeal"));
		invoice.setNumber(parser.getString("number"));
	}

	@Override
	public String getBosType() {
		return "2DD57013";
	}

	@Override
	protected String addnew() {
		// id stays null when saving throws, so callers get null instead of an exception.
		String id = null;
		try {
			// The raw message is written to the log before each save attempt, whether or not the
			// save succeeds.
			logger.error(jsonObject.toString());

			IObjectPK pk = TrainRefundVoucherFactory.getLocalInstance(ctx).save(model);
			id = pk.toString();
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		return id;
	}
}
