/*
 * Serializable concrete PropertyTaxOtherBackupDataEntryInfo adding no members; its protected
 * constructor passes pkField through to the abstract superclass.
 */
package com.dornemex.eas.tm.td.cloud;

import java.io.Serializable;

public class PropertyTaxOtherBackupDataEntryInfo extends AbstractPropertyTaxOtherBackupDataEntryInfo implements Serializable 
{
    public PropertyTaxOtherBackupDataEntryInfo()
    {
        super();
    }
    protected PropertyTaxOtherBackupDataEntryInfo(String pkField)
    {
        super(pkField);
    }
}
