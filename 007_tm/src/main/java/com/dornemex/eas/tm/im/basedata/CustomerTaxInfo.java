/*
 * Serializable customer tax value object whose log description is its number.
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
    /**
     * 重写对象日志描述
     */
    public String getLogInfo(){
    	// Never returns null: a record numbered "CT-01" logs as "CT-01", and a record with no
    	// number logs as an empty string.
    	String retValue = "";
    	if(getNumber() != null){
    		retValue = getNumber();
    	}
    	return retValue;
    }
}
