/*
 * Concrete serializable info type with nothing of its own besides its constructors.
 */
package com.dornemex.eas.sem.mp;

import java.io.Serializable;

public class DisplaySchemaInfo extends AbstractDisplaySchemaInfo implements Serializable
{
    public DisplaySchemaInfo()
    {
        super();
    }
    protected DisplaySchemaInfo(String pkField)
    {
        super(pkField);
    }
}
