/*
 * Concrete serializable code object that transmitHead fills column by column and submit persists
 * through the controller.
 */
package com.dornemex.eas.tm.im;

import java.io.Serializable;

public class TaxClassificationCodeInfo extends AbstractTaxClassificationCodeInfo implements Serializable 
{
    public TaxClassificationCodeInfo()
    {
        super();
    }
    protected TaxClassificationCodeInfo(String pkField)
    {
        super(pkField);
    }
}
