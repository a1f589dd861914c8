/*
 * Electric-invoice query call of operation type "103". The request data is the helper's query data
 * for the current invoice, and "0000" is the success code.
 */
package com.dornemex.eas.tm.im.common.comm.service.makeinvoice;

import com.dornemex.bos.Context;
import com.dornemex.eas.tm.im.common.comm.TaxTransLogInfo;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;

import java.util.Map;

import org.apache.log4j.Logger;

public class QueryInvoiceElectricPwyService extends ElectricPwyService {
	private static Logger logger = Logger
			.getLogger("com.dornemex.eas.tm.im.app.QueryInvoiceElectricPwyService");

	public QueryInvoiceElectricPwyService(Context ctx, PwyInvokeParam invokeParam) {
		super(ctx, invokeParam);
	}
	
	 public QueryInvoiceElectricPwyService(Context ctx, TaxTransLogInfo pwyLog){
		 super(ctx,pwyLog);
	 }

	/**
	 * Overridden with an empty body, so any handling the parent defines under this name does not
	 * run for this query.
	 */
	protected void resolveSuccess() {

	}

	public Map getPwySjd() {
		return getPwyHelper().getQueryElecInvoiceSjd(getInvoice());
	}

	public String getPwyCzlx() {
		return "103";
	}

	public String getSuccessCode() {
		return "0000";
	}
}
