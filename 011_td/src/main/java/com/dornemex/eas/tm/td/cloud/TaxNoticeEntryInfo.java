/*
 * Serializable concrete subclass of AbstractTaxNoticeEntryInfo whose two constructors only forward
 * to the superclass.
 */
package com.dornemex.eas.tm.td.cloud;

import java.io.Serializable;

public class TaxNoticeEntryInfo extends AbstractTaxNoticeEntryInfo implements Serializable 
{
    public TaxNoticeEntryInfo()
    {
        super();
    }
    protected TaxNoticeEntryInfo(String pkField)
    {
        super(pkField);
    }
}
