/*
 * List screen for invoice detail records whose data operations go through the remote
 * InvoiceDetailFactory instance returned by getBizInterface.
 */
package com.dornemex.eas.tm.im.client;

import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.im.inv.InvoiceDetailFactory;

import java.awt.event.ActionEvent;

import org.apache.log4j.Logger;

public class InvoiceDetailListUI extends AbstractInvoiceDetailListUI
{
    private static final Logger logger = CoreUIObject.getLogger(InvoiceDetailListUI.class);
    public InvoiceDetailListUI() throws Exception
    {
        super();
    }
    public void storeFields()
    {
        super.storeFields();
    }
    protected ICoreBase getBizInterface() throws Exception {
        return InvoiceDetailFactory.getRemoteInstance();
    }
	/**
	 * Overrides the inherited view action with an empty body, so view has no effect on this list.
	 */
	public void actionView_actionPerformed(ActionEvent e) throws Exception {
		
	}
}
