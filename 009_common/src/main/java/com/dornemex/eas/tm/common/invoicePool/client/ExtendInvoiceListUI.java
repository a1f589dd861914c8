/*
 * Shows extended invoice records in a list bound to the remote ExtendInvoice business interface.
 * After the parent builds the table, it formats the five money columns with thousands grouping and
 * two decimals, keeps the foot row visible and ignores the CU tree filter.
 */
package com.dornemex.eas.tm.common.invoicePool.client;

import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.common.invoicePool.ExtendInvoiceFactory;

import java.awt.event.ActionEvent;

import org.apache.log4j.Logger;

public class ExtendInvoiceListUI extends AbstractExtendInvoiceListUI
{
    private static final Logger logger = CoreUIObject.getLogger(ExtendInvoiceListUI.class);
    
    public ExtendInvoiceListUI() throws Exception
    {
        super();
    }

    public void onLoad() throws Exception {
		super.onLoad();
		
		// These calls must run after super.onLoad(), which builds the main table. Each pattern
		// turns 1234.5 into 1,234.50.
		getMainTable().getColumn("deductTaxAmt").getStyleAttributes().setNumberFormat("#,##0.00");
		getMainTable().getColumn("unTransferTaxAmt").getStyleAttributes().setNumberFormat("#,##0.00");
		getMainTable().getColumn("invoiceAmount").getStyleAttributes().setNumberFormat("#,##0.00");
		getMainTable().getColumn("totalTaxAmount").getStyleAttributes().setNumberFormat("#,##0.00");
		getMainTable().getColumn("totalAmount").getStyleAttributes().setNumberFormat("#,##0.00");
		
	}
    
    protected ICoreBase getBizInterface() throws Exception
    {
        // Binds this list to the remote ExtendInvoice service obtained from its factory.
        return ExtendInvoiceFactory.getRemoteInstance();
    }

    /**
     * Left empty, so the view action does nothing on this list and the parent handler is never
     * reached.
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
