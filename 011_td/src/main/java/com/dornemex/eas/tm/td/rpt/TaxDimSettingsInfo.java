/*
 * Serializable concrete value object; both constructors simply delegate to the abstract parent,
 * forwarding pkField unchanged.
 */
package com.dornemex.eas.tm.td.rpt;

import java.io.Serializable;

public class TaxDimSettingsInfo extends AbstractTaxDimSettingsInfo implements Serializable 
{
    public TaxDimSettingsInfo()
    {
        super();
    }
    protected TaxDimSettingsInfo(String pkField)
    {
        super(pkField);
    }
}
