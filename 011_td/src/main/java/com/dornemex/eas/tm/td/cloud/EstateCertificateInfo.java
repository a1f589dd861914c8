/*
 * Serializable estate certificate record that adds only the two constructors of
 * AbstractEstateCertificateInfo, which holds all its fields.
 */
package com.dornemex.eas.tm.td.cloud;

import java.io.Serializable;

public class EstateCertificateInfo extends AbstractEstateCertificateInfo implements Serializable 
{
    public EstateCertificateInfo()
    {
        super();
    }
    protected EstateCertificateInfo(String pkField)
    {
        super(pkField);
    }
}
