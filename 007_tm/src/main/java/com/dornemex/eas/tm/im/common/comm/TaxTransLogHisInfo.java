/*
 * Serializable value object that only forwards both constructors to AbstractTaxTransLogHisInfo.
 */
package com.dornemex.eas.tm.im.common.comm;

import java.io.Serializable;

public class TaxTransLogHisInfo extends AbstractTaxTransLogHisInfo implements Serializable 
{
    public TaxTransLogHisInfo()
    {
        super();
    }
    protected TaxTransLogHisInfo(String pkField)
    {
        super(pkField);
    }
}
