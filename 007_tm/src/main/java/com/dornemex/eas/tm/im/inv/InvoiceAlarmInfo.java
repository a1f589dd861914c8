package com.dornemex.eas.tm.im.inv;

import java.io.Serializable;

/**
 * Always returns the fixed name "CU", independent of the object's data.
 */
public class InvoiceAlarmInfo extends AbstractInvoiceAlarmInfo implements Serializable 
{
    public InvoiceAlarmInfo()
    {
        super();
    }
    protected InvoiceAlarmInfo(String pkField)
    {
        super(pkField);
    }
    public String getBizOrgPropertyName(){
    	return "CU";
    }
}
