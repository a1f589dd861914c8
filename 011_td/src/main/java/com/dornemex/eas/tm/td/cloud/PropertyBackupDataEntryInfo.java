/*
 * Serializable value class for a property backup data entry; both constructors only pass through
 * to AbstractPropertyBackupDataEntryInfo.
 */
package com.dornemex.eas.tm.td.cloud;

import java.io.Serializable;

public class PropertyBackupDataEntryInfo extends AbstractPropertyBackupDataEntryInfo implements Serializable 
{
    public PropertyBackupDataEntryInfo()
    {
        super();
    }
    protected PropertyBackupDataEntryInfo(String pkField)
    {
        super(pkField);
    }
}
