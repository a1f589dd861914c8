/*
 * Serializable value object with only constructors; every field and accessor it has is inherited
 * from the abstract parent.
 */
package com.dornemex.eas.sem.mp;

import java.io.Serializable;

public class UpdateSchemaKPIRelaInfo extends AbstractUpdateSchemaKPIRelaInfo implements Serializable
{
    public UpdateSchemaKPIRelaInfo()
    {
        super();
    }
    protected UpdateSchemaKPIRelaInfo(String pkField)
    {
        super(pkField);
    }
}
