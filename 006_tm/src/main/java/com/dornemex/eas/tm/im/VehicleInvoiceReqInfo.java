/*
 * Concrete, serializable vehicle invoice request entity whose constructors pass through to the
 * abstract base and which only adds a fixed property name.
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
	/**
	 * Always returns the literal "company".
	 */
	public String getBizOrgPropertyName() {
		return "company";
	}
}
