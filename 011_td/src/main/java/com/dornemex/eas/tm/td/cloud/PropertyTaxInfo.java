/*
 * Serializable concrete PropertyTaxInfo; adds nothing and forwards pkField to the superclass
 * constructor.
 */
package com.dornemex.eas.tm.td.cloud;

import java.io.Serializable;

public class PropertyTaxInfo extends AbstractPropertyTaxInfo implements Serializable 
{
    public PropertyTaxInfo()
    {
        super();
    }
    protected PropertyTaxInfo(String pkField)
    {
        super(pkField);
    }
}
