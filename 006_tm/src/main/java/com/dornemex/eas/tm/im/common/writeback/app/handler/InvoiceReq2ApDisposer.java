/*
 * Reuses InvoiceReqDisposer's invoice-request write-back for payables by pointing the source bill
 * and entry tables at the AP other-bill tables.
 */
package com.dornemex.eas.tm.im.common.writeback.app.handler;

import org.apache.log4j.Logger;

// 发票申请单对应付单自动回写处理
public class InvoiceReq2ApDisposer extends InvoiceReqDisposer {
	private static Logger logger =
			Logger.getLogger("com.dornemex.eas.tm.im.common.writeback.app.handler.InvoiceReq2ApDisposer");

	protected String getSrcTable(){
		return "T_AP_OtherBill";
	}

	protected String getSrcEntryTable(){
		return "T_AP_OtherBillEntry";
	}

}
