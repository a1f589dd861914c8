/*
 * Serializable value class for partner entries that adds no fields and passes both constructors
 * straight to its abstract parent.
 */
package com.dornemex.eas.tm.td.basedata;

import java.io.Serializable;

public class TaxBasePartnerEntryInfo extends AbstractTaxBasePartnerEntryInfo implements Serializable 
{
    public TaxBasePartnerEntryInfo()
    {
        super();
    }
    protected TaxBasePartnerEntryInfo(String pkField)
    {
        super(pkField);
    }
}
