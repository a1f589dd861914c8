/*
 * Concrete settlement edit form on AbstractSettlementBillEditUI; storeFields and submit pass
 * straight to the base versions.
 */
package com.dornemex.eas.sscbusiness.contract.client;

import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.ui.face.CoreUIObject;

import java.awt.event.ActionEvent;

import org.apache.log4j.Logger;

public class SettlementBillEditUI extends AbstractSettlementBillEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(SettlementBillEditUI.class);
    public SettlementBillEditUI() throws Exception
    {
        super();
    }

    public void storeFields()
    {
    	super.storeFields();
    }
    public void actionSubmit_actionPerformed(ActionEvent e) throws Exception {
    	super.actionSubmit_actionPerformed(e);
    }

	/**
	 * Returns null for every table passed in, so no new detail object is built here.
	 */
	protected IObjectValue createNewDetailData(KDTable kdTable) {
		return null;
	}

}
