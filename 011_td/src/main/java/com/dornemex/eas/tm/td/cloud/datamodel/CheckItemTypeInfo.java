/*
 * Serializable value object for check item types; all fields come from AbstractCheckItemTypeInfo.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import java.io.Serializable;

public class CheckItemTypeInfo extends AbstractCheckItemTypeInfo implements Serializable
{
    public CheckItemTypeInfo()
    {
        super();
    }
    protected CheckItemTypeInfo(String pkField)
    {
        super(pkField);
    }
}
