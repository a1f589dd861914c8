/*
 * Concrete, serializable range entry record for a check index; its fields come from
 * AbstractCheckIndexRangeEntryInfo.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import java.io.Serializable;

public class CheckIndexRangeEntryInfo extends AbstractCheckIndexRangeEntryInfo implements Serializable 
{
    public CheckIndexRangeEntryInfo()
    {
        super();
    }
    protected CheckIndexRangeEntryInfo(String pkField)
    {
        super(pkField);
    }
}
