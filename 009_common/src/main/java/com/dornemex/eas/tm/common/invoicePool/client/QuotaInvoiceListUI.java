/*
 * Sets up the quota invoice list. storeFields only delegates, and onLoad formats the amount,
 * voucher-period and creation-time columns after the base load. getBizInterface returns
 * QuotaInvoiceFactory's remote instance, and the view action has an empty body.
 */
package com.dornemex.eas.tm.common.invoicePool.client;

import com.dornemex.bos.ctrl.swing.util.CtrlFormatUtilities;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.common.invoicePool.QuotaInvoiceFactory;

import java.awt.event.ActionEvent;

import org.apache.log4j.Logger;

/**
 * 定额发票列表
 */
public class QuotaInvoiceListUI extends AbstractQuotaInvoiceListUI {
	private static final Logger logger = CoreUIObject.getLogger(QuotaInvoiceListUI.class);

	public QuotaInvoiceListUI() throws Exception {
		super();
	}

	@Override
	public void storeFields() {
		// Delegates storing to the base without additions.
		super.storeFields();
	}

	@Override
	public void onLoad() throws Exception {
		super.onLoad();
		this.getMainTable().getColumn("totalAmount").getStyleAttributes().setNumberFormat("#,##0.00");
		this.getMainTable().getColumn("voucherPeriod.number").getStyleAttributes().setNumberFormat("#");
		// Creation time uses the date format string from CtrlFormatUtilities rather than a fixed
		// pattern, so it follows whatever format that utility returns.
		this.getMainTable().getColumn("createTime").getStyleAttributes().setNumberFormat(CtrlFormatUtilities.getDateFormatString());
	}

	protected ICoreBase getBizInterface() throws Exception {
		return QuotaInvoiceFactory.getRemoteInstance();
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
}
