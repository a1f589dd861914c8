/*
 * Sets up the train ticket list. onLoad runs the base load first, then formats three money
 * columns, the voucher period and the creation time. getBizInterface returns TrainInvoiceFactory's
 * remote instance, view is an empty handler, and the CU filter and foot hooks both answer true.
 */
package com.dornemex.eas.tm.common.invoicePool.client;

import com.dornemex.bos.ctrl.swing.util.CtrlFormatUtilities;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.common.invoicePool.TrainInvoiceFactory;

import java.awt.event.ActionEvent;

import org.apache.log4j.Logger;

/**
 * 火车票列表
 */
public class TrainInvoiceListUI extends AbstractTrainInvoiceListUI {
    private static final Logger logger = CoreUIObject.getLogger(TrainInvoiceListUI.class);
    public TrainInvoiceListUI() throws Exception {
        super();
    }

    @Override
    public void onLoad() throws Exception {
        super.onLoad();
        // The three money columns share the grouped two-decimal pattern, so 1500 appears as
        // 1,500.00.
        this.getMainTable().getColumn("deductTaxAmt").getStyleAttributes().setNumberFormat("#,##0.00");
        this.getMainTable().getColumn("totalAmount").getStyleAttributes().setNumberFormat("#,##0.00");
        this.getMainTable().getColumn("totalTaxAmount").getStyleAttributes().setNumberFormat("#,##0.00");
        this.getMainTable().getColumn("voucherPeriod.number").getStyleAttributes().setNumberFormat("#");
        this.getMainTable().getColumn("createTime").getStyleAttributes().setNumberFormat(CtrlFormatUtilities.getDateFormatString());
    }

	protected ICoreBase getBizInterface() throws Exception {
		return TrainInvoiceFactory.getRemoteInstance();
	}

	@Override
	public void actionView_actionPerformed(ActionEvent e) throws Exception {

	}

	protected boolean isIgnoreCUFilter() {
		// Answers true to the base class's CU filter hook, as the other typed invoice lists in
		// this package do.
		return true;
	}

    protected boolean isFootVisible() {
        return true;
    }
}
