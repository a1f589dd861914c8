/*
 * Serializable subclass of AbstractInvoiceAlarmInfo that adds constructors and a fixed
 * getBizOrgPropertyName value of "CU".
 */
package com.dornemex.eas.tm.im.inv;

import java.io.Serializable;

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
	public String getBizOrgPropertyName() {
		return "CU";
	}
}
