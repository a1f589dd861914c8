/*
 * Concrete backup data type record whose two constructors forward to AbstractBackupDataTypeInfo
 * and add no properties.
 */
package com.dornemex.eas.tm.td.cloud;

import java.io.Serializable;

public class BackupDataTypeInfo extends AbstractBackupDataTypeInfo implements Serializable 
{
    public BackupDataTypeInfo()
    {
        super();
    }
    protected BackupDataTypeInfo(String pkField)
    {
        super(pkField);
    }
}
