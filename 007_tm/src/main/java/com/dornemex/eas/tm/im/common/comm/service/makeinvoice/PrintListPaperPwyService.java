/*
 * Paper-invoice call of operation type "8" whose request data is the helper's print-invoice-list
 * data for the current invoice; it expects "5011" back.
 */
package com.dornemex.eas.tm.im.common.comm.service.makeinvoice;

import com.dornemex.bos.Context;
import com.dornemex.eas.tm.im.common.comm.TaxTransLogInfo;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;

import java.util.Map;

public class PrintListPaperPwyService extends PaperPwyService {

	public PrintListPaperPwyService(Context ctx, PwyInvokeParam invokeParam) {
		super(ctx, invokeParam);
	}
	
	public PrintListPaperPwyService(Context ctx, TaxTransLogInfo pwyLog){
		super(ctx,pwyLog);
	}
	
	public Map getPwySjd() {
		return getPwyHelper().getPrintInvoiceListSjd(getInvoice());
	}

	
	public String getPwyCzlx() {
		return "8";
	}

	/**
	 * 成功的code
	 */
	public String getSuccessCode() {
		return "5011";
	}

	/**
	 * Overrides the inherited default retry count; PrintPaperPwyService uses the same value of 3.
	 */
	protected int getDefaultRetryTimes() {
		return 3;
	}

}
