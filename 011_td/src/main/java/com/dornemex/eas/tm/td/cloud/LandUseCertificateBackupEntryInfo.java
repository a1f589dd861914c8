/*
 * Concrete serializable holder for one backup entry; it adds only constructors to
 * AbstractLandUseCertificateBackupEntryInfo, and the protected pkField constructor is for
 * subclasses or this package.
 */
package com.dornemex.eas.tm.td.cloud;

import java.io.Serializable;

public class LandUseCertificateBackupEntryInfo extends AbstractLandUseCertificateBackupEntryInfo implements Serializable 
{
    public LandUseCertificateBackupEntryInfo()
    {
        super();
    }
    protected LandUseCertificateBackupEntryInfo(String pkField)
    {
        super(pkField);
    }
}
