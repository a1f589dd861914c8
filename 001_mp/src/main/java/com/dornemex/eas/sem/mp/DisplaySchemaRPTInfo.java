/*
 * Serializable concrete subclass of AbstractDisplaySchemaRPTInfo that adds nothing and passes both
 * constructors straight to the parent.
 */
package com.dornemex.eas.sem.mp;

import java.io.Serializable;

public class DisplaySchemaRPTInfo extends AbstractDisplaySchemaRPTInfo implements Serializable
{
    public DisplaySchemaRPTInfo()
    {
        super();
    }
    protected DisplaySchemaRPTInfo(String pkField)
    {
        super(pkField);
    }
}
