/*
 * Concrete data table type; its entries collection and properties are set up in
 * AbstractDetailItemDataInfo.
 */
package com.dornemex.eas.tm.td.structure;

import java.io.Serializable;

public class DetailItemDataInfo extends AbstractDetailItemDataInfo implements Serializable 
{
    public DetailItemDataInfo()
    {
        super();
    }
    protected DetailItemDataInfo(String pkField)
    {
        super(pkField);
    }
}
