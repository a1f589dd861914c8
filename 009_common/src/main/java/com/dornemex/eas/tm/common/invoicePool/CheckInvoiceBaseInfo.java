/*
 * Concrete subclass of AbstractCheckInvoiceBaseInfo that adds nothing; both constructors only pass
 * through to the parent.
 */
package com.dornemex.eas.tm.common.invoicePool;

import java.io.Serializable;

public class CheckInvoiceBaseInfo extends AbstractCheckInvoiceBaseInfo implements Serializable 
{
    public CheckInvoiceBaseInfo()
    {
        super();
    }
    protected CheckInvoiceBaseInfo(String pkField)
    {
        super(pkField);
    }
}
