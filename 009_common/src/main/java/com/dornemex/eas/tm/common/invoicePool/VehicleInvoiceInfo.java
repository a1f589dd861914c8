/*
 * Vehicle invoice record whose two enum setters accept null. A null clears the stored value
 * through setString, and any other value goes to the inherited setter.
 */
package com.dornemex.eas.tm.common.invoicePool;

import java.io.Serializable;

public class VehicleInvoiceInfo extends AbstractVehicleInvoiceInfo implements Serializable 
{
    public VehicleInvoiceInfo()
    {
        super();
    }
    protected VehicleInvoiceInfo(String pkField)
    {
        super(pkField);
    }	
    public void setInvoiceStatus(TMInvoiceStatus item){
    	if (item==null)
    		setString("invoiceStatus", null);
    	else		
    		super.setInvoiceStatus(item);
    }
    
	/**
	 * Same null handling as setInvoiceStatus, applied to the authenticateFlag property.
	 */
	public void setAuthenticateFlag(TMAuthenticateFlag item) {
		if (item==null)
    		setString("authenticateFlag", null);
    	else		
    		super.setAuthenticateFlag(item);
	}
}
