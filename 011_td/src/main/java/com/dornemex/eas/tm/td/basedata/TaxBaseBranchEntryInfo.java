/*
 * Serializable concrete info type that adds only constructors to AbstractTaxBaseBranchEntryInfo.
 */
package com.dornemex.eas.tm.td.basedata;

import java.io.Serializable;

public class TaxBaseBranchEntryInfo extends AbstractTaxBaseBranchEntryInfo implements Serializable 
{
    public TaxBaseBranchEntryInfo()
    {
        super();
    }
    protected TaxBaseBranchEntryInfo(String pkField)
    {
        super(pkField);
    }
}
