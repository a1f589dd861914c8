/*
 * Serializable record type whose toString prints the id field as "[id: value]", or "[id: null]"
 * when no id is set.
 */
package com.dornemex.eas.tm.td.est;

import java.io.Serializable;

public class EstCalculateRecordInfo extends AbstractEstCalculateRecordInfo implements Serializable 
{
    public EstCalculateRecordInfo()
    {
        super();
    }
    protected EstCalculateRecordInfo(String pkField)
    {
        super(pkField);
    }
    public String toString()
    {
        String pkField = "id";
        String pkValue = "null";
        // Checking first avoids calling toString on a missing id.
        if (get(pkField) != null)
        {
            pkValue = get(pkField).toString();
        }
        return "["+pkField+": "+pkValue+"]";
    }
}
