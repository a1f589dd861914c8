/*
 * Generates electronic invoices from an invoice request through the shared base generation flow,
 * with printing switched off.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.InvoiceReqInfo;

public class GenerateElectricInvoiceReqHandler extends AbstractGenerateInvoiceReqHandler implements IInvoiceReqHandler {
	
	public GenerateElectricInvoiceReqHandler(Context ctx,InvoiceReqInfo invoiceReq) {
		super(ctx,invoiceReq);
		// The not-print flag is set as soon as the base is constructed, so it is in place before
		// generation.
		setNotPrint(true);
	}
	protected void checkInvoiceReq() throws IMException {
		
	}
}
