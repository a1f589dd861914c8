/*
 * Concrete backup item entry record; its constructors forward unchanged to
 * AbstractBackupItemEntryInfo and add nothing.
 */
package com.dornemex.eas.tm.td.cloud;

import java.io.Serializable;

public class BackupItemEntryInfo extends AbstractBackupItemEntryInfo implements Serializable 
{
    public BackupItemEntryInfo()
    {
        super();
    }
    protected BackupItemEntryInfo(String pkField)
    {
        super(pkField);
    }
}
