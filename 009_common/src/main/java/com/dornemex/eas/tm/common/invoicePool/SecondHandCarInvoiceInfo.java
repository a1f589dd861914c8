/*
 * Serializable SecondHandCarInvoiceInfo value type; all fields are inherited, and the protected
 * constructor forwards pkField.
 */
package com.dornemex.eas.tm.common.invoicePool;

import java.io.Serializable;

public class SecondHandCarInvoiceInfo extends AbstractSecondHandCarInvoiceInfo implements Serializable 
{
    public SecondHandCarInvoiceInfo()
    {
        super();
    }
    protected SecondHandCarInvoiceInfo(String pkField)
    {
        super(pkField);
    }
}
