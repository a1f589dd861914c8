/*
 * Serializable vehicle-management record that adds an organisation property name and a log text to
 * AbstractVehicleManageInfo.
 */
package com.dornemex.eas.tm.im.basedata;

import java.io.Serializable;

public class VehicleManageInfo extends AbstractVehicleManageInfo implements Serializable 
{
    public VehicleManageInfo()
    {
        super();
    }
    protected VehicleManageInfo(String pkField)
    {
        super(pkField);
    }
/**
 * Returns the fixed string "CU" on every call.
 */
public String getBizOrgPropertyName() {
	return "CU";
}
	
/**
 * Yields the record number as text, or an empty string when getNumber is null.
 */
public String getLogInfo()
{
	String retValue = "";
		if (this.getNumber() != null)
			retValue += this.getNumber();
	return retValue;
	
}

}
