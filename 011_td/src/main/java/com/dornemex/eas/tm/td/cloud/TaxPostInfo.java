/*
 * Serializable concrete tax post value object; its content comes wholly from AbstractTaxPostInfo.
 */
package com.dornemex.eas.tm.td.cloud;

import java.io.Serializable;

public class TaxPostInfo extends AbstractTaxPostInfo implements Serializable 
{
    public TaxPostInfo()
    {
        super();
    }
    protected TaxPostInfo(String pkField)
    {
        super(pkField);
    }
}
