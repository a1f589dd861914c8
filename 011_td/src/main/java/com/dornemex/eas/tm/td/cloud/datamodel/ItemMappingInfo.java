package com.dornemex.eas.tm.td.cloud.datamodel;

import java.io.Serializable;

public class ItemMappingInfo extends AbstractItemMappingInfo implements Serializable 
{
    public ItemMappingInfo()
    {
        super();
    }
    /**
     * Protected: lets subclasses name their own primary-key field.
     */
    protected ItemMappingInfo(String pkField)
    {
        super(pkField);
    }
}
