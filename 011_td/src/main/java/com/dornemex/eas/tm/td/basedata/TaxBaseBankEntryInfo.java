/*
 * Concrete info class that only adds constructors to AbstractTaxBaseBankEntryInfo and marks it
 * Serializable.
 */
package com.dornemex.eas.tm.td.basedata;

import java.io.Serializable;

public class TaxBaseBankEntryInfo extends AbstractTaxBaseBankEntryInfo implements Serializable 
{
    public TaxBaseBankEntryInfo()
    {
        super();
    }
    protected TaxBaseBankEntryInfo(String pkField)
    {
        super(pkField);
    }
}
