/*
 * Serves the list view for vehicle invoice requests. Apart from inherited behaviour, it only
 * supplies the column keys returned by getMergeColumnKeys.
 */
package com.dornemex.eas.tm.im.client;

import com.dornemex.bos.ui.face.CoreUIObject;

import org.apache.log4j.Logger;

public class VehicleInvoiceReqListUI extends AbstractVehicleInvoiceReqListUI
{
    private static final Logger logger = CoreUIObject.getLogger(VehicleInvoiceReqListUI.class);
    public VehicleInvoiceReqListUI() throws Exception
    {
        super();
    }
    public void storeFields()
    {
		super.storeFields();
    }
    public String[] getMergeColumnKeys()
    {
    	// A new array is built on every call, so a caller that edits the result changes no shared
    	// copy. Dotted keys such as creator.name reach fields of related objects. The order runs
    	// from header fields through tax amounts to creator, updater and auditor data.
    	return new String[]{
				"id",
				"company.name",
				"company.id",
				"number",
				"bizDate",
				"status",
				"asstActType.number",
				"asstActType.name",
				"asstActNumber",
				"asstActName",
				"invoiceType",
				"buyerName",
				"buyerCardNo",
				"buyerTaxNo",
				"isInTax",
				"priceExcludingTax",
				"tax",
				"priceIncludingTax",
				"creator.number",
				"creator.name",
				"createTime",
				"lastUpdateUser.number",
				"lastUpdateUser.name",
				"lastUpdateTime",
				"auditor.number",
				"auditor.name",
				"auditTime",
				"sourceBillType",
				"srcSystem",
				"remark"
				};
    }

}
