/*
 * Serializable subclass of AbstractInvoiceDetailInfo whose only added behavior is returning
 * "company" from getBizOrgPropertyName.
 */
package com.dornemex.eas.tm.im.inv;

import java.io.Serializable;

public class InvoiceDetailInfo extends AbstractInvoiceDetailInfo implements Serializable 
{
    public InvoiceDetailInfo()
    {
        super();
    }
    protected InvoiceDetailInfo(String pkField)
    {
        super(pkField);
    }
	public String getBizOrgPropertyName() {
		return "company";
	}
}
