/*
 * Serializable estate certificate entry row that adds only the two constructors of
 * AbstractEstateCertificateEntryInfo, which holds all its fields.
 */
package com.dornemex.eas.tm.td.cloud;

import java.io.Serializable;

public class EstateCertificateEntryInfo extends AbstractEstateCertificateEntryInfo implements Serializable 
{
    public EstateCertificateEntryInfo()
    {
        super();
    }
    protected EstateCertificateEntryInfo(String pkField)
    {
        super(pkField);
    }
}
