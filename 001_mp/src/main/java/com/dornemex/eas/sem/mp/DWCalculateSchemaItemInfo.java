/*
 * Serializable DWCalculateSchemaItemInfo record. All its fields and key handling come from
 * AbstractDWCalculateSchemaItemInfo.
 */
package com.dornemex.eas.sem.mp;

import java.io.Serializable;

public class DWCalculateSchemaItemInfo extends AbstractDWCalculateSchemaItemInfo implements Serializable
{
    public DWCalculateSchemaItemInfo()
    {
        super();
    }
    protected DWCalculateSchemaItemInfo(String pkField)
    {
        super(pkField);
    }
}
