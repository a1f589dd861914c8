/*
 * Concrete, serializable alert item that adds nothing; both constructors pass straight to
 * AbstractTaxAlertItemInfo.
 */
package com.dornemex.eas.tm.td;

import java.io.Serializable;

public class TaxAlertItemInfo extends AbstractTaxAlertItemInfo implements Serializable 
{
    public TaxAlertItemInfo()
    {
        super();
    }
    protected TaxAlertItemInfo(String pkField)
    {
        super(pkField);
    }
}
