/*
 * Concrete serializable VATArchivesBackupDataEntryInfo whose constructors defer to
 * AbstractVATArchivesBackupDataEntryInfo, with the protected one naming a key field.
 */
package com.dornemex.eas.tm.td.cloud;

import java.io.Serializable;

public class VATArchivesBackupDataEntryInfo extends AbstractVATArchivesBackupDataEntryInfo implements Serializable 
{
    public VATArchivesBackupDataEntryInfo()
    {
        super();
    }
    protected VATArchivesBackupDataEntryInfo(String pkField)
    {
        super(pkField);
    }
}
