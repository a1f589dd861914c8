/*
 * A serializable value object for one Pwy setting, built on AbstractPwySettingInfo; it adds the
 * organisation property name and a short log label.
 */
package com.dornemex.eas.tm.im;

import java.io.Serializable;

public class PwySettingInfo extends AbstractPwySettingInfo implements Serializable 
{
    public PwySettingInfo()
    {
        super();
    }
    protected PwySettingInfo(String pkField)
    {
        super(pkField);
    }
    
	public String getBizOrgPropertyName() {
		// Reports the company property as the one that ties a setting to its business
		// organisation.
		return "company"; 	// 获取公司
	}
	
	public String getLogInfo() {
		String retValue = "";
		// Without a company the label stays empty; otherwise the company name is followed directly
		// by the operation type alias, with no separator.
		if (getCompany() != null) {
			retValue = getCompany().getName() + getOpType().getAlias();
		}
		return retValue;
	}
}
