/*
 * Serializable info class adding only constructors to AbstractTaxBaseEntryInfo.
 */
package com.dornemex.eas.tm.td.basedata;

import java.io.Serializable;

public class TaxBaseEntryInfo extends AbstractTaxBaseEntryInfo implements Serializable 
{
    public TaxBaseEntryInfo()
    {
        super();
    }
    protected TaxBaseEntryInfo(String pkField)
    {
        super(pkField);
    }
}
