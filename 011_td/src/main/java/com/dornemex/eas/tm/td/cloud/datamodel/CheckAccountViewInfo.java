/*
 * Concrete, serializable check account view record; all of its fields come from
 * AbstractCheckAccountViewInfo.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import java.io.Serializable;

public class CheckAccountViewInfo extends AbstractCheckAccountViewInfo implements Serializable 
{
    public CheckAccountViewInfo()
    {
        super();
    }
    protected CheckAccountViewInfo(String pkField)
    {
        super(pkField);
    }
}
