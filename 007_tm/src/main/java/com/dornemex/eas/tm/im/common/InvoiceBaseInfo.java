/*
 * Concrete, serializable InvoiceBaseInfo whose two constructors only delegate to
 * AbstractInvoiceBaseInfo.
 */
package com.dornemex.eas.tm.im.common;

import java.io.Serializable;

public class InvoiceBaseInfo extends AbstractInvoiceBaseInfo implements Serializable 
{
    public InvoiceBaseInfo()
    {
        super();
    }
    protected InvoiceBaseInfo(String pkField)
    {
        super(pkField);
    }
}
