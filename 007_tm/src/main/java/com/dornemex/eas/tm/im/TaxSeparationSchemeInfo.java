/*
 * Concrete serializable value object for a tax separation scheme; it adds only constructors to its
 * abstract base.
 */
package com.dornemex.eas.tm.im;

import java.io.Serializable;

public class TaxSeparationSchemeInfo extends AbstractTaxSeparationSchemeInfo implements Serializable 
{
    public TaxSeparationSchemeInfo()
    {
        super();
    }
    protected TaxSeparationSchemeInfo(String pkField)
    {
        super(pkField);
    }
}
