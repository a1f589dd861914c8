/*
 * Sets up the purchase invoice list. onLoad formats the amount, voucher-period and creation-time
 * columns after the base load. getBizInterface returns PurchaseInvoiceFactory's remote instance,
 * view is an empty handler, and the CU filter and foot hooks both answer true.
 */
package com.dornemex.eas.tm.common.invoicePool.client;

import com.dornemex.bos.ctrl.swing.util.CtrlFormatUtilities;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.common.invoicePool.PurchaseInvoiceFactory;

import java.awt.event.ActionEvent;

import org.apache.log4j.Logger;

/**
 * 购车发票列表
 */
public class PurchaseInvoiceListUI extends AbstractPurchaseInvoiceListUI {
    private static final Logger logger = CoreUIObject.getLogger(PurchaseInvoiceListUI.class);
    public PurchaseInvoiceListUI() throws Exception {
        super();
    }

	@Override
	public void onLoad() throws Exception {
		super.onLoad();
		// super.onLoad runs first so that the base finishes loading before these column styles are
		// applied.
		this.getMainTable().getColumn("totalAmount").getStyleAttributes().setNumberFormat("#,##0.00");
		this.getMainTable().getColumn("voucherPeriod.number").getStyleAttributes().setNumberFormat("#");
		this.getMainTable().getColumn("createTime").getStyleAttributes().setNumberFormat(CtrlFormatUtilities.getDateFormatString());
	}

	protected ICoreBase getBizInterface() throws Exception {
		return PurchaseInvoiceFactory.getRemoteInstance();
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
