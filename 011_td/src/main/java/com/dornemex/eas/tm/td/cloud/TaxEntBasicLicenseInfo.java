/*
 * Serializable value object that adds only constructors to its abstract parent.
 */
package com.dornemex.eas.tm.td.cloud;

import java.io.Serializable;

public class TaxEntBasicLicenseInfo extends AbstractTaxEntBasicLicenseInfo implements Serializable 
{
    public TaxEntBasicLicenseInfo()
    {
        super();
    }
    protected TaxEntBasicLicenseInfo(String pkField)
    {
        super(pkField);
    }
}
