/*
 * Concrete, serializable InvoiceReqEntryBaseInfo whose two constructors only delegate to
 * AbstractInvoiceReqEntryBaseInfo.
 */
package com.dornemex.eas.tm.im.common;

import java.io.Serializable;

public class InvoiceReqEntryBaseInfo extends AbstractInvoiceReqEntryBaseInfo implements Serializable 
{
    public InvoiceReqEntryBaseInfo()
    {
        super();
    }
    protected InvoiceReqEntryBaseInfo(String pkField)
    {
        super(pkField);
    }
}
