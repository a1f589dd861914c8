/*
 * Serializable concrete subclass of AbstractTaxPolicyInfo; both constructors only forward to the
 * superclass.
 */
package com.dornemex.eas.tm.td.cloud;

import java.io.Serializable;

public class TaxPolicyInfo extends AbstractTaxPolicyInfo implements Serializable 
{
    public TaxPolicyInfo()
    {
        super();
    }
    protected TaxPolicyInfo(String pkField)
    {
        super(pkField);
    }
}
