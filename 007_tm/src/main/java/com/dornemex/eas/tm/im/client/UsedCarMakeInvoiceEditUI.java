/*
 * Edit screen for used-car make-invoice bills that keeps the base class behaviour and returns null
 * as its detail table, so no entry table is bound.
 */
package com.dornemex.eas.tm.im.client;

import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ui.face.CoreUIObject;

import org.apache.log4j.Logger;

public class UsedCarMakeInvoiceEditUI extends AbstractUsedCarMakeInvoiceEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(UsedCarMakeInvoiceEditUI.class);
    
    public UsedCarMakeInvoiceEditUI() throws Exception
    {
        super();
    }

    public void storeFields()
    {
        super.storeFields();
    }

	/**
	 * A null detail table means no entry rows are edited on this screen.
	 */
	protected KDTable getDetailTable() {
		return null;
	}
    
}
