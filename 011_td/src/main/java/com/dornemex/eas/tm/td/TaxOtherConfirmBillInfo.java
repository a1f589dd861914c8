/*
 * Serializable TaxOtherConfirmBillInfo entity whose constructors, including the pkField one,
 * simply defer to AbstractTaxOtherConfirmBillInfo.
 */
package com.dornemex.eas.tm.td;

import java.io.Serializable;

public class TaxOtherConfirmBillInfo extends AbstractTaxOtherConfirmBillInfo implements Serializable 
{
    public TaxOtherConfirmBillInfo()
    {
        super();
    }
    protected TaxOtherConfirmBillInfo(String pkField)
    {
        super(pkField);
    }
}
