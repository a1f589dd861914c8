/*
 * Concrete Serializable info class that adds only constructors to AbstractTaxBaseHiTechEntryInfo.
 */
package com.dornemex.eas.tm.td.basedata;

import java.io.Serializable;

public class TaxBaseHiTechEntryInfo extends AbstractTaxBaseHiTechEntryInfo implements Serializable 
{
    public TaxBaseHiTechEntryInfo()
    {
        super();
    }
    protected TaxBaseHiTechEntryInfo(String pkField)
    {
        super(pkField);
    }
}
