/*
 * Handles an invoice query request through the print request flow of its parent, filling each
 * response entry from a MakeInvoiceInfo.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.tm.im.BillEntryRespInfo;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.InvoiceReqInfo;
import com.dornemex.eas.tm.im.MakeInvoiceInfo;

/**
 * ClassName: QueryInvoiceReqHandler  <br>
 * Function: 检索发票 处理类   <br> 
 */
public class QueryInvoiceReqHandler extends AbstractPrintInvoiceReqHandler implements IInvoiceReqHandler {

	public QueryInvoiceReqHandler(Context ctx, InvoiceReqInfo inputObj) {
		super(ctx, inputObj);
	}
	
	/**
	 * Empty override, so a query request passes with no checks of its own.
	 */
	@Override
	protected void checkInvoiceReq() throws IMException {
	}

	@Override
	protected void handleInvoice(MakeInvoiceInfo makeInvoice, BillEntryRespInfo billEntryRespInfo) {
		// getInvoiceNumber fills the invoice code, getInvoiceNo fills the invoice number, and the
		// type is stored through getValue(); a null invoice type raises NullPointerException.
		billEntryRespInfo.setInvoiceCode(makeInvoice.getInvoiceNumber());
		billEntryRespInfo.setInvoiceNo(makeInvoice.getInvoiceNo());
		billEntryRespInfo.setInvoiceType(makeInvoice.getInvoiceType().getValue());
	}
}
