/*
 * Serializable value object for a vehicle invoice request; it names "company" as its business
 * organisation property.
 */
package com.dornemex.eas.tm.im;

import java.io.Serializable;

public class VehicleInvoiceReqInfo extends AbstractVehicleInvoiceReqInfo implements Serializable
{
    public VehicleInvoiceReqInfo()
    {
        super();
    }
    protected VehicleInvoiceReqInfo(String pkField)
    {
        super(pkField);
    }
	
	public String getBizOrgPropertyName() {
		return "company";
	}
}
