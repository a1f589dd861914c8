/*
 * Sets up the machine invoice list on top of AbstractMachineInvoiceListUI. onLoad formats the
 * amount, voucher-period and creation-time columns once the base load has finished.
 * getBizInterface points the list at MachineInvoiceFactory's remote instance, and the view action
 * is replaced by an empty handler.
 */
package com.dornemex.eas.tm.common.invoicePool.client;

import com.dornemex.bos.ctrl.swing.util.CtrlFormatUtilities;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.common.invoicePool.MachineInvoiceFactory;

import java.awt.event.ActionEvent;

/**
 * 机打列表
 */
public class MachineInvoiceListUI extends AbstractMachineInvoiceListUI {
    public MachineInvoiceListUI() throws Exception {
        super();
    }

    @Override
    public void onLoad() throws Exception {
        super.onLoad();
        // Grouped two-decimal format, so 1234.5 appears as 1,234.50.
        this.getMainTable().getColumn("totalAmount").getStyleAttributes().setNumberFormat("#,##0.00");
        this.getMainTable().getColumn("voucherPeriod.number").getStyleAttributes().setNumberFormat("#");
        this.getMainTable().getColumn("createTime").getStyleAttributes().setNumberFormat(CtrlFormatUtilities.getDateFormatString());
    }

	protected ICoreBase getBizInterface() throws Exception {
		return MachineInvoiceFactory.getRemoteInstance();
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
