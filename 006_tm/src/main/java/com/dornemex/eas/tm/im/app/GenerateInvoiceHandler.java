/*
 * Generates invoices from an invoice request through the shared base flow. It adds a request check
 * and extends the batch fetch.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.InvoiceReqInfo;

public class GenerateInvoiceHandler extends AbstractGenerateInvoiceReqHandler {
	public GenerateInvoiceHandler(Context ctx,InvoiceReqInfo invoiceReq) {
		super(ctx,invoiceReq);
	}
	
	@Override
	protected void checkInvoiceReq() throws IMException {
		// Validation is delegated to the shared invoice request utility, which is given no second
		// argument.
		InvoiceReqUtils.checkInvoiceReq(invoiceReq, null);
		
	}
	
	@Override
	protected void batchFecthData() throws EASBizException, BOSException {
		// This extends the inherited batch fetch rather than replacing it, and the extra lookup
		// runs after it.
		super.batchFecthData();
		
		// 获取开票明细的商品编号
		batchFetchProductCode();
	}
}
