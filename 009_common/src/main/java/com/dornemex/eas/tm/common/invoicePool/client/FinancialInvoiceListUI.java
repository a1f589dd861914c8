/*
 * Lists financial invoices bound to the remote FinancialInvoice interface. After the parent loads,
 * it sets display formats for the amount, voucher-period and creation-time columns, keeps the foot
 * row visible and ignores the CU tree filter.
 */
package com.dornemex.eas.tm.common.invoicePool.client;

import com.dornemex.bos.ctrl.swing.util.CtrlFormatUtilities;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.common.invoicePool.FinancialInvoiceFactory;

import java.awt.event.ActionEvent;

import org.apache.log4j.Logger;

public class FinancialInvoiceListUI extends AbstractFinancialInvoiceListUI
{
    private static final Logger logger = CoreUIObject.getLogger(FinancialInvoiceListUI.class);
    
    public FinancialInvoiceListUI() throws Exception
    {
        super();
    }

    
	@Override
	public void onLoad() throws Exception {
		super.onLoad();
		
		
		getMainTable().getColumn("totalAmount").getStyleAttributes().setNumberFormat("#,##0.00");
		// The "#" pattern prints the period number as a plain integer, so 12345 is not shown as
		// 12,345. totalAmount above gets grouping and two decimals instead.
		getMainTable().getColumn("voucherPeriod.number").getStyleAttributes().setNumberFormat("#");
		// createTime follows the client's standard date pattern rather than a fixed one.
		getMainTable().getColumn("createTime").getStyleAttributes().setNumberFormat(CtrlFormatUtilities.getDateFormatString());
	}
	
    protected ICoreBase getBizInterface() throws Exception
    {
        return FinancialInvoiceFactory.getRemoteInstance();
    }

    /**
     * Empty override, so the view action does nothing on this list and the parent's handler is
     * skipped.
     */
    public void actionView_actionPerformed(ActionEvent e) throws Exception
    {

    }


    /**
     * 返回是否忽略已定制的CU之间的樹過濾
     */
    protected boolean isIgnoreCUFilter() {
    	return true;
    }    
    protected boolean isFootVisible() {
        return true;
    }
}
