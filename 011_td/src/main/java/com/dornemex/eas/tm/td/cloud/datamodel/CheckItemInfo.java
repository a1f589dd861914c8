/*
 * Concrete, serializable check item record whose fields all come from AbstractCheckItemInfo.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import java.io.Serializable;

public class CheckItemInfo extends AbstractCheckItemInfo implements Serializable 
{
    public CheckItemInfo()
    {
        super();
    }
    protected CheckItemInfo(String pkField)
    {
        super(pkField);
    }
}
