/*
 * Maps one train ticket JSON message onto a TrainInvoiceInfo and saves it. init reuses a model
 * already set by the parent and otherwise creates a new invoice; parse overwrites the trip,
 * passenger and tax fields; addnew returns the saved key, or null after logging a failure.
 */
package com.dornemex.eas.tm.common.invoicePool.utils.converter;

import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.eas.tm.common.invoicePool.TrainInvoiceFactory;
import com.dornemex.eas.tm.common.invoicePool.TrainInvoiceInfo;
import com.dornemex.eas.tm.common.invoicePool.utils.CreateInvoiceParams;
import com.dornemex.eas.tm.common.logger.TMLoggerFactory;
import com.dornemex.eas.tm.common.logger.TMTraceLogger;

public class TrainInvoiceConverter extends AbstractConverter {
	private static TMTraceLogger logger = TMLoggerFactory.getTraceLogger("TrainInvoiceConverter");
	
    public TrainInvoiceConverter(Context ctx, CreateInvoiceParams params, JSONObject jsonObject) {
		super(ctx, params, jsonObject);
	}

	@Override
	protected void init() {
		// The parent's init runs first and may already have set model; the fallback covers only
		// the case where it did not.
		super.init();
		
		if (model == null) {
			model = new TrainInvoiceInfo();
		}
	}

	@Override
	public void parse() {
		TrainInvoiceInfo invoice = (TrainInvoiceInfo)model;
		// 解析印刷流水号，同时作为单据编号
		String printingSequenceNo = parser.getString("printingSequenceNo");
		invoice.setPrintingSequenceNo(printingSequenceNo);
		// The bill number is given the same value as the printing sequence number.
		invoice.setNumber(printingSequenceNo);
		invoice.setTrainNum(parser.getString("trainNum"));
		invoice.setTrainTime(parser.getString("trainTime"));
		invoice.setPassengerName(parser.getString("passengerName"));
		invoice.setCustomerIdentityNum(parser.getString("customerIdentityNum"));
		invoice.setSeat(parser.getString("seat"));
		invoice.setStationGetOn(parser.getString("stationGetOn"));
		invoice.setStationGetOff(parser.getString("stationGetOff"));
		// 实体单据的创建和修改时间
		invoice.setFpCreateTime(parser.getTimestamp("createTime"));
		invoice.setUpdateTime(parser.getTimestamp("updateTime"));
		invoice.setTotalTaxAmount(parser.getBigDecimal("totalTaxAmount"));
	}

	@Override
	protected String addnew() {
		// Stays null when the save throws; the error is only logged and never rethrown.
		String id = null;
		try {
			IObjectPK pk = TrainInvoiceFactory.getLocalInstance(ctx).save(model);
			id = pk.toString();
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		return id;
	}
	
	@Override
	public String getBosType() {
		return "B1D944EA";
	}
}
