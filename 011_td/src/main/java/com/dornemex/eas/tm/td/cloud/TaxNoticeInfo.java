/*
 * Serializable concrete subclass of AbstractTaxNoticeInfo; both constructors only forward to the
 * superclass.
 */
package com.dornemex.eas.tm.td.cloud;

import java.io.Serializable;

public class TaxNoticeInfo extends AbstractTaxNoticeInfo implements Serializable 
{
    public TaxNoticeInfo()
    {
        super();
    }
    protected TaxNoticeInfo(String pkField)
    {
        super(pkField);
    }
}
