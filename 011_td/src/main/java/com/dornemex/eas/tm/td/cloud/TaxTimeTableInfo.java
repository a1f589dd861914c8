/*
 * Serializable concrete tax time table value object; all of its fields and behaviour come from
 * AbstractTaxTimeTableInfo.
 */
package com.dornemex.eas.tm.td.cloud;

import java.io.Serializable;

public class TaxTimeTableInfo extends AbstractTaxTimeTableInfo implements Serializable 
{
    public TaxTimeTableInfo()
    {
        super();
    }
    protected TaxTimeTableInfo(String pkField)
    {
        super(pkField);
    }
}
