/*
 * Serializable subclass of AbstractInvoiceReceiveInfo that returns "company" from
 * getBizOrgPropertyName and logs itself by its number.
 */
package com.dornemex.eas.tm.im.inv;

import java.io.Serializable;

public class InvoiceReceiveInfo extends AbstractInvoiceReceiveInfo implements Serializable 
{
    public InvoiceReceiveInfo()
    {
        super();
    }
    protected InvoiceReceiveInfo(String pkField)
    {
        super(pkField);
    }
	public String getBizOrgPropertyName() {
		return "company";
	}
    public String getLogInfo() {
    	// A null number makes this throw NullPointerException.
    	return getNumber().toString();
    }
}
