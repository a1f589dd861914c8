/*
 * Serializable value class for person entries that adds no fields and passes both constructors
 * straight to its abstract parent.
 */
package com.dornemex.eas.tm.td.basedata;

import java.io.Serializable;

public class TaxBasePersonEntryInfo extends AbstractTaxBasePersonEntryInfo implements Serializable 
{
    public TaxBasePersonEntryInfo()
    {
        super();
    }
    protected TaxBasePersonEntryInfo(String pkField)
    {
        super(pkField);
    }
}
