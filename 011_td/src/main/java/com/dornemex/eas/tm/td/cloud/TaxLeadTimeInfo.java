/*
 * Serializable value object with no fields of its own; both constructors only call the parent.
 */
package com.dornemex.eas.tm.td.cloud;

import java.io.Serializable;

public class TaxLeadTimeInfo extends AbstractTaxLeadTimeInfo implements Serializable 
{
    public TaxLeadTimeInfo()
    {
        super();
    }
    protected TaxLeadTimeInfo(String pkField)
    {
        super(pkField);
    }
}
