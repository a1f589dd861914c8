/*
 * Serializable PlaneInvoiceInfo value type; its fields are inherited, and the protected
 * constructor forwards pkField.
 */
package com.dornemex.eas.tm.common.invoicePool;

import java.io.Serializable;

public class PlaneInvoiceInfo extends AbstractPlaneInvoiceInfo implements Serializable 
{
    public PlaneInvoiceInfo()
    {
        super();
    }
    protected PlaneInvoiceInfo(String pkField)
    {
        super(pkField);
    }
}
