/*
 * Serializable concrete check-view value class that adds no fields of its own to
 * AbstractCheckViewInfo.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import java.io.Serializable;

public class CheckViewInfo extends AbstractCheckViewInfo implements Serializable 
{
    public CheckViewInfo()
    {
        super();
    }
    protected CheckViewInfo(String pkField)
    {
        super(pkField);
    }
}
