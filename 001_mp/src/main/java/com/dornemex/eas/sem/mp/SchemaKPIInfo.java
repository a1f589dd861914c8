/*
 * Serializable SchemaKPIInfo record that declares no fields of its own, so all its state is
 * inherited from AbstractSchemaKPIInfo.
 */
package com.dornemex.eas.sem.mp;

import java.io.Serializable;

public class SchemaKPIInfo extends AbstractSchemaKPIInfo implements Serializable
{
    public SchemaKPIInfo()
    {
        super();
    }
    protected SchemaKPIInfo(String pkField)
    {
        super(pkField);
    }
}
