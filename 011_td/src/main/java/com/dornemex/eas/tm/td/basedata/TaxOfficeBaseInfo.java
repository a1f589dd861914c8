/*
 * Serializable value class for tax offices; it adds no fields and forwards both constructors to
 * its parent.
 */
package com.dornemex.eas.tm.td.basedata;

import java.io.Serializable;

public class TaxOfficeBaseInfo extends AbstractTaxOfficeBaseInfo implements Serializable 
{
    public TaxOfficeBaseInfo()
    {
        super();
    }
    protected TaxOfficeBaseInfo(String pkField)
    {
        super(pkField);
    }
}
