/*
 * Concrete, serializable InvoiceReqBaseInfo whose two constructors only delegate to
 * AbstractInvoiceReqBaseInfo.
 */
package com.dornemex.eas.tm.im.common;

import java.io.Serializable;

public class InvoiceReqBaseInfo extends AbstractInvoiceReqBaseInfo implements Serializable 
{
    public InvoiceReqBaseInfo()
    {
        super();
    }
    protected InvoiceReqBaseInfo(String pkField)
    {
        super(pkField);
    }
}
