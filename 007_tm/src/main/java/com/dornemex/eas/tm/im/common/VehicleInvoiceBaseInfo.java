/*
 * Concrete, serializable VehicleInvoiceBaseInfo whose two constructors only delegate to
 * AbstractVehicleInvoiceBaseInfo.
 */
package com.dornemex.eas.tm.im.common;

import java.io.Serializable;

public class VehicleInvoiceBaseInfo extends AbstractVehicleInvoiceBaseInfo implements Serializable 
{
    public VehicleInvoiceBaseInfo()
    {
        super();
    }
    protected VehicleInvoiceBaseInfo(String pkField)
    {
        super(pkField);
    }
}
