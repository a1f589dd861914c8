/*
 * Print request handler built on AbstractPrintInvoiceReqHandler: the constructor passes context
 * and request to the base, handleInvoice changes nothing, and checkInvoiceReq never throws.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.tm.im.BillEntryRespInfo;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.InvoiceReqInfo;
import com.dornemex.eas.tm.im.MakeInvoiceInfo;

public class PrintInvoiceReqHandler extends AbstractPrintInvoiceReqHandler
		implements IInvoiceReqHandler {

	public PrintInvoiceReqHandler(Context ctx, InvoiceReqInfo invoiceReq)
	{
		super(ctx,invoiceReq);
	}
	@Override
	protected void handleInvoice(MakeInvoiceInfo invoice,
			BillEntryRespInfo billEntryResp) {


	}
	@Override
	protected void checkInvoiceReq() throws IMException {

	}

}
