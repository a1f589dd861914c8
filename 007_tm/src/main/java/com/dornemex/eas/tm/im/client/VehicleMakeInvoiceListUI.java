/*
 * List view for vehicle invoice issuing. It points the list at the remote business interface from
 * VehicleMakeInvoiceFactory and turns the view action into a no-op, leaving everything else to the
 * parent list.
 */
package com.dornemex.eas.tm.im.client;

import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.im.VehicleMakeInvoiceFactory;

import java.awt.event.ActionEvent;

import org.apache.log4j.Logger;

public class VehicleMakeInvoiceListUI extends AbstractVehicleMakeInvoiceListUI
{
    private static final Logger logger = CoreUIObject.getLogger(VehicleMakeInvoiceListUI.class);
    
    /**
     * output class constructor
     */
    public VehicleMakeInvoiceListUI() throws Exception
    {
        super();
    }


    /**
     * output actionView_actionPerformed
     */
    public void actionView_actionPerformed(ActionEvent e) throws Exception
    {
    	// 查看操作在此列表中不做任何处理
    }

    /**
     * output getBizInterface method
     */
    protected ICoreBase getBizInterface() throws Exception
    {
        // The remote interface is asked for from the factory on every call and is not kept in a
        // field.
        return VehicleMakeInvoiceFactory.getRemoteInstance();
    }

    /**
     * output storeFields method
     */
    public void storeFields()
    {
		super.storeFields();
    }


}
