/*
 * Serializable PlaneInvoiceEntryInfo value type whose fields all come from
 * AbstractPlaneInvoiceEntryInfo; the protected constructor forwards pkField.
 */
package com.dornemex.eas.tm.common.invoicePool;

import java.io.Serializable;

public class PlaneInvoiceEntryInfo extends AbstractPlaneInvoiceEntryInfo implements Serializable 
{
    public PlaneInvoiceEntryInfo()
    {
        super();
    }
    protected PlaneInvoiceEntryInfo(String pkField)
    {
        super(pkField);
    }
}
