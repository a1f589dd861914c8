/*
 * Serializable concrete tax quota value object; its content comes entirely from
 * AbstractTaxQuotaInfo.
 */
package com.dornemex.eas.tm.td.cloud;

import java.io.Serializable;

public class TaxQuotaInfo extends AbstractTaxQuotaInfo implements Serializable 
{
    public TaxQuotaInfo()
    {
        super();
    }
    protected TaxQuotaInfo(String pkField)
    {
        super(pkField);
    }
}
