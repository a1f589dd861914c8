/*
 * Concrete, serializable InvoiceReceiveEntry value class; all of its state and behaviour come from
 * AbstractInvoiceReceiveEntryInfo.
 */
package com.dornemex.eas.tm.im.inv;

import java.io.Serializable;

public class InvoiceReceiveEntryInfo extends AbstractInvoiceReceiveEntryInfo implements Serializable 
{
    public InvoiceReceiveEntryInfo()
    {
        super();
    }
    protected InvoiceReceiveEntryInfo(String pkField)
    {
        super(pkField);
    }
}
