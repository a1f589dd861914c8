/*
 * Serializable value class for item types; it adds no fields and forwards both constructors to its
 * parent.
 */
package com.dornemex.eas.tm.td.basedata;

import java.io.Serializable;

public class TaxItemTypeInfo extends AbstractTaxItemTypeInfo implements Serializable 
{
    public TaxItemTypeInfo()
    {
        super();
    }
    protected TaxItemTypeInfo(String pkField)
    {
        super(pkField);
    }
}
