/*
 * Serializable concrete PropertyRentalEntryInfo adding no state; its protected constructor hands
 * pkField straight to the superclass.
 */
package com.dornemex.eas.tm.td.cloud;

import java.io.Serializable;

public class PropertyRentalEntryInfo extends AbstractPropertyRentalEntryInfo implements Serializable 
{
    public PropertyRentalEntryInfo()
    {
        super();
    }
    protected PropertyRentalEntryInfo(String pkField)
    {
        super(pkField);
    }
}
