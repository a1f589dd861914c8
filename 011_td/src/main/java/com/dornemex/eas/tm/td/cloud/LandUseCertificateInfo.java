/*
 * Serializable value class for a land-use certificate; its two constructors only pass through to
 * AbstractLandUseCertificateInfo.
 */
package com.dornemex.eas.tm.td.cloud;

import java.io.Serializable;

public class LandUseCertificateInfo extends AbstractLandUseCertificateInfo implements Serializable 
{
    public LandUseCertificateInfo()
    {
        super();
    }
    protected LandUseCertificateInfo(String pkField)
    {
        super(pkField);
    }
}
