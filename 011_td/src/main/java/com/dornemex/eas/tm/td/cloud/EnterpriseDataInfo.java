/*
 * Serializable enterprise data record that adds only the two constructors of
 * AbstractEnterpriseDataInfo, which holds all its fields.
 */
package com.dornemex.eas.tm.td.cloud;

import java.io.Serializable;

public class EnterpriseDataInfo extends AbstractEnterpriseDataInfo implements Serializable 
{
    public EnterpriseDataInfo()
    {
        super();
    }
    protected EnterpriseDataInfo(String pkField)
    {
        super(pkField);
    }
}
