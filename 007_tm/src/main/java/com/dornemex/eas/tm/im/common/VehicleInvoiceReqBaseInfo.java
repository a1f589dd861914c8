/*
 * Concrete, serializable VehicleInvoiceReqBaseInfo whose two constructors only delegate to
 * AbstractVehicleInvoiceReqBaseInfo.
 */
package com.dornemex.eas.tm.im.common;

import java.io.Serializable;

public class VehicleInvoiceReqBaseInfo extends AbstractVehicleInvoiceReqBaseInfo implements Serializable 
{
    public VehicleInvoiceReqBaseInfo()
    {
        super();
    }
    protected VehicleInvoiceReqBaseInfo(String pkField)
    {
        super(pkField);
    }
}
