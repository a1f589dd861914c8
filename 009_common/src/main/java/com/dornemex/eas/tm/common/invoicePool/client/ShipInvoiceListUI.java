/*
 * Sets up the ship ticket list. After the base load, onLoad gives only totalAmount, totalTaxAmount
 * and deductTaxAmt a grouped two-decimal format, leaving the voucher-period and creation-time
 * columns unstyled, unlike the sibling lists. getBizInterface returns ShipInvoiceFactory's remote
 * instance, and view is an empty handler.
 */
package com.dornemex.eas.tm.common.invoicePool.client;

import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.common.invoicePool.ShipInvoiceFactory;

import java.awt.event.ActionEvent;

import org.apache.log4j.Logger;

/**
 * 船票
 */
public class ShipInvoiceListUI extends AbstractShipInvoiceListUI {
    private static final Logger logger = CoreUIObject.getLogger(ShipInvoiceListUI.class);
    public ShipInvoiceListUI() throws Exception {
        super();
    }

    @Override
    public void onLoad() throws Exception {
        super.onLoad();
        this.getMainTable().getColumn("totalAmount").getStyleAttributes().setNumberFormat("#,##0.00");
        // With "#,##0.00", a value of 98.7 shows as 98.70.
        this.getMainTable().getColumn("totalTaxAmount").getStyleAttributes().setNumberFormat("#,##0.00");
        this.getMainTable().getColumn("deductTaxAmt").getStyleAttributes().setNumberFormat("#,##0.00");
    }

	protected ICoreBase getBizInterface() throws Exception {
		return ShipInvoiceFactory.getRemoteInstance();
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
