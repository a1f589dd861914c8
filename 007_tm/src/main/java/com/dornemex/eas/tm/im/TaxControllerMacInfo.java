/*
 * Concrete value object for the tax controller entity; both constructors only forward to
 * AbstractTaxControllerMacInfo.
 */
package com.dornemex.eas.tm.im;

import java.io.Serializable;

public class TaxControllerMacInfo extends AbstractTaxControllerMacInfo implements Serializable
{
    public TaxControllerMacInfo()
    {
        super();
    }
    protected TaxControllerMacInfo(String pkField)
    {
        super(pkField);
    }
}
