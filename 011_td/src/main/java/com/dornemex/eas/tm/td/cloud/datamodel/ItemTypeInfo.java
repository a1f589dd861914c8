package com.dornemex.eas.tm.td.cloud.datamodel;

import java.io.Serializable;

public class ItemTypeInfo extends AbstractItemTypeInfo implements Serializable 
{
    public ItemTypeInfo()
    {
        super();
    }
    /**
     * Protected: lets subclasses name their own primary-key field.
     */
    protected ItemTypeInfo(String pkField)
    {
        super(pkField);
    }
}
