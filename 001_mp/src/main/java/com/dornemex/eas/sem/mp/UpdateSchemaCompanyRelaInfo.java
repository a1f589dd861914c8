/*
 * Serializable value object with only constructors, so every field and accessor it has comes from
 * its abstract parent.
 */
package com.dornemex.eas.sem.mp;

import java.io.Serializable;

public class UpdateSchemaCompanyRelaInfo extends AbstractUpdateSchemaCompanyRelaInfo implements Serializable
{
    public UpdateSchemaCompanyRelaInfo()
    {
        super();
    }
    protected UpdateSchemaCompanyRelaInfo(String pkField)
    {
        super(pkField);
    }
}
