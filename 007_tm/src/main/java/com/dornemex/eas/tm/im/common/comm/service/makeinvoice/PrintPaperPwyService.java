/*
 * Prints a paper invoice with operation type "4", using the helper's print data for the current
 * invoice as request data. "5011" is the success code and the default retry count is 3. On success
 * the invoice is marked as printed through the make-invoice interface.
 */
package com.dornemex.eas.tm.im.common.comm.service.makeinvoice;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.common.comm.TaxTransLogInfo;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.service.util.BizInterfaceFactory;

import java.util.Map;

public class PrintPaperPwyService extends PaperPwyService {

	public PrintPaperPwyService(Context ctx, PwyInvokeParam invokeParam) {
		super(ctx, invokeParam);
	}
	
	public PrintPaperPwyService(Context ctx, TaxTransLogInfo pwyLog){
		super(ctx,pwyLog);
	}
	
	public Map getPwySjd() {
		return getPwyHelper().getPrintInvoiceSjd(getInvoice());
	}

	public String getPwyCzlx() {
		return "4";
	}

	protected int getDefaultRetryTimes() {
		return 3;
	}

	/**
	 * 成功的code
	 */
	public String getSuccessCode() {
		return "5011";
	}
	
	protected void handleSuccess() throws EASBizException, BOSException {
		// Passes the invoice id as a string and null as the second argument; getInvoice() must
		// return an invoice with an id here, or this throws NullPointerException.
		BizInterfaceFactory.getMakeInvoice(getCtx()).updateIsPrint(getInvoice().getId().toString(),null);
	}
	/**
	 * Returns true, as RedInvoiceQueryPwyService and SaleRedInvoiceReqPwyService also do.
	 */
	protected boolean isNeedReverse() {
		return true;
	}
}
