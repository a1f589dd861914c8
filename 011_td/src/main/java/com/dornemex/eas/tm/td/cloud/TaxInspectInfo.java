/*
 * Serializable value object adding no state; the protected constructor forwards a key-field name
 * to its parent.
 */
package com.dornemex.eas.tm.td.cloud;

import java.io.Serializable;

public class TaxInspectInfo extends AbstractTaxInspectInfo implements Serializable 
{
    public TaxInspectInfo()
    {
        super();
    }
    protected TaxInspectInfo(String pkField)
    {
        super(pkField);
    }
}
