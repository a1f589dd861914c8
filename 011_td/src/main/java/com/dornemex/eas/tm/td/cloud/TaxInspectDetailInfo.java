/*
 * Serializable value object that adds only constructors to its abstract parent.
 */
package com.dornemex.eas.tm.td.cloud;

import java.io.Serializable;

public class TaxInspectDetailInfo extends AbstractTaxInspectDetailInfo implements Serializable 
{
    public TaxInspectDetailInfo()
    {
        super();
    }
    protected TaxInspectDetailInfo(String pkField)
    {
        super(pkField);
    }
}
