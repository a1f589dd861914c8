/*
 * Serializable value object for one entry; both constructors pass straight to the abstract parent,
 * the protected one forwarding a pkField string.
 */
package com.dornemex.eas.tm.im;

import java.io.Serializable;

public class UsedCarInvoiceReqEntryInfo extends AbstractUsedCarInvoiceReqEntryInfo implements Serializable 
{
    public UsedCarInvoiceReqEntryInfo()
    {
        super();
    }
    protected UsedCarInvoiceReqEntryInfo(String pkField)
    {
        super(pkField);
    }
}
