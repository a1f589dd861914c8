/*
 * Concrete backup item record; both constructors pass straight through to AbstractBackupItemInfo
 * without adding fields.
 */
package com.dornemex.eas.tm.td.cloud;

import java.io.Serializable;

public class BackupItemInfo extends AbstractBackupItemInfo implements Serializable 
{
    public BackupItemInfo()
    {
        super();
    }
    protected BackupItemInfo(String pkField)
    {
        super(pkField);
    }
}
