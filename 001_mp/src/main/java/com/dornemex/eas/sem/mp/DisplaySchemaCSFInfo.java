/*
 * Concrete serializable info type that adds no members beyond its constructors.
 */
package com.dornemex.eas.sem.mp;

import java.io.Serializable;

public class DisplaySchemaCSFInfo extends AbstractDisplaySchemaCSFInfo implements Serializable
{
    public DisplaySchemaCSFInfo()
    {
        super();
    }
    protected DisplaySchemaCSFInfo(String pkField)
    {
        super(pkField);
    }
}
