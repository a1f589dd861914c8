/*
 * Edit view for vehicle invoice issuing that keeps the inherited field storing and supplies no
 * detail table.
 */
package com.dornemex.eas.tm.im.client;

import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ui.face.CoreUIObject;

import org.apache.log4j.Logger;

public class VehicleMakeInvoiceEditUI extends AbstractVehicleMakeInvoiceEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(VehicleMakeInvoiceEditUI.class);
    public VehicleMakeInvoiceEditUI() throws Exception
    {
        super();
    }
    public void storeFields()
    {
		super.storeFields();
    }
	@Override
	protected KDTable getDetailTable() {
		// Returns null, so this form hands no detail table to its parent.
		return null;
	}

}
