/*
 * Serializable tax incidence bill value object that only exposes the base class's two
 * constructors, adding no fields or behavior.
 */
package com.dornemex.eas.tm.td;

import java.io.Serializable;

public class TaxIncidenceBillInfo extends AbstractTaxIncidenceBillInfo implements Serializable 
{
    public TaxIncidenceBillInfo()
    {
        super();
    }
    protected TaxIncidenceBillInfo(String pkField)
    {
        super(pkField);
    }
}
