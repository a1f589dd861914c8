/*
 * Concrete InvoiceReceive value class that names "company" as its biz-org property and logs itself
 * by its number.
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
    
    public String getBizOrgPropertyName()
    {
    	return "company";
    }
    
    public String getLogInfo()
    {
        // Throws NullPointerException when getNumber() returns null.
        return getNumber().toString();
    }
}
