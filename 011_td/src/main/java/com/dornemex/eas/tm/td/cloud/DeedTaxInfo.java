/*
 * Serializable deed tax record that adds only the two constructors of AbstractDeedTaxInfo, which
 * holds all its fields.
 */
package com.dornemex.eas.tm.td.cloud;

import java.io.Serializable;

public class DeedTaxInfo extends AbstractDeedTaxInfo implements Serializable 
{
    public DeedTaxInfo()
    {
        super();
    }
    protected DeedTaxInfo(String pkField)
    {
        super(pkField);
    }
}
