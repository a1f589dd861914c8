/*
 * Sets up the plane ticket list. onLoad runs the base load, then gives every money column a
 * grouped two-decimal format and the voucher period a plain integer format. getBizInterface ties
 * the list to PlaneInvoiceFactory's remote instance, and view is overridden to do nothing.
 * getMergeColumnKeys hands the base the column keys it treats as merge columns.
 */
package com.dornemex.eas.tm.common.invoicePool.client;

import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.common.invoicePool.PlaneInvoiceFactory;

import java.awt.event.ActionEvent;

import org.apache.log4j.Logger;

/**
 * 机票列表
 */
public class PlaneInvoiceListUI extends AbstractPlaneInvoiceListUI {
	private static final Logger logger = CoreUIObject.getLogger(PlaneInvoiceListUI.class);

	public PlaneInvoiceListUI() throws Exception {
		super();
	}

	@Override
	public void onLoad() throws Exception {
		super.onLoad();
		// Each key must match a column of the main table. Renaming a column in the table layout
		// means changing its key here as well.
		this.getMainTable().getColumn("deductTaxAmt").getStyleAttributes().setNumberFormat("#,##0.00");
		this.getMainTable().getColumn("invoiceAmount").getStyleAttributes().setNumberFormat("#,##0.00");
		this.getMainTable().getColumn("airportConstructionFee").getStyleAttributes().setNumberFormat("#,##0.00");
		this.getMainTable().getColumn("fuelSurcharge").getStyleAttributes().setNumberFormat("#,##0.00");
		this.getMainTable().getColumn("totalTaxAmount").getStyleAttributes().setNumberFormat("#,##0.00");
		this.getMainTable().getColumn("totalAmount").getStyleAttributes().setNumberFormat("#,##0.00");
		this.getMainTable().getColumn("voucherPeriod.number").getStyleAttributes().setNumberFormat("#");
	}

	protected ICoreBase getBizInterface() throws Exception {
		return PlaneInvoiceFactory.getRemoteInstance();
	}

	@Override
	public void actionView_actionPerformed(ActionEvent e) throws Exception {

	}

	protected boolean isIgnoreCUFilter() {
		return true;
	}

    protected boolean isFootVisible() {
        return true;
    }
    
	public String[] getMergeColumnKeys() {
		// A fresh array is built on every call, so a caller that changes it cannot alter later
		// results. The keys run from id and number through the non-compliance columns and include
		// every money column formatted in onLoad.
		String[] columns = { "id", "number", "company.name", "createTime", "bizBillType.name", "bizBillNumber", "invoiceType", "fiVouchered", "ownVoucherType.name", "ownVoucherNumber", "isBusiness", "voucherPeriod.number", "voucherType.name", "voucherNumber", "isPayment", "isDeduct", "deductTaxAmt", "printNum", "customerName", "customerIdentityNum",
				"endorsement", "salesUnitCode", "fillingUnit", "carrier", "flightNum", "placeOfDeparture", "destination", "invoiceDate", "airTime", "seatGrade", "airNum", "electronicTicketNum", "checkCode", "invoiceAmount", "airportConstructionFee", "fuelSurcharge", "totalTaxAmount", "totalAmount", "insurancePremium", "checkStatus", "bizBillID",
				"bizBillType.billBosType", "sourceType", "pdfurl", "downloadUrl", "bizBillType.webViewUrl", "isNonCompliant", "nonCompliantState", "nonCompliantExplain" };
		return columns;
	}
}
