/*
 * Customer mailing value object. Its log text is its number, or an empty string when the number is
 * null.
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

    public String getLogInfo() {
    	String retValue = ""; //$NON-NLS-1$
    	if (this.getNumber() != null)
    	{
    		retValue = this.getNumber();
    	}
    	return retValue;
    }

}
