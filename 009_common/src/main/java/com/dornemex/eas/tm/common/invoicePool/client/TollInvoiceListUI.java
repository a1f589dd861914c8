/*
 * Sets up the toll invoice list, whose table includes columns reached through the entry and
 * checkAbs paths. onLoad runs the base load and then formats money columns with grouping and two
 * decimals, the voucher period as an integer, the entry tax rate with its own pattern, and
 * creation time with the shared date format. getBizInterface returns TollInvoiceFactory's remote
 * instance, and view is an empty handler.
 */
package com.dornemex.eas.tm.common.invoicePool.client;

import com.dornemex.bos.ctrl.swing.util.CtrlFormatUtilities;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.common.invoicePool.TollInvoiceFactory;

import java.awt.event.ActionEvent;

/**
 * 通行费
 */
public class TollInvoiceListUI extends AbstractTollInvoiceListUI {
    public TollInvoiceListUI() throws Exception {
        super();
    }

    @Override
    public void onLoad() throws Exception {
        super.onLoad();
        this.getMainTable().getColumn("totalTaxAmount").getStyleAttributes().setNumberFormat("#,##0.00");
        // Keys containing a dot, such as checkAbs.effectiveTaxAmt, name columns reached through a
        // related object and must match the table's column keys exactly.
        this.getMainTable().getColumn("checkAbs.effectiveTaxAmt").getStyleAttributes().setNumberFormat("#,##0.00");
        this.getMainTable().getColumn("deductTaxAmt").getStyleAttributes().setNumberFormat("#,##0.00");
        this.getMainTable().getColumn("transferTaxAmt").getStyleAttributes().setNumberFormat("#,##0.00");
        this.getMainTable().getColumn("invoiceAmount").getStyleAttributes().setNumberFormat("#,##0.00");
        this.getMainTable().getColumn("totalAmount").getStyleAttributes().setNumberFormat("#,##0.00");
        this.getMainTable().getColumn("voucherPeriod.number").getStyleAttributes().setNumberFormat("#");
        this.getMainTable().getColumn("entry.detailAmount").getStyleAttributes().setNumberFormat("#,##0.00");
        this.getMainTable().getColumn("entry.taxAmount").getStyleAttributes().setNumberFormat("#,##0.00");
        // The tax rate uses a pattern of its own rather than the two-decimal money format.
        this.getMainTable().getColumn("entry.taxRate").getStyleAttributes().setNumberFormat("%{0.##########}f");
        this.getMainTable().getColumn("createTime").getStyleAttributes().setNumberFormat(CtrlFormatUtilities.getDateFormatString());
    }

	protected ICoreBase getBizInterface() throws Exception {
		return TollInvoiceFactory.getRemoteInstance();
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
