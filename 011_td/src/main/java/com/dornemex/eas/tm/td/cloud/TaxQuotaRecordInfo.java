/*
 * Serializable concrete tax quota record value object; all of its content comes from
 * AbstractTaxQuotaRecordInfo.
 */
package com.dornemex.eas.tm.td.cloud;

import java.io.Serializable;

public class TaxQuotaRecordInfo extends AbstractTaxQuotaRecordInfo implements Serializable 
{
    public TaxQuotaRecordInfo()
    {
        super();
    }
    protected TaxQuotaRecordInfo(String pkField)
    {
        super(pkField);
    }
}
