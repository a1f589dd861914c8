/*
 * Concrete, serializable VehicleInvoiceReqEntryBaseInfo, the model type taken and returned by
 * IVehicleInvoiceReqEntryBase, with constructors that only delegate upward.
 */
package com.dornemex.eas.tm.im.common;

import java.io.Serializable;

public class VehicleInvoiceReqEntryBaseInfo extends AbstractVehicleInvoiceReqEntryBaseInfo implements Serializable 
{
    public VehicleInvoiceReqEntryBaseInfo()
    {
        super();
    }
    protected VehicleInvoiceReqEntryBaseInfo(String pkField)
    {
        super(pkField);
    }
}
