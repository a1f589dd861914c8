/*
 * Concrete serializable info type with no members of its own beyond its constructors.
 */
package com.dornemex.eas.sem.mp;

import java.io.Serializable;

public class DisplaySchemaBSCInfo extends AbstractDisplaySchemaBSCInfo implements Serializable
{
    public DisplaySchemaBSCInfo()
    {
        super();
    }
    protected DisplaySchemaBSCInfo(String pkField)
    {
        super(pkField);
    }
}
