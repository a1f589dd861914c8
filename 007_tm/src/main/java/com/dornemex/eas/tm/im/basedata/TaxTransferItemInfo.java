/*
 * Serializable concrete tax transfer item; its fields come from AbstractTaxTransferItemInfo.
 */
package com.dornemex.eas.tm.im.basedata;

import java.io.Serializable;

public class TaxTransferItemInfo extends AbstractTaxTransferItemInfo implements Serializable 
{
    public TaxTransferItemInfo()
    {
        super();
    }
    protected TaxTransferItemInfo(String pkField)
    {
        super(pkField);
    }
}
