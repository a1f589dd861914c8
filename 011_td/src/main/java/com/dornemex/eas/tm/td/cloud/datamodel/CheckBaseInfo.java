/*
 * Abstract serializable base for check records; only subclasses can be created.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import java.io.Serializable;

public abstract class CheckBaseInfo extends AbstractCheckBaseInfo implements Serializable 
{
    public CheckBaseInfo()
    {
        super();
    }
    protected CheckBaseInfo(String pkField)
    {
        super(pkField);
    }
}
