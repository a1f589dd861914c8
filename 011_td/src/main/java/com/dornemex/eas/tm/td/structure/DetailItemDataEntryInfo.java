/*
 * Concrete cell entry type; all properties and the type string come from
 * AbstractDetailItemDataEntryInfo.
 */
package com.dornemex.eas.tm.td.structure;

import java.io.Serializable;

public class DetailItemDataEntryInfo extends AbstractDetailItemDataEntryInfo implements Serializable 
{
    public DetailItemDataEntryInfo()
    {
        super();
    }
    protected DetailItemDataEntryInfo(String pkField)
    {
        super(pkField);
    }
}
