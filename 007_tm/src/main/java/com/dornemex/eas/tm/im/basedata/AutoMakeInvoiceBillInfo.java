/*
 * Concrete bill value object; its properties come from AbstractAutoMakeInvoiceBillInfo, and both
 * constructors only forward to it.
 */
package com.dornemex.eas.tm.im.basedata;

import java.io.Serializable;

public class AutoMakeInvoiceBillInfo extends AbstractAutoMakeInvoiceBillInfo implements Serializable 
{
    public AutoMakeInvoiceBillInfo()
    {
        super();
    }
    protected AutoMakeInvoiceBillInfo(String pkField)
    {
        super(pkField);
    }
}
