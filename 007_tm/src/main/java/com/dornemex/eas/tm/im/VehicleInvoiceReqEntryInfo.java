/*
 * Serializable entry value object whose fields come from its abstract superclass.
 */
package com.dornemex.eas.tm.im;

import java.io.Serializable;

public class VehicleInvoiceReqEntryInfo extends AbstractVehicleInvoiceReqEntryInfo implements Serializable 
{
    public VehicleInvoiceReqEntryInfo()
    {
        super();
    }
    protected VehicleInvoiceReqEntryInfo(String pkField)
    {
        super(pkField);
    }
}
