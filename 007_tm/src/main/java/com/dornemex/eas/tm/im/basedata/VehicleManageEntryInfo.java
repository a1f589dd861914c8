/*
 * Serializable entry record whose constructors defer to AbstractVehicleManageEntryInfo.
 */
package com.dornemex.eas.tm.im.basedata;

import java.io.Serializable;

public class VehicleManageEntryInfo extends AbstractVehicleManageEntryInfo implements Serializable 
{
    public VehicleManageEntryInfo()
    {
        super();
    }
    protected VehicleManageEntryInfo(String pkField)
    {
        super(pkField);
    }
}
