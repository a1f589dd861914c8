/*
 * Serializable value object that adds no state and passes its optional key-field name to its
 * parent.
 */
package com.dornemex.eas.tm.td.cloud;

import java.io.Serializable;

public class TaxInspectEntryInfo extends AbstractTaxInspectEntryInfo implements Serializable 
{
    public TaxInspectEntryInfo()
    {
        super();
    }
    protected TaxInspectEntryInfo(String pkField)
    {
        super(pkField);
    }
}
