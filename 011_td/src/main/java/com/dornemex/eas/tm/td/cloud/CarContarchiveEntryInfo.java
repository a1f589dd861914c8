/*
 * Serializable subclass of AbstractCarContarchiveEntryInfo that adds only constructors; the
 * protected one forwards pkField to the superclass.
 */
package com.dornemex.eas.tm.td.cloud;

import java.io.Serializable;

public class CarContarchiveEntryInfo extends AbstractCarContarchiveEntryInfo implements Serializable 
{
    public CarContarchiveEntryInfo()
    {
        super();
    }
    protected CarContarchiveEntryInfo(String pkField)
    {
        super(pkField);
    }
}
