/*
 * Concrete info class for AbstractVehicleMakeInvoiceInfo, adding a factory method that pre-assigns
 * an id and naming the property that holds its organisation.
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
    public static VehicleMakeInvoiceInfo createMakeInvoiceInfo() {
        // The id is created from the same type string that VehicleMakeInvoiceFactory uses for its
        // lookups.
        BOSUuid newBOSID = BOSUuid.create("DC794E3A");
        VehicleMakeInvoiceInfo mkInfo = new VehicleMakeInvoiceInfo();
        mkInfo.setId(newBOSID);
        return mkInfo;
    }
    /**
     * Returns the property key "company" itself, not that property's value.
     */
    public String getBizOrgPropertyName() {
        return "company";
    }
}
