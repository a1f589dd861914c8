/*
 * Concrete serializable tax archive value object; it adds only constructors to
 * AbstractTaxArchiveInfo.
 */
package com.dornemex.eas.tm.td.cloud;

import java.io.Serializable;

public class TaxArchiveInfo extends AbstractTaxArchiveInfo implements Serializable 
{
    public TaxArchiveInfo()
    {
        super();
    }
    protected TaxArchiveInfo(String pkField)
    {
        super(pkField);
    }
}
