/*
 * Sets up the other-invoice list. onLoad lets the base load first, then formats the amount,
 * voucher-period and creation-time columns. getBizInterface returns OtherInvoiceFactory's remote
 * instance, and the view action has an empty body, so choosing view does nothing.
 */
package com.dornemex.eas.tm.common.invoicePool.client;

import com.dornemex.bos.ctrl.swing.util.CtrlFormatUtilities;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.common.invoicePool.OtherInvoiceFactory;

import java.awt.event.ActionEvent;

import org.apache.log4j.Logger;

/**
 * 其他列表
 */
public class OtherInvoiceListUI extends AbstractOtherInvoiceListUI {
    private static final Logger logger = CoreUIObject.getLogger(OtherInvoiceListUI.class);
    public OtherInvoiceListUI() throws Exception {
        super();
    }

	@Override
	public void storeFields() {
		super.storeFields();
	}

	@Override
	public void onLoad() throws Exception {
		super.onLoad();
		this.getMainTable().getColumn("totalAmount").getStyleAttributes().setNumberFormat("#,##0.00");
		// The "#" pattern shows the period number as a plain integer without grouping, for example
		// 12 rather than 12.00.
		this.getMainTable().getColumn("voucherPeriod.number").getStyleAttributes().setNumberFormat("#");
		this.getMainTable().getColumn("createTime").getStyleAttributes().setNumberFormat(CtrlFormatUtilities.getDateFormatString());
	}

	protected ICoreBase getBizInterface() throws Exception {
		return OtherInvoiceFactory.getRemoteInstance();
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
