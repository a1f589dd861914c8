/*
 * Customer tax value object. getLogInfo returns its number, or an empty string when the number is
 * null.
 */
package com.dornemex.eas.tm.im.basedata;

import java.io.Serializable;

public class CustomerTaxInfo extends AbstractCustomerTaxInfo implements Serializable 
{
    public CustomerTaxInfo()
    {
        super();
    }
    protected CustomerTaxInfo(String pkField)
    {
        super(pkField);
    }

    public String getLogInfo() {
    	String retValue = "";
    	if (this.getNumber() != null)
    	{
    		retValue = this.getNumber();
    	}
    	return retValue;
    }

}
