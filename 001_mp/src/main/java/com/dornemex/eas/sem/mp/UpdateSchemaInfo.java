/*
 * Serializable value object with only constructors; its fields and accessors all come from the
 * abstract parent.
 */
package com.dornemex.eas.sem.mp;

import java.io.Serializable;

public class UpdateSchemaInfo extends AbstractUpdateSchemaInfo implements Serializable
{
    public UpdateSchemaInfo()
    {
        super();
    }
    protected UpdateSchemaInfo(String pkField)
    {
        super(pkField);
    }
}
