/*
 * Serializable concrete entry value object. Both constructors only delegate to
 * AbstractCustomerTaxEntryInfo, and the protected one forwards pkField.
 */
package com.dornemex.eas.tm.im.basedata;

import java.io.Serializable;

public class CustomerTaxEntryInfo extends AbstractCustomerTaxEntryInfo implements Serializable 
{
    public CustomerTaxEntryInfo()
    {
        super();
    }
    protected CustomerTaxEntryInfo(String pkField)
    {
        super(pkField);
    }
}
