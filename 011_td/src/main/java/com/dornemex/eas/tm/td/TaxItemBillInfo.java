/*
 * Serializable TaxItemBillInfo entity whose constructors, including the pkField one, defer to
 * AbstractTaxItemBillInfo.
 */
package com.dornemex.eas.tm.td;

import java.io.Serializable;

public class TaxItemBillInfo extends AbstractTaxItemBillInfo implements Serializable 
{
    public TaxItemBillInfo()
    {
        super();
    }
    protected TaxItemBillInfo(String pkField)
    {
        super(pkField);
    }
}
