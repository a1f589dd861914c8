/*
 * Sets up the second-hand car invoice list. onLoad formats three columns after the base load,
 * getBizInterface returns SecondHandCarInvoiceFactory's remote instance, and view is an empty
 * handler.
 */
package com.dornemex.eas.tm.common.invoicePool.client;

import com.dornemex.bos.ctrl.swing.util.CtrlFormatUtilities;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.common.invoicePool.SecondHandCarInvoiceFactory;

import java.awt.event.ActionEvent;

/**
 * 二手车发票列表
 */
public class SecondHandCarInvoiceListUI extends AbstractSecondHandCarInvoiceListUI {
    public SecondHandCarInvoiceListUI() throws Exception {
        super();
    }

    @Override
    public void onLoad() throws Exception {
        super.onLoad();
        this.getMainTable().getColumn("totalAmount").getStyleAttributes().setNumberFormat("#,##0.00");
        // Creation time is formatted here before the voucher period. Each call styles a different
        // column, so their order does not change the result.
        this.getMainTable().getColumn("createTime").getStyleAttributes().setNumberFormat(CtrlFormatUtilities.getDateFormatString());
        this.getMainTable().getColumn("voucherPeriod.number").getStyleAttributes().setNumberFormat("#");
    }

	protected ICoreBase getBizInterface() throws Exception {
		return SecondHandCarInvoiceFactory.getRemoteInstance();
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
