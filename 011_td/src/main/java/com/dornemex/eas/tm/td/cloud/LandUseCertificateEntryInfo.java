/*
 * Serializable value class for a land-use certificate entry that adds nothing of its own; both
 * constructors only forward to AbstractLandUseCertificateEntryInfo.
 */
package com.dornemex.eas.tm.td.cloud;

import java.io.Serializable;

public class LandUseCertificateEntryInfo extends AbstractLandUseCertificateEntryInfo implements Serializable 
{
    public LandUseCertificateEntryInfo()
    {
        super();
    }
    protected LandUseCertificateEntryInfo(String pkField)
    {
        super(pkField);
    }
}
