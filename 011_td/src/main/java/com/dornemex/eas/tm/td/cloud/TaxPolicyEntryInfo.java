package com.dornemex.eas.tm.td.cloud;

import java.io.Serializable;

public class TaxPolicyEntryInfo extends AbstractTaxPolicyEntryInfo implements Serializable 
{
    public TaxPolicyEntryInfo()
    {
        super();
    }
    /**
     * Protected, so only subclasses and same-package code choose pkField.
     */
    protected TaxPolicyEntryInfo(String pkField)
    {
        super(pkField);
    }
}
