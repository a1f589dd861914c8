/*
 * Concrete warning record; all fields and behaviour come from AbstractInvoiceWarningInfo.
 */
package com.dornemex.eas.tm.im;

import java.io.Serializable;

public class InvoiceWarningInfo extends AbstractInvoiceWarningInfo implements Serializable 
{
    public InvoiceWarningInfo()
    {
        super();
    }
    protected InvoiceWarningInfo(String pkField)
    {
        super(pkField);
    }
}
