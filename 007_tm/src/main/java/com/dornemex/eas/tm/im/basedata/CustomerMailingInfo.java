/*
 * Concrete customer mailing record; its log text is the record number, or an empty string when no
 * number is set.
 */
package com.dornemex.eas.tm.im.basedata;

import java.io.Serializable;

public class CustomerMailingInfo extends AbstractCustomerMailingInfo implements Serializable 
{
    public CustomerMailingInfo()
    {
        super();
    }
    protected CustomerMailingInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * 返回用于单据日志的logInfo
     */
    public String getLogInfo()
    {
        String retValue = "";
		if(this.getNumber() != null )
			retValue += this.getNumber();
        return retValue;
    }
}
