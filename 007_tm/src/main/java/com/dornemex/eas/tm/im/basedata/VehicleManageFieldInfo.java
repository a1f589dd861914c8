/*
 * Serializable field record whose constructors only pass through to
 * AbstractVehicleManageFieldInfo.
 */
package com.dornemex.eas.tm.im.basedata;

import java.io.Serializable;

public class VehicleManageFieldInfo extends AbstractVehicleManageFieldInfo implements Serializable 
{
    public VehicleManageFieldInfo()
    {
        super();
    }
    protected VehicleManageFieldInfo(String pkField)
    {
        super(pkField);
    }
}
