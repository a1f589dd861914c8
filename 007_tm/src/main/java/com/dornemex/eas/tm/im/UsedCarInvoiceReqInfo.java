/*
 * Serializable value object for the invoice-request bill that reports "company" as its
 * business-organisation property name.
 */
package com.dornemex.eas.tm.im;

import java.io.Serializable;

public class UsedCarInvoiceReqInfo extends AbstractUsedCarInvoiceReqInfo implements Serializable 
{
    public UsedCarInvoiceReqInfo()
    {
        super();
    }
    protected UsedCarInvoiceReqInfo(String pkField)
    {
        super(pkField);
    }
    public String getBizOrgPropertyName() {
    	return "company";
	}
}
