/*
 * Shows vehicle invoice records in a list whose rows come from the remote VehicleInvoiceFactory
 * interface. After the inherited load builds the table, onLoad sets display formats on its amount,
 * rate and date columns, and small overrides return fixed flags to the base list.
 */
package com.dornemex.eas.tm.common.invoicePool.client;

import com.dornemex.bos.ctrl.swing.util.CtrlFormatUtilities;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.common.invoicePool.VehicleInvoiceFactory;

import java.awt.event.ActionEvent;

public class VehicleInvoiceListUI extends AbstractVehicleInvoiceListUI
{
    public VehicleInvoiceListUI() throws Exception
    {
        super();
    }
 
 @Override
 public void onLoad() throws Exception {
   super.onLoad();
   // Six amount columns are looked up by field key, including the nested checkAbs.effectiveTaxAmt,
   // and all use one grouped two-decimal pattern.
   this.getMainTable().getColumn("totalTaxAmount").getStyleAttributes().setNumberFormat("#,##0.00");
   this.getMainTable().getColumn("transferTaxAmt").getStyleAttributes().setNumberFormat("#,##0.00");
   this.getMainTable().getColumn("checkAbs.effectiveTaxAmt").getStyleAttributes().setNumberFormat("#,##0.00");
   this.getMainTable().getColumn("invoiceMoney").getStyleAttributes().setNumberFormat("#,##0.00");
   this.getMainTable().getColumn("totalAmount").getStyleAttributes().setNumberFormat("#,##0.00");
   this.getMainTable().getColumn("deductTaxAmt").getStyleAttributes().setNumberFormat("#,##0.00");
   this.getMainTable().getColumn("taxRate").getStyleAttributes().setNumberFormat("%{0.##########}f");
   // createTime takes its date pattern from CtrlFormatUtilities rather than a fixed literal.
   this.getMainTable().getColumn("createTime").getStyleAttributes().setNumberFormat(CtrlFormatUtilities.getDateFormatString());
 }

 protected ICoreBase getBizInterface() throws Exception
    {
        return VehicleInvoiceFactory.getRemoteInstance();
    }

    public void actionView_actionPerformed(ActionEvent e) throws Exception
    {
    }

    protected boolean isIgnoreCUFilter() {
        return true;
    }

    protected boolean isFootVisible() {
        return true;
    }
}
