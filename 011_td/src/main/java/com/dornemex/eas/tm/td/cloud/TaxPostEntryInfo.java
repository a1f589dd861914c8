/*
 * Serializable concrete tax post entry value object; all fields and behaviour come from
 * AbstractTaxPostEntryInfo.
 */
package com.dornemex.eas.tm.td.cloud;

import java.io.Serializable;

public class TaxPostEntryInfo extends AbstractTaxPostEntryInfo implements Serializable 
{
    public TaxPostEntryInfo()
    {
        super();
    }
    protected TaxPostEntryInfo(String pkField)
    {
        super(pkField);
    }
}
