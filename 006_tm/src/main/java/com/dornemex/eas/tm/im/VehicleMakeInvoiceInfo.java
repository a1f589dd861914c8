/*
 * Concrete, serializable vehicle make-invoice entity. Adds a factory that gives each new object an
 * id, plus a fixed property name.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.util.BOSUuid;

import java.io.Serializable;

public class VehicleMakeInvoiceInfo extends AbstractVehicleMakeInvoiceInfo implements Serializable 
{
    public VehicleMakeInvoiceInfo()
    {
        super();
    }
    protected VehicleMakeInvoiceInfo(String pkField)
    {
        super(pkField);
    }
	/**
	 * Same pattern as the used-car factory but with a different argument to BOSUuid.create. The id
	 * is set before the object is returned.
	 */
	public static VehicleMakeInvoiceInfo createMakeInvoiceInfo() {
		BOSUuid id = BOSUuid.create("DC794E3A");
		VehicleMakeInvoiceInfo makeInvoiceInfo = new VehicleMakeInvoiceInfo();
		makeInvoiceInfo.setId(id);
		return makeInvoiceInfo;
	}
	public String getBizOrgPropertyName() {
		return "company";
	}
}
