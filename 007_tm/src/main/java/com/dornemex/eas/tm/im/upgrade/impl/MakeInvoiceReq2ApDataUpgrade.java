/*
 * Reuses MakeInvoiceReq2ArApDataUpgrade, changing only the table name returned by
 * getSrcEntryTable.
 */
package com.dornemex.eas.tm.im.upgrade.impl;

/**
 * 来源分录表为应付单分录表
 *
 */
public class MakeInvoiceReq2ApDataUpgrade extends MakeInvoiceReq2ArApDataUpgrade {

		@Override
		protected String getSrcEntryTable() {
			return "T_AP_OtherBillentry";
		}
}
