/*
 * Concrete serializable record type whose fields and behaviour all come from
 * AbstractFieldsMappingInfo.
 */
package com.dornemex.eas.tm.td.basedata;

import java.io.Serializable;

public class FieldsMappingInfo extends AbstractFieldsMappingInfo implements Serializable 
{
    public FieldsMappingInfo()
    {
        super();
    }
    protected FieldsMappingInfo(String pkField)
    {
        super(pkField);
    }
}
