/*
 * Runs the shared un-requested backfill against T_AR_OtherBillentry rows.
 */
package com.dornemex.eas.tm.im.upgrade.impl;

public class MakeInvoiceReq2ArDataUpgrade extends MakeInvoiceReq2ArApDataUpgrade{
	@Override
	protected String getSrcEntryTable() {
		return "T_AR_OtherBillentry";
	}
}
