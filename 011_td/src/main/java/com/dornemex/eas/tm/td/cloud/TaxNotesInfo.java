/*
 * Serializable value object with no own state; the protected constructor forwards a key-field name
 * upward.
 */
package com.dornemex.eas.tm.td.cloud;

import java.io.Serializable;

public class TaxNotesInfo extends AbstractTaxNotesInfo implements Serializable 
{
    public TaxNotesInfo()
    {
        super();
    }
    protected TaxNotesInfo(String pkField)
    {
        super(pkField);
    }
}
