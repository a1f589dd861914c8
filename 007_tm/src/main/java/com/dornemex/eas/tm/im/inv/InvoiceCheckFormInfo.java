/*
 * Serializable invoice check form record that adds only a log description to its abstract parent.
 */
package com.dornemex.eas.tm.im.inv;

import java.io.Serializable;

public class InvoiceCheckFormInfo extends AbstractInvoiceCheckFormInfo implements Serializable 
{
    public InvoiceCheckFormInfo()
    {
        super();
    }
    protected InvoiceCheckFormInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * 获取日志信息
     */
    public String getLogInfo()
    {
            // Uses the form number as the log text; a null number makes this throw
            // NullPointerException.
            return this.getNumber().toString();
    }
}
