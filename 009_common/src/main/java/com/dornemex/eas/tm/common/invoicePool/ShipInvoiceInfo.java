/*
 * Serializable ShipInvoiceInfo value type; fields are inherited, and the protected constructor
 * forwards pkField.
 */
package com.dornemex.eas.tm.common.invoicePool;

import java.io.Serializable;

public class ShipInvoiceInfo extends AbstractShipInvoiceInfo implements Serializable 
{
    public ShipInvoiceInfo()
    {
        super();
    }
    protected ShipInvoiceInfo(String pkField)
    {
        super(pkField);
    }
}
