/*
 * Concrete, serializable check index record whose fields all come from AbstractCheckIndexInfo.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import java.io.Serializable;

public class CheckIndexInfo extends AbstractCheckIndexInfo implements Serializable 
{
    public CheckIndexInfo()
    {
        super();
    }
    protected CheckIndexInfo(String pkField)
    {
        super(pkField);
    }
}
