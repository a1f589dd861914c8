/*
 * Concrete serializable info type with no members besides its constructors.
 */
package com.dornemex.eas.sem.mp;

import java.io.Serializable;

public class DisplaySchemaKPIInfo extends AbstractDisplaySchemaKPIInfo implements Serializable
{
    public DisplaySchemaKPIInfo()
    {
        super();
    }
    protected DisplaySchemaKPIInfo(String pkField)
    {
        super(pkField);
    }
}
