/*
 * Lists tax draft confirm bills through the confirm bill remote interface, using "id" as the key
 * field; the view action does nothing, and no edit UI name is supplied.
 */
package com.dornemex.eas.tm.td.client;

import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.td.TaxDraftConfirmBillFactory;

import java.awt.event.ActionEvent;

import org.apache.log4j.Logger;

public class TaxDraftConfirmBillListUI extends AbstractTaxDraftConfirmBillListUI
{
    private static final Logger logger =
        CoreUIObject.getLogger(TaxDraftConfirmBillListUI.class);
    public TaxDraftConfirmBillListUI() throws Exception
    {
        super();
    }

	@Override
	public void actionView_actionPerformed(ActionEvent e) throws Exception {
	}

	@Override
	protected String getEditUIName() {
		return null;
	}

	@Override
	protected ICoreBase getBizInterface() throws Exception {
		return TaxDraftConfirmBillFactory.getRemoteInstance();
	}

	@Override
	protected String getKeyFieldName() {
		return "id";
	}

	
    
}
