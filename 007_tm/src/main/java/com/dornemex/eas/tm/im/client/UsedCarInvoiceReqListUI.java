/*
 * Lists used-car invoice request bills through UsedCarInvoiceReqFactory, skips the control-unit
 * filter and shows a footer row. Rows of the same bill are merged on the listed columns. Opening a
 * bill goes to UsedCarInvoiceReqEditUI, which forwards existing bills to the web view page instead
 * of showing a client form.
 */
package com.dornemex.eas.tm.im.client;

import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.im.UsedCarInvoiceReqFactory;

import org.apache.log4j.Logger;

public class UsedCarInvoiceReqListUI extends AbstractUsedCarInvoiceReqListUI {
	private static final Logger logger = CoreUIObject
			.getLogger(UsedCarInvoiceReqListUI.class);

	public UsedCarInvoiceReqListUI() throws Exception {
		super();
	}

	@Override
	protected ICoreBase getBizInterface() throws Exception {
		
		return UsedCarInvoiceReqFactory.getRemoteInstance();
	}
	
	@Override
	protected boolean isIgnoreCUFilter() {
		return true;
	}

	@Override
	protected boolean isFootVisible() {
		return true;
	}

	@Override
	public String[] getMergeColumnKeys() {
		// Rows that belong to one bill are merged on these column keys, and any column not listed
		// here stays one value per row.
		return new String[] { "id",
				"company.name",
				"number",
				"bizDate",
				"status",
				"asstActType.name",
				"asstActName",
				"salerEnterpriseType",
				"vatInvoiceType",
				"buyerName",
				"buyerCardNo",
				"buyerAddress",
				"buyerPhoneNumber",
				"bankAccount",
				"priceExcludingTax",
				"priceIncludingTax",
				"tax",
				"remark",
				"sourceBillType",
				"srcSystem",
				"planInvoiceDate",
				"isInTax",
				"isMakeInvoiced",
				"isInvoiced",
				"invoiceCode",
				"invoiceNumber",
				"invoicedAmt",
				"invoiceDate",
				"productCode.name",
				"creator.number",
				"createTime",
				"lastUpdateUser.name", 
				"lastUpdateTime",
				"auditor.name",
				"auditTime"};
	}
	@Override
	protected String getEditUIName() {
		// The edit screen named here aborts its own load, so opening a bill from this list ends in
		// the web view page.
		return com.dornemex.eas.tm.im.client.UsedCarInvoiceReqEditUI.class
				.getName();
	}
}
