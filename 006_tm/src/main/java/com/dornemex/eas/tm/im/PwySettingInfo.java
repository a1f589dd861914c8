/*
 * Reports "company" as the business-org property and builds log text from the company name and
 * operation type.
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
		return "company";
	}
	/**
	 * 获取日志描述信息的方法，不同的表可以有不同的实现来得到不同的描述信息
	 */
	public String getLogInfo(){
		// With no company the log text is an empty string. Otherwise it is the company name
		// followed directly by the op type's alias, with no separator.
		String retValue="";
		if(getCompany()!=null)
			retValue = getCompany().getName()+getOpType().getAlias();
		return retValue;
	}
}
