/*
 * Serializable value object that adds nothing to its abstract base; both constructors defer to it.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import java.io.Serializable;

public class ItemDimensionInfo extends AbstractItemDimensionInfo implements Serializable 
{
    public ItemDimensionInfo()
    {
        super();
    }
    protected ItemDimensionInfo(String pkField)
    {
        super(pkField);
    }
}
