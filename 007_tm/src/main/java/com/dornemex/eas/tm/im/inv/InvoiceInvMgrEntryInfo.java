/*
 * Concrete, serializable InvoiceInvMgrEntry value class; its state and behaviour come from
 * AbstractInvoiceInvMgrEntryInfo.
 */
package com.dornemex.eas.tm.im.inv;

import java.io.Serializable;

public class InvoiceInvMgrEntryInfo extends AbstractInvoiceInvMgrEntryInfo implements Serializable 
{
    public InvoiceInvMgrEntryInfo()
    {
        super();
    }
    protected InvoiceInvMgrEntryInfo(String pkField)
    {
        super(pkField);
    }
}
