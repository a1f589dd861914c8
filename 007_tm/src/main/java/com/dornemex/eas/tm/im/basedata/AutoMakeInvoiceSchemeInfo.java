/*
 * Concrete serializable value object for one auto invoice scheme; its fields come from
 * AbstractAutoMakeInvoiceSchemeInfo.
 */
package com.dornemex.eas.tm.im.basedata;

import java.io.Serializable;

public class AutoMakeInvoiceSchemeInfo extends AbstractAutoMakeInvoiceSchemeInfo implements Serializable 
{
    public AutoMakeInvoiceSchemeInfo()
    {
        super();
    }
    protected AutoMakeInvoiceSchemeInfo(String pkField)
    {
        super(pkField);
    }
}
