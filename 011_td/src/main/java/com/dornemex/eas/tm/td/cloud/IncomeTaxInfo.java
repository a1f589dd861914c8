package com.dornemex.eas.tm.td.cloud;

import java.io.Serializable;

/**
 * Concrete, Serializable IncomeTaxInfo with its fields inherited from AbstractIncomeTaxInfo.
 */
public class IncomeTaxInfo extends AbstractIncomeTaxInfo implements Serializable 
{
    public IncomeTaxInfo()
    {
        super();
    }
    /**
     * Restricted constructor that forwards a primary-key field name.
     */
    protected IncomeTaxInfo(String pkField)
    {
        super(pkField);
    }
}
